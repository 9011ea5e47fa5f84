package app.game;

/**
 * A farm plot: its plant (infoId), growth state 0-5 (5 ripe), progress and timers, and its tile.
 */
public final class Plot {
   public int infoId;
   public int state;
   public int progress;
   public int timer;
   public int elapsed;
   public int tile;
   public int kind;
   public int row;
   public int col;
   /**
    * PestControlAction reads buffed as pests and debuffed as weeds.
    */
   public boolean buffed;
   public boolean debuffed;
   public boolean dirty;
}
