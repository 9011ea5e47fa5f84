/*
 * Checks that the farm holds enough of each ingredient in a recipe; if so, it sends the craft
 * request and closes the menu. Ingredients are checked in order. The first shortfall shows a
 * not-enough message naming that ingredient and returns without sending anything.
 */
package unnamed;

public final class CraftCheckTask implements MenuAction
{
    CraftCheckTask(final Recipe recipe) {
        this.recipe = recipe;
    }
    
    @Override
    public final void execute() {
        for (int i = 0; i < this.recipe.ingredientIds.length; ++i) {
            ItemRecord itemRecord;
            String s;
            // Ids below 100 are looked up with findRecord and take plant names below 50 and animal
            // names otherwise. For example, id 30 is named as a plant, and id 60 as an animal
            // whose label depends on its kind.
            if (this.recipe.ingredientIds[i] < 100) {
                itemRecord = Farm.findRecord(this.recipe.ingredientIds[i]);
                if (this.recipe.ingredientIds[i] < 50) {
                    s = GameData.getPlant(this.recipe.ingredientIds[i]).name;
                }
                else if (GameData.getAnimal(this.recipe.ingredientIds[i]).kind == 1) {
                    s = String.valueOf(ScreenTexts.firstKindLabel) + " " + GameData.getAnimal(this.recipe.ingredientIds[i]).name;
                }
                else if (GameData.getAnimal(this.recipe.ingredientIds[i]).kind == 2) {
                    s = String.valueOf(ScreenTexts.secondKindLabel) + " " + GameData.getAnimal(this.recipe.ingredientIds[i]).name;
                }
                else {
                    // An animal of a kind other than 1 or 2 gets an empty name, so the message
                    // shows only the label.
                    s = "";
                }
            }
            else {
                // Ids of 100 and up are looked up as products and named from their item type.
                itemRecord = Farm.findProductRecord(this.recipe.ingredientIds[i]);
                s = Farm.getItemType(this.recipe.ingredientIds[i]).name;
            }
            // A missing record counts as none held, and amounts must be at least as long as
            // ingredientIds.
            if (itemRecord == null || itemRecord.count < this.recipe.amounts[i]) {
                PuaruVN.instance.showMessage(String.valueOf(ScreenTexts.notEnoughLabel) + s);
                return;
            }
        }
        RequestSender.getInstance().sendCraft(this.recipe.id);
        PuaruVN.instance.closeMenu();
    }
    
    private final Recipe recipe;
}
