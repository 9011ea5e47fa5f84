package app.game;

/**
 * A pet of the race: its id, the bet placed on it (hp, 0 for none) and its odds (level).
 */
public final class Pet {
   public int id;
   public int hp;
   public int level;
}
