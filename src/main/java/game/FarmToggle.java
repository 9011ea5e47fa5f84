package game;

public final class FarmToggle implements MenuAction {
  FarmToggle() {
  }

  public final void execute() {
    if (MapManager.currentMapId == 25) {
      GameCanvas.canvas.showMessage("Hãy ra khỏi farm");
    } else {
      AutoSupport.autoTravel = !AutoSupport.autoTravel;
    }
  }
}
