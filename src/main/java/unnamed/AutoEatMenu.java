/*
 * menuCode picks what a pick does. 0 toggles AutoBot.autoHeal, and 1 opens the threshold form. Any
 * other value builds a two-row menu whose rows are AutoEatMenu(0) and AutoEatMenu(1).
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import main.GameMidlet;

/**
 * "Auto ăn bánh mì": switches AutoBot.autoHeal, and sets the energy under which bread is eaten
 * in ConfigForm's form.
 */
public final class AutoEatMenu implements MenuAction {
	private final int menuCode;

	AutoEatMenu(int menuCode) {
		this.menuCode = menuCode;
	}

	public final void execute() {
		switch (this.menuCode) {
			case 0:
				AutoBot.autoHeal = !AutoBot.autoHeal;
				AutoBot.logMessage(AutoBot.statusText(AutoBot.autoHeal) + "auto \u0103n b\u00e1nh m\u00ec.");
				break;
			case 1:
				// The form lives in ConfigForm's static fields and uses its shared commands, with
				// ConfigForm's instance as listener, so ConfigForm handles saving it. The field
				// starts at the current threshold and holds at most 3 digits.
				ConfigForm.form = new Form("Auto \u0103n b\u00e1nh m\u00ec");
				ConfigForm.nameField = new TextField("N\u0103ng l\u01b0\u1ee3ng d\u01b0\u1edbi", String.valueOf(AutoBot.healThreshold), 3, TextField.NUMERIC);
				ConfigForm.form.append(ConfigForm.nameField);
				ConfigForm.form.addCommand(ConfigForm.saveCommand);
				ConfigForm.form.addCommand(ConfigForm.cancelCommand);
				ConfigForm.form.setCommandListener(ConfigForm.getInstance());
				Display.getDisplay(GameMidlet.instance).setCurrent(ConfigForm.form);
				break;
			default:
				Vector items = new Vector();
				// The labels show the current state and are rebuilt each time the menu opens.
				items.addElement(new MenuItem((AutoBot.autoHeal ? "T\u1eaft" : "B\u1eadt") + " auto", new AutoEatMenu(0)));
				items.addElement(new MenuItem("N\u0103ng l\u01b0\u1ee3ng < " + AutoBot.healThreshold, new AutoEatMenu(1)));
				MenuPanel.getInstance().show(items, 1);
		}
	}
}
