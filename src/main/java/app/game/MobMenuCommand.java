package app.game;

import java.util.Vector;

/**
 * Vật nuôi: the animals' menu (animalActionTexts): feed, cure, tonic, sell.
 */
public final class MobMenuCommand implements Action {

   public void execute() {
      // The order has to match the columns of animalActionTexts: row i takes text [0][i] and
      // [1][i].
      Action[] actions = {new AnimalFeedTask(), new AnimalCureTask(), new AnimalTonicTask(), new NpcAreaMenuCommand()};
      Vector items = new Vector();
      for (int i = 0; i < actions.length; ++i) {
         items.addElement(new RegionMenuItem(GameTexts.animalActionTexts[0][i], GameTexts.animalActionTexts[1][i], actions[i]));
      }
      GameWorld.setMenu(items);
   }
}
