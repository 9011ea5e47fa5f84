/*
 * Shows one shared popup list of MenuItem entries and runs the entry the player picks. showList
 * installs the list as the app's active popup and resets the selection and scroll. Each
 * handleInput call moves the selection with keys 2 and 8 (wrapping at both ends), or picks a
 * tapped row, then scrolls the window to keep the selection visible before routing the soft keys.
 * paint draws only that window, under an optional title, with the first row kept for the title.
 * onKey closes the dialog first and activates an entry only for command 0.
 */
package game;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A popup list of menu items: 2 and 8 move, fire or the left soft key takes the item, the right
 * soft key closes. Style 0 lists the labels as they are, other styles number them.
 */
public final class ItemMenu extends BaseScreen {
    private static ItemMenu instance;
    public static String title;
    private Vector items = new Vector();
    private int style;
    public int selectedIndex;
    private int firstRow;

    static { Static.regClass(7); cinitclone(); }

    public static void cinitclone() {
    }

    public static ItemMenu getInstance() {
        // Built lazily on first use and kept until clears.
        return instance == null ? (instance = new ItemMenu()) : instance;
    }

    private ItemMenu() {
        this.leftButton = new MenuItem(Texts.selectLabel, 0, this);
        this.centerButton = new MenuItem(Texts.cancelLabel, 1, this);
    }

    public void showList(Vector items, int style) {
        this.items = items;
        this.style = style;
        this.selectedIndex = 0;
        this.firstRow = 0;
        // The title is cleared on every showList, so a caller must set it after showing the list.
        title = null;
        PuaruVN.app.activePopup = this;
    }

    public void onKey(int key) {
        PuaruVN.app.closeDialog();
        // Command 0 comes from the select button; cancel's command 1 only closes the dialog, and
        // the size check skips an empty list.
        if (key == 0 && this.selectedIndex < this.items.size()) {
            ((MenuItem) this.items.elementAt(this.selectedIndex)).activate();
        }
    }

    private int rowHeight() {
        return BaseScreen.lineHeight + 4;
    }

    private int visibleRows() {
        // One row is reserved for the title: with areaHeight 200 and lineHeight 16, rows are 20 px
        // and (180 / 20) - 1 gives 8 rows, never fewer than 1.
        int rows = (PuaruVN.app.areaHeight - 20) / rowHeight() - 1;
        return rows < 1 ? 1 : rows;
    }

    public void handleInput() {
        int count = this.items.size();
        if (count > 0 && PuaruVN.app.isKeyDown(2)) {
            // Adding count - 1 keeps the remainder non-negative: with 5 items, moving up from 0
            // gives 4.
            this.selectedIndex = (this.selectedIndex + count - 1) % count;
        } else if (count > 0 && PuaruVN.app.isKeyDown(8)) {
            this.selectedIndex = (this.selectedIndex + 1) % count;
        } else if (PuaruVN.app.tapped && PuaruVN.app.touchY < PuaruVN.app.buttons[0].y) {
            // Removes the 10 px top and the title row: touchY 75, rowHeight 20 and firstRow 2 give
            // 2 + 45 / 20 = row 4.
            int row = this.firstRow + (PuaruVN.app.touchY - 10 - rowHeight()) / rowHeight();
            if (row >= 0 && row < count) {
                this.selectedIndex = row;
                onKey(0);
                return;
            }
        }
        // Scrolls up to a selection above the window, or down so that a selection below it becomes
        // the last visible row.
        if (this.selectedIndex < this.firstRow) {
            this.firstRow = this.selectedIndex;
        } else if (this.selectedIndex >= this.firstRow + visibleRows()) {
            this.firstRow = this.selectedIndex - visibleRows() + 1;
        }
        // Fire acts as the select button.
        if (PuaruVN.app.isKeyDown(5)) {
            activate(this.leftButton);
        } else if (PuaruVN.app.mode != 0) {
            PuaruVN.app.commandBar.handleButtons(this.leftButton, null, this.centerButton);
        } else {
            super.handleInput();
        }
    }

    public void paint(Graphics g) {
        int top = 10;
        PuaruVN.app.commandBar.drawPanel(g, 5, top, PuaruVN.app.width - 10, PuaruVN.app.buttons[0].y - top - 5, 0);
        if (title != null) {
            PuaruVN.app.textRenderer.drawText(g, title, PuaruVN.app.centerX, top + 2, 2);
        }
        for (int row = 0; row < visibleRows() && this.firstRow + row < this.items.size(); ++row) {
            int index = this.firstRow + row;
            // The row + 1 offset leaves the first row for the title and matches the tap arithmetic
            // in handleInput.
            int y = top + rowHeight() * (row + 1);
            if (index == this.selectedIndex) {
                PuaruVN.app.commandBar.drawSelection(g, 8, y, PuaruVN.app.width - 16, rowHeight());
            }
            String label = ((MenuItem) this.items.elementAt(index)).label;
            // Numbered styles count from 1, so index 0 shows as "1. label".
            PuaruVN.app.textRenderer.drawText(g, this.style == 0 ? label : (index + 1) + ". " + label, 12, y + 2, 0);
        }
        PuaruVN.app.commandBar.drawFooter(g);
        PuaruVN.app.commandBar.drawButtons(g, this.leftButton, null, this.centerButton);
    }

    public static void clears() {
        // The next getInstance builds a fresh menu with new buttons.
        instance = null;
        title = null;
    }
}
