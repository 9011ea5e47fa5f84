/*
 * Runs a room screen where the map owner views a personal room and edits its floor tiles and
 * placed items, with a tile cursor driven by keys or touch. loadMap builds the tile grid, a
 * parallel collision grid and a spawn point from server data, then stamps every placed item's
 * footprint into the collision grid and depth-sorts the drawables. In edit mode update moves the
 * cursor and paintGrid draws hint rectangles for cells that accept the current selection.
 * onCommand and onMenuAction turn numeric menu ops into placing tiles, committing or reverting
 * them, and moving, rotating or removing items. The static blockedLimit splits tile indices into
 * floor and wall, and is read from the stored tile-map record or set by saveTileMap, so it must be
 * set before loadMap derives collision.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.GameMidlet;

/**
 * Used as a singleton through getInstance; most state is per instance, while editMode, dragging
 * and blockedLimit are static and so survive clears() only as reset to their defaults.
 */
public final class TileMapEditor extends ScreenMetrics implements ChatHandler {

    /**
     * Set lazily by getInstance and dropped by clears(), so the next getInstance builds a fresh
     * editor with empty lists and a null tileMap.
     */
    public static TileMapEditor instance;

    /** id pemilik map */
    private int ownerId;

    /** item yang sudah dipasang di map */
    private Vector placedItems;

    static {
        // Runs once at class load: registers with Static, then puts the three shared statics into
        // their idle state.
        Static.regClass(21);
        cinitclone();
    }

    /**
     * Resets the shared edit flags without touching the singleton, unlike clears().
     */
    public static void cinitclone() {
        blockedLimit = 0;
        dragging = false;
        editMode = false;
    }

    /**
     * Dropping the instance as well means every per-instance field (cursor, snapshot, tile map,
     * lists) starts over on the next getInstance.
     */
    public static void clears() {
        instance = null;
        blockedLimit = 0;
        dragging = false;
        editMode = false;
    }

    /**
     * Not synchronized; the first caller creates the editor, and its constructor loads the hand
     * image.
     */
    public static TileMapEditor getInstance() {
        if (instance == null) {
            instance = new TileMapEditor();
        }
        return instance;
    }

    /**
     * Soft keys are rebuilt on every show because edit mode and item moves replace them.
     */
    public final void onShow() {
        super.onShow();
        resetMenuState();
    }

    private MenuItem mainMenu;
    private MenuItem itemMenu;
    private MenuItem defaultMenu;

    /**
     * The three ops 0, 1 and 2 match the first three cases of onCommand: place a tile, finish tile
     * editing, open the room menu.
     */
    public TileMapEditor() {
        mainMenu = new MenuItem(ScreenTexts.textPlace, 0);
        itemMenu = new MenuItem(ScreenTexts.textDone, 1);
        defaultMenu = new MenuItem(ScreenTexts.textMenu, 2);

        // openPack and closePack bracket the single loadImage call; the image is drawn above the
        // cursor in edit mode.
        Resources.openPack(ScreenTexts.imagePack);
        handImage = Resources.loadImage("hand");
        Resources.closePack();
    }

    /**
     * The owner always gets the shared options command, relabelled here on the MapScreen object
     * itself; visitors get it only when controlMode is 0 and otherwise keep whatever leftCommand
     * already held.
     */
    private void resetMenuState() {
        if (ownerId == GameMidlet.player.id) {
            // pemilik map
            leftCommand = MapScreen.getInstance().optionsCommand;
            leftCommand.label = ScreenTexts.textOptions;
            rightCommand = defaultMenu;
            return;
        }
        rightCommand = defaultMenu;
        if (PuaruVN.app.controlMode == 0) {
            leftCommand = MapScreen.getInstance().optionsCommand;
        }
    }

    /**
     * Puts the player back among the map actors (enterEditMode and resetCursor take it out) and
     * moves both player and camera to the spawn point; camera coordinates are in scaled pixels, so
     * spawn x 120 at scale 2 becomes 240.
     */
    private void moveToSpawn() {
        // posisi player kembali ke spawn
        GameMap.addActor(GameMidlet.player);
        GameMidlet.player.x = spawnPoint.x;
        GameMidlet.player.y = spawnPoint.y;
        GameMidlet.player.actionState = 0;
        Camera.getInstance().moveTo(spawnPoint.x * ScreenMetrics.scale, spawnPoint.y * ScreenMetrics.scale);
    }

    /**
     * Tile column of the last tile placed by op 0, or -1 when none; op 17 uses it to bring the
     * cursor back, and op 1 clears it.
     */
    private int lastX = -1;

    private int lastY = -1;

    public final void onMenuKey() {
        MapScreen.getInstance().openMenu();
    }

    /**
     * Tile indices below this value are floor (collision 80 in loadMap) and those at or above it
     * are wall; it is also the line between pickMode 1 and 0.
     */
    private static short blockedLimit;

    /**
     * Set while an item image follows the cursor; paintGrid then draws the item at the cursor and
     * preview hints.
     */
    public static boolean dragging;

    /**
     * Cursor position in tile units, not pixels; one tile is 24 unscaled pixels.
     */
    private int cursorX;

    private int cursorY;

    /**
     * Starts item arranging: ops 3 and 4 go on the left and centre keys and the right key is
     * removed. The cursor starts on the player's tile, e.g. player x 60 gives column 2, and the
     * player leaves the actor list so it is not drawn while its coordinates track the cursor.
     */
    private void enterEditMode() {
        leftCommand = new MenuItem(ScreenTexts.textOptions, 3);
        centerCommand = new MenuItem(ScreenTexts.textDone, 4);
        rightCommand = null;

        editMode = true;
        cursorX = GameMidlet.player.x / 24;
        cursorY = GameMidlet.player.y / 24;
        GameMap.removeActor(GameMidlet.player);
    }

    /**
     * Clears pending key input, then re-derives the cursor from the player's pixel position the
     * same way enterEditMode does, without changing the soft keys.
     */
    private void resetCursor() {
        PuaruVN.app.clearKeys();
        cursorX = GameMidlet.player.x / 24;
        cursorY = GameMidlet.player.y / 24;
        GameMap.removeActor(GameMidlet.player);
    }

    /**
     * Each entry carries its index in GameMap.players for op 16. The local player and players with
     * non-zero status are left out.
     */
    private static void showPlayerList() {
        Vector ms = new Vector();
        for (int i = 0; i < GameMap.players.size(); i++) {
            MapCharacter k = (MapCharacter) GameMap.players.elementAt(i);
            if (k.status == 0 && k.id != GameMidlet.player.id) {
                ms.addElement(new MenuItem(k.name, 16, i));
            }
        }
        MenuPanel.getInstance().show(ms, 0);
    }

    /** salinan tile sebelum diedit, buat dibandingkan/di-undo */
    private short[] originalTiles;

    /**
     * Opens floor-tile editing. The tile snapshot is taken only when none exists, so reopening the
     * list keeps the first baseline until op 51 or onResult drops it; op 1 later compares against
     * it to decide whether anything must be sent.
     */
    private void showPlacedList() {
        resetCursor();
        if (originalTiles == null) {
            originalTiles = new short[GameMap.tiles.length];
            for (int i = 0; i < GameMap.tiles.length; i++) {
                originalTiles[i] = GameMap.tiles[i];
            }
        }
        dragging = false;

        leftCommand = mainMenu;
        centerCommand = itemMenu;
        rightCommand = new MenuItem(ScreenTexts.textOptions, 5);

        Vector ms = new Vector();
        // Only tiles with at least one price (price or priceAlt other than -1) are offered; each
        // entry carries its tile index, which equals its position in objects.
        for (int i = 0; i < objects.length; i++) {
            if (objects[i].price != -1 || objects[i].priceAlt != -1) {
                ms.addElement(new TileListEntry(objects[i].name + "(" + PuaruVN.app.formatPrice(objects[i].price, objects[i].priceAlt, true) + ")", i, i));
            }
        }
        if (ms.size() > 0) {
            // The list dialog is sized in scaled units, 27 each way, while searchItems uses a
            // fixed 90.
            int dialogW = 27 * ScreenMetrics.scale;
            int dialogH = 27 * ScreenMetrics.scale;
            MenuPanel.getInstance().showList(ms, PuaruVN.app.listStyle, dialogW, dialogH);
        }
    }

    /**
     * Leaves edit mode without sending anything, clearing both selections; the player is re-added
     * at spawn only when no actor with its id is on the map any more.
     */
    private void exitEditMode() {
        selectedPlaced = -1;
        selectedItem = -1;
        editMode = false;
        dragging = false;
        resetMenuState();

        centerCommand = null;
        if (GameMap.findActor(GameMidlet.player.id) == null) {
            moveToSpawn();
        }
    }

    /** tipe map */
    public byte mode = -1;

    /** 0 = tile atas, 1 = tile bawah, -1 = tidak ada */
    private int pickMode = -1;

    /** index placed item yang sedang dipindah */
    public int selectedPlaced = -1;

    /** index item/tile terpilih dari list */
    private int selectedItem = -1;

    /**
     * Right-hand list of the transfer dialog (storage tab); onConfirm moves entries between this
     * and leftList.
     */
    private Vector rightList;

    /**
     * Left-hand list of the transfer dialog (bag tab), shown as the first tab.
     */
    private Vector leftList;

    /** mode edit map: false = view mode biasa */
    public static boolean editMode;

    /** list tile yang bisa dipasang */
    private TileOption[] objects;

    /** posisi awal item yang sedang dipindah */
    private Level pendingPos;

    /** posisi spawn player */
    private Level spawnPoint;

    /** tilemap yang sedang aktif */
    private SpriteData tileMap;

    private Image handImage;

    public int offsetX;

    public int offsetY;

    /**
     * Index 0 colours the hint cells and index 1 the cursor frame, as chosen by drawCursor's c
     * argument.
     */
    private int[] cursorColors = { 1688583, 14744065 };

    /**
     * Builds one menu entry per name prefix, the text before the first colon, so "Chair:Red" and
     * "Chair:Blue" yield a single "Chair" entry carrying the catalog index of the first match.
     * Templates of kind 0 and names without a colon are skipped, and outside mode 4 only kinds 1
     * and 2 count; op 18 then searches by that prefix.
     */
    private void showPrefixedList() {
        Vector ms2 = new Vector();
        for (int i = 0; i < ItemCatalog.templates.size(); i++) {
            ItemTemplate d = (ItemTemplate) ItemCatalog.templates.elementAt(i);
            if (d.kind == 0) {
                continue;
            }
            // True for every template in mode 4, and otherwise only for kinds 1 and 2.
            if ((mode != 4 && (d.kind == 1 || d.kind == 2)) || mode == 4) {
                int j = d.name.indexOf(":");
                if (j != -1) {
                    boolean found = false;
                    String a = d.name.substring(0, j);
                    for (int k = 0; k < ms2.size(); k++) {
                        if (((MenuItem) ms2.elementAt(k)).label.equals(a)) {
                            found = true;
                        }
                    }
                    // A prefix is added only when no earlier entry already has that exact label.
                    if (!found || ms2.size() == 0) {
                        ms2.addElement(new MenuItem(a, 18, i));
                    }
                }
            }
        }
        MenuPanel.getInstance().show(ms2, 2);
    }

    /**
     * Leaves edit mode first, then lists every template whose name contains the query anywhere.
     * Each entry gets a SearchResultAction with the catalog index, and closing the list runs
     * SearchBackAction; with no hits nothing is shown.
     */
    private void searchItems(String query) {
        exitEditMode();
        Vector hs = new Vector();
        for (int i = 0; i < ItemCatalog.templates.size(); i++) {
            ItemTemplate d = (ItemTemplate) ItemCatalog.templates.elementAt(i);
            int location = d.name.indexOf(query);
            // Skips kind 0, names without the query and, outside mode 4, any kind other than 1 and
            // 2; the same filter as showPrefixedList.
            if (d.kind == 0 || location == -1 || ((mode == 4 || (d.kind != 1 && d.kind != 2)) && mode != 4)) {
                continue;
            }
            // Shows the part after the first colon, so "Chair:Red" shows "Red"; with no colon
            // indexOf gives -1, the start becomes 0 and the whole name is kept.
            String name = d.name.substring(d.name.indexOf(":") + 1);
            String price = PuaruVN.app.formatPrice(d.price, d.priceAlt, true);
            hs.addElement(new ItemListEntry("", new SearchResultAction(this, i, query), d, price, name));
        }
        if (hs.size() > 0) {
            int dialogW = 90;
            int dialogH = 90;
            MenuPanel.getInstance().showList(hs, PuaruVN.app.listStyle, dialogW, dialogH);
            MenuPanel.closeAction = new SearchBackAction(this);
        }
    }

    /** true kalau item tidak bisa dipasang di posisi cursor */
    private boolean cannotPlace(ItemTemplate item) {
        if (item.kind != 2 && item.kind != 4) {
            if (GameMap.collision[cursorY * GameMap.mapWidth + cursorX] != 80) {
                PuaruVN.app.showMessage(ScreenTexts.errorCannotPlace);
                return true;
            }
            // Footprint offsets are in tiles relative to the cursor, so offset (1, 0) at cursor
            // (3, 4) tests cell (4, 4).
            for (int i = 0; i < item.footprint.size(); i++) {
                Level pos = (Level) item.footprint.elementAt(i);
                if (GameMap.collision[(cursorY + pos.y) * GameMap.mapWidth + cursorX + pos.x] != 80) {
                    PuaruVN.app.showMessage(ScreenTexts.errorCannotPlace);
                    return true;
                }
            }
            return false;
        }
        String error = "";
        for (int i = 0; i < placedItems.size(); i++) {
            PlacedItem p = (PlacedItem) placedItems.elementAt(i);
            // The item being moved (selectedPlaced) is skipped so it does not block its own new
            // position.
            if (i != selectedPlaced && p.templateId == item.id && cursorX == p.x / 24 && cursorY == p.y / 24) {
                error = ScreenTexts.errorOccupied;
                break;
            }
        }
        if (!error.equals("")) {
            PuaruVN.app.showMessage(error);
            return true;
        }
        if (item.kind == 2 || item.kind == 4) {
            // item dinding: tile atas harus tembok, tile cursor harus lantai
            int tileAbove = (cursorY - 1) * GameMap.mapWidth + cursorX;
            if (GameMap.tiles[tileAbove] < blockedLimit || GameMap.tiles[cursorY * GameMap.mapWidth + cursorX] >= blockedLimit) {
                PuaruVN.app.showMessage(ScreenTexts.errorWallOnly);
                return true;
            }
        }
        return false;
    }

    /**
     * Items that shouldDropItem flags are pushed down one pixel before being stored; the item is
     * then added to both lists, its footprint marks the collision grid, and the drawables are
     * re-sorted so draw order follows depth.
     */
    public final void addItem(PlacedItem m) {
        if (shouldDropItem(m)) {
            m.y++;
        }
        placedItems.addElement(m);
        GameMap.drawables.addElement(m);
        stampFootprint(m);
        GameMap.sortByDepth(GameMap.drawables);
    }

    /**
     * Key codes 2, 4, 6 and 8 move the cursor up, left, right and down; only one direction is
     * taken per frame, in that priority.
     */
    public final void update() {
        super.update();
        if (!editMode) {
            // Outside edit mode the player walks as on the map, by MapScreen's walk.
            MapScreen.getInstance().update();
            return;
        }

        // update cursor posisi
        boolean moved = false;

        if (PuaruVN.app.isKeyPressed(2)) {
            // The cursor steps only when the target is not a free tile as isFreeTile defines it,
            // so off-map cells are refused; the clamp below keeps the index in range.
            if (!isFreeTile(cursorX, cursorY - 1)) {
                cursorY--;
            }
            if (cursorY < 0) {
                cursorY = 0;
            }
            moved = true;
        } else if (PuaruVN.app.isKeyPressed(4)) {
            if (!isFreeTile(cursorX - 1, cursorY)) {
                cursorX--;
            }
            if (cursorX < 0) {
                cursorX = 0;
            }
            moved = true;

            // The player's facing still follows horizontal moves although the player is hidden in
            // edit mode.
            GameMidlet.player.facing = MapCharacter.leftFacing;
        } else if (PuaruVN.app.isKeyPressed(6)) {
            if (!isFreeTile(cursorX + 1, cursorY)) {
                cursorX++;
            }
            if (cursorX >= GameMap.mapWidth) {
                cursorX = GameMap.mapWidth - 1;
            }
            moved = true;

            GameMidlet.player.facing = 0;
        } else if (PuaruVN.app.isKeyPressed(8)) {
            if (!isFreeTile(cursorX, cursorY + 1)) {
                cursorY++;
            }
            if (cursorY >= GameMap.mapHeight) {
                cursorY = GameMap.mapHeight - 1;
            }
            moved = true;
        }
        // A touch picks the tile under the finger: camera offset plus touch position divided by
        // the scaled tile size. With camera x 96, touch x 60, tile size 24 and scale 2 that is 156
        // / 48 = column 3.
        if (PuaruVN.app.touchReleased) {
            int x = (Camera.getInstance().x + PuaruVN.app.touchX) / (GameMap.tileSize * ScreenMetrics.scale);
            int y = (Camera.getInstance().y + PuaruVN.app.touchY) / (GameMap.tileSize * ScreenMetrics.scale);

            // tap kedua di tile yang sama menjalankan command kiri
            if (x == cursorX && y == cursorY && leftCommand != null) {
                leftCommand.select();
            }
            // The cursor is compared before it is overwritten, which is what makes the second tap
            // on one tile act as a confirm.
            cursorX = x;
            cursorY = y;
            moved = true;
            // The touch flag is consumed here so one release is handled only once.
            PuaruVN.app.touchReleased = false;
        }

        if (moved) {
            // The player is parked at the centre of the cursor cell, e.g. column 3 gives x = 3 *
            // 24 + 12 = 84.
            GameMidlet.player.x = cursorX * 24 + 12;
            GameMidlet.player.y = cursorY * 24 + 12;

            // sync placed item yang masih dipegang
            if (selectedPlaced != -1 && placedItems.size() > 0) {
                Actor m = (PlacedItem) placedItems.elementAt(selectedPlaced);
                m.x = cursorX * 24;
                m.y = cursorY * 24;
                GameMap.sortByDepth(GameMap.drawables);
            }
        }
    }

    /**
     * True only for tile -1 or the second-to-last tile of the current tile set, and for a cell off
     * the map. The cursor keys never step onto such a cell.
     */
    private static boolean isFreeTile(int x, int y) {
        if (x < 0 || y < 0 || x >= GameMap.mapWidth || y >= GameMap.mapHeight) {
            return true;
        }
        if (GameMap.tiles[y * GameMap.mapWidth + x] != GameMap.tileSet.tileCount - 2
                && GameMap.tiles[y * GameMap.mapWidth + x] != -1) {
            return false;
        }
        return true;
    }

    /**
     * Vertical offset in pixels added to the hand image, counting 0 to 5 once per painted frame.
     */
    private int blinkFrame = 0; // bounce tangan

    /**
     * In view mode, when not dragging, the default centre command is restored if MapScreen has one and
     * this screen has none.
     */
    public final void refresh() {
        MapScreen.getInstance().refresh();
        if (!editMode) {
            if (!dragging) {
                if (centerCommand == null && MapScreen.getInstance().centerCommand != null) {
                    centerCommand = MapScreen.getInstance().centerCommand;
                }
            }
        }
    }

    /**
     * The map and editor layers are drawn first, so whatever super.paint draws ends up on top.
     */
    public final void paint(Graphics g) {
        paintGrid(g);
        super.paint(g);
    }

    private int count;

    /**
     * Draws in layers: scene back, editor hints and cursor frame (only in edit mode with no dialog
     * open), scene front, dragged item, hand and tile label, then dialogs and the map overlay.
     */
    public final void paintGrid(Graphics g) {
        PuaruVN.app.scene.paintBack(g);

        if (editMode && PuaruVN.app.dialog == null) {
            // Preview mode: a floor item highlights every cell with collision 80 except the cursor
            // cell; a wall item highlights floor tiles whose tile directly above is a wall. The i
            // >= mapWidth test skips the top row so i - mapWidth stays inside the array.
            if (dragging || selectedPlaced != -1) { // preview mode
                if (selectedItem != -1) {
                    ItemTemplate d = (ItemTemplate) ItemCatalog.templates.elementAt(selectedItem);
                    if (d.kind != 2 && d.kind != 4) {
                        for (int i = 0; i < GameMap.collision.length; i++) {
                            if (GameMap.collision[i] == 80) {
                                if (i % GameMap.mapWidth != cursorX || i / GameMap.mapWidth != cursorY) {
                                    // The 2-pixel inset with size 20 draws a smaller square inside
                                    // the 24-pixel cell, leaving room for the full-size cursor
                                    // frame.
                                    drawCursor(
                                            g,
                                            2 + (i % GameMap.mapWidth) * 24,
                                            2 + (i / GameMap.mapWidth) * 24,
                                            0,
                                            20);
                                }
                            }
                        }
                    } else {
                        for (int i = 0; i < GameMap.tiles.length; i++) {
                            if (i >= GameMap.mapWidth && GameMap.tiles[i] < blockedLimit && GameMap.tiles[i - GameMap.mapWidth] >= blockedLimit) {
                                drawCursor(
                                        g,
                                        2 + (i % GameMap.mapWidth) * 24,
                                        2 + (i / GameMap.mapWidth) * 24,
                                        0,
                                        20);
                            }
                        }
                    }
                }
            } else {
                // Tile pick mode: with pickMode 0 (a wall tile selected) every wall tile that has
                // a listed price is highlighted, with pickMode 1 every floor tile; && binds
                // tighter than ||, so the two clauses are alternatives.
                if (selectedItem != -1) { // pick mode
                    for (int i = 0; i < GameMap.collision.length; i++) {
                        if (pickMode == 0
                                && GameMap.tiles[i] >= blockedLimit
                                && GameMap.tiles[i] < objects.length
                                && (objects[GameMap.tiles[i]].priceAlt != -1 || objects[GameMap.tiles[i]].price != -1)
                                || pickMode == 1 && GameMap.tiles[i] < blockedLimit) {
                            drawCursor(
                                    g,
                                    2 + (i % GameMap.mapWidth) * 24,
                                    2 + (i / GameMap.mapWidth) * 24,
                                    0,
                                    20);
                        }
                    }

                    // Previews the chosen tile at the cursor, in scaled pixels, using its tile
                    // index as the frame.
                    GameMap.tileSet.drawTile(
                            selectedItem,
                            cursorX * 24 * ScreenMetrics.scale,
                            cursorY * 24 * ScreenMetrics.scale,
                            0,
                            0,
                            g);
                }
            }

            // The full-size cursor frame uses colour index 1 and is drawn in every edit-mode frame
            // without a dialog.
            drawCursor(g, cursorX * 24, cursorY * 24, 1, 24);
        }

        PuaruVN.app.scene.paintFront(g);

        if (editMode) {
            if (dragging && selectedItem != -1) {
                // gambar obj yang di-drag
                ItemTemplate d2 = (ItemTemplate) ItemCatalog.templates.elementAt(selectedItem);
                // The dragged item's image is placed at the cursor cell plus the template's own
                // offset, all then scaled.
                ImageCache.draw(g,
                        d2.imageId,
                        (cursorX * 24 + d2.offsetX) * ScreenMetrics.scale,
                        (cursorY * 24 + d2.offsetY) * ScreenMetrics.scale,
                        0);
            }

            // gambar tangan di atas cursor
            if (PuaruVN.app.dialog == null) {
                // The hand is centred on the cell and its bottom rests blinkFrame pixels below the
                // cell top, so it bobs by up to 5 unscaled pixels.
                int handX = (cursorX * 24 + 12) * ScreenMetrics.scale;
                int handY = (cursorY * 24 + blinkFrame) * ScreenMetrics.scale;
                g.drawImage(
                        handImage,
                        handX,
                        handY,
                        Graphics.HCENTER | Graphics.BOTTOM);
            }

            // label object yang disorot pas pick-mode
            if (pickMode != -1) {
                // gambar text di atas tile yang disorot
                String label = objects[selectedItem].name + "(" + PuaruVN.app.formatPrice(objects[selectedItem].price, objects[selectedItem].priceAlt, true) + ")";
                // Label text sits 40 unscaled pixels above the cell top; selectedItem is read as
                // an index into objects here, so in pick mode it holds a tile index.
                PuaruVN.app.font.drawText(g, label,
                        (cursorX * 24 + 12) * ScreenMetrics.scale,
                        (cursorY * 24 - 40) * ScreenMetrics.scale, 2);
            }

            // Wraps 0..5; with no edit mode the counter stays where it was.
            blinkFrame++;
            if (blinkFrame > 5) {
                blinkFrame = 0;
            }
        }

        PuaruVN.app.paintDialogs(g);
        GameMap.paintOverlay(g);
    }

    /**
     * x, y and size are unscaled pixels and are scaled here; size - 1 is passed because MIDP
     * drawRect covers width + 1 pixels, so size 24 fills exactly 24 scaled units per scale step.
     */
    private void drawCursor(Graphics g, int x, int y, int c, int size) {
        g.setColor(cursorColors[c]);
        g.drawRect(x * ScreenMetrics.scale, y * ScreenMetrics.scale, (size - 1) * ScreenMetrics.scale, (size - 1) * ScreenMetrics.scale);
    }

    /**
     * Expects tileMap to be loaded and blockedLimit set (see onSync and saveTileMap), because
     * collision, the spawn marker and the tile set all come from them. The order matters: grid and
     * collision first, then player and camera, then actors, unplaced items, MapScreen.reset(),
     * drawables, and finally onShow for the soft keys.
     */
    public final void loadMap(byte mode, int id, short[] tiles, byte width, Vector placedItems, Vector players) {
        this.mode = mode;
        this.ownerId = id;
        this.placedItems = placedItems;

        GameMap.mapWidth = width;
        // Rows follow from the flat array, e.g. 120 tiles at width 12 give 10 rows; width is a
        // byte here.
        GameMap.mapHeight = (short) (tiles.length / width);
        GameMap.tiles = tiles;

        if (this.mode == 4) {
            PuaruVN.app.scene.load(111);
        } else {
            PuaruVN.app.scene.load(68 + this.mode);
        }

        GameMap.focusIndex = -1;
        // Pixel x of the first spawn-marker column, and the count of marker columns, used to
        // centre the spawn point.
        int token = -1;
        int spawnCount = 0;
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < GameMap.mapHeight; y++) {
                // Floor tiles get collision 80 (the value cannot Place and the hints accept) and
                // walls get 88.
                if (GameMap.tiles[y * width + x] < blockedLimit) {
                    GameMap.collision[y * width + x] = 80;
                } else {
                    GameMap.collision[y * width + x] = 88;
                }
            }
            // tile terakhir di baris bawah menandai titik spawn
            if (GameMap.tiles[(GameMap.mapHeight - 1) * width + x] == tileMap.image.getHeight() / (24 * ScreenMetrics.scale) - 1) {
                GameMap.tiles[(GameMap.mapHeight - 1) * width + x] = GameMap.tiles[(GameMap.mapHeight - 2) * width + x];
                GameMap.collision[(GameMap.mapHeight - 1) * width + x] = 21;
                spawnCount++;
                if (token == -1) {
                    token = x * 24;
                }
            }
        }

        // Centres on the marker columns and sits 30 pixels above the bottom edge: columns 4 and 5
        // give 96 + 2 * 24 / 2 = 120, and 10 rows give y = 240 - 30 = 210.
        spawnPoint = new Level(
                token + spawnCount * 24 / 2,
                GameMap.mapHeight * 24 - 30);
        GameMidlet.player.x = spawnPoint.x;
        GameMidlet.player.y = spawnPoint.y;
        // The player's follower, if any, is moved to the same spot so it does not start elsewhere.
        Follower b = GameMap.findFollower(GameMidlet.player.id);
        if (b != null) {
            b.setPosition(GameMidlet.player.x, GameMidlet.player.y);
            b.reset();
        }

        Camera.getInstance().setMode(70 + this.mode);

        // The tile set cuts the same image into 24 * scale squares, so tile index n is the n-th
        // frame.
        GameMap.tileSet = new TileSet(
                tileMap.image,
                24 * ScreenMetrics.scale,
                24 * ScreenMetrics.scale);

        // tambah player lain
        for (int i = 0; i < players.size(); i++) {
            MapObject p = (MapObject) players.elementAt(i);
            p.targetX = p.x;
            p.targetY = ((Actor) p).y;
            if (((MapCharacter) p).id != GameMidlet.player.id) {
                GameMap.addActor(p);
            }
        }

        // item tanpa posisi ditaruh di tile kosong pertama
        int freeX = 0;
        int freeY = 0;
        for (int i = 0; i < this.placedItems.size(); i++) {
            PlacedItem m = (PlacedItem) this.placedItems.elementAt(i);

            if (m.x == 0 && m.y == 0) {
                boolean ok = false;
                for (int j = 0; j < GameMap.tiles.length; j++) {
                    if (GameMap.collision[j] == 80) {
                        m.x = j % GameMap.mapWidth * 24;
                        m.y = j / GameMap.mapWidth * 24;
                        freeX = m.x;
                        freeY = m.y;
                        ok = true;

                        stampFootprint(m);

                        Effects.getInstance().sendMoveItem(m.templateId, 0, 0, m.x / 24, m.y / 24, m.direction);
                        break;
                    }
                }
                if (!ok) {
                    m.x = freeX;
                    m.y = freeY;
                    Effects.getInstance().sendMoveItem(m.templateId, 0, 0, m.x / 24, m.y / 24, m.direction);
                }
            }

            if (shouldDropItem(m)) {
                m.y++;
            }
        }
        // MapScreen.reset() runs before the placed items join the drawables.
        MapScreen.getInstance();
        MapScreen.reset();

        // Every item, including those just placed, is added and stamped; stamping again writes the
        // same codes.
        for (int i = 0; i < this.placedItems.size(); i++) {
            PlacedItem m = (PlacedItem) this.placedItems.elementAt(i);
            GameMap.drawables.addElement(m);
            stampFootprint(m);
        }
        GameMap.sortByDepth(GameMap.drawables);

        // update ui
        onShow();
        PuaruVN.app.hideLoading();
    }

    /**
     * True for a floor-kind item whose tile is floor while the tile directly above it is wall; an
     * item at y 48 checks row 1 (above) and row 2 (its own). Wall kinds 2 and 4 are never dropped.
     */
    private static boolean shouldDropItem(PlacedItem m) {
        boolean shouldDrop = false;
        if (ItemCatalog.findTemplate(m.templateId).kind != 2 && ItemCatalog.findTemplate(m.templateId).kind != 4) {
            int tileAbove = (((m.y / 24) - 1) * GameMap.mapWidth) + (m.x / 24);
            if (GameMap.tiles[tileAbove] >= blockedLimit && GameMap.tiles[((m.y / 24) * GameMap.mapWidth) + (m.x / 24)] < blockedLimit) {
                shouldDrop = true;
            }
        }
        return shouldDrop;
    }

    /**
     * Flag passed in by showTransferDialog and handed back unchanged when refreshTransfer rebuilds
     * the dialog.
     */
    private byte sessionFlag;

    /**
     * Reads the "avatarTileMap" record: a short version, a short blockedLimit, then the image
     * bytes. A missing record returns null; tileMap is assigned before parsing, so a read error
     * still leaves a SpriteData that may lack an image.
     */
    private SpriteData loadTileMap() {
        DataInputStream is = null;

        is = MathUtil.openRecord("avatarTileMap");
        if (is == null) {
            return null;
        }

        tileMap = new SpriteData();
        try {
            tileMap.version = is.readShort();
            blockedLimit = is.readShort();

            // available() is taken as the length of everything left, i.e. the image bytes.
            byte[] b = new byte[is.available()];
            is.read(b);
            tileMap.image = MathUtil.createImage(b);

            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tileMap;
    }

    /**
     * Writes the record in the same layout loadTileMap reads, keeping the version already in
     * tileMap (onSync sets it before asking for data), so tileMap must be non-null. After saving
     * it either enters the pending room or just hides the loading screen.
     */
    public final void saveTileMap(byte[] data, int blocked) {
        blockedLimit = (short) blocked;
        tileMap.image = MathUtil.createImage(data);

        // simpan ke record store
        ByteArrayOutputStream decode = new ByteArrayOutputStream();
        DataOutputStream os = new DataOutputStream(decode);
        try {
            os.writeShort(tileMap.version);
            os.writeShort(blocked);
            os.write(data);
            MathUtil.saveRecord("avatarTileMap", decode.toByteArray());

            os.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (MapScreen.pendingRoom != -1) {
            Effects.getInstance().enterRoom(MapScreen.pendingRoom);
            MapScreen.pendingRoom = -1;
            return;
        }

        PuaruVN.app.hideLoading();
    }

    /**
     * Place tile (op 0): the target must be a listed tile index, and the selected tile must be of
     * the same class as the target. With blockedLimit 10, placing tile 3 on tile 12 is refused
     * because floor cannot replace wall.
     */
    public final void onCommand(int op, int param) {
        switch (op) {
            case 0:
                if (selectedItem != -1) {
                    int i = cursorY * GameMap.mapWidth + cursorX;
                    if (GameMap.tiles[i] < 0 || GameMap.tiles[i] >= objects.length
                            || objects[GameMap.tiles[i]].priceAlt == -1
                            && objects[GameMap.tiles[i]].price == -1) {
                        PuaruVN.app.showMessage(ScreenTexts.errorCannotPlace);
                        return;
                    }

                    if (selectedItem < blockedLimit && GameMap.tiles[i] >= blockedLimit
                            || selectedItem >= blockedLimit && GameMap.tiles[i] < blockedLimit) {
                        PuaruVN.app.showMessage(ScreenTexts.errorCannotPlace);
                        return;
                    }

                    // Remembers where the last tile went so op 17 can jump back there.
                    lastX = cursorX;
                    lastY = cursorY;
                    GameMap.tiles[cursorY * GameMap.mapWidth + cursorX] = (short) selectedItem;
                    // Called after every change to GameMap.tiles in this class, here and in ops 51
                    // and onResult.
                    MapCache.invalidate();
                }
                break;
            // Done (op 1): the tiles are sent only when they differ from the snapshot taken by
            // showPlacedList, which must exist; the snapshot stays until onResult or op 51 so a
            // rejected save can be rolled back.
            case 1: {
                selectedItem = -1;
                pickMode = -1;
                lastX = -1;
                lastY = -1;

                boolean diff = false;
                for (int i = 0; i < originalTiles.length; i++) {
                    if (originalTiles[i] != GameMap.tiles[i]) {
                        diff = true;
                        break;
                    }
                }
                if (diff) {
                    Effects.getInstance().sendTiles(GameMap.tiles, 0);
                    PuaruVN.app.showLoading();
                }

                moveToSpawn();
                editMode = false;
                resetMenuState();

                centerCommand = null;
                break;
            }
            // Room menu (op 2): the owner gets storage, edit, invite and, when more than one
            // player with status 0 is present (the owner included), visitors; everyone gets the
            // last entry. Ops 1 to 5 match onMenuAction.
            case 2: {
                Vector ms = new Vector();

                if (ownerId == GameMidlet.player.id) {
                    ms.addElement(new MenuItem(ScreenTexts.textStorage, 1));
                    ms.addElement(new MenuItem(ScreenTexts.textEdit, 2));

                    int others = 0;
                    for (int i = 0; i < GameMap.players.size(); i++) {
                        if (((Actor) GameMap.players.elementAt(i)).status == 0) {
                            others++;
                        }
                    }
                    if (others > 1) {
                        ms.addElement(new MenuItem(ScreenTexts.textVisitors, 3));
                    }
                    ms.addElement(new MenuItem(ScreenTexts.textInvite, 4));
                }

                ms.addElement(new MenuItem(ScreenTexts.textOther, 5));

                MenuPanel.getInstance().show(ms, 0);
                break;
            }
            // Item menu (op 3) with move, rotate and remove, ops 11 to 13 in onMenuAction.
            case 3: {
                Vector ms = new Vector();
                ms.addElement(new MenuItem(ScreenTexts.textMove, 11));
                ms.addElement(new MenuItem(ScreenTexts.textRotate, 12));
                ms.addElement(new MenuItem(ScreenTexts.textRemove, 13));
                MenuPanel.getInstance().show(ms, 2);

                // menu muncul di atas cursor
                int sx = cursorX * 24 * ScreenMetrics.scale - Camera.getInstance().x - MenuPanel.getInstance().width / 2 + 12;
                int sy = cursorY * 24 * ScreenMetrics.scale - Camera.getInstance().y - MenuPanel.getInstance().height - 12;
                MenuPanel.getInstance().x = sx;
                MenuPanel.getInstance().y = sy;

                if (MenuPanel.getInstance().x < 0) {
                    MenuPanel.getInstance().x = 0;
                }
                if (MenuPanel.getInstance().y < 0) {
                    MenuPanel.getInstance().y = 0;
                }
                break;
            }
            case 4:
                exitEditMode();
                break;
            case 5:
                showPlacedList();
                break;
            case 8:
                // Back from the form opened by op 15: the popup screen is cleared.
                FormScreen.getInstance();
                PuaruVN.app.popupScreen = null;
                break;
            // Ops 50 and 51 are the yes and no answers of the question onResult shows for result
            // 0: resend the tiles with flag 1, or restore the snapshot and drop it.
            case 50:
                Effects.getInstance().sendTiles(GameMap.tiles, 1);
                PuaruVN.app.showLoading();
                break;
            case 51:
                GameMap.tiles = originalTiles;
                originalTiles = null;
                MapCache.invalidate();
                break;
            case 53: {
                RoomService.getInstance().sendRequest(0);
                PuaruVN.app.showLoading();
                break;
            }
            // Reads the name typed into the dialog that op 4 of onMenuAction opens.
            case 100: {
                Effects.getInstance().sendInvite(PuaruVN.app.inputDialog.textField.getText(), 0, 0);
                PuaruVN.app.hideLoading();
                break;
            }
            // Reads the text typed into the dialog that confirmRemove opens.
            case 101: {
                RoomService.getInstance().sendMessage(PuaruVN.app.inputDialog.textField.getText());
                break;
            }
            default:
                break;
        }
    }

    /**
     * Result 0 asks the player a yes/no question (ops 50 and 51). Any other result shows the
     * message, restores the snapshot only for result 2, drops the snapshot, and returns the player
     * and camera to the view-mode state.
     */
    public final void onResult(short result, String message) {
        PuaruVN.app.hideLoading();

        if (result == 0) {
            Vector ms = new Vector();
            ms.addElement(new MenuItem(ScreenTexts.textYes, 50));
            ms.addElement(new MenuItem(ScreenTexts.textNo, 51));

            PuaruVN.app.showMenuDialog(message, ms);
            return;
        }
        PuaruVN.app.showMessage(message);

        // revert ke map lama
        if (result == 2) {
            GameMap.tiles = originalTiles;
        }

        originalTiles = null;
        MapCache.invalidate();

        GameMidlet.player.x = spawnPoint.x;
        GameMidlet.player.y = spawnPoint.y;
        leftCommand = MapScreen.getInstance().optionsCommand;
        Camera.getInstance().setMode(70 + mode);
    }

    /**
     * Template ids compared with d.id in stampFootprint; an item with blockTileType cannot be
     * removed by op 13.
     */
    private short blockTileType = 69;

    private short solidTileType = 68;

    /**
     * terima list tile yang bisa dipasang,
     * buka edit layer, buka list tile
     */
    public final void setObjects(TileOption[] objs) {
        // objects is indexed by tile index, so objects[GameMap.tiles[i]] is the option for that
        // cell.
        objects = objs;

        showPlacedList();
        PuaruVN.app.hideLoading();
    }

    /** Hapus footprint m kalau cuma satu item di cell-nya */
    private void clearFootprint(PlacedItem m) {
        // Counts items in m's tile, m included when it is in the list; footprint cells go back to
        // 80 only when m is alone there.
        int count = 0;
        for (int i = 0; i < placedItems.size(); i++) {
            Actor p = (PlacedItem) placedItems.elementAt(i);
            if (p.x / 24 == m.x / 24 && p.y / 24 == m.y / 24) {
                count++;
            }
        }
        if (count != 1) {
            return;
        }

        ItemTemplate d = ItemCatalog.findTemplate(m.templateId);
        for (int i = 0; i < d.footprint.size(); i++) {
            Level pos = (Level) d.footprint.elementAt(i);
            GameMap.collision[(m.y / 24 + pos.y) * GameMap.mapWidth + m.x / 24 + pos.x] = 80;
        }
    }

    /** m membawa koordinat tile, bukan pixel */
    public final void removeItem(PlacedItem m) {
        // Matches by tile position and template id and removes the first match from both lists.
        PlacedItem om = null;
        for (int i = 0; i < placedItems.size(); i++) {
            PlacedItem p = (PlacedItem) placedItems.elementAt(i);
            if (p.x / 24 == m.x && p.y / 24 == m.y && p.templateId == m.templateId) {
                om = p;
                break;
            }
        }
        clearFootprint(om);
        GameMap.drawables.removeElement(om);
        placedItems.removeElement(om);

        MapCache.invalidate();
        PuaruVN.app.hideLoading();
    }

    /**
     * Collision code by priority: id solidTileType gives 112, id blockTileType 111, then
     * collisionType 1 gives 79 and 2 gives 67, else 88. Only footprint cells are written, relative
     * to the item's tile.
     */
    public final void stampFootprint(PlacedItem m) {
        ItemTemplate d = ItemCatalog.findTemplate(m.templateId);

        int collisionCode = 88;
        if (d.id == solidTileType) {
            collisionCode = 112;
        } else if (d.id == blockTileType) {
            collisionCode = 111;
        } else if (d.collisionType == 1) {
            collisionCode = 79;
        } else if (d.collisionType == 2) {
            collisionCode = 67;
        }
        for (int i = 0; i < d.footprint.size(); i++) {
            Level pos = (Level) d.footprint.elementAt(i);
            GameMap.collision[(m.y / 24 + pos.y) * GameMap.mapWidth + m.x / 24 + pos.x] = (short) collisionCode;
        }
    }

    /**
     * With type other than 0 it updates the map type of listed players and opens the filtered
     * list. With type 0 it makes sure the tile map is present: the stored record is used when its
     * version matches tileMapCode, otherwise a request is sent and loading stays up.
     */
    public final void onSync(int type, int ver, short tileMapCode, Vector players) {
        if (type != 0) {
            for (int i = 0; i < players.size(); i++) {
                MapObject newP = (MapObject) players.elementAt(i);
                MapObject op = PlayerListScreen.findEntry(((MapCharacter) newP).id);

                if (newP != null && op != null) {
                    op.mapType = newP.mapType;
                }
            }
            PuaruVN.app.hideLoading();
            openPendingList();
            return;
        }

        GameMidlet.player.mapType = (byte) ver;
        MapScreen.getInstance().onShow();

        boolean fetch = false;
        // The check runs only while tileMap is null, so a tile map already held is never compared
        // with a newer code.
        if (tileMap == null) {
            loadTileMap();
            if (tileMap == null || tileMapCode != tileMap.version) {
                if (tileMap == null) {
                    tileMap = new SpriteData();
                }
                tileMap.version = tileMapCode;
                // minta tilemap baru ke server
                MessageWriter writer = Effects.getInstance();
                writer.begin((byte) -73);
                writer.send();
                fetch = true;
            }
        }

        // No fetch needed: enter the pending room if one is waiting, otherwise finish loading.
        if (!fetch) {
            if (MapScreen.pendingRoom != -1) {
                Effects.getInstance().enterRoom(MapScreen.pendingRoom);
                MapScreen.pendingRoom = -1;
                return;
            }
            PuaruVN.app.loadStep = 1;
            PuaruVN.app.hideLoading();
            return;
        }
        PuaruVN.app.loadStep = 1;
    }

    /**
     * SubMenuScreen sees each key before the base screen handles it.
     */
    public final void onKeyPressed(int keyCode) {
        SubMenuScreen.getInstance().dispatch(keyCode, this);
        super.onKeyPressed(keyCode);
    }

    /**
     * Blank or whitespace-only messages are not sent.
     */
    public final void sendChat(String msg) {
        if (!msg.trim().equals("")) {
            NetworkService.getInstance().sendChat(msg);
        }
    }

    /**
     * Works in stages: with no entries the list is requested (loadMode 2) and this returns; with
     * needsReload a refresh is sent; only then are entries whose mapType equals mode shown.
     */
    public final void openPendingList() {
        if (PlayerListScreen.entries == null) {
            PuaruVN.app.showLoading();
            LobbyService.getInstance().requestList();
            PlayerListScreen.loadMode = 2;
            return;
        }

        if (PlayerListScreen.needsReload) {
            PlayerListScreen.needsReload = false;
            PuaruVN.app.showLoading();
            Effects.getInstance().sendRefresh(1);
        } else {
            Vector parted = new Vector();
            for (int i = 0; i < PlayerListScreen.entries.size(); i++) {
                MapObject ob = (MapObject) PlayerListScreen.entries.elementAt(i);
                if (ob.mapType == mode) {
                    parted.addElement(ob);
                }
            }
            if (parted.size() == 0) {
                // With no match, the list screen, if showing, gives way to its back screen before
                // the message.
                if (PuaruVN.app.currentScreen == PlayerListScreen.getInstance()) {
                    PlayerListScreen.getInstance().backScreen.onShow();
                }
                PuaruVN.app.showMessage(ScreenTexts.errorNoRooms);
            } else {
                // onShow runs before shownEntries is replaced, then rebuild and refreshLayout use
                // the new entries.
                PlayerListScreen.getInstance().onShow();
                PlayerListScreen.shownEntries = parted;
                PlayerListScreen.getInstance().rebuild();
                PlayerListScreen.getInstance().refreshLayout();
            }
        }
    }

    /**
     * found is the first placed item whose tile equals the cursor tile, used by ops 11 to 13.
     */
    public final void onMenuAction(int op, int param) {
        // item yang ada di tile cursor
        int zeroR = -1;
        for (int i = 0; i < placedItems.size(); i++) {
            Actor p = (PlacedItem) placedItems.elementAt(i);
            if (p.x / 24 == cursorX
                    && p.y / 24 == cursorY) {
                zeroR = i;
                break;
            }
        }
        PlacedItem found = null;
        if (zeroR != -1) {
            found = (PlacedItem) placedItems.elementAt(zeroR);
        }
        switch (op) {
            // Storage (op 1): sends an empty request with this code and lets the reply open the
            // transfer dialog.
            case 1: {
                MessageWriter writer = RoomService.getInstance();
                writer.begin((byte) -87);
                writer.send();
                return;
            }
            // Edit submenu: arranging (op 8) is offered only when at least one item is placed.
            case 2: {
                Vector sp = new Vector();
                sp.addElement(new MenuItem(ScreenTexts.textBuyItems, 6));
                sp.addElement(new MenuItem(ScreenTexts.textEditFloor, 7));

                if (placedItems.size() > 0) {
                    sp.addElement(new MenuItem(ScreenTexts.textArrange, 8));
                }
                MenuPanel.getInstance().show(sp, 2);
                return;
            }
            case 3:
                showPlayerList();
                return;
            case 4:
                PuaruVN.app.inputDialog.open(ScreenTexts.textPlayerName + ":", 100, 2);
                return;
            case 5:
                MapScreen.getInstance().openMenu();
                return;
            case 6:
                showPrefixedList();
                return;
            // Floor editing: the tile options are fetched from the server once; setObjects then
            // opens the list. editMode is set before the reply arrives.
            case 7: {
                editMode = true;
                if (objects == null) {
                    if (objects == null) {
                        PuaruVN.app.clearKeys();
                        MessageWriter writer = Effects.getInstance();
                        writer.begin((byte) 0xD5);
                        writer.send();
                        PuaruVN.app.showLoading();
                    }
                    return;
                }
                showPlacedList();
                return;
            }
            case 8:
                enterEditMode();
                return;
            // Move (op 11): selectedItem becomes the catalog index of the item's template, not the
            // template id. Clearing the footprint first lets the item's own cells count as free,
            // and pendingPos keeps the start tile and template id for MoveConfirmAction.
            case 11: {
                // pindah item
                if (zeroR == -1) {
                    PuaruVN.app.showMessage(ScreenTexts.errorNoItem);
                    return;
                }
                selectedPlaced = zeroR;
                for (int i = 0; i < ItemCatalog.templates.size(); i++) {
                    ItemTemplate d = (ItemTemplate) ItemCatalog.templates.elementAt(i);
                    if (d.id == found.templateId) {
                        selectedItem = i;
                        break;
                    }
                }
                rightCommand = null;
                centerCommand = null;

                clearFootprint(found);
                pendingPos = new Level(cursorX, cursorY, found.templateId);
                leftCommand = new MenuItem(ScreenTexts.textPut,
                        new MoveConfirmAction(this, found));
                return;
            }
            // Rotate (op 12) toggles direction between 0 and 2 and reports it with the same source
            // and target tile.
            case 12: {
                // putar item
                if (zeroR == -1) {
                    PuaruVN.app.showMessage(ScreenTexts.errorNoItem);
                    return;
                }

                if (found.direction == 0) {
                    found.direction = 2;
                } else {
                    found.direction = 0;
                }
                Effects.getInstance().sendMoveItem(found.templateId,
                        cursorX, cursorY,
                        cursorX, cursorY, found.direction);
                return;
            }
            case 13: {
                // hapus item
                if (zeroR != -1 && found.templateId != blockTileType) {
                    PuaruVN.app.showConfirm(ScreenTexts.askRemove,
                            new RemoveConfirmAction(found));
                    return;
                }
                PuaruVN.app.showMessage(ScreenTexts.errorNoItem);
                return;
            }
            case 14:
                TabListScreen.getInstance().clear();
                PuaruVN.app.showQuestion(ScreenTexts.askReset, 53);
                return;
            // Three option fields of type 2 with the first focused; the back key reuses op 8 to
            // close the form.
            case 15: {
                OptionField[] navCtrl = new OptionField[3];
                for (int i = 0; i < 3; i++) {
                    navCtrl[i] = new OptionField();
                    navCtrl[i].setType(2);
                }
                navCtrl[0].setFocused(true);

                MenuItem submitMenu = new MenuItem(ScreenTexts.textDone, new FormSubmitAction(navCtrl));

                TabListScreen.getInstance().clear();
                FormScreen.getInstance().setup(navCtrl, ScreenTexts.textFormTitle, ScreenTexts.textFormHint, submitMenu);
                PuaruVN.app.popupScreen = FormScreen.getInstance();
                ((ScreenMetrics) FormScreen.getInstance()).rightCommand = new MenuItem(ScreenTexts.textBack, 8);
                return;
            }
            // param is the player index stored by showPlayerList; it is checked again because the
            // player list can shrink in between.
            case 16:
                if (param < GameMap.players.size()) {
                    MapCharacter k = (MapCharacter) GameMap.players.elementAt(param);
                    Effects.getInstance().sendPlayerAction(k.id);
                    return;
                }
                break;
            // Only param within objects is taken. The cursor returns to the last placed tile, the
            // player going to that tile's corner rather than its centre, and pickMode follows the
            // selected tile: 1 for floor, 0 for wall.
            case 17: {
                for (int i = 0; i < objects.length; i++) {
                    if (i == param) {
                        // kembali ke posisi tile terakhir
                        if (lastX != -1) {
                            cursorX = lastX;
                            cursorY = lastY;
                            GameMidlet.player.x = lastX * 24;
                            GameMidlet.player.y = lastY * 24;
                            Camera.getInstance().moveTo(GameMidlet.player.x * ScreenMetrics.scale,
                                    GameMidlet.player.y * ScreenMetrics.scale);
                        }

                        selectedItem = i;
                        if (selectedItem < blockedLimit) {
                            pickMode = 1;
                        } else {
                            pickMode = 0;
                        }
                    }
                }
                return;
            }
            // Takes the prefix of the template at param, applies the same kind filter as
            // showPrefixedList, and searches by it.
            case 18: {
                for (int i = 0; i < ItemCatalog.templates.size(); i++) {
                    ItemTemplate d = (ItemTemplate) ItemCatalog.templates.elementAt(i);
                    if (i == param) {
                        if (d.kind == 0) {
                            continue;
                        }
                        if ((mode != 4 && (d.kind == 1 || d.kind == 2)) || mode == 4) {
                            int j = d.name.indexOf(":");
                            if (j == -1) {
                                continue;
                            }

                            String a = d.name.substring(0, j);
                            searchItems(a);
                            break;
                        }
                    }
                }
                break;
            }
            default:
                return;
        }
    }

    /**
     * Drops both transfer lists and the map focus.
     */
    public final void closeTransfer() {
        rightList = null;
        leftList = null;
        GameMap.focusIndex = -1;
    }

    /**
     * Shows the bag (left) and storage (right) tabs with a take button and a close button; nothing
     * is rebuilt while the trade screen is current.
     */
    public final void showTransferDialog(Vector leftList, Vector rightList, int count, byte playerResourceFlag) {
        this.leftList = leftList;
        this.rightList = rightList;
        this.count = count;
        sessionFlag = playerResourceFlag;

        // render left & right list
        Vector l = MapScreen.getInstance().toMenuItems(leftList, GameMidlet.player.id, 3);
        Vector r = MapScreen.getInstance().toMenuItems(rightList, GameMidlet.player.id, 2);
        if (PuaruVN.app.currentScreen != TradeScreen.instance) {
            TabListScreen.getInstance().splitMode = true;
            TabListScreen.getInstance().setTabs(new String[] { ScreenTexts.textBag, ScreenTexts.textStorage }, new Vector[] { l, r }, null);
            // buttons in between
            MenuItem takeMenu = MapScreen.getInstance().createTransferCommand(leftList, 1, 1, false);
            MenuItem leaveMenu = new MenuItem(ScreenTexts.textMenu, new TransferCloseAction());
            TabListScreen.getInstance().setButton(takeMenu, 0);
            TabListScreen.getInstance().setButton(leaveMenu, 1);

            if (PuaruVN.app.currentScreen != TabListScreen.getInstance()) {
                TabListScreen.getInstance().onShow();
            }
        }
    }

    public static void confirmRemove() {
        PuaruVN.app.inputDialog.open(ScreenTexts.textPlayerName,
                101,
                2);
    }

    /**
     * On success the selected entry moves to the other list: tab 0 sends a bag entry to storage,
     * tab 1 the reverse. The dialog is then rebuilt.
     */
    public final void onConfirm(boolean ok, String error) {
        if (!ok) {
            PuaruVN.app.showMessage(error);
            PuaruVN.app.hideLoading();
            return;
        }

        int listIndex = TabListScreen.selectedTab;
        int index = TabListScreen.selectedIndex;
        if (listIndex == 0) {
            // dari list kiri pindah ke kanan
            InventoryItem leftObj = (InventoryItem) leftList.elementAt(index);
            rightList.addElement(leftObj);
            leftList.removeElement(leftObj);
        } else {
            // dari list kanan balik ke kiri
            InventoryItem rightObj = (InventoryItem) rightList.elementAt(index);
            leftList.addElement(rightObj);
            rightList.removeElement(rightObj);
        }
        refreshTransfer();
        PuaruVN.app.hideLoading();
    }

    /**
     * Saves the tab and row, rebuilds the dialog, and restores them; a row past the end resets to
     * 0, so taking the last of 5 entries gives row 4 on a list of 4 and selects row 0.
     */
    public final void refreshTransfer() {
        int listIndex = TabListScreen.selectedTab;
        int index = TabListScreen.selectedIndex;
        TabListScreen.getInstance().clear();
        showTransferDialog(leftList, rightList, count, sessionFlag);
        TabListScreen.selectedTab = listIndex;
        TabListScreen.getInstance().layout();
        // bounds check
        if (index >= TabListScreen.getInstance().tabItems[listIndex].size()) {
            index = 0;
        }
        TabListScreen.selectedIndex = index;
        TabListScreen.getInstance().scrollToSelection();
        TabListScreen.getInstance().select(index);
    }

    /**
     * Builds one shop tab from parallel arrays indexed together; param may be null, in which case
     * every entry gets -1.
     */
    public final void loadObjects(byte type,
            String title,
            String[] names,
            short[] cols,
            short[] rows,
            String[] mode,
            String[] module,
            int[] param,
            short[] count) {
        MapScreen.getInstance();
        MapScreen.resetPlayer(GameMidlet.player);
        Vector hs = new Vector();
        for (int i = 0; i < names.length; i++) {
            int val = param != null ? param[i] : -1;
            hs.addElement(
                    new ShopEntry(ScreenTexts.textOptions,
                            new ShopEntryAction(type, rows[i], module[i]),
                            i, names[i], cols[i], mode[i], val, count[i]));
        }
        if (hs.size() > 0) {
            TabListScreen.getInstance().onShow();
            TabListScreen.shopMode = true;
            TabListScreen.getInstance().setTabs(new String[] { title },
                    new Vector[] { hs }, null);
        }
    }

    /**
     * These static helpers give the action classes in this package access to the editor's private
     * state.
     */
    static void resetCursorOf(TileMapEditor editor) {
        editor.resetCursor();
    }

    static int getLastX(TileMapEditor editor) {
        return editor.lastX;
    }

    static void setCursorX(TileMapEditor editor, int cursorX) {
        editor.cursorX = cursorX;
    }

    static int getLastY(TileMapEditor editor) {
        return editor.lastY;
    }

    static void setCursorY(TileMapEditor editor, int cursorY) {
        editor.cursorY = cursorY;
    }

    static void setSelectedItem(TileMapEditor editor, int selectedItem) {
        editor.selectedItem = selectedItem;
    }

    static int getCursorX(TileMapEditor editor) {
        return editor.cursorX;
    }

    static void setLastX(TileMapEditor editor, int lastX) {
        editor.lastX = lastX;
    }

    static int getCursorY(TileMapEditor editor) {
        return editor.cursorY;
    }

    static void setLastY(TileMapEditor editor, int lastY) {
        editor.lastY = lastY;
    }

    /** buka dialog beli kalau item bisa dipasang di posisi cursor */
    static void buyItem(TileMapEditor editor, int index, String query) {
        // Takes a catalog index; when placement is refused, cannotPlace has already shown why and
        // no dialog opens.
        ItemTemplate item = (ItemTemplate) ItemCatalog.templates.elementAt(index);
        if (!editor.cannotPlace(item)) {
            PuaruVN.app.showBuyDialog(item.price, item.priceAlt,
                    new PayFirstAction(editor, item, query),
                    new PaySecondAction(editor, item, query),
                    new PayCancelAction(editor));
        }
    }

    static void showPrefixedListOf(TileMapEditor editor) {
        editor.showPrefixedList();
    }

    static boolean checkCannotPlace(TileMapEditor editor, ItemTemplate item) {
        return editor.cannotPlace(item);
    }

    static Level getPendingPos(TileMapEditor editor) {
        return editor.pendingPos;
    }

    static boolean needsDrop(PlacedItem m) {
        return shouldDropItem(m);
    }

    static void enterEditModeOf(TileMapEditor editor) {
        editor.enterEditMode();
    }

    static void searchItemsOf(TileMapEditor editor, String query) {
        editor.searchItems(query);
    }

    static void exitEditModeOf(TileMapEditor editor) {
        editor.exitEditMode();
    }
}
