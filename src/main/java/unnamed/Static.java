/*
 * Keeps an ordered list of class ids and maps each id to that class's static reset methods. A
 * registering class's static initializer calls regClass with its fixed id and then its own
 * cinitclone, so ids enter the list in class-load order. Constructing Static hands that list to
 * ClassRegistry. cinitclones and clears then send an id to the matching class's cinitclone or
 * clears. An id must match across the class's regClass call and both switches, as 8 does for
 * LightSettingsForm.
 */
package unnamed;

import java.util.Vector;

import lib.ClassRegistry;

import main.GameMidlet;

public final class Static extends ClassRegistry {
	/**
	 * Static and shared: every registration from any class and every Static instance use this one
	 * vector. Calling regClass twice with the same id adds a second entry, because nothing checks
	 * for duplicates.
	 */
	private static Vector staticvector = new Vector();

	/**
	 * Boxes the id because Vector holds only objects; each caller shown calls this from its static
	 * initializer, which runs once per class load.
	 */
	public static void regClass(int classId) {
		staticvector.addElement(new Integer(classId));
	}

	public Static() {
		// Passes the shared vector object itself; no copy is made here.
		super(staticvector);
	}

	/**
	 * Runs the reset for the class with this id; an id outside 0 to 115 matches no case and does
	 * nothing.
	 */
	public final void cinitclones(int classId) {
		switch (classId) {
			// Ids run without gaps from 0 to 115, one case each; a new class takes the next free
			// id here, in clears and in its own regClass call.
			case 0:
				ServerConnection.cinitclone();
				break;

			case 1:
				ChatBox.cinitclone();
				break;

			case 2:
				ItemInfo.cinitclone();
				break;

			case 3:
				Inventory.cinitclone();
				break;

			case 4:
				GameTexts.cinitclone();
				break;

			case 5:
				MapView.cinitclone();
				break;

			case 6:
				NpcList.cinitclone();
				break;

			case 7:
				ShopScreen.cinitclone();
				break;

			// Sets LightSettingsForm's shared brightness back to 50.
			case 8:
				LightSettingsForm.cinitclone();
				break;

			case 9:
				QuestLog.cinitclone();
				break;

			case 10:
				SkillPanel.cinitclone();
				break;

			case 11:
				FriendList.cinitclone();
				break;

			case 12:
				PartyPanel.cinitclone();
				break;

			case 13:
				GameMap.cinitclone();
				break;

			case 14:
				AutoPlayer.cinitclone();
				break;

			case 15:
				ClanPanel.cinitclone();
				break;

			case 16:
				MailBox.cinitclone();
				break;

			case 17:
				Effects.cinitclone();
				break;

			case 18:
				TradeWindow.cinitclone();
				break;

			case 19:
				CharacterSelect.cinitclone();
				break;

			case 20:
				LoginScreen.cinitclone();
				break;

			case 21:
				TileMapEditor.cinitclone();
				break;

			case 22:
				StartupThread.cinitclone();
				break;

			// Builds a new MusicPlayer.instance and drops the old reference; the new player starts
			// with no cached songs and state -1.
			case 23:
				MusicPlayer.cinitclone();
				break;

			case 24:
				ServerList.cinitclone();
				break;

			case 25:
				AutoBot.cinitclone();
				break;

			case 26:
				MiniMap.cinitclone();
				break;

			case 27:
				StatusBar.cinitclone();
				break;

			case 28:
				Session.cinitclone();
				break;

			case 29:
				EffectLayer.cinitclone();
				break;

			case 30:
				Animation.cinitclone();
				break;

			case 31:
				SpriteSheet.cinitclone();
				break;

			case 32:
				ImageCache.cinitclone();
				break;

			case 33:
				FontRenderer.cinitclone();
				break;

			case 34:
				InputHandler.cinitclone();
				break;

			case 35:
				KeyMap.cinitclone();
				break;

			case 36:
				TouchPad.cinitclone();
				break;

			case 37:
				DialogBox.cinitclone();
				break;

			case 38:
				SoundSettings.cinitclone();
				break;

			// ScrollBar's cinitclone is empty; getInstance builds its singleton lazily instead.
			case 39:
				ScrollBar.cinitclone();
				break;

			case 40:
				PopupText.cinitclone();
				break;

			case 41:
				InfoPanel.cinitclone();
				break;

			case 42:
				Notice.cinitclone();
				break;

			case 43:
				WorldMap.cinitclone();
				break;

			case 44:
				MapCharacter.cinitclone();
				break;

			case 45:
				MonsterList.cinitclone();
				break;

			case 46:
				Resources.cinitclone();
				break;

			case 47:
				PetPanel.cinitclone();
				break;

			case 48:
				ScreenTexts.cinitclone();
				break;

			case 49:
				MountPanel.cinitclone();
				break;

			case 50:
				EquipPanel.cinitclone();
				break;

			case 51:
				BagPanel.cinitclone();
				break;

			case 52:
				StorePanel.cinitclone();
				break;

			case 53:
				UpgradePanel.cinitclone();
				break;

			case 54:
				CraftPanel.cinitclone();
				break;

			case 55:
				TaskPanel.cinitclone();
				break;

			case 56:
				EventPanel.cinitclone();
				break;

			case 57:
				RankPanel.cinitclone();
				break;

			case 58:
				Hint.cinitclone();
				break;

			case 59:
				GiftPanel.cinitclone();
				break;

			case 60:
				ChoicePopup.cinitclone();
				break;

			case 61:
				TitlePanel.cinitclone();
				break;

			case 62:
				MathUtil.cinitclone();
				break;

			case 63:
				AutoLoginHelper.cinitclone();
				break;

			case 64:
				OptionMenu.cinitclone();
				break;

			case 65:
				HelpScreen.cinitclone();
				break;

			case 66:
				NewsScreen.cinitclone();
				break;

			case 67:
				LoadingScreen.cinitclone();
				break;

			case 68:
				GameMessage.cinitclone();
				break;

			case 69:
				Camera.cinitclone();
				break;

			// GameMidlet is in package main, and case 112 calls the nested type
			// PuaruVN.GameCanvas, so the table also reaches outside this package.
			case 70:
				GameMidlet.cinitclone();
				break;

			case 71:
				MessageQueue.cinitclone();
				break;

			case 72:
				Bouncer.cinitclone();
				break;

			case 73:
				DataReader.cinitclone();
				break;

			case 74:
				DataWriter.cinitclone();
				break;

			case 75:
				StreamHandler.cinitclone();
				break;

			case 76:
				CommandTable.cinitclone();
				break;

			case 77:
				TextEncoder.cinitclone();
				break;

			case 78:
				ScreenMetrics.cinitclone();
				break;

			case 79:
				TextDecoder.cinitclone();
				break;

			case 80:
				DataStore.cinitclone();
				break;

			case 81:
				RecordCache.cinitclone();
				break;

			case 82:
				ImageLoader.cinitclone();
				break;

			case 83:
				PositionedObject.cinitclone();
				break;

			case 84:
				TileSet.cinitclone();
				break;

			case 85:
				MapLayer.cinitclone();
				break;

			case 86:
				Background.cinitclone();
				break;

			// Watchdog's cinitclone sets running to false and lastTime to 0, which ends a running
			// loop after its current pass.
			case 87:
				Watchdog.cinitclone();
				break;

			case 88:
				Weather.cinitclone();
				break;

			case 89:
				ActorSprite.cinitclone();
				break;

			case 90:
				Npc.cinitclone();
				break;

			case 91:
				Monster.cinitclone();
				break;

			case 92:
				GameItem.cinitclone();
				break;

			case 93:
				Skill.cinitclone();
				break;

			case 94:
				Buff.cinitclone();
				break;

			case 95:
				Pet.cinitclone();
				break;

			case 96:
				Mount.cinitclone();
				break;

			case 97:
				Projectile.cinitclone();
				break;

			case 98:
				DamageText.cinitclone();
				break;

			case 99:
				Shadow.cinitclone();
				break;

			// FrameTimer holds the delay field that LightSettingsForm edits and persists.
			case 100:
				FrameTimer.cinitclone();
				break;

			case 101:
				ResumeThread.cinitclone();
				break;

			case 102:
				Portal.cinitclone();
				break;

			case 103:
				Waypoint.cinitclone();
				break;

			// MapScreen holds autoMode, which MusicPlayer reads to skip its music menu.
			case 104:
				MapScreen.cinitclone();
				break;

			case 105:
				PathFinder.cinitclone();
				break;

			case 106:
				ConfigForm.cinitclone();
				break;

			case 107:
				Target.cinitclone();
				break;

			case 108:
				PlayerCharacter.cinitclone();
				break;

			case 109:
				Leaderboard.cinitclone();
				break;

			case 110:
				Region.cinitclone();
				break;

			case 111:
				Zone.cinitclone();
				break;

			case 112:
				PuaruVN.GameCanvas.cinitclone();
				break;

			case 113:
				PlayState.cinitclone();
				break;

			case 114:
				Clock.cinitclone();
				break;

			case 115:
				Utils.cinitclone();
				break;

		}
	}

	/**
	 * Same id numbering as cinitclones, and unknown ids are ignored; a class's clears can leave
	 * different state than its cinitclone does.
	 */
	public final void clears(int classId) {
		switch (classId) {
			case 0:
				ServerConnection.clears();
				break;

			case 1:
				ChatBox.clears();
				break;

			case 2:
				ItemInfo.clears();
				break;

			case 3:
				Inventory.clears();
				break;

			case 4:
				GameTexts.clears();
				break;

			case 5:
				MapView.clears();
				break;

			case 6:
				NpcList.clears();
				break;

			case 7:
				ShopScreen.clears();
				break;

			// Sets brightness to 0, not back to 50 as cinitclone does.
			case 8:
				LightSettingsForm.clears();
				break;

			case 9:
				QuestLog.clears();
				break;

			case 10:
				SkillPanel.clears();
				break;

			case 11:
				FriendList.clears();
				break;

			case 12:
				PartyPanel.clears();
				break;

			case 13:
				GameMap.clears();
				break;

			case 14:
				AutoPlayer.clears();
				break;

			case 15:
				ClanPanel.clears();
				break;

			case 16:
				MailBox.clears();
				break;

			case 17:
				Effects.clears();
				break;

			case 18:
				TradeWindow.clears();
				break;

			case 19:
				CharacterSelect.clears();
				break;

			case 20:
				LoginScreen.clears();
				break;

			case 21:
				TileMapEditor.clears();
				break;

			case 22:
				StartupThread.clears();
				break;

			// Leaves MusicPlayer.instance null; SongPlayAction and cacheSong use it, so
			// cinitclones(23) has to run before music is used again.
			case 23:
				MusicPlayer.clears();
				break;

			case 24:
				ServerList.clears();
				break;

			case 25:
				AutoBot.clears();
				break;

			case 26:
				MiniMap.clears();
				break;

			case 27:
				StatusBar.clears();
				break;

			case 28:
				Session.clears();
				break;

			case 29:
				EffectLayer.clears();
				break;

			case 30:
				Animation.clears();
				break;

			case 31:
				SpriteSheet.clears();
				break;

			case 32:
				ImageCache.clears();
				break;

			case 33:
				FontRenderer.clears();
				break;

			case 34:
				InputHandler.clears();
				break;

			case 35:
				KeyMap.clears();
				break;

			case 36:
				TouchPad.clears();
				break;

			case 37:
				DialogBox.clears();
				break;

			case 38:
				SoundSettings.clears();
				break;

			// Drops the singleton, so the next ScrollBar.getInstance builds a new one with hidden
			// false and all sizes 0.
			case 39:
				ScrollBar.clears();
				break;

			case 40:
				PopupText.clears();
				break;

			case 41:
				InfoPanel.clears();
				break;

			case 42:
				Notice.clears();
				break;

			case 43:
				WorldMap.clears();
				break;

			case 44:
				MapCharacter.clears();
				break;

			case 45:
				MonsterList.clears();
				break;

			case 46:
				Resources.clears();
				break;

			case 47:
				PetPanel.clears();
				break;

			case 48:
				ScreenTexts.clears();
				break;

			case 49:
				MountPanel.clears();
				break;

			case 50:
				EquipPanel.clears();
				break;

			case 51:
				BagPanel.clears();
				break;

			case 52:
				StorePanel.clears();
				break;

			case 53:
				UpgradePanel.clears();
				break;

			case 54:
				CraftPanel.clears();
				break;

			case 55:
				TaskPanel.clears();
				break;

			case 56:
				EventPanel.clears();
				break;

			case 57:
				RankPanel.clears();
				break;

			case 58:
				Hint.clears();
				break;

			case 59:
				GiftPanel.clears();
				break;

			case 60:
				ChoicePopup.clears();
				break;

			case 61:
				TitlePanel.clears();
				break;

			case 62:
				MathUtil.clears();
				break;

			case 63:
				AutoLoginHelper.clears();
				break;

			case 64:
				OptionMenu.clears();
				break;

			case 65:
				HelpScreen.clears();
				break;

			case 66:
				NewsScreen.clears();
				break;

			case 67:
				LoadingScreen.clears();
				break;

			case 68:
				GameMessage.clears();
				break;

			case 69:
				Camera.clears();
				break;

			case 70:
				GameMidlet.clears();
				break;

			case 71:
				MessageQueue.clears();
				break;

			case 72:
				Bouncer.clears();
				break;

			case 73:
				DataReader.clears();
				break;

			case 74:
				DataWriter.clears();
				break;

			case 75:
				StreamHandler.clears();
				break;

			case 76:
				CommandTable.clears();
				break;

			case 77:
				TextEncoder.clears();
				break;

			case 78:
				ScreenMetrics.clears();
				break;

			case 79:
				TextDecoder.clears();
				break;

			case 80:
				DataStore.clears();
				break;

			case 81:
				RecordCache.clears();
				break;

			case 82:
				ImageLoader.clears();
				break;

			case 83:
				PositionedObject.clears();
				break;

			case 84:
				TileSet.clears();
				break;

			case 85:
				MapLayer.clears();
				break;

			case 86:
				Background.clears();
				break;

			// Same effect as Watchdog's cinitclone: running becomes false and lastTime becomes 0.
			case 87:
				Watchdog.clears();
				break;

			case 88:
				Weather.clears();
				break;

			case 89:
				ActorSprite.clears();
				break;

			case 90:
				Npc.clears();
				break;

			case 91:
				Monster.clears();
				break;

			case 92:
				GameItem.clears();
				break;

			case 93:
				Skill.clears();
				break;

			case 94:
				Buff.clears();
				break;

			case 95:
				Pet.clears();
				break;

			case 96:
				Mount.clears();
				break;

			case 97:
				Projectile.clears();
				break;

			case 98:
				DamageText.clears();
				break;

			case 99:
				Shadow.clears();
				break;

			case 100:
				FrameTimer.clears();
				break;

			case 101:
				ResumeThread.clears();
				break;

			case 102:
				Portal.clears();
				break;

			case 103:
				Waypoint.clears();
				break;

			case 104:
				MapScreen.clears();
				break;

			case 105:
				PathFinder.clears();
				break;

			case 106:
				ConfigForm.clears();
				break;

			case 107:
				Target.clears();
				break;

			case 108:
				PlayerCharacter.clears();
				break;

			case 109:
				Leaderboard.clears();
				break;

			case 110:
				Region.clears();
				break;

			case 111:
				Zone.clears();
				break;

			case 112:
				PuaruVN.GameCanvas.clears();
				break;

			case 113:
				PlayState.clears();
				break;

			case 114:
				Clock.clears();
				break;

			// Last id; the cases here and in cinitclones have to stay in step as ids are added.
			case 115:
				Utils.clears();
				break;
		}
	}
}
