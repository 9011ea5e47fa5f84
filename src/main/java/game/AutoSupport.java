/*
 * Runs the client's background automation and holds its settings as static fields that menu
 * actions and chat hooks change. The static initializer creates one instance, which reads question
 * and answer pairs from a bundled resource. Each pass of run checks every enabled feature in turn:
 * eating when energy is low, restocking, betting on pets, answering the quiz event, travelling and
 * scanning areas for named NPCs. Chat code calls onStartMessage, replyToKeyword and decorateReply
 * to drive the quiz answers, and handleCommand parses short typed commands. clears resets every
 * static field, and cinitclone sets the defaults again.
 */
package game;

import game.PuaruVN.GameUi;
import game.main.GameMidlet;

import java.io.InputStream;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.Vector;

public final class AutoSupport implements Runnable {

    private static AutoSupport instance;

    public static boolean autoEat;
    /**
     * Energy level below which the loop eats; it defaults to 5 and is changed from SettingsForm.
     */
    public static byte energyThreshold;

    public static boolean autoRestock;

    public static boolean autoPet;
    public static int betAmount;
    /**
     * Minimum pet odds that get a bet; with the default 5, a pet at odds 4 is skipped.
     */
    public static int multiplier;

    public static boolean autoReplyEnabled;
    /**
     * Set by onStartMessage when the quiz start message arrives; cleared once the loop sends the
     * action slots or replyToKeyword sends a reply.
     */
    private static boolean pendingStart;
    public static int answerCount;
    /**
     * Parallel to replies: a message containing triggers[i] is answered with replies[i].
     */
    private static String[] triggers;
    private static String[] replies;

    public static boolean autoAttack;
    public static boolean autoSkip;
    public static boolean autoTravel;
    public static boolean npcScanEnabled;
    public static int areaChangeDelay;
    /**
     * Time of the last NPC-found message, which limits that message to one per 30 seconds.
     */
    private static long lastNpcNotifyTime;
    public static int startArea;
    public static int endArea;
    public static boolean attackNpc;
    public static int interactDelay;
    public static int huntScope;
    /**
     * Next area number to join during the scan; it runs up to endArea inclusive.
     */
    public static int nextArea;

    /**
     * Map ids chosen at random when the scan moves to another map or after reconnecting.
     */
    private static int[] randomMapIds;
    public static String npcNameList;
    public static String[] npcNames;

    private static String[] blockKeywords;
    private static String[] allowKeywords;

    static {
        Static.regClass(25);
        cinitclone();
    }

    /**
     * Sets the defaults that apply until the menus change them; the static initializer calls it
     * after Static.regClass.
     */
    public static void cinitclone() {
        instance = new AutoSupport();
        energyThreshold = 5;
        betAmount = 2000;
        multiplier = 5;
        autoAttack = true;
        autoSkip = true;
        areaChangeDelay = 2500;
        endArea = 20;
        attackNpc = false;
        interactDelay = 100;
        huntScope = 0;
        randomMapIds = new int[] { 1, 15, 2, 3, 5, 7, 8, 9, 11, 12, 13, 14 };
        npcNameList = "santa";
        // Splitting "santa" on ";" gives the one-element array {"santa"}, because split appends a
        // trailing separator.
        npcNames = AutoSupport.split(npcNameList, ";");
        blockKeywords = AutoSupport.split("www;. pro", ";");
        allowKeywords = AutoSupport.split("gh;updates.example", ";");
    }

    /**
     * Reads a bundled resource as UTF-8 and returns null on any failure, including a missing
     * resource. It sizes the buffer from available() and makes a single read.
     */
    private String readResource(String path) {
        try {
            InputStream is = this.getClass().getResourceAsStream(path);
            byte[] data = new byte[is.available()];
            is.read(data);
            is.close();
            return new String(data, "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    private AutoSupport() {
        String raw = this.readResource("/AutoPhuThuy.clazz");
        // Each [br]-separated block supplies its [ch] text as a trigger and its [da] text as a
        // reply; a block without a complete tag pair leaves null in that slot.
        String[] parts = AutoSupport.split(raw, "[br]");
        triggers = new String[parts.length];
        replies = new String[parts.length];
        for (int i = 0; i < parts.length; i++) {
            triggers[i] = AutoSupport.extractTag(parts[i], "ch");
            replies[i] = AutoSupport.extractTag(parts[i], "da");
        }
    }

    public static AutoSupport getInstance() {
        return instance;
    }

    /**
     * True once the network layer reports a login; the loop uses it to choose between fetching the
     * notice, scanning and reconnecting.
     */
    private static boolean isReady() {
        return Network.getInstance().loggedIn;
    }

    /**
     * Downloads a URL as UTF-8 text. On failure it returns "[error]", which contains none of the
     * tags, so extractTag on it gives null.
     */
    private static String fetchText(String url) {
        String result = "[error]";
        try {
            byte[] data = GameMidlet.download(url);
            result = new String(data, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    // Returns the text between [tag] and [/tag], or null if the pair is missing.
    private static String extractTag(String input, String tag) {
        String open = "[" + tag + "]";
        String close = "[/" + tag + "]";
        int start = input.indexOf(open);
        int end = input.indexOf(close);
        if (start < 0 || end < 0 || end < start + open.length()) {
            return null;
        }
        // For input "[tb]hi[/tb]" and tag "tb", start is 0, end is 6 and the open tag is 4 long,
        // which gives "hi"; only the first occurrence of each tag counts.
        return input.substring(start + open.length(), end);
    }

    public static String statusText(boolean enabled) {
        return enabled ? "Đã kích hoạt " : "Đã vô hiệu hóa ";
    }

    public static void logMessage(String msg) {
        GameUi.showMessage(msg);
    }

    /**
     * Splits on every occurrence of separator after appending one at the end if it is missing, so
     * "a;b" and "a;b;" both give {"a","b"}, while "a;;b" keeps an empty middle part.
     */
    public static String[] split(String str, String separator) {
        Vector parts = new Vector();
        if (!str.endsWith(separator)) {
            str = str + separator;
        }
        int start = 0;
        int end = str.indexOf(separator);
        while (end != -1) {
            parts.addElement(str.substring(start, end));
            start = end + separator.length();
            end = str.indexOf(separator, start);
        }
        String[] result = new String[parts.size()];
        parts.copyInto(result);
        return result;
    }

    // Allow-list entries win over block-list entries; anything unmatched is allowed.
    public static boolean isAllowed(String input) {
        // Matching is a plain substring test, so an allow entry anywhere in the input is enough.
        for (int i = 0; i < allowKeywords.length; i++) {
            if (input.indexOf(allowKeywords[i]) != -1) {
                return true;
            }
        }
        for (int i = 0; i < blockKeywords.length; i++) {
            if (input.indexOf(blockKeywords[i]) != -1) {
                return false;
            }
        }
        return true;
    }

    public static String decorateReply(String text) {
        // Only in map 58 with auto-reply on does a message containing the congratulation phrase
        // count as one more correct answer, and the running total is then prepended.
        if (autoReplyEnabled && text.indexOf("mừng bạn đã") != -1 && MapManager.mapId == 58) {
            answerCount++;
            text = "Đã trả lời đúng " + answerCount + " câu phù thủy bóng đêm.\n" + text;
        }
        return text;
    }

    /**
     * With auto-reply on, sends the reply of the first trigger found in the message, or a single
     * space when none matches; both paths clear pendingStart and return true. With auto-reply off,
     * it sends nothing and returns false.
     */
    public static boolean replyToKeyword(String message) {
        if (!autoReplyEnabled) return false;

        for (int i = 0; i < triggers.length; i++) {
            if (message.indexOf(triggers[i]) != -1) {
                ChatService.getInstance().sendText(6, (byte) 0, replies[i]);
                pendingStart = false;
                return true;
            }
        }
        ChatService.getInstance().sendText(6, (byte) 0, " ");
        pendingStart = false;
        return true;
    }

    public static void onStartMessage(String sender, String content) {
        // Arms pendingStart only for messages whose sender contains the quiz host's name and whose
        // content contains the start phrase.
        if (autoReplyEnabled && sender.indexOf("bac.thay.phu.thuy") != -1
            && content.indexOf("chơi bắt đầu") != -1) {
            pendingStart = true;
        }
    }

    /**
     * Closes any dialog, resets the game state and sets the area to -1 before joining the given
     * zone, then waits 2 seconds; exceptions are swallowed so the loop keeps running.
     */
    private static void resetSession(int zoneId) {
        try {
            GameUi.closeDialog();
            GameState.getInstance();
            GameState.resetState();
            MapManager.areaId = -1;
            Clipboard.getInstance().joinMap(zoneId, -1);
            ThreadUtil.sleep(2000);
        } catch (Exception e) {}
    }

    @Override
    public void run() {
        ThreadUtil.sleep(800);

        // The remote notice and keyword lists are only fetched while not logged in.
        if (!isReady()) {
            try {
                String fetched = fetchText("https://updates.example/files/avatar/version.html");
                // The notice appears only when the [sion] tag holds "0", and the [block] and
                // [unblock] lists then replace the built-in keyword lists. After a failed
                // download, extractTag returns null and the equals call throws, so the catch shows
                // a fixed message and the defaults stay.
                if (AutoSupport.extractTag(fetched, "sion").equals("0")) {
                    String notice = AutoSupport.extractTag(fetched, "tb");
                    GameUi.showMessage(notice);
                }
                blockKeywords = AutoSupport.split(AutoSupport.extractTag(fetched, "block"), ";");
                allowKeywords = AutoSupport.split(AutoSupport.extractTag(fetched, "unblock"), ";");
            } catch (Exception e) {
                e.printStackTrace();
                GameUi.showMessage("Avatar Auto Support Noel 2021.Share by Lê Minh Khoa");
            }
        }

        // Each pass checks every feature once and then sleeps 100 ms; the loop never exits.
        while (true) {
            if (autoEat && MapManager.mapId != 17) {
                if (GameMidlet.player.energy < energyThreshold) {
                    // Energy is raised locally by 25 before the eat command is sent, so the next
                    // pass sees the new value and does not repeat the command at once. Eating is
                    // skipped in map 17.
                    GameMidlet.player.energy += 25;
                    Clipboard.getInstance().sendCommand((short) 5);
                    ThreadUtil.sleep(300);
                }
            }

            if (autoRestock) {
                GameState.restock();
                ThreadUtil.sleep(2000);
            }

            if (autoPet) {
                try {
                    for (int i = 0; i < 6; i++) {
                        RacePet pet = PetRace.getInstance().pets[i];
                        // Bets only on filled slots that have no bet yet and whose odds reach
                        // multiplier. The local bet is set before sending, so later passes skip
                        // that pet. Any exception ends this round's betting.
                        if (pet != null && pet.bet <= 0 && pet.odds >= multiplier) {
                            PetRace.getInstance().pets[i].bet = betAmount;
                            ChatService.getInstance().sendBet(pet.id, betAmount);
                            ThreadUtil.sleep(800);
                        }
                    }
                } catch (Exception e) {}
            }

            if (autoReplyEnabled && pendingStart && MapManager.mapId == 58) {
                // Sends actions for slots 4 through 9, six in all, once per start message.
                for (int slot = 4; slot < 10; slot++) {
                    ChatService.getInstance().sendAction((short) slot);
                }
                pendingStart = false;
            }

            if (autoTravel) {
                // Travel goes through map 11 to map 0: from any other map it joins 11, from 11 it
                // joins 0, and in map 0 it says the word and turns itself off.
                if (MapManager.mapId != 0 && MapManager.mapId != 11) {
                    resetSession(11);
                    ThreadUtil.sleep(2000);
                } else {
                    if (MapManager.mapId == 11) {
                        resetSession(0);
                        ThreadUtil.sleep(1000);
                    }
                    if (MapManager.mapId == 0) {
                        Clipboard.getInstance().say("avatar");
                        ThreadUtil.sleep(1000);
                        autoTravel = false;
                    }
                }
            }

            // Finding an NPC skips the area change and the scan delay for this round.
            npcScan:
            if (npcScanEnabled) {
                if (isReady()) {
                    for (int i = 0; i < MapManager.objects.size(); i++) {
                        PlayerObject obj = (PlayerObject) MapManager.objects.elementAt(i);
                        // Only objects of kind 0 are checked. An object matches when its name
                        // occurs inside an npcNames entry ("san" matches "santa") or when its name
                        // is shorter than 2 characters.
                        if (obj.kind == 0) {
                            GameObject state = (PlayState) obj;
                            boolean found = false;
                            for (int j = 0; j < npcNames.length; j++) {
                                if (npcNames[j].indexOf(state.name) != -1) {
                                    found = true;
                                    break;
                                }
                            }
                            if (found || state.name.length() < 2) {
                                // Shows the message only when more than 30000 ms have passed since
                                // the last one.
                                if (System.currentTimeMillis() - lastNpcNotifyTime > 30000L) {
                                    GameUi.showMessage("Đã tìm thấy NPC trong khu vực hiện tại.");
                                    lastNpcNotifyTime = System.currentTimeMillis();
                                }
                                if (attackNpc) {
                                    // With attackNpc set, each pass sends one interaction and then
                                    // waits interactDelay ms.
                                    ChatService.getInstance().sendInteract(state.id, (byte) 0, 0);
                                    ThreadUtil.sleep(interactDelay);
                                }
                                break npcScan;
                            }
                        }
                    }

                    // Areas nextArea..endArea inclusive are visited in the current map. After
                    // that the count restarts at startArea, and the zone changes at random
                    // unless huntScope is non-zero.
                    if (nextArea <= endArea) {
                        Clipboard.getInstance().joinMap(MapManager.mapId, nextArea++);
                        // Setting the time 29 seconds back lets the found message appear as soon
                        // as 1 second after the join, instead of after the full 30 seconds.
                        lastNpcNotifyTime = System.currentTimeMillis() - 29000L;
                    } else {
                        if (huntScope == 0) {
                            resetSession(randomMapIds[MathUtil.random(randomMapIds.length)]);
                        }
                        nextArea = startArea;
                    }
                } else {
                    // While not logged in, this keeps reconnecting and joining a random map until
                    // isReady is true; the scan delay still follows.
                    while (!isReady()) {
                        ThreadUtil.sleep(2000);
                        GameState.reconnect();
                        ThreadUtil.sleep(5000);
                        Navigator.getInstance().refresh();
                        ChatService.getInstance().sendRequest(9);
                        GameUi.showMessage("Xin chờ giây lát...");
                        ThreadUtil.sleep(3000);
                        Clipboard.getInstance().joinMap(randomMapIds[MathUtil.random(randomMapIds.length)], -1);
                    }
                }
                // Runs after each area step or reconnect; a found NPC breaks out before it.
                ThreadUtil.sleep(areaChangeDelay);
            }

            ThreadUtil.sleep(100);
        }
    }

    /**
     * Reads a leading name up to the first digit or space, then a run of digits right after it.
     * For "sp50" the name is "sp" and num is 50; in "sp 50" the space stops both loops, so num
     * stays -1. Returns true for a known name and false otherwise.
     */
    public static boolean handleCommand(String cmd) {
        StringBuffer nameBuf = new StringBuffer();
        StringBuffer numBuf = new StringBuffer();

        int i = 0;
        for (; i < cmd.length(); i++) {
            char c = cmd.charAt(i);
            if ((c >= '0' && c <= '9') || c == ' ') break;
            nameBuf.append(c);
        }
        for (; i < cmd.length(); i++) {
            char c = cmd.charAt(i);
            if (c < '0' || c > '9') break;
            numBuf.append(c);
        }

        String name = nameBuf.toString().toLowerCase();
        int num = -1;
        if (numBuf.length() > 0) {
            try {
                // Parsing fails only on digit runs too large for an int, which leaves num at -1.
                num = Integer.parseInt(numBuf.toString());
            } catch (Exception e) {}
        }

        if (name.equals("m")) {
            new ZoneSelectTask(num).execute();
            return true;
        }
        if (name.equals("k")) {
            new WaitForZoneTask().execute();
            return true;
        }
        if (name.equals("sp")) {
            // Accepts 0..100 inclusive; the -1 from a missing number gets the range message
            // instead.
            if (num >= 0 && num <= 100) {
                GameUi.showMessage("Tốc độ game " + num);
                BrightnessForm.saveFrameDelay(num);
            } else {
                GameUi.showMessage("Tốc độ game thuộc 0->100");
            }
            return true;
        }
        if (name.equals("h")) {
            // The time in GMT+7, not zero-padded, as in "Time 9:5:3".
            Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+7"));
            GameUi.showMessage("Time " + cal.get(Calendar.HOUR_OF_DAY) + ":" + cal.get(Calendar.MINUTE) + ":" + cal.get(Calendar.SECOND));
            return true;
        }
        if (name.equals("pg")) {
            new ZoneActionTask(1).execute();
            return true;
        }
        if (name.equals("dt")) {
            new ZoneActionTask(2).execute();
            return true;
        }
        if (name.equals("vk")) {
            new VkAction(-1).execute();
            return true;
        }
        if (name.equals("cp")) {
            // Assigns the selected object's parts array to the player; with no selection, only
            // true is returned.
            if (GameState.selectedObject != null) {
                GameUi.showMessage("Copy " + GameState.selectedObject.name);
                try {
                    GameMidlet.player.parts = GameState.selectedObject.parts;
                } catch (Exception e) {
                    GameUi.showMessage(BotStrings.copyErrors[0]);
                }
            }
            return true;
        }
        if (name.equals("ta")) {
            // num 1 opens the tab with mode 5; any other value, including a missing number, uses
            // 4.
            GameState.getInstance().openTab(BotStrings.utilityTabs[1][2], num == 1 ? 5 : 4);
            return true;
        }
        if (name.equals("dx")) {
            new DxAction().execute();
            return true;
        }
        if (name.equals("nv")) {
            new NvAction().execute();
            return true;
        }
        if (name.equals("cmsn")) {
            Clipboard.getInstance().say("chuc mung sinh nhat");
            return true;
        }

        return false;
    }

    /**
     * Sets the instance and every setting to null, zero or false; cinitclone restores the
     * defaults.
     */
    public static void clears() {
        instance = null;
        autoEat = false;
        energyThreshold = 0;
        autoRestock = false;
        autoPet = false;
        betAmount = 0;
        multiplier = 0;
        autoReplyEnabled = false;
        pendingStart = false;
        answerCount = 0;
        triggers = null;
        replies = null;
        autoAttack = false;
        autoSkip = false;
        autoTravel = false;
        npcScanEnabled = false;
        areaChangeDelay = 0;
        lastNpcNotifyTime = 0L;
        startArea = 0;
        endArea = 0;
        attackNpc = false;
        interactDelay = 0;
        huntScope = 0;
        nextArea = 0;
        randomMapIds = null;
        npcNameList = null;
        npcNames = null;
        blockKeywords = null;
        allowKeywords = null;
    }
}
