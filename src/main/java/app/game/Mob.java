package app.game;

/**
 * A farm animal: type 50-58, age, health, the marks of its two illnesses, and the text floating
 * over it.
 */
public final class Mob {
   /**
    * This is the id sendTarget and sendCommand use for this animal.
    */
   public byte id;
   public int type;
   public int x;
   public int y;
   public int aliveTime;
   public int hpPercent;
   public boolean marked;
   /**
    * One flag for each of the two illnesses.
    */
   public boolean[] flags = new boolean[2];
   public FloatingText floatingText;
}
