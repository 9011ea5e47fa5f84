package unnamed;

/**
 * Something that lives on the farm.
 */
public abstract class Entity {
}
