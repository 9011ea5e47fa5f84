/*
 * Singleton screen that lists shop items or, when MapManager.mapId is 25, two top-up options. A
 * confirmed choice becomes a URL dialog, a card form or an outgoing packet. enter reloads layout
 * and texts, resets the selection and buttons, then shows the screen; setItems later supplies the
 * rows and lays out the shared list again. Each frame, update toggles between the list and an
 * account panel, and handleInput moves the selection, scrolls overlong labels and picks the
 * visible soft buttons. The layout fields are shared by paint, layoutList and the draw helpers, so
 * computeLayout must run before them.
 */
package game;

import game.main.GameMidlet;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Shop screen. Shows either the list of purchasable items or, in phase 25,
 * the top-up options.
 */

public final class ShopScreen extends AbstractScreen {

    /**
     * Filled lazily by getInstance; clears sets it back to null so the next call builds a new
     * screen.
     */
    public static ShopScreen instance;

    private int mode = 0;       // 0 = items mode, 1 = options (topup) mode
    private int expanded = 0;   // 1 = account info shown instead of the list
    private AbstractScreen parent;
    /**
     * ShopItem rows indexed by state; null until setItems is called, and handleInput counts it as
     * zero rows then.
     */
    private Vector items;
    private int width;
    private int height;
    private int rowHeight;
    private int scrollX;   // horizontal offset for highlighted row
    private int scrollDir; // -1 scroll left, 1 scroll right
    private int left;
    private int top;
    /**
     * Not private because SubmitAction reads its category and param to replay the command.
     */
    MenuItem menuButton;
    private MenuItem optionButton;
    private MenuItem cancelButton;
    /**
     * Loaded by reload only while null, and dropped on Back so the next entry loads it again;
     * drawList uses its width for the icon column.
     */
    private Image coinIcon;

    public static ShopScreen getInstance() {
        if (instance == null) instance = new ShopScreen();
        return instance;
    }

    /**
     * Order matters: reload lays out and may switch to the top-up view, then the panel closes, the
     * selection returns to row 0 and onHide rebuilds the buttons before the base show.
     */
    public void enter(AbstractScreen prev) {
        reload();
        expanded = 0;
        state = 0;
        parent = prev;
        onHide();
        super.show();
    }

    /**
     * Reloads labels / items based on current MapManager.mapId.
     */
    public void reload() {
        if (coinIcon == null) {
            Resources.open(Texts.coinsTitle);
            coinIcon = Resources.loadImage("coin");
            Resources.close();
        }

        String title;
        if (MapManager.mapId == 25) {
            // Topup amounts view
            mode = 1;
            title = Texts.menuLabels[1];
            Server.getInstance().requestTopup(0, 0);
            game.PuaruVN.app.closeDialog();
        } else {
            title = Texts.menuLabels[0];
            mode = 0;
        }

        computeLayout();
        CommandBar.getInstance().configure(title, width, height, 2);
        // With layoutReady the bar is placed at 25 + barHeight + 1, the same 25 and barHeight that
        // computeLayout subtracts from the height.
        if (LevelSelectScreen.layoutReady) {
            CommandBar.getInstance().y = 25 + AbstractScreen.barHeight + 1;
        }
        top = CommandBar.getInstance().y;

        layoutList();
    }

    /**
     * Set selection state; triggers right/left button actions when confirmed.
     */
    public void setState(int newState, boolean tryActivate) {
        // Re-selecting the row already selected confirms it: the right button fires if present,
        // else the left one. E.g. with state 1, setState(1, true) activates, while setState(2,
        // true) only moves.
        if (tryActivate && state == newState) {
            if (this.rightButton != null) {
                this.rightButton.activate();
            } else if (this.leftButton != null) {
                this.leftButton.activate();
            }
        }
        super.setState(newState, tryActivate);
    }


    // ---------------------------------------------------------------------
    // Commands / buttons
    // ---------------------------------------------------------------------
    public void onCommand(int cmd, int arg) {
        switch (cmd) {
            case 0: // Back
                game.PuaruVN.app.list.visible = false;
                parent.show();
                coinIcon = null;
                break;

            case 1: // Select item / submit top-up
            case 2:
                // In the top-up view both commands open the amount prompt with 100, the same value
                // handled by case 100 below.
                if (mode != 0) {
                    game.PuaruVN.app.inputDialog.show(Texts.topupPrompt, 100, 1);
                } else if (items != null && state < items.size()) {
                    ShopItem selected = (ShopItem) items.elementAt(state);
                    String action = selected.action;

                    // cardTag action: opens URL
                    if (action.indexOf(Texts.cardTag) != -1) {
                        // Branches are tried in order and the first match wins, so an action
                        // holding both the card tag and napthe: opens a URL. Texts.cardFormat in
                        // the action is replaced with the player's user name.
                        String url = game.PuaruVN.app.textRenderer.replaceAll(action, Texts.cardFormat, GameMidlet.player.userName);
                        game.PuaruVN.app.showDialog(Texts.popupTitle, new OpenUrlAction(url));
                    }
                    // napthe: card top-up form
                    else if (selected.action.indexOf("napthe:") != -1) {
                        // The prefix runs through the end of the 7-character napthe: marker, so
                        // removing it leaves what follows, e.g. x napthe:abc gives abc, which
                        // becomes SubmitAction's account.
                        String prefix = selected.action.substring(0, selected.action.indexOf("napthe:") + 7);
                        String url = game.PuaruVN.app.textRenderer.replaceAll(selected.action, prefix, "");
                        String param = selected.label;
                        // SubmitAction reads index 0 as the serial and index 1 as the pin.
                        TextInput[] inputs = new TextInput[2];
                        inputs[0] = new TextInput();
                        inputs[1] = new TextInput();
                        inputs[0].setKind(0);
                        inputs[1].setKind(1);
                        Payment.getInstance().purchase(inputs, param, Texts.currencyUnit, new MenuItem(Texts.submitLabel, new SubmitAction(this, url, inputs)));
                        // Marks the payment form as current, which makes paint skip the list while
                        // that form is shown.
                        game.PuaruVN.app.currentPayment = Payment.getInstance();
                    }
                    // server napthe flow
                    else if (selected.action.indexOf("ServerNap:") != -1) {
                        // Same stripping as above with the 10-character ServerNap: marker; the
                        // rest goes out as one string in a -76 message.
                        String prefix = selected.action.substring(0, selected.action.indexOf("ServerNap:") + 10);
                        String payload = game.PuaruVN.app.textRenderer.replaceAll(selected.action, prefix, "");
                        Service pkt = MessageSender.getInstance();
                        pkt.startMessage((byte) -76);
                        pkt.writeString(payload);
                        pkt.sendMessage();
                        game.PuaruVN.app.closeDialog();
                    }
                    // raw action packet
                    else {
                        // Any other action sends the item's data field, not its action text, in a
                        // -91 message.
                        game.PuaruVN.app.closeDialog();
                        Service pkt = ChatService.getInstance();
                        pkt.startMessage((byte) -91);
                        pkt.writeString(selected.data);
                        pkt.sendMessage();
                    }
                }
                break;

            case 100:
                try {
                    // An empty box returns at once, and a non-numeric one throws into the catch;
                    // both leave the dialog open.
                    if (game.PuaruVN.app.inputDialog.box.getText().equals("")) return;
                    int amount = Integer.parseInt(game.PuaruVN.app.inputDialog.box.getText());
                    Server.getInstance().requestTopup(amount, state == 0 ? 1 : 0);
                    game.PuaruVN.app.closeDialog();
                } catch (Exception e) { /* ignore parse errors */ }
                break;
        }
    }

    public void onHide() {
        // The numbers 1, 2 and 0 are the values onCommand switches on; handleInput later decides
        // which buttons stay visible.
        menuButton = new MenuItem(Texts.menuLabels[0], 1);
        this.leftButton = menuButton;

        optionButton = new MenuItem(Texts.optionLabel, 2);
        this.rightButton = optionButton;

        cancelButton = new MenuItem(Texts.cancelLabel, 0);
        this.centerButton = cancelButton;
    }

    // ---------------------------------------------------------------------
    // Paint
    // ---------------------------------------------------------------------
    public void paint(Graphics g) {
        game.PuaruVN.app.commandBar.drawBackground(g);

        // header
        if (LevelSelectScreen.layoutReady) {
            game.PuaruVN.app.commandBar.drawHeaderFrame(g);
            game.PuaruVN.app.commandBar.drawHeader(g, Texts.playerTitle.toUpperCase(), new StringBuffer(String.valueOf(GameMidlet.player.stats[0])).append(Texts.coinsSuffix).toString(), new StringBuffer(String.valueOf(GameMidlet.player.stats[2])).append(Texts.goldSuffix).toString());
        } else if (parent != null) {
            parent.paintOverlay(g);
        }

        // While the card payment form is current, only the background and header are drawn.
        if (Payment.instance == null || game.PuaruVN.app.currentPayment != Payment.instance) {
            if (!LevelSelectScreen.layoutReady) {
                CommandBar.getInstance().paint(g);
                // Without layoutReady the content starts below the bar plus padding, and the clip
                // height runs to the bar's bottom minus its height and two paddings.
                g.translate(0, this.top + CommandBar.height + AbstractScreen.defaultPadding);
                g.setClip(this.left + 5, 0, this.width - 10, CommandBar.getInstance().bottom - CommandBar.height - 2 * AbstractScreen.defaultPadding);
            } else {
                g.translate(0, this.top);
                g.setClip(this.left + 5, 0, this.width - 10, this.height);
            }

            if (expanded == 1) {
                // The panel splits the height into six slots and centres text in them; e.g. height
                // 180, bar 20 and padding 5 give (180 - 20 + 10) / 6 = 28, so lines at y 14, 42,
                // 70 and 98.
                int lineH = (this.height - CommandBar.height + (AbstractScreen.defaultPadding << 1)) / 6;
                game.PuaruVN.app.textRenderer.drawText(g, new StringBuffer(String.valueOf(Texts.playerPrefix)).append(GameMidlet.player.userName).toString(), this.left + this.width / 2, lineH / 2, 2);
                // The level line and the GameState text exclude each other: with showExtraInfo on,
                // the second slot stays empty and the fourth holds the extra text.
                if (!Inventory.showExtraInfo) {
                    game.PuaruVN.app.textRenderer.drawText(g, new StringBuffer(String.valueOf(Texts.levelLabel)).append(": ").append(GameMidlet.player.level).toString(), this.left + this.width / 2, lineH / 2 + lineH, 2);
                }
                game.PuaruVN.app.textRenderer.drawText(g, new StringBuffer(String.valueOf(GameMidlet.player.stats[2])).append(Texts.goldSuffix).toString(), this.left + this.width / 2, lineH / 2 + (lineH << 1), 2);
                if (Inventory.showExtraInfo) {
                    game.PuaruVN.app.textRenderer.drawText(g, GameState.text(), this.left + this.width / 2, lineH / 2 + lineH * 3, 2);
                }
            } else {
                // shift up by Viewport.scrollY so rows draw relative to the scrolled list
                g.translate(0, -Viewport.scrollY);
                if (mode == 0) {
                    drawList(g);
                } else {
                    drawOptions(g);
                }
            }

            if (game.PuaruVN.app.hint == null || !Hint.visible) {
                super.paint(g);
            }
        }
    }

    /**
     * computeLayout runs first because layoutList reads rowHeight, width, height and left; scrollX
     * resets so the new rows start unscrolled.
     */
    public void setItems(Vector v) {
        computeLayout();
        this.items = v;
        layoutList();
        scrollX = 0;
    }

    private void layoutList() {
        if (items != null) {
            int totalH = items.size() * rowHeight;
            int visibleCount = items.size();
            if (MapManager.mapId == 25) {
                totalH = rowHeight << 1;
                visibleCount = 2;
            }
            int listTop = this.top + (!LevelSelectScreen.layoutReady ? CommandBar.height + AbstractScreen.defaultPadding : 0);
            game.PuaruVN.app.list.setLayout(this.left, listTop, this.width, rowHeight, this.width, totalH, this.width, this.height - (CommandBar.height + 2 * AbstractScreen.defaultPadding) - AbstractScreen.defaultPadding, visibleCount);
        }
    }

    private void computeLayout() {
        if (LevelSelectScreen.layoutReady) {
            // E.g. app 240x320, barHeight 20 and padding 4 give width 248 and height 320 - 25 - 20
            // + 8 = 283.
            this.width = game.PuaruVN.app.width + 8;
            this.height = game.PuaruVN.app.height - 25 - AbstractScreen.barHeight + (AbstractScreen.defaultPadding << 1);
        } else {
            this.width = Navigator.getInstance().contentWidth;
            this.height = Navigator.getInstance().contentHeight;
        }
        rowHeight = AbstractScreen.topMargin;
        // E.g. centerX 120 and width 248 give left -4, so the content spans x -4 to 244.
        this.left = game.PuaruVN.app.centerX - this.width / 2;
    }

    private void drawOptions(Graphics g) {
        for (int i = 0; i < 2; i++) {
            if (!paused && i == state) {
                game.PuaruVN.app.commandBar.drawSelection(g, this.left + 3 * BaseScreen.scale, i * rowHeight + 5, this.width - 6 * BaseScreen.scale, rowHeight);
            }
            game.PuaruVN.app.textRenderer.drawText(g, Texts.topupOptions[i], this.left + 10 + (state == i ? scrollX : 0), i * rowHeight + 5 + rowHeight / 2 - BaseScreen.lineHeight / 2, 0);
        }
    }

    private void drawList(Graphics g) {
        // Icon column width: e.g. a 16-pixel coin gives 30, with the icon centre at left + 15 and
        // the text from left + 30.
        int leftPadding = coinIcon.getWidth() + 14;
        int count = items.size();

        // Draw selection highlight and a coin icon for each row
        for (int i = 0; i < count; i++) {
            // Highlights and icons are drawn first under the wider clip; the text pass below
            // narrows the clip so labels never paint over the icon column.
            if (i == state && !paused) {
                if (LevelSelectScreen.layoutReady) {
                    g.setColor(14328855);
                    g.fillRect(this.left, i * rowHeight, this.width - 3 * BaseScreen.scale, rowHeight);
                } else {
                    game.PuaruVN.app.commandBar.drawSelection(g, this.left + 6, i * rowHeight, this.width - 6 * BaseScreen.scale, rowHeight);
                }
            }
            g.drawImage(coinIcon, this.left + leftPadding / 2, i * rowHeight + rowHeight / 2, 3);
        }

        // Draw item text (clipped to avoid overlapping icon)
        for (int i = 0; i < count; i++) {
            ShopItem it = (ShopItem) items.elementAt(i);
            g.setClip(this.left + leftPadding - 3, Viewport.scrollY, this.width - leftPadding - 2, this.height - (!LevelSelectScreen.layoutReady ? CommandBar.height + 2 * AbstractScreen.defaultPadding : 0));
            game.PuaruVN.app.textRenderer.drawText(g, it.label, this.left + leftPadding, i * rowHeight + rowHeight / 2 - BaseScreen.lineHeight / 2, 0);
        }
    }

    public void update() {
        super.update();

        if (!LevelSelectScreen.layoutReady) {
            // keyboard toggles
            if (game.PuaruVN.app.keys[4] || game.PuaruVN.app.keys[6]) {
                // Toggling between the list and the account panel is offered only without
                // layoutReady; clearing pressed below consumes the touch.
                toggleTab();
            }
            // touching the command bar toggles
            if (game.PuaruVN.app.pressed && game.PuaruVN.app.touchedRegion(0, CommandBar.getInstance().y, game.PuaruVN.app.width, CommandBar.height)) {
                game.PuaruVN.app.pressed = false;
                toggleTab();
            }
        }
    }

    private void toggleTab() {
        String label;
        if (expanded == 0) {
            expanded = 1;
            this.leftButton = null;
            label = Texts.menuLabels[2];
        } else {
            label = (mode == 1) ? Texts.menuLabels[1] : Texts.menuLabels[0];
            expanded = 0;
        }
        CommandBar.getInstance().setLabel(label, expanded);
    }

    public void onEvent(int evt) {
        // no-op
    }

    // 2 and 8 move the selection and the shop's buttons take the soft keys and fire; scrolls the
    // selected label when it is too wide and updates the soft buttons.
    public void handleInput() {
        // the item rows may not have come yet, or be none
        int rows = mode == 0 ? (items == null ? 0 : items.size()) : 2;
        if (rows > 0 && (game.PuaruVN.app.isKeyDown(2) || game.PuaruVN.app.isKeyDown(8))) {
            // Key 2 adds rows - 1, stepping back with wrap, and key 8 steps forward: with 5 rows,
            // 0 goes to 4 and 4 goes to 0. false keeps the move from activating a button.
            setState((state + (game.PuaruVN.app.isKeyDown(2) ? rows - 1 : 1)) % rows, false);
        }
        super.handleInput();

        int labelW = 0;
        if (mode == 0 && state < rows) {
            ShopItem cur = (ShopItem) items.elementAt(state);
            labelW = game.PuaruVN.app.textRenderer.measureWidth(cur.label);
        } else if (mode != 0) {
            labelW = game.PuaruVN.app.textRenderer.measureWidth(Texts.topupOptions[state]);
        }

        // Scroll long labels horizontally
        if (labelW > this.width - 20) {
            // Labels wider than width - 20 bounce one pixel per frame between 1 and -(labelW -
            // (width - 30)); e.g. width 200 and labelW 250 give 1 down to -80.
            scrollX += scrollDir;
            if (scrollX <= -(labelW - (this.width - 30))) scrollDir = 1;
            if (scrollX > 0) scrollDir = -1;
        } else {
            scrollX = 0;
        }

        // Button visibility based on expansion & phase
        if (expanded == 0) {
            // Recomputed every frame, overriding onHide and toggleTab: only the left button off
            // map 25, only the right one on it, none while the panel is open.
            if (MapManager.mapId != 25) {
                this.leftButton = menuButton;
                this.rightButton = null;
            } else {
                this.leftButton = null;
                this.rightButton = optionButton;
            }
        } else {
            this.leftButton = null;
            this.rightButton = null;
        }
    }

    // ---------------------------------------------------------------------
    // statics
    // ---------------------------------------------------------------------
    static {
        Static.regClass(98);
        cinitclone();
    }

    public ShopScreen() {
        new Level(0, 1);
        scrollX = 0;
        scrollDir = -1;
    }

    public static void cinitclone() {
    }

    public static void clears() {
        instance = null;
    }
}
