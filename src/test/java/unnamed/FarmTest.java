package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import lib.HeadlessHost;
import main.GameMidlet;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The farm against the server's: m25 enters it (its tables, its state, then map 25), the field
 * holds its plots and animals, and the rows on the farm run their tasks, each answered by the
 * server: Vật nuôi feeds and cures the animal selected with fire, Nhà bếp cooks and Nhà kho counts
 * the dish, a pick in Nhà kho gives the selected animal the item held for that (the tonic), Cửa hàng
 * asks for an animal.
 */
public class FarmTest {

    /**
     * Rows of the farm options, as indexes for World.menu.
     */
    private static final int ANIMALS = 0;
    private static final int SHOP = 1;
    private static final int STORAGE = 2;
    private static final int KITCHEN = 3;

    @BeforeClass
    public static void enterFarm() throws Exception {
        World.enter();
        World.type("m25");
        waitForFarm();
    }

    private static void waitForFarm() throws Exception {
        World.waitForMap(25);
        HeadlessHost.waitFor("the farm's animals", 10000, new HeadlessHost.Condition() {
            public boolean holds() {
                // Animal 7 being present is the sign that the field's animals have arrived.
                return animal(7) != null;
            }
        });
    }

    /**
     * Farm animals are listed among GameMap.players. Returns null when none has that id.
     */
    private static FarmObject animal(int id) {
        for (int i = 0; i < GameMap.players.size(); i++) {
            Object d = GameMap.players.elementAt(i);
            if (d instanceof FarmObject && ((FarmObject) d).id == id) {
                return (FarmObject) d;
            }
        }
        return null;
    }

    /** Fire until that animal is the selected character. */
    private static void select(int id) throws Exception {
        // Capped at 20 presses, so an animal that never becomes selected fails the assertion
        // instead of looping forever.
        for (int i = 0; i < 20 && MapScreen.selectedAvatar != animal(id); i++) {
            World.press(Canvas.KEY_NUM5);
        }
        assertEquals(animal(id), MapScreen.selectedAvatar);
    }

    /** A farm row of the options, then a cell of its grid: right that many times, then fire. */
    private static void pick(int row, int cell) throws Exception {
        World.menu(new int[] {row});
        HeadlessHost.waitFor("the grid", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                // Only a cell size of 40 tells the grid apart from the plain MenuPanel menu, since
                // both use the same instance.
                return PuaruVN.instance.activePopup == MenuPanel.getInstance() && MenuPanel.cellSize == 40;
            }
        });
        for (int i = 0; i < cell; i++) {
            World.press(Canvas.KEY_NUM6);
        }
        World.press(Canvas.KEY_NUM5);
    }

    private static void waitFor(String what, HeadlessHost.Condition condition) throws Exception {
        HeadlessHost.waitFor(what, 10000, condition);
    }

    @Test
    public void entryLoadsTheTablesAndShowsTheField() throws Exception {
        assertEquals(GameMidlet.player.id, Farm.ownerId);
        assertEquals(12, Farm.plots.size());
        assertEquals("Cà rốt", GameData.getPlant((short) 1).name);
        assertEquals(5, Farm.getItemType((short) 118).kind);
        assertEquals(3, GameData.recipes.size());
        assertEquals("Heo", animal(4).name);
        assertTrue(GameMap.players.contains(GameMidlet.player));
    }

    @Test
    public void leavingTheFarmStaysOnTheNextMap() throws Exception {
        World.type("m0");
        World.waitForMap(0);
        // the farm service that follows leaving has come by now, and is left
        Thread.sleep(2000);
        assertEquals(0, GameMap.levelId);
        World.type("m25");
        waitForFarm();
    }

    @Test
    public void feedingGivesTheSelectedAnimalItsFood() throws Exception {
        select(4);
        pick(ANIMALS, 0);
        waitFor("the pig fed with bran", new HeadlessHost.Condition() {
            public boolean holds() {
                // waiting cleared means the server's answer was applied; item 118 is then down to
                // a count of 1.
                return !animal(4).waiting && Farm.findRecord((short) 118).count == 1;
            }
        });
        // the cow eats hay, which is not held
        select(6);
        pick(ANIMALS, 0);
        assertEquals(ScreenTexts.noFoodText, World.message());
    }

    @Test
    public void curingUsesTheMedicineHeld() throws Exception {
        select(3);
        pick(ANIMALS, 1);
        waitFor("the medicine used", new HeadlessHost.Condition() {
            public boolean holds() {
                // The record disappears once the last medicine is used, so the second cure below
                // is refused.
                return Farm.findRecord((short) 121) == null;
            }
        });
        pick(ANIMALS, 1);
        assertEquals(ScreenTexts.noRequiredItemText, World.message());
    }

    @Test
    public void cookingMakesTheDishFromWhatIsHeld() throws Exception {
        pick(KITCHEN, 0);
        assertEquals("Đã nấu Súp rau", World.message());
        waitFor("the soup held, two carrots used", new HeadlessHost.Condition() {
            public boolean holds() {
                // Carrots at 3 after the two used means there were 5 before.
                return Farm.findProductRecord((short) 130) != null && Farm.findRecord((short) 1).count == 3;
            }
        });
        pick(KITCHEN, 1);
        assertEquals(ScreenTexts.notEnoughLabel + "Thịt Heo", World.message());
        World.menu(new int[] {STORAGE});
        waitFor("Nhà kho's first cell, the soup, with its count", new HeadlessHost.Condition() {
            public boolean holds() throws Exception {
                return String.valueOf(HomeSteps.field(MenuPanel.getInstance(), "info")).indexOf(ScreenTexts.quantityLabel + "1") >= 0;
            }
        });
        // The right soft key closes Nhà kho, so later tests start back on the field.
        World.press(-7);
    }

    @Test
    public void aStoragePickGivesTheSelectedAnimalTheTonic() throws Exception {
        select(5);
        // The grid lists Farm.otherItems first, so the tonic's cell index equals their count.
        pick(STORAGE, Farm.otherItems.size());
        waitFor("a tonic used", new HeadlessHost.Condition() {
            public boolean holds() {
                // One tonic used leaves 2.
                return Farm.findRecord((short) 122).count == 2;
            }
        });
    }

    @Test
    public void askingForAnimalsBuysOneOfTheKind() throws Exception {
        pick(SHOP, 0);
        assertEquals("Đã mua Gà", World.message());
        waitFor("a new chick", new HeadlessHost.Condition() {
            public boolean holds() {
                return animal(8) != null && animal(8).name.equals("Gà");
            }
        });
    }
}
