/*
 * Maps numeric class ids to per-class static reset methods. Each class registers its id through
 * regClass from its static initializer and then sets its own start values. The constructor hands
 * the shared Vector of ids to ClassRegistry, and cinitclones and clears take an id and call that
 * class's cinitclone or clears. In the shown classes, cinitclone restores start values (brightness
 * 50) and clears zeroes state (brightness 0, auto reconnect off).
 */
package app.game;

import app.game.main.GameMidlet;

import java.util.Vector;

import lib.ClassRegistry;

/**
 * Each id must name the same class in both switches and in that class's own regClass call.
 * BrightnessSettingsScreen uses 8 and ReconnectThread uses 87 in all three places.
 */
public final class Static extends ClassRegistry {
    /**
     * Static, so every instance hands the same Vector to ClassRegistry. Ids arrive in the order the
     * classes' static initializers run.
     */
    private static Vector registry = new Vector();
    
    /**
     * Because the Vector is static, every Static instance and ClassRegistry see ids registered
     * both before and after construction.
     */
    public Static() {
        super(registry);
    }
    
    /**
     * Called from static initializers, so each class adds its id once per load. Integer wraps the
     * id because Vector stores objects. Calling this twice with the same id adds two entries.
     */
    public static void regClass(int id) {
        registry.addElement(new Integer(id));
    }
    
    /**
     * Dispatches to the cinitclone of the class with this id, which sets its start values. An id
     * outside 0 to 115 matches no case and does nothing.
     */
    public final void cinitclones(int index) {
        switch (index) {
            case 0: ServerConnection.cinitclone(); break;
            case 1: Unit1.cinitclone(); break;
            case 2: Unit2.cinitclone(); break;
            case 3: Unit3.cinitclone(); break;
            case 4: GameTexts.cinitclone(); break;
            case 5: Unit5.cinitclone(); break;
            case 6: TabBar.cinitclone(); break;
            case 7: ItemListMenu.cinitclone(); break;
            // Sets the backlight level back to its start value of 50.
            case 8: BrightnessSettingsScreen.cinitclone(); break;
            case 9: Unit9.cinitclone(); break;
            case 10: Unit10.cinitclone(); break;
            case 11: NpcMenuCommand.cinitclone(); break;
            case 12: Unit12.cinitclone(); break;
            case 13: GameState.cinitclone(); break;
            case 14: AutoBaitTask.cinitclone(); break;
            case 15: BaseScreen.cinitclone(); break;
            case 16: Unit16.cinitclone(); break;
            case 17: ChatService.cinitclone(); break;
            case 18: Unit18.cinitclone(); break;
            case 19: Unit19.cinitclone(); break;
            case 20: Unit20.cinitclone(); break;
            case 21: Unit21.cinitclone(); break;
            case 22: Clock.cinitclone(); break;
            case 23: MusicPlayer.cinitclone(); break;
            case 24: Throttle.cinitclone(); break;
            case 25: AutoBot.cinitclone(); break;
            case 26: DataTable.cinitclone(); break;
            case 27: Unit27.cinitclone(); break;
            case 28: LoginScreen.cinitclone(); break;
            case 29: Unit29.cinitclone(); break;
            case 30: Unit30.cinitclone(); break;
            case 31: Unit31.cinitclone(); break;
            case 32: Unit32.cinitclone(); break;
            case 33: Unit33.cinitclone(); break;
            case 34: Unit34.cinitclone(); break;
            case 35: Unit35.cinitclone(); break;
            case 36: Unit36.cinitclone(); break;
            case 37: Unit37.cinitclone(); break;
            case 38: BusyIndicator.cinitclone(); break;
            case 39: Unit39.cinitclone(); break;
            case 40: Unit40.cinitclone(); break;
            case 41: Unit41.cinitclone(); break;
            case 42: Unit42.cinitclone(); break;
            case 43: SessionListener.cinitclone(); break;
            case 44: Actor.cinitclone(); break;
            case 45: RoomScreen.cinitclone(); break;
            case 46: Resources.cinitclone(); break;
            case 47: NetSender.cinitclone(); break;
            case 48: Strings.cinitclone(); break;
            case 49: SpeedMenu.cinitclone(); break;
            case 50: Unit50.cinitclone(); break;
            case 51: AutoRunner.cinitclone(); break;
            case 52: Unit52.cinitclone(); break;
            case 53: Settings.cinitclone(); break;
            case 54: ParkService.cinitclone(); break;
            case 55: AutoLoop.cinitclone(); break;
            case 56: TextInput.cinitclone(); break;
            case 57: AutoTier.cinitclone(); break;
            case 58: OverlayWindow.cinitclone(); break;
            case 59: Unit59.cinitclone(); break;
            case 60: ListPopup.cinitclone(); break;
            case 61: Unit61.cinitclone(); break;
            case 62: MathUtil.cinitclone(); break;
            case 63: LoginInfo.cinitclone(); break;
            case 64: Mode.cinitclone(); break;
            case 65: Unit65.cinitclone(); break;
            case 66: Unit66.cinitclone(); break;
            case 67: ChatWindow.cinitclone(); break;
            case 68: Unit68.cinitclone(); break;
            case 69: Camera.cinitclone(); break;
            case 70: GameMidlet.cinitclone(); break;
            case 71: Unit71.cinitclone(); break;
            case 72: Unit72.cinitclone(); break;
            case 73: GameGridScreen.cinitclone(); break;
            case 74: Unit74.cinitclone(); break;
            case 75: Unit75.cinitclone(); break;
            case 76: Unit76.cinitclone(); break;
            case 77: Unit77.cinitclone(); break;
            case 78: Panel.cinitclone(); break;
            case 79: FertilizeTask.cinitclone(); break;
            case 80: MainScreen.cinitclone(); break;
            case 81: Animator.cinitclone(); break;
            case 82: Unit82.cinitclone(); break;
            case 83: PlantSlot.cinitclone(); break;
            case 84: Unit84.cinitclone(); break;
            case 85: InputScreen.cinitclone(); break;
            case 86: Unit86.cinitclone(); break;
            // Turns auto reconnect off and clears the idle timer.
            case 87: ReconnectThread.cinitclone(); break;
            case 88: AnimalSellTask.cinitclone(); break;
            case 89: Unit89.cinitclone(); break;
            case 90: Unit90.cinitclone(); break;
            case 91: Unit91.cinitclone(); break;
            case 92: Unit92.cinitclone(); break;
            case 93: Unit93.cinitclone(); break;
            case 94: SplashScreen.cinitclone(); break;
            case 95: HarvestAction.cinitclone(); break;
            case 96: UiManager.cinitclone(); break;
            case 97: FloatingText.cinitclone(); break;
            case 98: TopUpMenu.cinitclone(); break;
            case 99: GameWorld.cinitclone(); break;
            case 100: Dialog.cinitclone(); break;
            case 101: Delay.cinitclone(); break;
            case 102: Unit102.cinitclone(); break;
            case 103: Assets.cinitclone(); break;
            case 104: Game.cinitclone(); break;
            case 105: Unit105.cinitclone(); break;
            case 106: ValueInputForm.cinitclone(); break;
            case 107: AutoRunTask.cinitclone(); break;
            case 108: LocalPlayer.cinitclone(); break;
            case 109: AreaService.cinitclone(); break;
            case 110: Unit110.cinitclone(); break;
            case 111: Unit111.cinitclone(); break;
            case 112: app.game.PuaruVN.GameContext.cinitclone(); break;
            case 113: Creature.cinitclone(); break;
            case 114: Unit114.cinitclone(); break;
            case 115: Unit115.cinitclone(); break;
        }
    }
    
    /**
     * Dispatches to the clears of the class with this id, using the same id table as cinitclones.
     */
    public final void clears(int index) {
        switch (index) {
            case 0: ServerConnection.clears(); break;
            case 1: Unit1.clears(); break;
            case 2: Unit2.clears(); break;
            case 3: Unit3.clears(); break;
            case 4: GameTexts.clears(); break;
            case 5: Unit5.clears(); break;
            case 6: TabBar.clears(); break;
            case 7: ItemListMenu.clears(); break;
            // Sets the backlight level to 0 rather than the start value of 50.
            case 8: BrightnessSettingsScreen.clears(); break;
            case 9: Unit9.clears(); break;
            case 10: Unit10.clears(); break;
            case 11: NpcMenuCommand.clears(); break;
            case 12: Unit12.clears(); break;
            case 13: GameState.clears(); break;
            case 14: AutoBaitTask.clears(); break;
            case 15: BaseScreen.clears(); break;
            case 16: Unit16.clears(); break;
            case 17: ChatService.clears(); break;
            case 18: Unit18.clears(); break;
            case 19: Unit19.clears(); break;
            case 20: Unit20.clears(); break;
            case 21: Unit21.clears(); break;
            case 22: Clock.clears(); break;
            case 23: MusicPlayer.clears(); break;
            case 24: Throttle.clears(); break;
            case 25: AutoBot.clears(); break;
            case 26: DataTable.clears(); break;
            case 27: Unit27.clears(); break;
            case 28: LoginScreen.clears(); break;
            case 29: Unit29.clears(); break;
            case 30: Unit30.clears(); break;
            case 31: Unit31.clears(); break;
            case 32: Unit32.clears(); break;
            case 33: Unit33.clears(); break;
            case 34: Unit34.clears(); break;
            case 35: Unit35.clears(); break;
            case 36: Unit36.clears(); break;
            case 37: Unit37.clears(); break;
            case 38: BusyIndicator.clears(); break;
            case 39: Unit39.clears(); break;
            case 40: Unit40.clears(); break;
            case 41: Unit41.clears(); break;
            case 42: Unit42.clears(); break;
            case 43: SessionListener.clears(); break;
            case 44: Actor.clears(); break;
            case 45: RoomScreen.clears(); break;
            case 46: Resources.clears(); break;
            case 47: NetSender.clears(); break;
            case 48: Strings.clears(); break;
            case 49: SpeedMenu.clears(); break;
            case 50: Unit50.clears(); break;
            case 51: AutoRunner.clears(); break;
            case 52: Unit52.clears(); break;
            case 53: Settings.clears(); break;
            case 54: ParkService.clears(); break;
            case 55: AutoLoop.clears(); break;
            case 56: TextInput.clears(); break;
            case 57: AutoTier.clears(); break;
            case 58: OverlayWindow.clears(); break;
            case 59: Unit59.clears(); break;
            case 60: ListPopup.clears(); break;
            case 61: Unit61.clears(); break;
            case 62: MathUtil.clears(); break;
            case 63: LoginInfo.clears(); break;
            case 64: Mode.clears(); break;
            case 65: Unit65.clears(); break;
            case 66: Unit66.clears(); break;
            case 67: ChatWindow.clears(); break;
            case 68: Unit68.clears(); break;
            case 69: Camera.clears(); break;
            case 70: GameMidlet.clears(); break;
            case 71: Unit71.clears(); break;
            case 72: Unit72.clears(); break;
            case 73: GameGridScreen.clears(); break;
            case 74: Unit74.clears(); break;
            case 75: Unit75.clears(); break;
            case 76: Unit76.clears(); break;
            case 77: Unit77.clears(); break;
            case 78: Panel.clears(); break;
            case 79: FertilizeTask.clears(); break;
            case 80: MainScreen.clears(); break;
            case 81: Animator.clears(); break;
            case 82: Unit82.clears(); break;
            case 83: PlantSlot.clears(); break;
            case 84: Unit84.clears(); break;
            case 85: InputScreen.clears(); break;
            case 86: Unit86.clears(); break;
            // Sets the same values as case 87 of cinitclones: running false and idleSince 0.
            case 87: ReconnectThread.clears(); break;
            case 88: AnimalSellTask.clears(); break;
            case 89: Unit89.clears(); break;
            case 90: Unit90.clears(); break;
            case 91: Unit91.clears(); break;
            case 92: Unit92.clears(); break;
            case 93: Unit93.clears(); break;
            case 94: SplashScreen.clears(); break;
            case 95: HarvestAction.clears(); break;
            case 96: UiManager.clears(); break;
            case 97: FloatingText.clears(); break;
            case 98: TopUpMenu.clears(); break;
            case 99: GameWorld.clears(); break;
            case 100: Dialog.clears(); break;
            case 101: Delay.clears(); break;
            case 102: Unit102.clears(); break;
            case 103: Assets.clears(); break;
            case 104: Game.clears(); break;
            case 105: Unit105.clears(); break;
            case 106: ValueInputForm.clears(); break;
            case 107: AutoRunTask.clears(); break;
            case 108: LocalPlayer.clears(); break;
            case 109: AreaService.clears(); break;
            case 110: Unit110.clears(); break;
            case 111: Unit111.clears(); break;
            case 112: app.game.PuaruVN.GameContext.clears(); break;
            case 113: Creature.clears(); break;
            case 114: Unit114.clears(); break;
            // The last id. A class added later needs a new case both here and in cinitclones,
            // using the number it passes to regClass.
            case 115: Unit115.clears(); break;
        }
    }
}
