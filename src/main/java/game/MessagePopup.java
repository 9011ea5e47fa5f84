/*
 * Shows a message box anchored at the bottom, with wrapped text, an optional icon and a TextInput
 * box. It has a cancel button and an OK button, which is bound either to a command id or to a
 * callback. show and showWithCallback both go through buildLayout, which sizes the panel to the
 * text, creates a fresh input box and installs the popup as the game's active popup. Each frame,
 * update passes input to the box, and once the box reports it is complete, its selection becomes
 * the center button.
 */
package game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MessagePopup extends BaseScreen
{
    public MessagePopup()
    {
        box = new TextInput();
        box.disabled = false;
    }

    public void onCommand(final int code, final int action)
    {
        // Command 120, from the cancel button, closes the popup; every other command goes to the
        // current screen.
        switch (code)
        {
            case 120:
                PuaruVN.game.activePopup = null;
                break;
            default:
                PuaruVN.game.currentScreen.onCommand(code, action);
        }
    }

    /**
     * Grows the panel by the image's height. Call it after show, because buildLayout clears the
     * icon and resets the height; image must not be null.
     */
    public void setIcon(final Image image)
    {
        this.icon = image;
        this.contentHeight += this.icon.getHeight();
        this.layout();
    }

    // Centers the input box and places it just above the bottom bar.
    public void layout()
    {
        box.x = PuaruVN.game.centerX - box.width / 2;
        // This reduces to buttons[0].y - 5 - box.height - 8, so the box's bottom sits 13 above the
        // first button. With that button at 300 and a box 30 high, y = 265.
        box.y =
            PuaruVN.game.height
     - (PuaruVN.game.height - PuaruVN.game.buttons[0].y + 5)
     - box.height - 8;
    }

    public void show(final String text, final int commandId, int lines)
    {
        buildLayout(text, lines);
        // The box takes lines; OK sends commandId back through onCommand.
        this.rightButton = new MenuItem(Texts.okLabel, commandId);
        PuaruVN.game.activePopup = this;

        this.box.setVisible(true);
    }

    private void buildLayout(final String text, int lines)
    {
        this.icon = null;
        // The width is the text width plus 20, capped at width - 40 and raised to at least
        // half the screen. On a 240 screen, 50 px of text gives 70, which is raised to 120.
        textWidth = PuaruVN.game.width - 40;
        contentHeight = 70 * BaseScreen.scale;
        if (PuaruVN.game.textRenderer.measureWidth(text) + 20 < textWidth)
        {
            textWidth = PuaruVN.game.textRenderer.measureWidth(text) + 20;
        }
        if (textWidth < PuaruVN.game.width / 2)
        {
            textWidth = PuaruVN.game.width / 2;
        }
        // The text wraps 20 narrower than the panel, leaving 10 on each side, and the box is 10
        // narrower than the panel.
        this.lines = PuaruVN.game.textRenderer.wrapText(text, textWidth - 20);
        (box = new TextInput()).disabled = false;
        box.width = textWidth - 10;
        this.layout();
        box.setText("");
        box.setLines(lines);
        this.leftButton = new MenuItem(Texts.cancelLabel, 120);
        // the editor's button is the new box's, once it holds text
        this.centerButton = null;
        PuaruVN.game.activePopup = this;
    }

    public void showWithCallback(final String text, final MenuAction callback, final int lines)
    {
        buildLayout(text, lines);
        this.callback = callback;
        this.rightButton = new MenuItem(Texts.okLabel, this.callback);
        PuaruVN.game.activePopup = this;
    }

    public void paint(final Graphics g)
    {
        PuaruVN.game.drawBars(g);
        PuaruVN.game.commandBar.drawPanel
            (g, PuaruVN.game.centerX - textWidth / 2,
             PuaruVN.game.height - contentHeight
             - (PuaruVN.game.height - PuaruVN.game.buttons[0].y + 5),
             textWidth, contentHeight, 0);
        // The text block is centered in the panel space above the box. It starts half the line
        // count in lines, plus half a line, above that space's middle.
        int textY =
            PuaruVN.game.height - contentHeight
         - (PuaruVN.game.height - PuaruVN.game.buttons[0].y + 5)
         + (contentHeight - box.height - 8) / 2
         - ((this.lines.length >> 1) * BaseScreen.lineHeight) - BaseScreen.lineHeight / 2;
        // Anchor 3 centers the icon both ways just above the box. The text is then lifted by half
        // the icon's height to make room.
        if (this.icon != null)
        {
            g.drawImage(this.icon, PuaruVN.game.centerX,
                box.y - this.icon.getHeight() / 2
                - 5 * BaseScreen.scale, 3);
            textY -= this.icon.getHeight()
                / 2;
        }
        for (int i = 0; i < this.lines.length; ++i)
        {
            PuaruVN.game.textRenderer.drawText
                (g, this.lines[i], PuaruVN.game.centerX, textY, 2);
            textY += BaseScreen.lineHeight;
        }
        box.paint(g);
        // Once LevelSelectScreen.layoutReady is set, the command bar draws the footer and this
        // popup's three buttons; otherwise BaseScreen paints them.
        if (LevelSelectScreen.layoutReady)
        {
            PuaruVN.game.drawBars(g);
            PuaruVN.game.commandBar.drawFooter(g);
            PuaruVN.game.commandBar.drawButtons
                (g, this.leftButton, this.rightButton, this.centerButton);
        }
        else
        {
            super.paint(g);
        }
    }

    /**
     * Passes a scroll direction on to the input box.
     */
    public void scrollBy(final int dir)
    {
        box.scroll(dir);
    }

    public void update()
    {
        box.update();
        if (box.isComplete())
        {
            this.centerButton = box.getSelection();
        }
        // The command bar handles the buttons only when layoutReady is set and the game mode is
        // not 0.
        if (LevelSelectScreen.layoutReady && PuaruVN.game.mode != 0)
        {
            PuaruVN.game.commandBar.handleButtons
                (this.leftButton, this.rightButton, this.centerButton);
        }
        else
        {
            super.update();
        }
    }

    private MenuAction callback;
    public TextInput box;
    private int contentHeight;
    private Image icon;
    private String[] lines;
    private int textWidth;
}
