/*
 * Keeps a singleton chat overlay with one global tab and one tab per private conversation, drawn
 * over the screen it was opened from. addMessage routes incoming text to the tab found by the
 * sender id and creates one if none exists; openTab does the same for a conversation the user
 * starts and then selects it. All tabs share the static inputField: a tab switch saves its text
 * into the outgoing tab's draft, and loadTab restores the incoming tab's soft keys, draft and
 * input visibility. layoutInput and updatePosition size the shared TabBar and the input field, and
 * TabBar state is pushed mostly while this window is the current screen.
 */
package app.game;

import app.game.PuaruVN.GameContext;
import app.game.main.GameMidlet;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class ChatWindow extends BaseScreen {

	public static ChatWindow instance;
	/**
	 * Shared by every tab; only the current tab owns its live text, and the others keep theirs in
	 * their draft field.
	 */
	public static TextInput inputField;
	public static int padding;
	/**
	 * Vertical origin of the tab bar; the constructor sets it to the padding, and layoutInput
	 * moves it below the panel title except in grid mode 0.
	 */
	private static int tabY;
	private Vector tabs = new Vector();
	public ChatTab globalTab;
	private BaseScreen parent;
	public MenuItem closeItem;
	/**
	 * Index into tabs; index 0 holds globalTab because the constructor adds it first and removeTab
	 * refuses to remove it.
	 */
	public int currentTab;
	private boolean inputVisible = true;

	public static ChatWindow getInstance() {
		if (instance == null) {
			instance = new ChatWindow();
			return instance;
		}
		return instance;
	}

	public final void enter(BaseScreen parentScreen) {
		parent = parentScreen;
		BaseScreen.transitionStep = 0;
		// Opens on the last tab in the vector, which is the most recently added conversation, or
		// the global tab when it is alone.
		currentTab = tabs.size() - 1;
		layoutInput();
		TabBar.getInstance().selectedTab = currentTab;
		loadTab();
		inputVisible = getTab(currentTab).hasInput;
		updatePosition();
		TabBar.getInstance().setTitle(getTab(currentTab).title, currentTab);
		super.onShow();
	}

	private void layoutInput() {
		// In grid mode 0 the bar fills the screen minus padding on each side and the soft key bar,
		// and tabY keeps its earlier value.
		if (GameGridScreen.enabled && GameContext.mode == 0) {
			TabBar.getInstance().layout(getTab(currentTab).title,
					(GameContext.screenWidth - (padding << 1)),
					((GameContext.screenHeight - GameContext.softKeyHeight) - (padding << 1)),
					tabs.size());
			return;
		}
		// Example: screenHeight 320, titleHeight 20, softKeyHeight 30 gives 320 - 20 - 30 - 10 =
		// 260, reduced to 240 in grid mode when the parent is not the main screen.
		int offset = (GameGridScreen.enabled ? -20 : 0);
		int height = GameContext.screenHeight - Panel.titleHeight - GameContext.softKeyHeight - 10;
		if (GameGridScreen.enabled && parent != MainScreen.instance) {
			height += offset;
		}
		TabBar.getInstance().layout(getTab(currentTab).title,
				(GameContext.screenWidth - (padding << 1)),
				height,
				tabs.size());
		tabY = TabBar.getInstance().y = 10 + Panel.titleHeight;
	}

	/**
	 * Id 10 closes the current tab, and id 2 returns to the parent screen and drops the reference
	 * to it.
	 */
	public final void handleEvent(int i, int j) {
		switch (i) {
			case 10:
				removeTab(getTab(currentTab));
				return;
			case 2:
				parent.onShow();
				parent = null;
				return;
		}
	}

	public final void handleAction(int i, int j) {
		switch (i) {
			case 10:
				removeTab(getTab(currentTab));
				break;
			case 3:
				// An empty field sends nothing and keeps the tab unchanged.
				if (!inputField.getText().equals("")) {
					ChatTab chattab = getTab(currentTab);
					String text = inputField.getText();
					// Messages containing "hack" are reported together with the tab's message history.
					if (text.indexOf("hack") != -1) {
						chattab.addMessage((new StringBuffer(String.valueOf(GameMidlet.player.name))).append(": ").append(text).toString());
						String report = text + " ";
						for (int l = 0; l < chattab.messages.size(); l++) {
							report = report + (String) chattab.messages.elementAt(l);
						}
						ChatService.getInstance().sendReport(chattab.userId, report);
						inputField.setText("");
						return;
					}
					// The message is sent before the field is cleared, then echoed locally with
					// the player's name as prefix.
					ChatService.getInstance().sendMessage(chattab.userId, text);
					inputField.setText("");
					chattab.addMessage((new StringBuffer(String.valueOf(GameMidlet.player.name))).append(": ").append(text).toString());

				}
				break;
			case 1:
				// Id 1 hands the typed text to ParkService.copy and empties the field.
				ParkService.getInstance().copy(inputField.getText());
				inputField.setText("");
				break;
			case 5:
			case 4:
			case 2:
				// Ids 2 and 4 return to the parent, while 5 only opens the tab menu.
				if (i == 2 || i == 4) {
					parent.onShow();
					parent = null;
				}
				if (i == 5) {
					Vector vector = new Vector();
					if (getTab(currentTab) != globalTab) {
						// The global tab cannot be closed, so its menu offers only Close. Ids 10
						// and 2 match the cases in handleAction.
						vector.addElement(new MenuItem(Strings.closeTab, 10));
					}
					vector.addElement(new MenuItem(Strings.close, 2));
					ItemListMenu.getInstance().showList(vector, 0);
				}
				break;
		}
	}

	/**
	 * The left soft key depends on the mode: in mode 0 it is Close in grid mode and Menu
	 * otherwise; in other modes it is Close on the global tab and Close tab elsewhere.
	 */
	public final void initButtons() {
		if (GameContext.mode == 0) {
			if (GameGridScreen.enabled) {
				leftItem = new MenuItem(Strings.close, 4);
			} else {
				leftItem = new MenuItem(Strings.menu, 5);
			}
		} else {
			if (getTab(currentTab) == globalTab) {
				leftItem = new MenuItem(Strings.close, 4);

			} else {
				leftItem = new MenuItem(Strings.closeTab, 10);
			}
		}
		// Creates the global tab with user id -1; the constructor adds this object to tabs.
		globalTab = new ChatTab(Strings.globalChat, -1, null, null, false);
	}

	/**
	 * updatePosition runs while this window is not yet the current screen, so it only places the
	 * input field, before initButtons creates globalTab.
	 */
	public ChatWindow() {
		closeItem = new MenuItem(Strings.closeTab, 10);
		if (GameContext.mode == 0) {
			tabY = padding = 10;
		} else {
			padding = tabY = Panel.touchPadding;
		}
		inputField = new TextInput();
		inputField.x = padding + 5;
		updatePosition();

		inputField.setActive(true);
		inputField.reset();
		initButtons();
		// Only the global tab gets the extra 20 of top margin.
		globalTab.topMargin += 20;
		tabs.addElement(globalTab);
		currentTab = 0;
		loadTab();
	}

	public final void updatePosition() {
		if (GameContext.currentScreen == this) {
			layoutInput();
			getTab(currentTab).relayout();
		}
		// Bottom-aligns the input field 6 pixels above the lower edge of the tab bar.
		inputField.y = (TabBar.getInstance().y + TabBar.getInstance().height) - inputField.height - 6;
		inputField.width = GameContext.screenWidth - (TabBar.getInstance().margin << 1) - 10;
	}

	/**
	 * The draft is restored only on tabs with a send key, so tabs without one leave the field's
	 * text untouched.
	 */
	private void loadTab() {
		ChatTab chattab = getTab(currentTab);
		chattab.unread = false;
		rightItem = chattab.sendItem;
		centerItem = chattab.inputKey;
		if (rightItem != null) {
			inputField.setText(chattab.draft);
		}
		inputVisible = chattab.hasInput;
		chattab.relayout();
		if (GameContext.currentScreen == this) {
			TabBar.getInstance().setTitle(chattab.title, currentTab);
		}
	}

	/**
	 * A sender named "admin" gets a tab without a send key or input key, and with input hidden.
	 * The unread state is set in both branches; a new tab gets its TabBar refresh through addTab.
	 */
	public final void addMessage(int userId, String name, String text) {
		ChatTab chattab;
		if ((chattab = findTab(userId)) == null) {
			chattab = new ChatTab(name, userId, name.equals("admin") ? null : new MenuItem(Strings.send, 3), name.equals("admin") ? null : inputField.getItem(), name.equals("admin") ? false : true);
			addTab(chattab);
		} else {
			chattab.unread = true;
			if (GameContext.currentScreen == this) {
				refreshTabs();
			}
		}
		chattab.unread = true;
		chattab.addMessage((new StringBuffer(String.valueOf(name))).append(": ").append(text).toString());
	}

	/**
	 * Returns the first tab with the given user id, or null when none matches.
	 */
	private ChatTab findTab(int userId) {
		for (int j = 0; j < tabs.size(); j++) {
			if (((ChatTab) tabs.elementAt(j)).userId == userId) {
				return (ChatTab) tabs.elementAt(j);
			}
		}
		return null;
	}

	/**
	 * An index at or past the end yields null rather than throwing.
	 */
	public final ChatTab getTab(int i) {
		if (i < tabs.size()) {
			return (ChatTab) tabs.elementAt(i);
		}
		return null;
	}

	public final void paint(Graphics graphics) {

		parent.paint(graphics);
		GameContext.resetGraphics(graphics);
		TabBar.getInstance().paint(graphics);
		// Content of the tab is drawn below the bar and its border, in tab-local coordinates.
		graphics.translate(padding, tabY + TabBar.barHeight + Panel.borderWidth);
		getTab(currentTab).paint(graphics);
		if (inputVisible) {
			// Resets translation to zero because the input field's x and y are screen coordinates.
			graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
			inputField.paint(graphics);
		}
		if (GameGridScreen.enabled) {
			GameGridScreen.drawFrame(graphics, leftItem, rightItem, centerItem);
		} else {
			super.paint(graphics);
		}

	}

	/**
	 * Wraps in both directions; with 3 tabs, moving -1 from index 0 gives -1, which becomes 2.
	 */
	private void switchTab(int i) {
		getTab(currentTab).draft = inputField.getText();
		currentTab += i;
		if (currentTab < 0) {
			currentTab = tabs.size() - 1;
		}
		if (currentTab >= tabs.size()) {
			currentTab = 0;
		}
		loadTab();
		getTab(currentTab).onSelected();
		ChatTab.scrollPosition = ChatTab.scrollEnd;
	}

	/**
	 * Key codes -3 and -4 step to the previous and next tab before the key also reaches the input
	 * field.
	 */
	public final void keyPressed(int i) {
		if (i == -3) {
			switchTab(-1);
		}
		if (i == -4) {
			switchTab(1);
		}
		if (inputVisible) {
			inputField.keyPressed(i);
		}
		super.keyPressed(i);
	}

	public final void update() {
		if (GameGridScreen.enabled && GameContext.mode != 0) {
			GameContext.renderer.drawMenuItems(leftItem, rightItem, centerItem);
		} else {
			super.update();
		}
		if (GameContext.pointerPressed) {
			int i;
			// A nonzero tab offset from the bar consumes the pointer press so nothing else handles
			// it.
			if ((i = TabBar.getInstance().pollTabSwitch()) != 0) {
				switchTab(i);
				GameContext.pointerPressed = false;
			}
		}
		getTab(currentTab).update();
	}

	public final void animate() {
		if (inputVisible) {
			inputField.update();
		}
		if (parent != null) {
			parent.animate();
		}
	}

	/**
	 * After removal the index is clamped to the new last tab; with 3 tabs and index 2 removed,
	 * currentTab becomes 1.
	 */
	public final void removeTab(ChatTab chattab) {
		if (chattab == globalTab) {
			return;
		}
		tabs.removeElement(chattab);
		if (currentTab >= tabs.size()) {
			currentTab = tabs.size() - 1;
		}
		TabBar.getInstance().selectedTab = currentTab;
		TabBar.getInstance().setTabCount(tabs.size());
		refreshTabs();
		loadTab();
	}

	/**
	 * The intro line is added only when the tab is new; the existing or new tab is then selected
	 * by an identity scan.
	 */
	public final void openTab(int userId, String name) {
		ChatTab chattab;
		if ((chattab = findTab(userId)) == null) {
			chattab = new ChatTab(name, userId, new MenuItem(Strings.send, 3), inputField.getItem(), true);
			addTab(chattab);
			chattab.addMessage((new StringBuffer(String.valueOf(Strings.privateChatIntro))).append(name).toString());
		}
		for (int j = 0; j < tabs.size(); j++) {
			if (tabs.elementAt(j) == chattab) {
				currentTab = j;
			}
		}

		loadTab();
	}

	public final void addTab(ChatTab chattab) {
		tabs.addElement(chattab);
		if (GameContext.currentScreen == this) {
			TabBar.getInstance().setTabCount(tabs.size());
			refreshTabs();
		}
	}

	/**
	 * Tab state 4 marks a tab with unread messages, 0 a read one.
	 */
	private void refreshTabs() {
		for (int i = 0; i < tabs.size(); i++) {
			if (getTab(i).unread) {
				TabBar.getInstance().setTabState(4, i);
			} else {
				TabBar.getInstance().setTabState(0, i);
			}
		}
	}

	public static void cinitclone() {
	}

	/**
	 * Resets the statics so the next getInstance builds a fresh window and input field.
	 */
	public static void clears() {
		inputField = null;
		instance = null;
		padding = 0;
		tabY = 0;
	}

	static {
		Static.regClass(67);
		cinitclone();
	}
}
