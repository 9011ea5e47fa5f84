package game;

/**
 * The chat command "vk", with its number unless it is -1: the server carries it out.
 */
public final class VkAction implements MenuAction {
    private final int id;

    public VkAction(int id) {
        this.id = id;
    }

    public void execute() {
        ChatService.getInstance().sendText(6, (byte) 1, this.id == -1 ? "vk" : "vk" + this.id);
    }
}
