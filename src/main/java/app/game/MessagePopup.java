package app.game;

import app.game.PuaruVN.GameContext;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Modal text prompt: a wrapped message, an input frame, a cancel button and an ok button. Storing
 * the popup in GameContext.activePopup makes it the active popup, and setting that field to null
 * closes it.
 */
public final class MessagePopup extends Dialog {
    private String[] lines;
    public TextInput frame;
    private Action action;
    private Image icon;
    private int width;
    private int height;

    public MessagePopup() {
        this.frame = new TextInput();
        this.frame.enabled = false;
    }

    /**
     * Command 120 is the cancel item built in setup, so it closes the popup. Every other command
     * goes to the shared input handler.
     */
    public final void handleAction(int cmd, int idx) {
        switch (cmd) {
            case 120: {
                GameContext.activePopup = null;
                break;
            }
            default: {
                GameContext.execute(cmd, idx);
                break;
            }
        }
    }

    public final void setImage(Image img) {
        this.icon = img;
        // Height grows by the icon's height so the icon fits above the input. setup clears the
        // icon and resets the height, so call this after show or showWithAction.
        this.height += this.icon.getHeight();
        this.layout();
    }

    public final void layout() {
        this.frame.x = GameContext.centerX - this.frame.width / 2;
        // Simplifies to panels[0].height - 5 - frame.height - 8. paint draws the box bottom at
        // panels[0].height - 5, so the input sits 8 pixels above the box's bottom edge.
        this.frame.y = GameContext.screenHeight - (GameContext.screenHeight - GameContext.softKeys[0].y + 5) - this.frame.height - 8;
    }

    public final void show(String message, int cmd, int inputId) {
        this.setup(message, inputId);
        this.rightItem = new MenuItem(Strings.ok, cmd);
        GameContext.activePopup = this;
        this.frame.setActive(true);
    }

    /**
     * The third argument of show and showWithAction is the input type (0 text, 1 digits). Width is the
     * text width plus 20, capped at screenWidth - 40 and raised to at least half the screen. With
     * a 240 screen, 60 px of text gives 120, and 300 px gives 200.
     */
    private void setup(String message, int maxLength) {
        this.icon = null;
        this.width = GameContext.screenWidth - 40;
        this.height = 70 * Panel.scale;
        if (GameContext.textRenderer.getTextWidth(message) + 20 < this.width) {
            this.width = GameContext.textRenderer.getTextWidth(message) + 20;
        }
        if (this.width < GameContext.screenWidth / 2) {
            this.width = GameContext.screenWidth / 2;
        }
        this.lines = GameContext.textRenderer.wrapText(message, this.width - 20);
        // A fresh input each time, so text from an earlier prompt never carries over.
        this.frame = new TextInput();
        this.frame.setActive(true);
        this.frame.width = this.width - 10;
        this.layout();
        this.frame.setText("");
        this.frame.setInputType(maxLength);
        this.leftItem = new MenuItem(Strings.cancel, 120);
        // The delete item of an earlier prompt's input goes with it.
        this.centerItem = null;
        GameContext.activePopup = this;
    }

    public final void showWithAction(String message, Action action, int inputId) {
        this.setup(message, inputId);
        this.action = action;
        this.rightItem = new MenuItem(Strings.ok, 0, this);
        GameContext.activePopup = this;
    }

    /**
     * OK runs the action; the prompt closes once it is done, unless the action asked again.
     */
    public final void onSelect(int id) {
        Action done = this.action;
        done.execute();
        if (GameContext.activePopup == this && this.action == done) {
            GameContext.activePopup = null;
        }
    }

    /**
     * The typed keys go to the input.
     */
    public final void keyPressed(int keyCode) {
        this.frame.keyPressed(keyCode);
    }

    public final void paint(Graphics g) {
        GameContext.drawBackground(g);
        GameContext.renderer.drawPanel(g, GameContext.centerX - this.width / 2, GameContext.screenHeight - this.height - (GameContext.screenHeight - GameContext.softKeys[0].y + 5), this.width, this.height);
        // Centers the message lines vertically in the space above the input (box height minus
        // frame height minus 8).
        int textY = GameContext.screenHeight - this.height - (GameContext.screenHeight - GameContext.softKeys[0].y + 5) + (this.height - this.frame.height - 8) / 2 - (this.lines.length >> 1) * Panel.fontHeight - Panel.fontHeight / 2;
        if (this.icon != null) {
            g.drawImage(this.icon, GameContext.centerX, this.frame.y - this.icon.getHeight() / 2 - 5 * Panel.scale, 3);
            // With an icon, the text moves up by half the icon's height to make room.
            textY -= this.icon.getHeight() / 2;
        }
        for (int i = 0; i < this.lines.length; ++i) {
            GameContext.textRenderer.drawText(g, this.lines[i], GameContext.centerX, textY, 2);
            textY += Panel.fontHeight;
        }
        this.frame.paint(g);
        // In grid mode the uiManager draws the buttons instead of the Dialog base class.
        if (GameGridScreen.enabled) {
            GameContext.drawBackground(g);
            GameContext.renderer.drawOverlay(g);
            GameContext.renderer.drawMenuBar(g, this.leftItem, this.rightItem, this.centerItem);
        } else {
            super.paint(g);
        }
    }

    public final void scrollTo(int x) {
        this.frame.scrollTo(x);
    }

    public final void update() {
        this.frame.update();
        if (this.frame.isFinished()) {
            this.centerItem = this.frame.getItem();
        }
        if (GameGridScreen.enabled && GameContext.mode != 0) {
            GameContext.renderer.drawMenuItems(this.leftItem, this.rightItem, this.centerItem);
        } else {
            super.update();
        }
    }
}
