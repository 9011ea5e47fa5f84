/*
 * Concrete Layer subclass that declares no members of its own.
 */
package game;

public final class EmptyLayer extends Layer {
}
