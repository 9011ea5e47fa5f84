/*
 * Submit step of ShopScreen's card form. It reads the serial and pin from the two inputs, and if
 * either is empty it shows the first or second validation message and stops. Otherwise it
 * registers account, serial and pin with the chat service.
 */
package game;

public final class SubmitAction implements MenuAction {

	private final TextInput[] fields;
	private final String account;
	private ShopScreen shop;

	SubmitAction(ShopScreen shop, String account, TextInput[] fields) {
		this.shop = shop;
		this.account = account;
		this.fields = fields;
	}

	public final void execute() {
		String serial = fields[0].getText();
		String pin = fields[1].getText();

		if (serial.equals("")) {
			game.PuaruVN.app.showMessage(Texts.validationErrors[0]);
			return;
		}
		if (pin.equals("")) {
			game.PuaruVN.app.showMessage(Texts.validationErrors[1]);
			return;
		}
		ChatService.getInstance().register(account, serial, pin);
		// Passes the shop's menu button category and param back into onCommand before the dialog
		// closes.
		shop.onCommand(shop.menuButton.category, shop.menuButton.param);
		game.PuaruVN.app.closeDialog();
	}
}
