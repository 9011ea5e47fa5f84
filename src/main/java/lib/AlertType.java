package lib;

/**
 * The kind of an Alert: a thin part over javax.microedition.lcdui.AlertType.
 */
public final class AlertType {

    public static final AlertType ERROR = new AlertType(javax.microedition.lcdui.AlertType.ERROR);

    final javax.microedition.lcdui.AlertType type;

    private AlertType(javax.microedition.lcdui.AlertType type) {
        this.type = type;
    }
}
