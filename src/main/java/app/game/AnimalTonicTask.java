package app.game;

import app.game.PuaruVN.GameContext;

/**
 * Thuốc bổ, also a step of the smart farm care: item 122 on each animal under full health, while
 * it is held; without it, or with too little, the farm shop is offered.
 */
public final class AnimalTonicTask implements Action {

   public void execute() {
      // This counts mobs below 100 hp percent, and the loop below picks them by the same test.
      int weak = 0;
      for (int i = 0; i < GameWorld.mobs.size(); ++i) {
         weak += ((Mob)GameWorld.mobs.elementAt(i)).hpPercent < 100 ? 1 : 0;
      }
      // One item 122 is used for each treated mob, and the loop stops when they run out.
      int tonic = GameWorld.count(122);
      if (weak == 0) {
         GameContext.showMessage(GameTexts.healTexts[0][5]);
         return;
      }
      if (tonic == 0) {
         Dialog.show(GameTexts.dialogButtonTexts[2], GameTexts.healTexts[1][5], new MapListCommand());
         return;
      }
      // The weak count is appended to the text; for example, 3 weak mobs add "3".
      GameContext.showMessage(GameTexts.healTexts[0][3] + weak);
      for (int i = 0; i < GameWorld.mobs.size() && tonic > 0; ++i) {
         Mob mob = (Mob)GameWorld.mobs.elementAt(i);
         if (mob.hpPercent < 100) {
            --tonic;
            // Whatever weak count is left when tonic runs out decides whether the shop dialog is
            // shown.
            --weak;
            NetSender.getInstance().sendCommand(GameWorld.worldId, mob.id, 122);
            mob.floatingText = new FloatingText(25, GameTexts.healTexts[1][4], (byte)0);
            mob.floatingText.setPosition(mob.x, mob.y - 45);
         }
      }
      if (weak > 0) {
         Dialog.show(GameTexts.dialogButtonTexts[2], GameTexts.healTexts[1][6], new MapListCommand());
      } else {
         GameContext.showMessage(GameTexts.healTexts[0][4]);
      }
   }
}
