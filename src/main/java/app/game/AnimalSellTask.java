/*
 * Collects the sellable animals of the current world on a background thread. Each checked mob gets
 * a text saying whether it is kept or queued, and then one target is sent per queued mob. A mob
 * must be one of five types and match animalType, and the shared running flag stops a second run
 * from starting while one is in progress. When the throttle refuses, a dialog offers a fresh task
 * for the same type. Otherwise, in a world with a positive id, it shows a message and opens the
 * map list.
 */
package app.game;

import java.util.Vector;

public final class AnimalSellTask implements Action, Runnable {
    private final int animalType;
    /**
     * Shared by all instances, so a sale of one type blocks a sale of any other type until run
     * ends.
     */
    private static volatile boolean running;

    public AnimalSellTask(int animalType) {
        this.animalType = animalType;
    }

    @Override
    public final void execute() {
        if (!running) {
            // Set before the thread starts, so a second execute in the meantime sees it and does
            // nothing.
            running = true;
            (new Thread(this)).start();
        }
    }

    @Override
    public final void run() {
        running = true;
        app.game.PuaruVN.GameContext.showMessage(GameTexts.sellResultTexts[0]);
        int ownerId = GameWorld.worldId;
        Vector pendingMobs = new Vector();

        for (int mobIndex = 0; mobIndex < GameWorld.mobs.size(); ++mobIndex) {
            Mob mob = (Mob) GameWorld.mobs.elementAt(mobIndex);
            // Only mob types 50, 52, 54, 56 and 58 are considered. animalType -1 accepts any of them.
            if (mob.type == 50 || mob.type == 52 || mob.type == 54 || mob.type == 56 || mob.type == 58) {
                if (this.animalType == mob.type || this.animalType == -1) {
                    // The threshold is growHours * 60, e.g. 600 for 10 hours. Mobs at or
                    // under it, or below 95 hp percent, only get a marker text.
                    if (mob.aliveTime <= DataTable.getZone(mob.type).growHours * 60) {
                        mob.floatingText = new FloatingText(25, GameTexts.sellResultTexts[3], (byte) 0);
                        mob.floatingText.setPosition(mob.x, mob.y - 45);
                    } else if (mob.hpPercent < 95) {
                        mob.floatingText = new FloatingText(25, GameTexts.sellResultTexts[4], (byte) 0);
                        mob.floatingText.setPosition(mob.x, mob.y - 45);
                    } else {
                        pendingMobs.addElement(mob);
                        mob.floatingText = new FloatingText(25, GameTexts.sellResultTexts[5], (byte) 0);
                        mob.floatingText.setPosition(mob.x, mob.y - 45);
                    }
                }
            }
        }

        if (pendingMobs.isEmpty()) {
            app.game.PuaruVN.GameContext.showMessage(GameTexts.sellResultTexts[6]);
        } else {
            int pendingIndex;
            Mob mob;
            for (pendingIndex = 0; pendingIndex < pendingMobs.size(); ++pendingIndex) {
                mob = (Mob) pendingMobs.elementAt(pendingIndex);
                // The id is narrowed to a byte, so only its low 8 bits are sent; for example, 300
                // goes out as 44.
                NetSender.getInstance().sendTarget(ownerId, (byte) mob.id);
            }

            if (!Throttle.canSend()) {
                Dialog.show(GameTexts.dialogButtonTexts[2], GameTexts.errorTexts[1], new AnimalSellTask(this.animalType));
            } else {
                if (ownerId > 0) {
                    app.game.PuaruVN.GameContext.showMessage(GameTexts.sellResultTexts[1]);
                    new MapListCommand().execute();
                }
            }
        }
        // Cleared on every path, including the retry dialog, so the dialog's new task is able to
        // start.
        running = false;
    }

    static {
        Static.regClass(88);
        cinitclone();
    }

    public static void cinitclone() {
        running = false;
    }

    public static void clears() {
        running = false;
    }
}
