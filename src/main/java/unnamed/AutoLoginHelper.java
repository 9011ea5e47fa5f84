/*
 * Holds static counters and a lazily created shared instance. drawInfo paints three text lines at
 * y 0, 15 and 30; the last reads ON or OFF from Watchdog.running. handleMessage looks at each
 * incoming command before passing it to the MessageDispatcher singleton. clears zeroes the
 * counters and drops the instance, so the next getInstance call builds a new one.
 */
package unnamed;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class AutoLoginHelper {
	    public static int attempts;
	    public static int calls;
	    public static int matches;
	    public static AutoLoginHelper instance;
	    
	    static {
	        Static.regClass(63);
	        cinitclone();
	    }
	    
	    public static void cinitclone() {
	        attempts = 0;
	        calls = 0;
	        matches = 0;
	    }
	    
	    public static AutoLoginHelper getInstance() {
	        if (instance == null) {
	            instance = new AutoLoginHelper();
	        }
	        return instance;
	    }
	    
	    public static void drawInfo(Graphics g) {
	        PuaruVN.instance.font.drawText(g, "social.example/player.page", 0, 0, 0);
	        PuaruVN.instance.font.drawText(g, "Auto Noel 2021", 0, 15, 0);
	        PuaruVN.instance.font.drawText(g, "Auto Login: " + (!Watchdog.running ? "OFF" : "ON") , 0, 30, 0);
	    }
	    
	    /**
	     * For one specific command it counts the call, starts a ResumeThread on a new thread,
	     * counts a match when the text holds a given substring, and sets the map status.
	     */
	    public void handleMessage(Hashtable params, String command, String what, byte type) {
	        if (command.equals("Cá")) {
	            calls++;
	            Thread t = new Thread(new ResumeThread());
	            t.start();
	            if (what.indexOf("cá mập") != -1) {
	                matches++;
	            }
	            String dateMsg = "shop.example - Le Minh Khoa";
	            MapScreen.setStatus(dateMsg);
	        }
	        // Every command, matched or not, is forwarded here unchanged, after any counting
	        // above.
	        MessageDispatcher.getInstance().dispatch(params, command, what, type);
	    }
	    
	    public static void clears() {
	        attempts = 0;
	        calls = 0;
	        matches = 0;
	        instance = null;
	    }
}
