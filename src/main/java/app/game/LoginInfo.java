/*
 * Holds static counters and a lazily created singleton that handles incoming messages before
 * Router does. onMessage counts messages whose color is "Cá" and starts a Notifier thread for each
 * one. It also counts those whose name contains "cá mập" and sets the window title. Every message
 * is then forwarded to Router. drawInfo paints three fixed text lines, including the auto-login
 * state, and clears resets the counters and drops the singleton.
 */
package app.game;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

import app.game.PuaruVN.GameContext;

public class LoginInfo {

  public static int eventCount;
  public static int callCount;
  public static int joinCount;

  public static LoginInfo instance;

  static {
    Static.regClass(63);
    cinitclone();
  }

  public static void cinitclone() {
    eventCount = 0;
    callCount = 0;
    joinCount = 0;
  }

  public static LoginInfo getInstance() {
    return instance == null ? (instance = new LoginInfo()) : instance;
  }

  public static void drawInfo(Graphics g) {
    GameContext.textRenderer.drawText(g, "profile.example/sample.user", 0, 0, 0);
    GameContext.textRenderer.drawText(g, "Auto Noel 2021", 0, 15, 0);
    GameContext.textRenderer.drawText(g, "Auto Login: " + (!ReconnectThread.running ? "OFF" : "ON"), 0, 30, 0);
  }

  public void onMessage(Hashtable fields, String color, String name, byte isSystem) {
    if (color.equals("Cá")) {
      callCount++;
      new Thread(new Notifier()).start();
      if (name.indexOf("cá mập") != -1) {
        joinCount++;
      }
      Game.setTitle("demo.example - Sample Author");
    }
    Router.getInstance().onMessage(fields, color, name, isSystem);
  }

  public static void clears() {
    eventCount = 0;
    callCount = 0;
    joinCount = 0;
    instance = null;
  }
}
