/*
 * Stand-in for the Nokia UI API's com.nokia.mid.ui.DeviceControl, a device API that no
 * package registry serves. It is on the classpath where the MIDlets run and in the tests, so
 * the brightness forms take their Nokia path. There is no backlight here: it keeps the level
 * that was set for each light and reports the change on standard output.
 */
package com.nokia.mid.ui;

public class DeviceControl {

    private static final int[] levels = new int[8];

    private DeviceControl() {
    }

    public static void setLights(int num, int level) {
        // Levels outside 0 to 100 are stored here, unlike the Nokia API, which throws.
        levels[num] = level;
        System.out.println("DeviceControl: light " + num + " set to " + level);
    }
}
