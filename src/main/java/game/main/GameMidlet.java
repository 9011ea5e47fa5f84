package game.main;

import game.AutoSupport;
import game.BotStrings;
import game.CharacterInfo;
import game.MathUtil;
import game.PuaruVN;
import game.ReconnectThread;
import game.SplashScreen;
import game.Static;
import game.ThreadUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.io.Connector;
import javax.microedition.io.InputConnection;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet of package game. startApp builds the main canvas once, shows it and starts its frame
 * loop and the mod's loop (AutoSupport); the splash screen is the first screen.
 */
public final class GameMidlet extends MIDlet {
    public static GameMidlet instance;
    public static PuaruVN.Game canvas;
    public static CharacterInfo player;
    public static byte handlerId;
    public static int platform;

    static { Static.regClass(70); cinitclone(); }

    public static void cinitclone() {
        player = new CharacterInfo();
        handlerId = 0;
    }

    public GameMidlet() {
        instance = this;
    }

    protected void startApp() {
        // startApp runs again on every resume. The canvas and both threads are made only the first
        // time.
        if (canvas == null) {
            // the game speed set in Speed vs Light
            String speed = MathUtil.get(BotStrings.speedTexts[0]);
            // No saved setting means no added delay. A saved value that is not a number throws
            // here.
            ThreadUtil.frameDelay = speed == null ? 0L : Long.parseLong(speed);
            canvas = new PuaruVN.Game();
            Display.getDisplay(this).setCurrent(canvas);
            // The canvas is made current before the splash screen shows on it.
            SplashScreen.getInstance().show();
            new Thread(canvas).start();
            // the mod's loop runs beside the game from the start, once
            new Thread(AutoSupport.getInstance()).start();
        } else {
            Display.getDisplay(this).setCurrent(canvas);
        }
    }

    /**
     * The canvas and its frame loop keep running; startApp shows the canvas again on resume.
     */
    protected void pauseApp() {
    }

    /**
     * Stops the frame loop and the auto login, so that an ended MIDlet logs in no more.
     */
    protected void destroyApp(boolean unconditional) {
        if (canvas != null) {
            // canvas is null when the MIDlet ends before it was ever started.
            canvas.stop();
        }
        ReconnectThread.running = false;
    }

    /**
     * Ends the MIDlet, as the game picker's Thoát asks: MicroEmulator's launcher lists the suite
     * again, and its Start loads the suite anew.
     */
    public static void exit() {
        // notifyDestroyed does not call destroyApp, so the loops are stopped here first.
        instance.destroyApp(true);
        instance.notifyDestroyed();
    }

    /**
     * Reads the whole resource at url, or throws when it cannot be fetched.
     */
    public static byte[] download(String url) throws IOException {
        // The cast fails for an address whose connection gives no input stream.
        InputConnection connection = (InputConnection) Connector.open(url);
        InputStream in = null;
        try {
            in = connection.openInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int read;
            // Reads 1 KB at a time until the end of the stream.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        } finally {
            // in stays null when openInputStream threw. The connection is closed in either case.
            if (in != null) {
                in.close();
            }
            connection.close();
        }
    }

    /**
     * Accepting the server's login question logs in again: the login screen's user with the text
     * it carried as the password.
     */
    public static void login(String text) {
        PuaruVN.app.startLoading();
        game.ChatService.getInstance().login(game.Navigator.getInstance().usernameInput.getText(), text);
    }

    /**
     * Hands the address to the device; the dialog that asked closes.
     */
    public static void openUrl(String url) {
        PuaruVN.app.closeDialog();
        try {
            instance.platformRequest(url);
        } catch (ConnectionNotFoundException e) {
            // When the device has no handler for the address, the address is shown as a message
            // instead.
            PuaruVN.app.showMessage(url);
        }
    }

    public static void clears() {
        player = null;
        handlerId = 0;
        platform = 0;
    }
}
