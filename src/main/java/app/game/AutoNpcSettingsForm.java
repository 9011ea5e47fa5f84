/*
 * Edits the AutoBot hunt settings through an LCDUI form. The constructor fills the text fields
 * from AutoBot's current values, execute syncs the two choice groups with AutoBot's flags and
 * shows the form, and commandAction writes the edited values back. Only the save command stores
 * anything, and every command ends by returning the display to the game canvas. The three numeric
 * fields hold loopDelay, baseIndex and maxAttempts.
 */
package app.game;

import app.game.main.GameMidlet;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;

public final class AutoNpcSettingsForm implements Action, CommandListener {
    private final Form form;
    private final TextField npcListField;
    private final ChoiceGroup attackChoice;
    private final TextField zoneSwitchField;
    private final TextField startZoneField;
    private final TextField endZoneField;
    private final ChoiceGroup scopeChoice;
    private final Command saveCommand;
    /**
     * Taken once, when the form object is built, from the midlet held in GameMidlet.midlet.
     */
    private Display display = Display.getDisplay(GameMidlet.midlet);

    public AutoNpcSettingsForm() {
        this.form = new Form("Auto Săn NPC Event");
        // Text fields keep their values from construction, so a form instance shows the AutoBot
        // values from the time it was built, not those current at execute.
        this.form.append(this.npcListField = new TextField("Danh sách tên NPC:", AutoBot.tag, 1000, 0));
        // Choice type 1 is an exclusive group, so only one index is selected at a time. Index 0
        // turns attacking off, and indexes 1 to 3 map to attack delays 1, 100 and 500.
        this.form.append(this.attackChoice = new ChoiceGroup("• Đánh NPC:", 1, new String[] { "Tắt", "Đánh nhanh", "Đánh trung bình", "Đánh chậm" }, new Image[4]));
        // Constraint 2 is the numeric constraint, which limits input to an integer of up to 100
        // characters.
        this.form.append(this.zoneSwitchField = new TextField("Thời gian chuyển khu:", new StringBuffer().append(AutoBot.loopDelay).toString(), 100, 2));
        this.form.append(this.startZoneField = new TextField("Khu bắt đầu:", new StringBuffer().append(AutoBot.baseIndex).toString(), 100, 2));
        this.form.append(this.endZoneField = new TextField("Khu kết thúc:", new StringBuffer().append(AutoBot.maxAttempts).toString(), 100, 2));
        this.form.append(this.scopeChoice = new ChoiceGroup("• Phạm vi:", 1, new String[] { "Tất cả các Map", "Map hiện tại" }, new Image[2]));
        // Type 4 is an OK command and the back command is type 2. Only saveCommand is compared in
        // commandAction, so any other command just goes back.
        this.form.addCommand(this.saveCommand = new Command("Lưu", 4, 1));
        this.form.addCommand(new Command("Quay lại", 2, 2));
        this.form.setCommandListener(this);
    }

    @Override
    public final void execute() {
        if (!AutoBot.autoAttack) {
            this.attackChoice.setSelectedIndex(0, true);
        } else if (AutoBot.attackDelay == 1L) {
            this.attackChoice.setSelectedIndex(1, true);
        } else if (AutoBot.attackDelay == 100L) {
            this.attackChoice.setSelectedIndex(2, true);
        } else if (AutoBot.attackDelay == 500L) {
            this.attackChoice.setSelectedIndex(3, true);
        }
        if (AutoBot.zoneSwitchMode == 0) {
            this.scopeChoice.setSelectedIndex(0, true);
        }
        if (AutoBot.zoneSwitchMode == 1) {
            this.scopeChoice.setSelectedIndex(1, true);
        }
        display.setCurrent(this.form);
    }

    @Override
    public final void commandAction(Command command, Displayable displayable) {
        if (command == this.saveCommand) {
            int loopDelay, baseIndex, maxAttempts;
            // The numeric fields are read before anything is stored: one that is empty or not a
            // number saves nothing and goes back to the main screen, as Back does.
            try {
                loopDelay = Integer.parseInt(this.zoneSwitchField.getString());
                baseIndex = Integer.parseInt(this.startZoneField.getString());
                maxAttempts = Integer.parseInt(this.endZoneField.getString());
            } catch (NumberFormatException e) {
                display.setCurrent(app.game.PuaruVN.GameContext.canvas);
                return;
            }
            if (this.scopeChoice.isSelected(0)) {
                AutoBot.zoneSwitchMode = 0;
            } else {
                AutoBot.zoneSwitchMode = 1;
            }
            if (this.attackChoice.isSelected(0)) {
                AutoBot.autoAttack = false;
            } else {
                AutoBot.autoAttack = true;
                if (this.attackChoice.isSelected(1)) {
                    AutoBot.attackDelay = 1L;
                } else if (this.attackChoice.isSelected(2)) {
                    AutoBot.attackDelay = 100L;
                } else if (this.attackChoice.isSelected(3)) {
                    AutoBot.attackDelay = 500L;
                }
            }
            AutoBot.loopDelay = loopDelay;
            // The names text is kept whole in tag and split by AutoBot.split, with ';' as
            // separator, into npcNames.
            AutoBot.npcNames = AutoBot.split(AutoBot.tag = this.npcListField.getString(), ";");
            // attemptIndex is reset to the start zone on every save, so hunting resumes from
            // baseIndex.
            AutoBot.attemptIndex = AutoBot.baseIndex = baseIndex;
            AutoBot.maxAttempts = maxAttempts;
        }
        display.setCurrent(app.game.PuaruVN.GameContext.canvas);
    }
}
