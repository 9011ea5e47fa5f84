/*
 * Mode 1 builds a four-entry submenu whose NPC entries lead back here with modes 4, 3 and 2. Modes
 * 2 to 4 open an NPC through ChatService, and any other mode opens window 10.
 */
package app.game;

import java.util.Vector;

public final class NpcMenuCommand implements Action {
    private int mode;
    /**
     * Public and static, so any code can change the NPC that mode 3 opens.
     */
    public static int npcCode;

    public NpcMenuCommand(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute() {
        switch (mode) {
            case 1:
                Vector items = new Vector();
                items.addElement(new MenuItem("NPC Lái buôn 1", new NpcMenuCommand(4)));
                items.addElement(new MenuItem("NPC Lái buôn", new NpcMenuCommand(3)));
                items.addElement(new MenuItem("NPC Elsa", new NpcMenuCommand(2)));
                items.addElement(new MenuItem("Rương đồ", new ChestCommand()));
                ItemListMenu.getInstance().showList(items, 1);
                return;
            case 2:
                // Modes 2 and 4 use fixed ids; only mode 3 reads npcCode.
                ChatService.getInstance().openNpc(2000000010);
                return;
            case 3:
                // Mode 3 reads npcCode when it runs, so the value last set by cinitclone, or the
                // 0 left by clears(), is the one opened.
                ChatService.getInstance().openNpc(npcCode);
                return;
            case 4:
                ChatService.getInstance().openNpc(2000000012);
                return;
            default:
                ChatService.getInstance().openWindow(10);
        }
    }

    static {
        // regClass runs first, and then cinitclone sets npcCode once when the class is
        // initialised.
        Static.regClass(11);
        cinitclone();
    }

    public static void cinitclone() {
        npcCode = 2000000784;
    }

    public static void clears() {
        npcCode = 0;
    }
}
