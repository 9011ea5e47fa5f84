package game;

import game.PuaruVN.Controller;
import game.main.GameMidlet;

import java.util.Vector;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;

public final class JewelSpeedMenu implements MenuAction, CommandListener {
    private int menuAction;
    private Form speedForm = new Form("Tốc độ Auto Jewel");
    private Command saveCommand;
    private Command cancelCommand;
    private ChoiceGroup speedChoice;
    public static int speedSetting;

    static {
        Static.regClass(49);
        cinitclone();
    }

    public static void cinitclone() {
        speedSetting = 100;
    }

    public JewelSpeedMenu(int id) {
        this.menuAction = id;
        this.saveCommand = new Command("Lưu", Command.OK, 1);
        this.cancelCommand = new Command("Hủy", Command.EXIT, 1);
        this.speedForm.addCommand(this.saveCommand);
        this.speedForm.addCommand(this.cancelCommand);
        this.speedChoice = new ChoiceGroup("• Tốc độ:", Choice.EXCLUSIVE, new String[]{"Gốc", "x1", "x1.5", "x2", "x2.5", "x3", "x3.5", "x4", "x4.5", "x5", "x5.5", "x6", "x6.5", "x7", "x7.5", "x8", "x8.5", "x9", "x9.5", "x10"}, new Image[20]);
        this.speedForm.append(this.speedChoice);
        this.speedForm.setCommandListener(this);
    }

    @Override
    public void execute() {
        Vector menuItems;
        switch (this.menuAction) {
            case 1:
                menuItems = new Vector();
                menuItems.addElement(new MenuItem("Lựa Chọn", new TrollCodeTask(true, -1)));
                menuItems.addElement(new MenuItem("Chỉnh tốc độ", new JewelSpeedMenu(5)));
                ItemMenu.getInstance().showList(menuItems, 1);
                return;

            case 2:
                ChatService.getInstance().sendCommand(2000000692);
                return;

            case 3:
            case 4:
                ChatService.getInstance().sendCommand(2000000053);
                return;

            case 5:
                JewelSpeedMenu speedMenu = this;
                if (speedSetting == 100) {
                    speedMenu.speedChoice.setSelectedIndex(0, true);
                }
                if (speedSetting == 10000) {
                    speedMenu.speedChoice.setSelectedIndex(1, true);
                }
                if (speedSetting == 15000) {
                    speedMenu.speedChoice.setSelectedIndex(2, true);
                }
                if (speedSetting == 20000) {
                    speedMenu.speedChoice.setSelectedIndex(3, true);
                }
                if (speedSetting == 25000) {
                    speedMenu.speedChoice.setSelectedIndex(4, true);
                }
                if (speedSetting == 30000) {
                    speedMenu.speedChoice.setSelectedIndex(5, true);
                }
                if (speedSetting == 35000) {
                    speedMenu.speedChoice.setSelectedIndex(6, true);
                }
                if (speedSetting == 40000) {
                    speedMenu.speedChoice.setSelectedIndex(7, true);
                }
                if (speedSetting == 45000) {
                    speedMenu.speedChoice.setSelectedIndex(8, true);
                }
                if (speedSetting == 50000) {
                    speedMenu.speedChoice.setSelectedIndex(9, true);
                }
                if (speedSetting == 55000) {
                    speedMenu.speedChoice.setSelectedIndex(10, true);
                }
                if (speedSetting == 60000) {
                    speedMenu.speedChoice.setSelectedIndex(11, true);
                }
                if (speedSetting == 65000) {
                    speedMenu.speedChoice.setSelectedIndex(12, true);
                }
                if (speedSetting == 70000) {
                    speedMenu.speedChoice.setSelectedIndex(13, true);
                }
                if (speedSetting == 75000) {
                    speedMenu.speedChoice.setSelectedIndex(14, true);
                }
                if (speedSetting == 80000) {
                    speedMenu.speedChoice.setSelectedIndex(15, true);
                }
                if (speedSetting == 85000) {
                    speedMenu.speedChoice.setSelectedIndex(16, true);
                }
                if (speedSetting == 90000) {
                    speedMenu.speedChoice.setSelectedIndex(17, true);
                }
                if (speedSetting == 95000) {
                    speedMenu.speedChoice.setSelectedIndex(18, true);
                }
                if (speedSetting == 100000) {
                    speedMenu.speedChoice.setSelectedIndex(19, true);
                }
                Display.getDisplay(GameMidlet.instance).setCurrent(speedMenu.speedForm);
                return;

            default:
                ChatService.getInstance().sendCode(10);
                return;
        }
    }

    @Override
    public void commandAction(Command command, Displayable displayable) {
        if (command == this.saveCommand) {
            JewelSpeedMenu m = this;
            if (m.speedChoice.isSelected(0)) {
                speedSetting = 100;
            }
            if (m.speedChoice.isSelected(1)) {
                speedSetting = 10000;
            }
            if (m.speedChoice.isSelected(2)) {
                speedSetting = 15000;
            }
            if (m.speedChoice.isSelected(3)) {
                speedSetting = 20000;
            }
            if (m.speedChoice.isSelected(4)) {
                speedSetting = 25000;
            }
            if (m.speedChoice.isSelected(5)) {
                speedSetting = 30000;
            }
            if (m.speedChoice.isSelected(6)) {
                speedSetting = 35000;
            }
            if (m.speedChoice.isSelected(7)) {
                speedSetting = 40000;
            }
            if (m.speedChoice.isSelected(8)) {
                speedSetting = 45000;
            }
            if (m.speedChoice.isSelected(9)) {
                speedSetting = 50000;
            }
            if (m.speedChoice.isSelected(10)) {
                speedSetting = 55000;
            }
            if (m.speedChoice.isSelected(11)) {
                speedSetting = 60000;
            }
            if (m.speedChoice.isSelected(12)) {
                speedSetting = 65000;
            }
            if (m.speedChoice.isSelected(13)) {
                speedSetting = 70000;
            }
            if (m.speedChoice.isSelected(14)) {
                speedSetting = 75000;
            }
            if (m.speedChoice.isSelected(15)) {
                speedSetting = 80000;
            }
            if (m.speedChoice.isSelected(16)) {
                speedSetting = 85000;
            }
            if (m.speedChoice.isSelected(17)) {
                speedSetting = 90000;
            }
            if (m.speedChoice.isSelected(18)) {
                speedSetting = 95000;
            }
            if (m.speedChoice.isSelected(19)) {
                speedSetting = 100000;
            }
            Display.getDisplay(GameMidlet.instance).setCurrent(Controller.view);
        }
        if (command == this.cancelCommand) {
            Display.getDisplay(GameMidlet.instance).setCurrent(Controller.view);
        }
    }

    public static void clears() {
        speedSetting = 0;
    }
}
