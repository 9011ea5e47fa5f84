/*
 * Toggles the AutoSupport.autoTravel flag, except on map 25, where it only shows a message and
 * leaves the flag unchanged.
 */
package game;

public final class FarmToggle implements MenuAction {
  FarmToggle() {
  }

  public final void execute() {
    if (MapManager.mapId == 25) {
      PuaruVN.canvas.showMessage("Hãy ra khỏi farm");
    } else {
      AutoSupport.autoTravel = !AutoSupport.autoTravel;
    }
  }
}
