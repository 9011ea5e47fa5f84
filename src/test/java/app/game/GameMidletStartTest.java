/*
 * Starts the MIDlet in the headless host and waits up to 5 s each for the splash screen and then
 * the game-picker grid to become GameContext's current screen.
 */
package app.game;

import static org.junit.Assert.assertTrue;

import app.game.PuaruVN.GameContext;

import lib.HeadlessHost;

import org.junit.Test;

/**
 * The MIDlet shows the splash screen, then the game picker.
 */
public class GameMidletStartTest {

    @Test
    public void splashThenPicker() throws Exception {
        HeadlessHost.start("app.game.main.GameMidlet", new String[0]);
        HeadlessHost.waitFor("the splash screen", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return GameContext.currentScreen == SplashScreen.instance && SplashScreen.instance != null;
            }
        });
        HeadlessHost.waitFor("the game picker", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return GameContext.currentScreen == GameGridScreen.instance && GameGridScreen.instance != null;
            }
        });
        // The splash must have drawn more than 21 frames before the picker took over, and the
        // display must show the game canvas rather than a form.
        assertTrue(SplashScreen.instance.frameCount > 21);
        assertTrue(HeadlessHost.current() == GameContext.canvas);
    }
}
