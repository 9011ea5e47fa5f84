/*
 * Starts and stops a key-pressing thread, and only one runs at a time because every instance
 * shares the static clicker. execute either stops the running thread or opens a form. Saving the
 * form in commandAction parses the keys into this instance's arrays, stores the text and starts a
 * thread on this instance. run keeps going only while clicker still points to its own thread, so
 * clearing or replacing clicker ends the old loop.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import main.GameMidlet;

/**
 * "Auto click": while it runs, picking it stops it; otherwise it asks for the keys and the pause
 * ("code:seconds,code:seconds", ms), keeps them in the record GameTexts.autoClickTexts[16] and
 * starts pressing: each key after its seconds, round and round, with the pause between keys.
 */
public final class AutoClickAction implements MenuAction, CommandListener, Runnable {
	/**
	 * The one running click thread, shared by all instances. run stops once this no longer equals
	 * its own thread.
	 */
	private static Thread clicker;
	private Form form;
	private TextField keysField;
	private TextField pauseField;
	private Command saveCommand;
	private int[] codes;
	private int[] seconds;
	private int pause;

	public final void execute() {
		String[] texts = GameTexts.autoClickTexts;
		// Clearing the field is the whole stop: the loop ends after its current wait and key
		// press.
		if (clicker != null) {
			clicker = null;
			PuaruVN.instance.showMessage(texts[19]);
			return;
		}
		String keys = "";
		String pauseText = "500";
		// The record pre-fills the form. With no record, or a failed read, the defaults "" and
		// "500" stay.
		DataInputStream saved = MathUtil.openRecord(texts[16]);
		if (saved != null) {
			try {
				keys = saved.readUTF();
				pauseText = saved.readUTF();
			} catch (IOException e) {
			}
		}
		this.form = new Form(texts[0]);
		this.keysField = new TextField(texts[2], keys, 100, TextField.ANY);
		this.pauseField = new TextField(texts[3], pauseText, 6, TextField.NUMERIC);
		this.form.append(this.keysField);
		this.form.append(this.pauseField);
		this.saveCommand = new Command(texts[7], Command.OK, 1);
		this.form.addCommand(this.saveCommand);
		this.form.addCommand(new Command(texts[8], Command.CANCEL, 1));
		this.form.setCommandListener(this);
		Display.getDisplay(GameMidlet.instance).setCurrent(this.form);
	}

	public final void commandAction(Command command, Displayable displayable) {
		// The game screen returns for either command, so Cancel needs nothing more.
		Display.getDisplay(GameMidlet.instance).setCurrent(PuaruVN.GameCanvas.screen);
		if (command != this.saveCommand) {
			return;
		}
		String[] texts = GameTexts.autoClickTexts;
		String keys = this.keysField.getString().trim();
		if (keys.length() == 0 || this.pauseField.getString().length() == 0) {
			PuaruVN.instance.showMessage(texts[15]);
			return;
		}
		try {
			// For example, "53:2, 50:5" gives codes {53, 50} and seconds {2, 5}. A pair with no
			// colon makes substring(0, -1) throw, and a bad number throws NumberFormatException.
			// Both are RuntimeExceptions, so the message texts[20] shows and nothing is saved or
			// started.
			String[] pairs = AutoBot.split(keys, ",");
			this.codes = new int[pairs.length];
			this.seconds = new int[pairs.length];
			for (int i = 0; i < pairs.length; i++) {
				int colon = pairs[i].indexOf(':');
				this.codes[i] = Integer.parseInt(pairs[i].substring(0, colon).trim());
				this.seconds[i] = Integer.parseInt(pairs[i].substring(colon + 1).trim());
			}
			this.pause = Integer.parseInt(this.pauseField.getString());
		} catch (RuntimeException e) {
			PuaruVN.instance.showMessage(texts[20]);
			return;
		}
		// The form is saved only after it parses, in the same order that execute reads it back:
		// keys, then pause.
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try {
			DataOutputStream out = new DataOutputStream(bytes);
			out.writeUTF(keys);
			out.writeUTF(this.pauseField.getString());
		} catch (IOException e) {
		}
		MathUtil.saveRecord(texts[16], bytes.toByteArray());
		PuaruVN.instance.showMessage(texts[23]);
		// The new thread reads the arrays just parsed into this instance.
		clicker = new Thread(this);
		clicker.start();
	}

	public final void run() {
		Thread self = Thread.currentThread();
		while (clicker == self) {
			// Checking clicker inside the loop too lets a stop take effect between keys, not only
			// after a full round. A seconds value of 2 waits 2000 ms before its key, then pause ms
			// follow.
			for (int i = 0; i < this.codes.length && clicker == self; i++) {
				ResumeThread.sleep(this.seconds[i] * 1000L);
				PuaruVN.instance.pressKey(this.codes[i]);
				ResumeThread.sleep(this.pause);
			}
		}
	}
}
