package app.game;

import app.game.PuaruVN.GameContext;
import app.game.main.GameMidlet;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

public final class ValueInputForm extends Thread implements CommandListener {
    public static Form form;
    public static TextField input;
    public static Command saveCommand;
    public static Command cancelCommand;
    private static ValueInputForm instance;

    static {
        Static.regClass(106);
        cinitclone();
    }

    public static void cinitclone() {
        instance = new ValueInputForm();
    }

    private ValueInputForm() {
                saveCommand = new Command("Lưu", Command.OK, 1);
                cancelCommand = new Command("Hủy", Command.EXIT, 1);
    }

    public static ValueInputForm getInstance() {
        return instance;
    }
   
    public final void commandAction(Command command, Displayable d) {
                if (command == saveCommand && d == form) {
                    try {
                        AutoBot.feedThreshold = Integer.parseInt(input.getString());
                    } catch (NumberFormatException e) {
                        // An empty field keeps the threshold as it was.
                    }
                }
                Display.getDisplay(GameMidlet.midlet).setCurrent(GameContext.canvas);
    }

    public static void clears() {
        form = null;
        input = null;
        saveCommand = null;
        cancelCommand = null;
        instance = null;
    }
}
