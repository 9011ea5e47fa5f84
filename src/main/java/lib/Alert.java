package lib;

import javax.microedition.lcdui.Image;

/**
 * An LCDUI alert: a thin part over javax.microedition.lcdui.Alert.
 */
public class Alert extends javax.microedition.lcdui.Alert {

    public Alert(String title, String text, Image image, AlertType type) {
        super(title, text, image, type == null ? null : type.type);
    }
}
