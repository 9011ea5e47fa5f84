/*
 * Runs one full automatic pass over the current world on a background thread, guarded by the
 * shared running flag. A first loop visits plots and mobs together. It resets tiles and sends
 * commands for unfinished plots, feeds marked mobs and sends the flag commands, and queues plots
 * in their ripe window and mobs short of full health. Two retry loops then resend 111 and 122 to
 * the queued items while the throttle allows. In the player's own world it also starts
 * AnimalTonicTask and sends a spawn action for each plot at state 5.
 */
package app.game;

import app.game.main.GameMidlet;

import java.util.Vector;

public final class AutoRunTask implements Action, Runnable {
    private static volatile boolean running;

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
        int ownerId = GameWorld.worldId;
        // Both sizes are read once, so the loops below cover only the elements present at this
        // point.
        int spawnCount = GameWorld.spawns.size();
        int mobCount = GameWorld.mobs.size();
        // The four per-plot and per-mob commands are reported with the plot or mob count before
        // any of them is sent.
        Quest.reportProgress(123, spawnCount, 1);
        Quest.reportProgress(124, spawnCount, 1);
        Quest.reportProgress(121, mobCount, 1);
        Quest.reportProgress(120, mobCount, 1);
        Vector ripeSpawns = new Vector();
        Vector hurtMobs = new Vector();
        Plot spawn;
        Mob mob;
        // Runs only when the current world belongs to the player. It flushes a non-empty
        // inventory, and when pendingCount is positive it reloads the world, switching to state 2
        // if energy has dropped to zero or below.
        if (GameMidlet.player.id == GameWorld.worldId) {
            if (GameWorld.inventory.quantity > 0) {
                ParkService.getInstance().flush();
            }

            if (GameWorld.pendingCount > 0) {
                GameWorld.getInstance().reload();
                if (GameWorld.energy <= 0) {
                    GameWorld.getInstance().setState(2);
                }

                UiManager.getInstance().refreshUI();
            }
        }

        // One loop covers both lists up to the larger size. With 12 plots and 4 mobs, indices 4 to
        // 11 handle only plots.
        for (int index = 0; index < spawnCount || index < mobCount; ++index) {
            if (index < spawnCount) {
                spawn = (Plot) GameWorld.spawns.elementAt(index);
                if (spawn.state < 5) {
                    // Tiles 37 and 123 are left alone. Any other tile becomes 123 for kind 2 plots
                    // and 37 for the rest.
                    if (spawn.tile != 37 && spawn.tile != 123) {
                        if (spawn.kind == 2) {
                            spawn.tile = 123;
                        } else {
                            spawn.tile = 37;
                        }

                        spawn.dirty = false;
                        // Keeps the map cell in step with the plot at row * mapWidth + col. For
                        // example, row 2, col 3 on a width-10 map is cell 23.
                        GameState.cells[spawn.row * GameState.mapWidth + spawn.col] = spawn.tile;
                    }

                    NetSender.getInstance().sendCommand(ownerId, index, 100);
                    if (spawn.buffed) {
                        NetSender.getInstance().sendCommand(ownerId, index, 123);
                    }

                    if (spawn.debuffed) {
                        NetSender.getInstance().sendCommand(ownerId, index, 124);
                    }
                }

                // infoId is tested first, so getSpawnInfo is never reached with -1. For 10 hours
                // the window is 570 < timer < 615, which means timer 571 to 614.
                if (spawn.infoId != -1 && spawn.progress < 100 && DataTable.getSpawnInfo(spawn.infoId).hours * 60 - 30 < spawn.timer
                        && spawn.timer < DataTable.getSpawnInfo(spawn.infoId).hours * 60 + 15) {
                    ripeSpawns.addElement(spawn);
                }
            }

            if (index < mobCount) {
                mob = (Mob) GameWorld.mobs.elementAt(index);
                if (mob.marked) {
                    int command;
                    // Same type-to-command table as AnimalFeedTask. Types without an entry get
                    // a marker text and no command.
                    switch (mob.type) {
                        case 50:
                            command = 117;
                            break;
                        case 51:
                            command = 118;
                            break;
                        case 52:
                            command = 118;
                            break;
                        case 53:
                            command = 119;
                            break;
                        case 54:
                            command = 116;
                            break;
                        case 55:
                            command = 118;
                            break;
                        case 56:
                            command = 117;
                            break;
                        default:
                            command = -1;
                    }

                    if (command != -1) {
                        Quest.reportProgress(command, mobCount * 3, 1);
                        NetSender.getInstance().sendCommand(ownerId, mob.id, command);
                        mob.floatingText = new FloatingText(25, GameTexts.feedTexts[0][1], (byte) 0);
                        mob.floatingText.setPosition(mob.x, mob.y - 45);
                    } else {
                        mob.floatingText = new FloatingText(25, GameTexts.feedTexts[0][3], (byte) 0);
                        mob.floatingText.setPosition(mob.x, mob.y - 45);
                    }
                }

                if (mob.flags[0]) {
                    NetSender.getInstance().sendCommand(ownerId, mob.id, 121);
                }

                if (mob.flags[1]) {
                    NetSender.getInstance().sendCommand(ownerId, mob.id, 120);
                }

                // Mobs past growHours * 60 - 15 with hp below 100 are queued for command 122.
                if (mob.aliveTime > DataTable.getZone(mob.type).growHours * 60 - 15 && mob.hpPercent < 100) {
                    hurtMobs.addElement(mob);
                }
            }
        }

        if (!ripeSpawns.isEmpty()) {
            boolean done;
            int ripeCount = ripeSpawns.size();
            // Starts at 0 for every plot, and only progress above 0 is resent, so round one sends
            // 111 for each eligible plot. Later rounds resend only plots whose progress moved: 40
            // followed by 40 is skipped, but 40 followed by 55 is sent.
            int[] lastProgress = new int[ripeCount];

            // repeats while progress changed and the throttle allows another round
            do {
                done = true;
                Quest.reportProgress(111, ripeCount, 1);

                for (int ripeIndex = 0; ripeIndex < ripeCount; ++ripeIndex) {
                    spawn = (Plot) ripeSpawns.elementAt(ripeIndex);
                    if (spawn.state < 6 && spawn.infoId != -1 && spawn.progress > 0 && spawn.progress < 100 && lastProgress[ripeIndex] != spawn.progress) {
                        lastProgress[ripeIndex] = spawn.progress;
                        done = false;
                        // The index is looked up again in GameWorld.spawns, because ripeSpawns
                        // holds the plot objects themselves.
                        NetSender.getInstance().sendCommand(ownerId, GameWorld.spawns.indexOf(spawn), 111);
                    }
                }
            }
            while ((done || Throttle.canSend()) && !done);
        }

        if (!hurtMobs.isEmpty()) {
            boolean done;
            int hurtCount = hurtMobs.size();

            do {
                done = true;
                Quest.reportProgress(122, hurtCount, 1);

                for (int hurtIndex = 0; hurtIndex < hurtCount; ++hurtIndex) {
                    mob = (Mob) hurtMobs.elementAt(hurtIndex);
                    // Unlike the plot loop, a mob is resent on every round for as long as its hp
                    // stays below 100.
                    if (mob.hpPercent < 100) {
                        done = false;
                        NetSender.getInstance().sendCommand(ownerId, mob.id, 122);
                    }
                }
            }
            while ((done || Throttle.canSend()) && !done);
        }

        boolean harvested = false;
        if (GameMidlet.player.id == ownerId) {
            (new AnimalTonicTask()).execute();

            for (int spawnIndex = 0; spawnIndex < spawnCount; ++spawnIndex) {
                if (((Plot) GameWorld.spawns.elementAt(spawnIndex)).state == 5) {
                    NetSender.getInstance().sendSpawnAction(ownerId, spawnIndex);
                    harvested = true;
                }
            }

            // A refused throttle turns the harvest result into the plain message instead of the
            // sow dialog.
            if (harvested && !Throttle.canSend()) {
                harvested = false;
            }
        }

        // Cleared before the dialog or message, so a new run can start while either one is shown.
        running = false;
        if (harvested) {
            Dialog.show(GameTexts.dialogButtonTexts[2], GameTexts.farmProgressTexts[1][4], new SowAction());
        } else {
            app.game.PuaruVN.GameContext.showMessage(GameTexts.farmProgressTexts[1][6]);
        }
    }

    static {
        Static.regClass(107);
        cinitclone();
    }

    public static void cinitclone() {
        running = false;
    }

    public static void clears() {
        running = false;
    }
}
