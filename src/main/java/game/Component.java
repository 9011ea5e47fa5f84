/*
 * Base for screen parts, with empty update and paint hooks that subclasses override.
 */
package game;

import javax.microedition.lcdui.Graphics;

public abstract class Component {
   public void update() {
   }

   public void paint(Graphics g) {
   }
}
