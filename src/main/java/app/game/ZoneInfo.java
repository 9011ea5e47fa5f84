package app.game;

/**
 * An item template of the shop: listed when enabled and it holds monsters or NPCs.
 */
public final class ZoneInfo {
   public String name;
   public boolean enabled;
   public int monsterCount;
   public int npcCount;
}
