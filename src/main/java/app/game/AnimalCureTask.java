/*
 * Runs on its own thread and walks the current world's mob list once, sending command 121 for each
 * mob with flags[0] set and 120 for each with flags[1], and floating a text 45 above its y. A
 * closing message tells whether any mob had either flag.
 */
package app.game;

public final class AnimalCureTask implements Action, Runnable {
    AnimalCureTask() {
    }

    @Override
    public final void execute() {
        (new Thread(this)).start();
    }

    @Override
    public final void run() {
        app.game.PuaruVN.GameContext.showMessage(GameTexts.healTexts[0][0]);
        int worldId = GameWorld.worldId;
        int mobCount = GameWorld.mobs.size();
        boolean handledAny = false;

        for (int index = 0; index < mobCount; ++index) {
            Mob mob = (Mob)GameWorld.mobs.elementAt(index);
            handledAny = handledAny || mob.flags[0] || mob.flags[1];
            if (mob.flags[0]) {
                mob.floatingText = new FloatingText(25, GameTexts.healTexts[1][0], (byte)0);
                mob.floatingText.setPosition(mob.x, mob.y - 45);
                NetSender.getInstance().sendCommand(worldId, mob.id, 121);
            }
            if (mob.flags[1]) {
                // A mob with both flags gets both commands, and this second text replaces the
                // first one.
                mob.floatingText = new FloatingText(25, GameTexts.healTexts[1][2], (byte)0);
                mob.floatingText.setPosition(mob.x, mob.y - 45);
                NetSender.getInstance().sendCommand(worldId, mob.id, 120);
            }
        }

        if (handledAny) {
            app.game.PuaruVN.GameContext.showMessage(GameTexts.healTexts[0][1]);
        } else {
            app.game.PuaruVN.GameContext.showMessage(GameTexts.healTexts[0][2]);
        }
    }
}
