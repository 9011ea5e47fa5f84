package app.game;

import javax.microedition.lcdui.Graphics;

public abstract class Drawable {
    public void update()
    {
     
    }

    public void draw(Graphics graphics) {
    }
}
