/*
 * A concrete ScreenBase with no members of its own, so everything it does comes from ScreenBase.
 */
package app.game;

public final class DefaultScreen extends ScreenBase {
}
