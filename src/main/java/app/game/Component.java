package app.game;

/**
 * Base of the popups: while one is GameContext.activePopup it takes the input before the screen.
 */
public abstract class Component extends Panel {
   /**
    * Both start false and are left to the popups that extend this.
    */
   public boolean selectionHidden;
   public boolean scrolled;
}
