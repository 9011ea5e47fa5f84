package app.game;

import app.game.PuaruVN.GameContext;

import javax.microedition.lcdui.Graphics;

public class MenuItem {
    public Action action;      // hành động liên kết
    public byte param1;        // tham số byte
    public short param2 = -1;      // tham số short
    public String label;       // nhãn hiển thị
    public Panel handler;      // panel xử lý hành động

    // Constructor cho loại action
    public MenuItem(String label, Action action) {
        this.label = label;
        this.action = action;
    }

    // Constructor cho loại int parameter
    public MenuItem(String label, int param1) {
        this.label = label;
        this.param1 = (byte) param1;
    }

    // Constructor cho panel + int
    public MenuItem(String label, int param1, Panel handler) {
        this.label = label;
        this.param1 = (byte) param1;
        this.handler = handler;
    }

    // Constructor cho tham số short
    public MenuItem(String label, int param1, int param2) {
        this.label = label;
        this.param1 = (byte) param1;
        this.param2 = (short) param2;
        return;
    }

    // kích hoạt hành động tương ứng
    public final void activate() {
        if (action != null) {
            action.execute();
        } else if (handler != null) {
            handler.onSelect(param1);
        } else if (InputScreen.submitted) {
            InputScreen.getInstance().handleAction(param1, param2);
        } else {
            GameContext.execute(param1, param2);
        }
    }

    // có thể override
    public void execute() {
    }

    // vẽ label với font mặc định
    public void draw(Graphics g, int x, int y) {
        GameContext.textRenderer.drawText(g, label, x, y, 2);
    }

}
