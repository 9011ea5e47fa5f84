package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.Vector;

import main.GameMidlet;

public final class AutoBot implements Runnable {
   private static AutoBot instance;
   public static boolean autoHeal;
   public static int healThreshold;
   public static boolean autoFeed;
   public static boolean autoAttack;
   public static int bonusAmount;
   public static int minLevel;
   public static boolean autoReplyEnabled;
   private static boolean gameStarted;
   public static int replyCount;
   private static String[] keywords;
   private static String[] replies;
   public static boolean autoCollect;
   public static boolean autoSkill;
   public static boolean autoRestart;
   public static boolean autoFarm;
   public static int delayMs;
   private static long lastNpcNotice;
   public static int restartIndex;
   public static int maxRetries;
   public static boolean autoTalk;
   public static int talkDelay;
   public static int fightMode;
   public static int retryCount;
   private static int[] fightIds;
   public static String avatarName;
   public static String[] npcNames;
   private static String[] blockedWords;
   private static String[] unblockedWords;

   private String readResource(String name) {
      try {
         InputStream in = this.getClass().getResourceAsStream(name);
         ByteArrayOutputStream data = new ByteArrayOutputStream();
         for (int b = in.read(); b != -1; b = in.read()) {
            data.write(b);
         }
         in.close();
         return new String(data.toByteArray(), "UTF-8");
      } catch (Exception e) {
         return null;
      }
   }

   private AutoBot() {
      String raw = this.readResource("/AutoPhuThuy.clazz");
      String[] parts = split(raw, "[br]");

      keywords = new String[parts.length];
      replies = new String[parts.length];

      for (int i = 0; i < parts.length; i++) {
         keywords[i] = between(parts[i], "ch");
         replies[i] = between(parts[i], "da");
      }
   }

   public static AutoBot getInstance() {
      return instance;
   }

   private static boolean isReady() {
      ServerConnection p = ServerConnection.getInstance();
      return p.loggedIn;
   }

   private static String downloadText(String url) {
      String result = "[error]";
      try {
         byte[] data = GameMidlet.downloadBytes(url);
         result = new String(data, "UTF-8");
      } catch (Exception e) {
         e.printStackTrace();
      }
      return result;
   }

   // Returns the text between [tag] and [/tag], or null when the tags are missing.
   private static String between(String text, String tag) {
      String open = "[" + tag + "]";
      String close = "[/" + tag + "]";
      int start = text.indexOf(open);
      int end = text.indexOf(close);
      return start >= 0 && end >= 0 && end >= start + open.length() ? text.substring(start + open.length(), end) : null;
   }

   public static String statusText(boolean flag) {
      return flag ? "Đã kích hoạt " : "Đã vô hiệu hóa ";
   }

   public static void logMessage(String msg) {
      PuaruVN.instance.showMessage(msg);
   }

   public static String[] split(String str, String delim) {
      Vector parts = new Vector();

      if (!str.endsWith(delim)) {
         str = str + delim;
      }

      int start = 0;
      for (int index = str.indexOf(delim); index != -1; index = str.indexOf(delim, start)) {
         parts.addElement(str.substring(start, index));
         start = index + delim.length();
      }

      String[] result = new String[parts.size()];
      parts.copyInto(result);
      return result;
   }

   public static boolean isAllowed(String text) {
      for (int i = 0; i < unblockedWords.length; i++) {
         if (text.indexOf(unblockedWords[i]) != -1) {
            return true;
         }
      }

      for (int j = 0; j < blockedWords.length; j++) {
         if (text.indexOf(blockedWords[j]) != -1) {
            return false;
         }
      }

      return true;
   }

   public static String prefixCorrectCount(String msg) {
      if (autoReplyEnabled && msg.indexOf("mừng bạn đã") != -1 && GameMap.levelId == 58) {
         msg = "Đã trả lời đúng " + ++replyCount + " câu phù thủy bóng đêm.\n" + msg;
      }

      return msg;
   }

   public static boolean tryAutoReply(String msg) {
      if (!autoReplyEnabled) {
         return false;
      } else {
         for (int i = 0; i < keywords.length; i++) {
            if (msg.indexOf(keywords[i]) != -1) {
               Effects.getInstance().sendText(6, (byte)0, replies[i]);
               gameStarted = false;
               return true;
            }
         }

         Effects.getInstance().sendText(6, (byte)0, " ");
         gameStarted = false;
         return true;
      }
   }

   public static void detectGameStart(String sender, String msg) {
      if (autoReplyEnabled && sender.indexOf("bac.thay.phu.thuy") != -1 && msg.indexOf("chơi bắt đầu") != -1) {
         gameStarted = true;
      }
   }

   private static void restartFight(int fightId) {
      try {
         PuaruVN.instance.closeMenu();
         MapScreen.getInstance();
         MapScreen.disconnect();
         MapScreen.zoneId = -1;
         NetworkService.getInstance().changeArea(fightId, -1);
         ResumeThread.sleep(2000);
      } catch (Exception e) {
      }
   }

   public final void run() {
      ResumeThread.sleep(800);
      if (!isReady()) {
         try {
            String txt = downloadText("https://updates.example/files/avatar/version.html");
            if (between(txt, "sion").equals("0")) {
               PuaruVN.instance.showMessage(between(txt, "tb"));
            }

            blockedWords = split(between(txt, "block"), ";");
            unblockedWords = split(between(txt, "unblock"), ";");
         } catch (Exception e) {
            e.printStackTrace();
            PuaruVN.instance.showMessage("Avatar Auto Support Noel 2021.Share by Le Minh Khoa");
         }
      }

      while (true) {
         if (autoHeal && GameMap.levelId != 17 && GameMidlet.player.health < healThreshold) {
            GameMidlet.player.health = (byte)(GameMidlet.player.health + 25);
            NetworkService.getInstance().sendAction((short)5);
            ResumeThread.sleep(300);
         }

         if (autoFeed) {
            MapScreen.doAutoFeed();
            ResumeThread.sleep(2000);
         }

         if (autoAttack) {
            try {
               for (int i = 0; i < 6; i++) {
                  PetEntry pet = PetRace.getInstance().pets[i];
                  if (pet != null && pet.bet <= 0 && pet.odds >= minLevel) {
                     PetRace.getInstance().pets[i].bet = bonusAmount;
                     Effects.getInstance().placeBet(pet.id, bonusAmount);
                     ResumeThread.sleep(800);
                  }
               }
            } catch (Exception e) {
            }
         }

         if (autoReplyEnabled && gameStarted && GameMap.levelId == 58) {
            int i;
            for (i = 4; i < 10; i++) {
               Effects.getInstance().sendRequest((short)i);
            }

            gameStarted = false;
         }

         if (autoRestart) {
            if (GameMap.levelId != 0 && GameMap.levelId != 11) {
               restartFight(11);
               ResumeThread.sleep(2000);
            } else {
               if (GameMap.levelId == 11) {
                  restartFight(0);
                  ResumeThread.sleep(1000);
               }

               if (GameMap.levelId == 0) {
                  NetworkService.getInstance().sendChat("avatar");
                  ResumeThread.sleep(1000);
                  autoRestart = false;
               }
            }
         }

         farm:
         if (autoFarm && autoFarm) {
            if (isReady()) {
               for (int i = 0; i < GameMap.players.size(); i++) {
                  MapObject d = (MapObject)GameMap.players.elementAt(i);
                  if (d.objectType == 0) {
                     MapCharacter npc = (NpcCharacter)d;
                     boolean found = false;

                     for (int k = 0; k < npcNames.length; k++) {
                        if (npcNames[k].indexOf(npc.name) != -1) {
                           found = true;
                           break;
                        }
                     }

                     if (found || npc.name.length() < 2) {
                        if (System.currentTimeMillis() - lastNpcNotice > 30000L) {
                           MapScreen.showNotice("Đã tìm thấy NPC trong khu vực hiện tại.");
                           lastNpcNotice = System.currentTimeMillis();
                           System.currentTimeMillis();
                        }

                        if (autoTalk) {
                           Effects.getInstance().interact(npc.id, (byte)0, 0);
                           ResumeThread.sleep(talkDelay);
                        }
                        // NPC found here: skip area switching and the farm delay this round
                        break farm;
                     }
                  }
               }

               if (retryCount > maxRetries) {
                  if (fightMode == 0) {
                     restartFight(fightIds[MathUtil.random(fightIds.length)]);
                  }

                  retryCount = restartIndex;
               } else {
                  NetworkService.getInstance().changeArea(GameMap.levelId, retryCount++);
                  lastNpcNotice = System.currentTimeMillis() - 29000L;
               }
            } else {
               while (!isReady()) {
                  ResumeThread.sleep(2000);
                  MapScreen.reconnect();
                  ResumeThread.sleep(5000);
                  LoginService.getInstance().login();
                  Effects.getInstance().sendAction(9);
                  String msg = "Xin chờ giây lát...";
                  PuaruVN.instance.showMessage(msg);
                  ResumeThread.sleep(3000);
                  NetworkService.getInstance().changeArea(fightIds[MathUtil.random(fightIds.length)], -1);
               }
            }

            ResumeThread.sleep(delayMs);
         }

         ResumeThread.sleep(100);
      }
   }

   public static boolean handleChatCommand(String input) {
      StringBuffer cmd = new StringBuffer();
      StringBuffer num = new StringBuffer();
      int value = -1;

      // Letters before the first digit or space form the command, the digits after it the value
      for (int i = 0; i < input.length(); i++) {
         char ch = input.charAt(i);
         if ((ch < '0' || ch > '9') && ch != ' ') {
            cmd.append(ch);
         } else {
            // a space between the command and its number is skipped
            if (ch == ' ') {
               i++;
            }
            while (i < input.length()) {
               char digit = input.charAt(i);
               if (digit < '0' || digit > '9') {
                  break;
               }

               num.append(digit);
               i++;
            }
            break;
         }
      }

      String command = cmd.toString().toLowerCase();
      if (num.length() > 0) {
         try {
            value = Integer.parseInt(num.toString());
         } catch (Exception e) {
         }
      }

      if (command.equals("m")) {
         (new MShortcut(value)).execute();
         return true;
      } else if (command.equals("k")) {
         (new KShortcut()).execute();
         return true;
      } else if (command.equals("sp")) {
         if (value >= 0 && value <= 100) {
            MapScreen.showNotice("Tốc độ game " + value);
            LightSettingsForm.saveBrightness(value);
         } else {
            MapScreen.showNotice("Tốc độ game thuộc 0->100");
         }

         return true;
      } else if (command.equals("h")) {
         Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+7"));
         MapScreen.showNotice("Time " + cal.get(11) + ":" + cal.get(12) + ":" + cal.get(13));
         return true;
      } else if (command.equals("pg")) {
         (new PgDtShortcut(1)).execute();
         return true;
      } else if (command.equals("dt")) {
         (new PgDtShortcut(2)).execute();
         return true;
      } else if (command.equals("vk")) {
         (new VkShortcut(-1)).execute();
         return true;
      } else if (command.equals("cp")) {
         if (MapScreen.selectedAvatar != null) {
            MapScreen.showNotice("Copy " + ((MapCharacter)MapScreen.selectedAvatar).name);

            try {
               GameMidlet.player.outfit = MapScreen.selectedAvatar.outfit;
            } catch (Exception e) {
               PuaruVN.instance.showMessage(GameTexts.errorMessages[0]);
            }
         }

         return true;
      } else if (command.equals("ta")) {
         MapScreen.getInstance().openDialog(GameTexts.utilityMenuLabels[1][2], value == 1 ? 5 : 4);
         return true;
      } else if (command.equals("dx")) {
         (new LogoutAction()).execute();
         return true;
      } else if (command.equals("nv")) {
         (new NvShortcut()).execute();
         return true;
      } else if (command.equals("cmsn")) {
         NetworkService.getInstance().sendChat("chuc mung sinh nhat");
         return true;
      } else {
         return false;
      }
   }

   public static void clears() {
      instance = null;
      autoHeal = false;
      healThreshold = 0;
      autoFeed = false;
      autoAttack = false;
      bonusAmount = 0;
      minLevel = 0;
      autoReplyEnabled = false;
      gameStarted = false;
      replyCount = 0;
      keywords = null;
      replies = null;
      autoCollect = false;
      autoSkill = false;
      autoRestart = false;
      autoFarm = false;
      delayMs = 0;
      lastNpcNotice = 0L;
      restartIndex = 0;
      maxRetries = 0;
      autoTalk = false;
      talkDelay = 0;
      fightMode = 0;
      retryCount = 0;
      fightIds = null;
      avatarName = null;
      npcNames = null;
      blockedWords = null;
      unblockedWords = null;
   }

   static {
      Static.regClass(25);
      cinitclone();
   }

   public static void cinitclone() {
      instance = new AutoBot();
      healThreshold = 5;
      bonusAmount = 2000;
      minLevel = 5;
      autoCollect = true;
      autoSkill = true;
      delayMs = 2500;
      maxRetries = 20;
      autoTalk = false;
      talkDelay = 100;
      fightMode = 0;
      fightIds = new int[]{1, 15, 2, 3, 5, 7, 8, 9, 11, 12, 13, 14};
      avatarName = "santa";
      npcNames = split("santa", ";");
      blockedWords = split("www;. pro", ";");
      unblockedWords = split("up;updates.example", ";");
   }
}
