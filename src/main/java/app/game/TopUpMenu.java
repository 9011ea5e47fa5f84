/*
 * Singleton top-up screen that lists ShopEntry rows or two fixed options, drawn over the previous
 * screen. open runs prepare, which chooses the mode from GameState.currentScreen, sizes the list
 * and lays out the tab bar, and then creates the soft keys. setItems supplies the shop rows.
 * handleAction turns soft-key commands into one of several outcomes: a confirm dialog, the
 * card-payment form, a NapService or ChatService packet, or an amount prompt whose reply arrives
 * as command 100. animate scrolls long text on the selected row and sets the left and right soft
 * keys again on every frame. update lets the view switch between the list and an account summary.
 */
package app.game;

import app.game.PuaruVN.GameContext;
import app.game.main.GameMidlet;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class TopUpMenu extends BaseScreen {
    public static TopUpMenu instance;
    private Vector items;
    /**
     * mode 0 lists the ShopEntry items, and mode 1 lists the two Strings.modeLabels options.
     */
    private int mode = 0;
    /**
     * viewMode 0 shows the list, and viewMode 1 shows the account summary.
     */
    private int viewMode = 0;
    private BaseScreen previousScreen;
    
    private Image coinIcon;
    private int listX, listY, listWidth, listHeight, rowHeight;
    /**
     * Horizontal shift of the selected row's text for the marquee. scrollDelta is the step added
     * on each animate call.
     */
    private int scrollOffset = 0;
    private int scrollDelta;
    private MenuItem primaryItem, secondaryItem, cancelItem;

    static {
        Static.regClass(98);
        cinitclone();
    }

    public static TopUpMenu getInstance() {
        // The instance is built lazily, and clears() drops it so that the next call builds a fresh
        // one.
        if (instance == null) {
            instance = new TopUpMenu();
        }
        return instance;
    }

    public final void open(BaseScreen parent) {
        // prepare must run first because it sets mode and the list geometry that the other steps
        // and painting rely on.
        prepare();
        this.viewMode = 0;
        this.selectedIndex = 0;
        this.previousScreen = parent;
        createItems();
        super.onShow();
    }

    public final void prepare() {
        String title;
        // The coin icon is loaded once and kept until the back command clears it, so the next open
        // loads it again.
        if (this.coinIcon == null) {
            Resources.setBundle(Strings.resourceBundle);
            this.coinIcon = Resources.loadImage("coin");
            Resources.release();
        }
        if (GameState.currentScreen != 25) {
            title = Strings.topUpLabels[0];
            this.mode = 0;
        } else {
            this.mode = 1;
            title = Strings.topUpLabels[1];
            NetSender.getInstance().sendTopUp(0, 0);
            GameContext.popScreen();
        }
        // measure runs before the tab bar layout, which needs listWidth and listHeight.
        measure();
        TabBar.getInstance().layout(title, this.listWidth, this.listHeight, 2);
        if (GameGridScreen.enabled) {
            TabBar.getInstance().y = 25 + BaseScreen.titleHeight + 1;
        }
        this.listY = TabBar.getInstance().y;
        layoutItems();
    }

    public final void onSelect(int index, boolean direction) {
        // A second tap on a row that is already selected activates the right soft key, or the left
        // one when there is no right soft key.
        if (direction && this.selectedIndex == index) {
            if (this.rightItem != null) {
                this.rightItem.activate();
            } else if (this.leftItem != null) {
                this.leftItem.activate();
            }
        }
        super.onSelect(index, direction);
    }

    public final void handleAction(int cmdId, int userValue) {
        Packet p;
        switch (cmdId) {
            case 0:
                // Command 0 goes back. It hands painting to the previous screen and frees the coin
                // image.
                GameContext.listView.hasFocus = false;
                this.previousScreen.onShow();
                this.coinIcon = null;
                break;
            case 1:
            case 2:
                if (this.mode == 0) {
                    // The URL markers are checked in a fixed order: Strings.napMarker, then
                    // "napthe:", then "ServerNap:". Any other entry sends its payload.
                    ShopEntry entry = (ShopEntry) this.items.elementAt(this.selectedIndex);
                    if (entry.url.indexOf(Strings.napMarker) != -1) {
                        // Strings.napFormat in the URL is replaced with the login username, and
                        // the confirm dialog then shows the result as a message.
                        String message = GameContext.textRenderer.replaceText(entry.url, Strings.napFormat, LoginScreen.getInstance().usernameField.getText());
                        GameContext.showConfirm(Strings.confirmTitle, new ShowMessageAction(message));
                        return;
                    } else if (entry.url.indexOf("napthe:") != -1) {
                        String in = entry.url;
                        int beginIndex = in.indexOf("napthe:");
                        // Everything up to and including "napthe:" (7 characters) is replaced with
                        // an empty string, and the remainder is used as the card code.
                        String message2 = GameContext.textRenderer.replaceText(entry.url, in.substring(0, beginIndex + 7), "");
                        String title = entry.title;
                        TextInput serialInput = new TextInput();
                        TextInput codeInput = new TextInput();
                        TextInput[] inputs = new TextInput[]{serialInput, codeInput};
                        // The input types and positions must match TopUpSubmitAction, which reads
                        // inputs[0] as the serial and inputs[1] as the pin.
                        serialInput.setInputType(0);
                        codeInput.setInputType(1);
                        PaymentScreen.getInstance().open(inputs, title, Strings.napTitle, new MenuItem(Strings.napSubmit, new TopUpSubmitAction(this, message2, inputs)));
                        // While PaymentScreen is the active dialog, paint draws only the
                        // background and skips the list.
                        GameContext.activeDialog = PaymentScreen.getInstance();
                        return;
                    } else if (entry.url.indexOf("ServerNap:") != -1) {
                        String in2 = entry.url;
                        int beginIndex2 = in2.indexOf("ServerNap:");
                        // The prefix up to and including "ServerNap:" is stripped the same way.
                        // The rest is sent in a NapService packet of kind -76.
                        String message3 = GameContext.textRenderer.replaceText(entry.url, in2.substring(0, "ServerNap:".length() + beginIndex2), "");
                        p = NapService.getInstance();
                        p.begin((byte) -76);
                        p.writeString(message3);
                        p.send();
                        GameContext.popScreen();
                        return;
                    } else {
                        // An entry without a marker closes this screen and sends its payload in a
                        // ChatService packet of kind -91.
                        GameContext.popScreen();
                        p = ChatService.getInstance();
                        String command = entry.payload;
                        p.begin((byte) -91);
                        p.writeString(command);
                        p.send();
                        return;
                    }
                }
                // In mode 1 the user is asked for an amount, and the entered text comes back as
                // command 100.
                GameContext.popup.show(Strings.amountPrompt, 100, 1);
                return;
            case 100:
                try {
                    // Empty input is ignored. Text that does not parse as an integer is dropped
                    // silently by the catch below.
                    if (GameContext.popup.frame.getText().equals("")) {
                        return;
                    }
                    int amount = Integer.parseInt(GameContext.popup.frame.getText());
                    // Row 0 sends flag 1 and any other row sends 0, so "50" on row 0 gives
                    // sendTopUp(50, 1).
                    NetSender.getInstance().sendTopUp(amount, this.selectedIndex == 0 ? 1 : 0);
                    GameContext.popScreen();
                    return;
                } catch (Exception e) {
                    return;
                }
            default:
                return;
        }
    }

    public final void createItems() {
        // primaryItem sends command 1 on the left soft key, secondaryItem sends command 2 on the
        // right, and cancelItem sends command 0 in the centre. animate later keeps only one side
        // key set at a time.
        this.primaryItem = new MenuItem(Strings.topUpLabels[0], 1);
        this.leftItem = this.primaryItem;
        this.secondaryItem = new MenuItem(Strings.cardLabel, 2);
        this.rightItem = this.secondaryItem;
        this.cancelItem = new MenuItem(Strings.backLabel, 0);
        this.centerItem = this.cancelItem;
    }

    public TopUpMenu() {
        new Point(0, 1);
        this.scrollOffset = 0;
        // A starting delta of -1 makes the marquee move left first.
        this.scrollDelta = -1;
    }

    public final void paint(Graphics g) {
        GameContext.drawBackground(g);
        if (GameGridScreen.enabled) {
            GameContext.renderer.drawBackground(g);
            // In grid mode the header shows balances[0] and balances[2] with their currency
            // labels, in place of the previous screen underneath.
            GameContext.renderer.drawHeader(g, Strings.titleText.toUpperCase(), new StringBuffer(String.valueOf(GameMidlet.player.balances[0])).append(Strings.currencyUnit).toString(), new StringBuffer(String.valueOf(GameMidlet.player.balances[2])).append(Strings.currencySuffix).toString());
        } else if (this.previousScreen != null) {
            this.previousScreen.paint(g);
        }
        // While the payment form is the active dialog, nothing after the background is drawn.
        if (PaymentScreen.instance == null || GameContext.activeDialog != PaymentScreen.instance) {
            if (!GameGridScreen.enabled) {
                TabBar.getInstance().paint(g);
                // Outside grid mode the list starts below the tab bar and a pad, and is clipped to
                // the tab's inner height.
                g.translate(0, this.listY + TabBar.barHeight + Panel.pad);
                g.setClip(this.listX + 5, 0, this.listWidth - 10, TabBar.getInstance().height - TabBar.barHeight - (Panel.pad * 2));
            } else {
                g.translate(0, this.listY);
                g.setClip(this.listX + 5, 0, this.listWidth - 10, this.listHeight);
            }
            if (this.viewMode == 1) {
                // The summary is split into slots of one sixth of the height, with line k drawn at
                // gap / 2 + k * gap. listHeight 300, barHeight 20 and pad 4 give a gap of 48, so
                // the lines are at 24, 72, 120 and so on.
                int gap = ((this.listHeight - TabBar.barHeight) + (Panel.pad * 2)) / 6;
                int centerX = this.listX + (this.listWidth / 2);
                GameContext.textRenderer.drawText(g, new StringBuffer(String.valueOf(Strings.balanceLabel)).append(GameMidlet.player.name).toString(), centerX, (gap / 2) * 1, 2);
                // The points line and the score line depend on hideTitle in opposite ways, so only
                // one of them is drawn.
                if (!GameWorld.hideTitle) {
                    GameContext.textRenderer.drawText(g, new StringBuffer(String.valueOf(Strings.pointsLabel)).append(": ").append(GameMidlet.player.points).toString(), centerX, (gap / 2) + gap, 2);
                }
                GameContext.textRenderer.drawText(g, new StringBuffer(String.valueOf(GameMidlet.player.balances[2])).append(Strings.currencySuffix).toString(), centerX, (gap / 2) + (gap * 2), 2);
                if (GameWorld.hideTitle) {
                    GameContext.textRenderer.drawText(g, Game.formatScore(), centerX, (gap / 2) + (gap * 3), 2);
                }
            } else {
                // Shifting up by the list view's offset scrolls the rows. paintPrimary's clip uses
                // that offset so that it stays over the visible part.
                g.translate(0, -GameContext.listView.offset);
                if (this.mode == 0) {
                    paintPrimary(g);
                } else {
                    paintSecondary(g);
                }
            }
            // Soft keys and other base drawing are skipped while the hint overlay is visible.
            if (GameContext.hintWindow == null || !OverlayWindow.visible) {
                super.paint(g);
            }
        }
    }

    public final void setItems(Vector items) {
        // measure runs before layoutItems so that the list view gets the current size. The marquee
        // restarts for the new rows.
        measure();
        this.items = items;
        layoutItems();
        this.scrollOffset = 0;
    }

    private void layoutItems() {
        // Until setItems supplies rows, no list layout is set.
        if (this.items != null) {
            this.items.size();
            // The scroll height is one row per item, so 5 items at rowHeight 20 give 100. Screen
            // 25 fixes it at two rows.
            int scrollHeight = this.items.size() * this.rowHeight;
            int rowsPerPage = this.items.size();
            if (GameState.currentScreen == 25) {
                scrollHeight = this.rowHeight << 1;
                rowsPerPage = 2;
            }
            int scrollYOffset = !GameGridScreen.enabled ? TabBar.barHeight + Panel.pad : 0;
            // The visible height removes the tab bar and three pads from listHeight.
            int availableHeight = (this.listHeight - (TabBar.barHeight + (Panel.pad * 2))) - Panel.pad;
            GameContext.listView.setLayout(this.listX, this.listY + scrollYOffset, this.listWidth, this.rowHeight, this.listWidth, scrollHeight, this.listWidth, availableHeight, rowsPerPage);
        }
    }

    private void measure() {
        if (GameGridScreen.enabled) {
            // Grid mode widens the list by 8 and subtracts 25 and the title height from the screen
            // height, adding two pads back. Otherwise the list fills the screen.
            this.listWidth = GameContext.screenWidth + 8;
            this.listHeight = (GameContext.screenHeight - 25) - BaseScreen.titleHeight;
            this.listHeight += Panel.pad * 2;
        } else {
            this.listWidth = GameContext.screenWidth;
            this.listHeight = GameContext.screenHeight;
        }
        this.rowHeight = BaseScreen.rowHeight;
        // The list is centred on GameContext.centerX. With centerX 120 and width 248, listX is -4.
        this.listX = GameContext.centerX - (this.listWidth / 2);
    }

    private void paintSecondary(Graphics g) {
        for (int i = 0; i < 2; i++) {
            // The highlight is hidden while locked. Only the selected label is shifted by the
            // marquee offset.
            if (!this.locked && i == this.selectedIndex) {
                GameContext.renderer.drawBox(g, this.listX + (3 * Panel.scale), (i * this.rowHeight) + 5, this.listWidth - (6 * Panel.scale), this.rowHeight);
            }
            GameContext.textRenderer.drawText(g, Strings.modeLabels[i], (this.listX + 10) + (this.selectedIndex == i ? this.scrollOffset : 0), ((i * this.rowHeight) + 5) + (this.rowHeight / 2) - (Panel.fontHeight / 2), 0);
        }
    }

    private void paintPrimary(Graphics g) {
        // leftPad reserves the coin column. The icon is drawn centred in that column, and the
        // titles start right after it.
        int leftPad = this.coinIcon.getWidth() + 14;
        int count = this.items.size();
        for (int i = 0; i < count; i++) {
            if (i == this.selectedIndex && !this.locked) {
                if (GameGridScreen.enabled) {
                    // Grid mode fills the selected row with a solid colour, and other layouts draw
                    // a renderer box instead.
                    g.setColor(14328855);
                    g.fillRect(this.listX, i * this.rowHeight, this.listWidth - (3 * Panel.scale), this.rowHeight);
                } else {
                    GameContext.renderer.drawBox(g, this.listX + 6, i * this.rowHeight, this.listWidth - (6 * Panel.scale), this.rowHeight);
                }
            }
            // Anchor 3 centres the coin horizontally and vertically on the given point.
            g.drawImage(this.coinIcon, this.listX + (leftPad / 2), (i * this.rowHeight) + (this.rowHeight / 2), 3);
        }
        for (int i2 = 0; i2 < count; i2++) {
            ShopEntry entry = (ShopEntry) this.items.elementAt(i2);
            // The clip is set in scrolled coordinates, so its top is the list view's offset. It
            // keeps the titles out of the coin column.
            g.setClip(this.listX + leftPad + -3, GameContext.listView.offset, (this.listWidth - leftPad) - 2, this.listHeight - (GameGridScreen.enabled ? 0 : TabBar.barHeight + (Panel.pad * 2)));
            GameContext.textRenderer.drawText(g, entry.title, this.listX + leftPad, (i2 * this.rowHeight) + (this.rowHeight / 2) - (Panel.fontHeight / 2), 0);
        }
    }

    public final void update() {
        // up and down move through the rows; the list keeps the row selected
        GameContext.listView.update(this);
        GameContext.listView.setSelected(this.selectedIndex);
        super.update();
        if (!GameGridScreen.enabled) {
            // Switching views by keys or by a tap is handled only outside grid mode.
            if (GameContext.keys[4] || GameContext.keys[6]) {
                toggleView();
            }
            if (GameContext.pointerPressed) {
                if (GameContext.isPointerIn(0, TabBar.getInstance().y, GameContext.screenWidth, TabBar.barHeight)) {
                    // The tap on the tab strip is consumed so that it does not also select a row.
                    GameContext.pointerPressed = false;
                    toggleView();
                }
            }
        }
    }

    private void toggleView() {
        String title;
        if (this.viewMode == 0) {
            this.viewMode = 1;
            // The summary view removes the left soft key and uses the third tab label. Going back
            // restores the title that matches the mode.
            this.leftItem = null;
            title = Strings.topUpLabels[2];
        } else {
            if (this.mode == 1) {
                title = Strings.topUpLabels[1];
            } else {
                title = Strings.topUpLabels[0];
            }
            this.viewMode = 0;
        }
        TabBar.getInstance().setTitle(title, this.viewMode);
    }

    public final void onTick(int key) {
    }

    public final void animate() {
        if (this.previousScreen != null) {
            // The previous screen keeps animating because it is painted underneath this one.
            this.previousScreen.animate();
        }
        int textWidth;
        // In mode 0 this reads items at selectedIndex, so it relies on setItems having supplied
        // rows.
        if (this.mode == 0) {
            ShopEntry shopItem = (ShopEntry) this.items.elementAt(this.selectedIndex);
            textWidth = GameContext.textRenderer.getTextWidth(shopItem.title);
        } else {
            textWidth = GameContext.textRenderer.getTextWidth(Strings.modeLabels[this.selectedIndex]);
        }
        // Text wider than listWidth - 20 moves back and forth between 0 and -(textWidth -
        // (listWidth - 30)). With listWidth 200 and textWidth 250, it turns at -80 and then again
        // just past 0.
        if (textWidth > this.listWidth - 20) {
            this.scrollOffset += this.scrollDelta;
            if (this.scrollOffset <= (-(textWidth - (this.listWidth - 30)))) {
                this.scrollDelta = 1;
            }
            if (this.scrollOffset > 0) {
                this.scrollDelta = -1;
            }
        } else {
            this.scrollOffset = 0;
        }
        // The soft keys are set again on every frame. The list view off screen 25 shows the left
        // key, on screen 25 it shows the right key, and the summary view shows neither side key.
        if (this.viewMode == 0) {
            if (GameState.currentScreen != 25) {
                this.leftItem = this.primaryItem;
                this.rightItem = null;
            } else {
                this.leftItem = null;
                this.rightItem = this.secondaryItem;
            }
        } else {
            this.leftItem = null;
            this.rightItem = null;
        }
    }

    public static void cinitclone() {
    }

    public static void clears() {
        instance = null;
    }
}
