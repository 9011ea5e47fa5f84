package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

import main.GameMidlet;

/**
 * Text input on the phone's own text box: for a question with an answer (open, whose op then goes
 * to the screen's onCommand), for a field of a form (edit), and for a chat line on the home map
 * (the # key). isOpen is set while the box is up.
 */
public final class SubMenuScreen implements CommandListener {
	private static SubMenuScreen instance;
	public static boolean isOpen;
	public OptionField textField = new OptionField();
	private OptionField target;
	private TextBox box;
	private int op;
	private ChatHandler chatScreen;
	private final Command okCommand = new Command(ScreenTexts.LABEL_OK, Command.OK, 1);
	private final Command cancelCommand = new Command(ScreenTexts.LABEL_CANCEL, Command.CANCEL, 1);

	public static SubMenuScreen getInstance() {
		if (instance == null) {
			instance = new SubMenuScreen();
		}
		return instance;
	}

	/** Asks for a text; kind 1 takes digits only. */
	public final void open(String title, int op, int kind) {
		this.show(this.textField, title, op, kind);
	}

	public final void edit(OptionField field, String title) {
		// Op -1 runs no command afterwards. The field's own type decides between digits and any
		// text.
		this.show(field, title, -1, field.type);
	}

	/** The # key on the home map starts a chat line. */
	public final void dispatch(int keyCode, ChatHandler screen) {
		if (keyCode == Canvas.KEY_POUND) {
			this.chatScreen = screen;
			// Op -2 marks a chat line.
			this.show(this.textField, ScreenTexts.textMenu, -2, 0);
		}
	}

	private void show(OptionField field, String title, int op, int kind) {
		this.target = field;
		this.op = op;
		// Only the chat box starts empty; the others show the field's current text. The box holds
		// at most 100 characters.
		this.box = new TextBox(title, op == -2 ? "" : field.getText(), 100, kind == 1 ? TextField.NUMERIC : TextField.ANY);
		this.box.addCommand(this.okCommand);
		this.box.addCommand(this.cancelCommand);
		this.box.setCommandListener(this);
		// Set before the box shows; onMenuItem clears it on either answer.
		isOpen = true;
		Display.getDisplay(GameMidlet.instance).setCurrent(this.box);
	}

	public final void commandAction(Command command, Displayable displayable) {
		// Any command other than OK counts as cancel.
		this.onMenuItem((byte) (command == this.okCommand ? 0 : 1), (short) 0);
	}

	/** 0 takes the text, 1 drops it; either way the game screen comes back. */
	public final void onMenuItem(byte type, short value) {
		isOpen = false;
		// The game screen comes back before the type is checked, so cancel returns to it too.
		Display.getDisplay(GameMidlet.instance).setCurrent(PuaruVN.GameCanvas.screen);
		if (type != 0) {
			return;
		}
		// The text is stored first, so sendChat and onCommand see the new value.
		this.target.setText(this.box.getString());
		if (this.op == -2) {
			this.chatScreen.sendChat(this.target.getText());
		} else if (this.op >= 0) {
			// Only ops 0 and up reach onCommand; an edit (-1) ends here.
			PuaruVN.instance.menuHandler.onCommand(this.op, 0);
		}
	}
}
