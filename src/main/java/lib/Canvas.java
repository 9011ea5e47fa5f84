package lib;

/**
 * The game's full-screen canvas: a thin part over javax.microedition.lcdui.Canvas, whose
 * setFullScreenMode the screens call.
 */
public abstract class Canvas extends javax.microedition.lcdui.Canvas {
}
