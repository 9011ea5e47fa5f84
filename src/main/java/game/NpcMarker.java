/*
 * A map marker with a text label that bobs up and down over an eight-frame cycle. Coordinates are
 * in tile units and are scaled by PlayerObject.tileSize when drawn. Drawing happens only when
 * several display conditions hold and the marker lies inside the camera view.
 */
package game;

import javax.microedition.lcdui.Graphics;

public final class NpcMarker extends MapObject {
  private String label;

  private byte frame;

  public NpcMarker(String label, int x, int y) {
    this.size = 8;
    this.x = x;
    this.y = y;
    this.label = label;
    // The starting frame comes from MathUtil.randomInt(8), so markers need not bob in step with
    // each other.
    this.frame = (byte) MathUtil.randomInt(8);
  }

  public final void advanceFrame() {
    // Cycles 0 through 7. In draw, frame/2 turns this into a vertical offset of 0 to 3 tiles.
    frame++;
    if (frame >= 8) {
      frame = 0;
    }
  }

  public final void draw(Graphics g) {
    // Nothing is drawn when config flag 1 is 1, while a dialog is open, or when the camera is
    // focused on the local player.
    if (Config.getInstance().flags[1] != 1) {
      if (GameCanvas.canvas.activeDialog == null) {
        if ((x * PlayerObject.tileSize) >= Camera.getInstance().offsetX) {
          if ((x * PlayerObject.tileSize) <= (Camera.getInstance().offsetX + GameCanvas.canvas.screenWidth)) {
            if ((y * PlayerObject.tileSize) >= Camera.getInstance().offsetY) {
              // The bottom bound allows 10 extra pixels below the screen height.
              if ((y * PlayerObject.tileSize) <= (Camera.getInstance().offsetY + GameCanvas.canvas.screenHeight + 10)) {
                if (GameCanvas.canvas.focusTarget != LocalPlayer.getInstance()) {
                  g.drawImage(MapManager.markerImage, x * PlayerObject.tileSize, y * PlayerObject.tileSize, 3);
                  if (PetManager.getInstance().petSprite != null) {
                    // For example, at frame 5 the offset is 5/2 = 2, so the pet sprite is drawn at
                    // row y-8 and the label at row y-30, both times tileSize.
                    PetManager.getInstance().petSprite.draw(0, x * PlayerObject.tileSize, ((y - 10) + frame / 2) * PlayerObject.tileSize,
                        0, 33, g);
                  }
                  GameCanvas.canvas.font.drawText(g, label, x * PlayerObject.tileSize, ((y - 32) + frame / 2) * PlayerObject.tileSize, 2);
                }
              }
            }
          }
        }
      }
    }
  }
}
