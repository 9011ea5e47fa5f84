package app.game;

import app.game.PuaruVN.GameContext;
import app.game.main.GameMidlet;

import java.util.Vector;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;

public final class SpeedMenu implements Action, CommandListener {
    private int mode;
    private Form speedForm;
    private Command saveCommand;
    private Command cancelCommand;
    private ChoiceGroup speedChoice;
    public static int speedValue;

    static {
        Static.regClass(49);
        cinitclone();
    }

    public static void cinitclone() {
        speedValue = 100;
    }

    public SpeedMenu(int mode) {
        this.speedForm = new Form("Tốc độ Auto Jewel");
        this.mode = mode;
        this.saveCommand = new Command("Lưu", 4, 1);
        this.cancelCommand = new Command("Hủy", 7, 1);
        this.speedForm.addCommand(this.saveCommand);
        this.speedForm.addCommand(this.cancelCommand);
        ChoiceGroup choice = new ChoiceGroup("• Tốc độ:", 1);
        choice.append("Gốc", (Image)null);
        choice.append("x1", (Image)null);
        choice.append("x1.5", (Image)null);
        choice.append("x2", (Image)null);
        choice.append("x2.5", (Image)null);
        choice.append("x3", (Image)null);
        choice.append("x3.5", (Image)null);
        choice.append("x4", (Image)null);
        choice.append("x4.5", (Image)null);
        choice.append("x5", (Image)null);
        choice.append("x5.5", (Image)null);
        choice.append("x6", (Image)null);
        choice.append("x6.5", (Image)null);
        choice.append("x7", (Image)null);
        choice.append("x7.5", (Image)null);
        choice.append("x8", (Image)null);
        choice.append("x8.5", (Image)null);
        choice.append("x9", (Image)null);
        choice.append("x9.5", (Image)null);
        choice.append("x10", (Image)null);
        this.speedChoice = choice;
        this.speedForm.append(this.speedChoice);
        this.speedForm.setCommandListener(this);
    }

    public final void execute() {
        ChatService effects;
        Vector items;
        switch(this.mode) {
            case 1:
                items = new Vector();
                items.addElement(new MenuItem("Lựa Chọn", new AutoTier(true, -1)));
                items.addElement(new MenuItem("Chỉnh tốc độ", new SpeedMenu(5)));
                ItemListMenu.getInstance().showList(items, 1);
                break;
            case 2:
                effects = ChatService.getInstance();
                effects.sendNpcRequest(2000000692);
                break;
            case 3:
                effects = ChatService.getInstance();
                effects.sendNpcRequest(2000000053);
                break;
            case 4:
                effects = ChatService.getInstance();
                effects.sendNpcRequest(2000000053);
                break;
            case 5:
                if (speedValue == 100) {
                    this.speedChoice.setSelectedIndex(0, true);
                }

                if (speedValue == 10000) {
                    this.speedChoice.setSelectedIndex(1, true);
                }

                if (speedValue == 15000) {
                    this.speedChoice.setSelectedIndex(2, true);
                }

                if (speedValue == 20000) {
                    this.speedChoice.setSelectedIndex(3, true);
                }

                if (speedValue == 25000) {
                    this.speedChoice.setSelectedIndex(4, true);
                }

                if (speedValue == 30000) {
                    this.speedChoice.setSelectedIndex(5, true);
                }

                if (speedValue == 35000) {
                    this.speedChoice.setSelectedIndex(6, true);
                }

                if (speedValue == 40000) {
                    this.speedChoice.setSelectedIndex(7, true);
                }

                if (speedValue == 45000) {
                    this.speedChoice.setSelectedIndex(8, true);
                }

                if (speedValue == 50000) {
                    this.speedChoice.setSelectedIndex(9, true);
                }

                if (speedValue == 55000) {
                    this.speedChoice.setSelectedIndex(10, true);
                }

                if (speedValue == 60000) {
                    this.speedChoice.setSelectedIndex(11, true);
                }

                if (speedValue == 65000) {
                    this.speedChoice.setSelectedIndex(12, true);
                }

                if (speedValue == 70000) {
                    this.speedChoice.setSelectedIndex(13, true);
                }

                if (speedValue == 75000) {
                    this.speedChoice.setSelectedIndex(14, true);
                }

                if (speedValue == 80000) {
                    this.speedChoice.setSelectedIndex(15, true);
                }

                if (speedValue == 85000) {
                    this.speedChoice.setSelectedIndex(16, true);
                }

                if (speedValue == 90000) {
                    this.speedChoice.setSelectedIndex(17, true);
                }

                if (speedValue == 95000) {
                    this.speedChoice.setSelectedIndex(18, true);
                }

                if (speedValue == 100000) {
                    this.speedChoice.setSelectedIndex(19, true);
                }

                Display.getDisplay(GameMidlet.midlet).setCurrent(this.speedForm);
                break;
            default:
                effects = ChatService.getInstance();
                effects.requestList(10);
        }

    }

    public final void commandAction(Command command, Displayable displayable) {
        if (command == this.saveCommand) {
            if (this.speedChoice.isSelected(0)) {
                speedValue = 100;
            }

            if (this.speedChoice.isSelected(1)) {
                speedValue = 10000;
            }

            if (this.speedChoice.isSelected(2)) {
                speedValue = 15000;
            }

            if (this.speedChoice.isSelected(3)) {
                speedValue = 20000;
            }

            if (this.speedChoice.isSelected(4)) {
                speedValue = 25000;
            }

            if (this.speedChoice.isSelected(5)) {
                speedValue = 30000;
            }

            if (this.speedChoice.isSelected(6)) {
                speedValue = 35000;
            }

            if (this.speedChoice.isSelected(7)) {
                speedValue = 40000;
            }

            if (this.speedChoice.isSelected(8)) {
                speedValue = 45000;
            }

            if (this.speedChoice.isSelected(9)) {
                speedValue = 50000;
            }

            if (this.speedChoice.isSelected(10)) {
                speedValue = 55000;
            }

            if (this.speedChoice.isSelected(11)) {
                speedValue = 60000;
            }

            if (this.speedChoice.isSelected(12)) {
                speedValue = 65000;
            }

            if (this.speedChoice.isSelected(13)) {
                speedValue = 70000;
            }

            if (this.speedChoice.isSelected(14)) {
                speedValue = 75000;
            }

            if (this.speedChoice.isSelected(15)) {
                speedValue = 80000;
            }

            if (this.speedChoice.isSelected(16)) {
                speedValue = 85000;
            }

            if (this.speedChoice.isSelected(17)) {
                speedValue = 90000;
            }

            if (this.speedChoice.isSelected(18)) {
                speedValue = 95000;
            }

            if (this.speedChoice.isSelected(19)) {
                speedValue = 100000;
            }

            Display.getDisplay(GameMidlet.midlet).setCurrent(GameContext.canvas);
        }

        if (command == this.cancelCommand) {
            Display.getDisplay(GameMidlet.midlet).setCurrent(GameContext.canvas);
        }

    }

    public static void clears() {
        speedValue = 0;
    }
}
