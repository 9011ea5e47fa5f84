package app.game;

import java.util.Vector;

public final class OptionMenuAction implements Action {
    private int actionId;

    public OptionMenuAction(int id) {
        this.actionId = id;
    }

    public final void execute() {
        Vector menuItems;
        switch (actionId) {
            case 0:
                AutoBot.autoPetRace = !AutoBot.autoPetRace;
                AutoBot.showMessage(new StringBuffer()
                        .append(AutoBot.statusText(AutoBot.autoPetRace))
                        .append("auto đua pet.").toString());
                break;
            case 1:
                menuItems = new Vector();
                menuItems.addElement(new MenuItem("Từ x2 trở lên", new OptionMenuAction(3)));
                menuItems.addElement(new MenuItem("Từ x3 trở lên", new OptionMenuAction(4)));
                menuItems.addElement(new MenuItem("Từ x4 trở lên", new OptionMenuAction(5)));
                menuItems.addElement(new MenuItem("Từ x5 trở lên", new OptionMenuAction(6)));
                menuItems.addElement(new MenuItem("Từ x6 trở lên", new OptionMenuAction(7)));
                menuItems.addElement(new MenuItem("Từ x7 trở lên", new OptionMenuAction(8)));
                menuItems.addElement(new MenuItem("Từ x8 trở lên", new OptionMenuAction(9)));
                menuItems.addElement(new MenuItem("x9", new OptionMenuAction(10)));
                ItemListMenu.getInstance().showList(menuItems, 1);
                break;
            case 2:
                menuItems = new Vector();
                menuItems.addElement(new MenuItem("100 xu", new OptionMenuAction(11)));
                menuItems.addElement(new MenuItem("500 xu", new OptionMenuAction(12)));
                menuItems.addElement(new MenuItem("1.000 xu", new OptionMenuAction(13)));
                menuItems.addElement(new MenuItem("2.000 xu", new OptionMenuAction(14)));
                menuItems.addElement(new MenuItem("5.000 xu", new OptionMenuAction(15)));
                menuItems.addElement(new MenuItem("10.000 xu", new OptionMenuAction(16)));
                menuItems.addElement(new MenuItem("20.000 xu", new OptionMenuAction(17)));
                menuItems.addElement(new MenuItem("30.000 xu", new OptionMenuAction(18)));
                menuItems.addElement(new MenuItem("50.000 xu", new OptionMenuAction(19)));
                ItemListMenu.getInstance().showList(menuItems, 1);
                break;
            case 3: AutoBot.ratio = 2; break;
            case 4: AutoBot.ratio = 3; break;
            case 5: AutoBot.ratio = 4; break;
            case 6: AutoBot.ratio = 5; break;
            case 7: AutoBot.ratio = 6; break;
            case 8: AutoBot.ratio = 7; break;
            case 9: AutoBot.ratio = 8; break;
            case 10: AutoBot.ratio = 9; break;
            case 11: AutoBot.betAmount = 100; break;
            case 12: AutoBot.betAmount = 500; break;
            case 13: AutoBot.betAmount = 1000; break;
            case 14: AutoBot.betAmount = 2000; break;
            case 15: AutoBot.betAmount = 5000; break;
            case 16: AutoBot.betAmount = 10000; break;
            case 17: AutoBot.betAmount = 20000; break;
            case 18: AutoBot.betAmount = 30000; break;
            case 19: AutoBot.betAmount = 50000; break;
            default:
                menuItems = new Vector();
                menuItems.addElement(new MenuItem(
                        new StringBuffer()
                                .append(AutoBot.autoPetRace ? "Tắt" : "Bật")
                                .append(" auto")
                                .toString(),
                        new OptionMenuAction(0)
                ));
                menuItems.addElement(new MenuItem(
                        new StringBuffer().append("Tỉ lệ: X").append(AutoBot.ratio).toString(),
                        new OptionMenuAction(1)
                ));
                menuItems.addElement(new MenuItem(
                        new StringBuffer().append("Đặt cược: ").append(AutoBot.betAmount).toString(),
                        new OptionMenuAction(2)
                ));
                ItemListMenu.getInstance().showList(menuItems, 1);
                break;
        }
    }
}
