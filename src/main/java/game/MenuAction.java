/*
 * Single callback run when a menu entry is chosen; MenuItem.activate calls it before any other
 * handler.
 */
package game;

public interface MenuAction {
   void execute();
}
