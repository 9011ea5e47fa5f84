/*
 * Works on a background thread through every marked mob in the current world, maps its type to a
 * feed command, sends it and floats a result text 45 above the mob. Each send is preceded by a
 * Quest.reportProgress call. Types outside 50 to 56 get a different text and no command. The final
 * message depends only on whether any mob was marked, not on whether a command went out.
 */
package app.game;

public final class AnimalFeedTask implements Action, Runnable {
    AnimalFeedTask() {
    }

    @Override
    public final void execute() {
        (new Thread(this)).start();
    }

    @Override
    public final void run() {
        app.game.PuaruVN.GameContext.showMessage(GameTexts.feedTexts[1][0]);
        int ownerId = GameWorld.worldId;
        int mobCount = GameWorld.mobs.size();
        boolean anyMarked = false;

        for (int index = 0; index < mobCount; ++index) {
            Mob mob = (Mob) GameWorld.mobs.elementAt(index);
            if (mob.marked) {
                anyMarked = true;
                int command;
                // Types 50 and 56 give 117, types 51, 52 and 55 give 118, 53 gives 119 and 54
                // gives 116. For example, a type 52 mob sends 118.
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
                    // The second argument is three times the mob count read at the start, e.g. 12
                    // for 4 mobs.
                    Quest.reportProgress(command, mobCount * 3, 1);
                    NetSender.getInstance().sendCommand(ownerId, mob.id, command);
                    mob.floatingText = new FloatingText(25, GameTexts.feedTexts[0][1], (byte) 0);
                    mob.floatingText.setPosition(mob.x, mob.y - 45);
                } else {
                    mob.floatingText = new FloatingText(25, GameTexts.feedTexts[0][3], (byte) 0);
                    mob.floatingText.setPosition(mob.x, mob.y - 45);
                }
            }
        }

        if (anyMarked) {
            app.game.PuaruVN.GameContext.showMessage(GameTexts.feedTexts[1][1]);
        } else {
            app.game.PuaruVN.GameContext.showMessage(GameTexts.feedTexts[1][2]);
        }
    }
}
