/*
 * Applies one fertilizer item id to the plots of the current world on a background thread. It
 * repeats rounds until nothing more can be sent or the throttle refuses. Ids up to 112 go to each
 * growing plot whose progress changed since its last send. Higher ids go to plots past half their
 * growth, measured by both timer and elapsed. The run ends with a message, or with a retry dialog
 * when a round was cut short.
 */
package app.game;

public final class FertilizeTask implements Action, Runnable {
    private final int itemId;
    private static volatile boolean running;

    public FertilizeTask(int itemId) {
        this.itemId = itemId;
    }

    @Override
    public final void execute() {
        if (!running) {
            running = true;
            (new Thread(this)).start();
        }
    }

    @Override
    public final void run() {
        running = true;
        app.game.PuaruVN.GameContext.showMessage(GameTexts.farmProgressTexts[0][5]);
        int sentAny = 0;
        int ownerId = GameWorld.worldId;
        int size = GameWorld.spawns.size();
        // Holds the last progress sent for each plot, indexed like GameWorld.spawns. The zeros
        // mean round one sends for every plot with progress from 1 to 99.
        int[] lastValues = new int[size];

        boolean idle;
        boolean changed;
        do {
            idle = true;
            changed = false;
            Quest.reportProgress(this.itemId, size, 1);

            for (int i = 0; i < size; ++i) {
                Plot spawn = (Plot) GameWorld.spawns.elementAt(i);
                if (spawn.infoId != -1 && spawn.state < 6) {
                    if (spawn.state == 5) {
                        // A ripe plot is skipped once timer passes hours * 60 + 15, e.g. 615 for
                        // 10 hours.
                        if (spawn.timer > DataTable.getSpawnInfo(spawn.infoId).hours * 60 + 15) {
                            continue;
                        }
                    }

                    if (this.itemId <= 112) {
                        if (spawn.progress > 0 && spawn.progress < 100 && lastValues[i] != spawn.progress) {
                            lastValues[i] = spawn.progress;
                            idle = false;
                            sentAny = 1;
                            changed = true;
                            NetSender.getInstance().sendCommand(ownerId, i, this.itemId);
                        }
                    } else {
                        long remainingTicks = DataTable.getSpawnInfo(spawn.infoId).hours * 60 * 60 - spawn.elapsed;
                        long timeLeftMinutes = DataTable.getSpawnInfo(spawn.infoId).hours * 60 - spawn.timer;
                        // For 10 hours, 600 - timer must be 1 to 299, and 36000 - elapsed must be
                        // 1 to 17999.
                        if (timeLeftMinutes > 0 && timeLeftMinutes < DataTable.getSpawnInfo(spawn.infoId).hours * 60 / 2) {
                            if (remainingTicks > 0 && remainingTicks < DataTable.getSpawnInfo(spawn.infoId).hours * 60 * 60 / 2) {
                                sentAny = 1;
                                changed = true;
                                NetSender.getInstance().sendCommand(ownerId, i, this.itemId);
                            }
                        }
                    }
                }
            }

            // continue jumps to the while test. For ids above 112 idle stays true, so those ids
            // always run a single round.
            if (!changed) {
                continue;
            }

            // Checked only after a round that sent something. A refusal leaves idle false for ids
            // up to 112, which leads to the retry dialog.
            if (!Throttle.canSend()) {
                break;
            }
        } while (!idle);

        running = false;
        if (idle) {
            if (sentAny != 0) {
                app.game.PuaruVN.GameContext.showMessage(GameTexts.farmProgressTexts[1][5]);
            } else {
                app.game.PuaruVN.GameContext.showMessage(GameTexts.treeStatusTexts[1]);
            }
        } else {
            Dialog.show(GameTexts.dialogButtonTexts[2], GameTexts.errorTexts[1], new FertilizeTask(this.itemId));
        }
    }

    static {
        Static.regClass(79);
        cinitclone();
    }

    public static void cinitclone() {
        running = false;
    }

    public static void clears() {
        running = false;
    }
}
