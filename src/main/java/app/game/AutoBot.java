package app.game;

import app.game.PuaruVN.GameContext;
import app.game.main.GameMidlet;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.Vector;

public final class AutoBot implements Runnable {

    private static AutoBot instance;
    public static boolean enabled;
    public static int feedThreshold;   // ngưỡng energy lọt dưới đó thì ăn bánh
    public static boolean autoRest;
    public static boolean autoPetRace;
    public static int betAmount;
    public static int ratio;
    public static boolean autoReply;
    private static boolean replyPending;
    public static int replyCount;
    private static String[] triggerKeys;
    private static String[] triggerReplies;
    public static boolean primaryToggle;
    public static boolean secondaryToggle;
    public static boolean returnToStart;
    public static boolean isAuto;
    public static int loopDelay;
    private static long lastNpcNotify;
    public static int baseIndex;
    public static int maxAttempts;
    public static boolean autoAttack;       // dò NPC rồi tự đánh
    public static long attackDelay;
    public static int zoneSwitchMode;
    public static int attemptIndex;
    private static int[] actionIds;
    public static String tag;
    public static String[] npcNames;
    private static String[] blockList;
    private static String[] unblockList;

    static {
        Static.regClass(25);
        cinitclone();
    }

    public static void cinitclone() {
        instance = new AutoBot();
        feedThreshold = 5;
        betAmount = 2000;
        ratio = 5;
        primaryToggle = true;
        secondaryToggle = true;
        loopDelay = 2500;
        maxAttempts = 20;
        autoAttack = false;
        attackDelay = 100;
        zoneSwitchMode = 0;
        actionIds = new int[] { 1, 15, 2, 3, 5, 7, 8, 9, 11, 12, 13, 14 };
        tag = "santa";
        npcNames = split("santa", ";");
        blockList = split("www;. pro", ";");
        unblockList = split("gh;updates.example", ";");
    }

    private String readResource(String path) {
        try {
            InputStream stream = getClass().getResourceAsStream(path);
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            for (int b = stream.read(); b != -1; b = stream.read()) {
                data.write(b);
            }
            stream.close();
            return new String(data.toByteArray(), "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    private AutoBot() {
        String body = "/AutoPhuThuy.clazz";
        String text = readResource(body);
        String[] lines = split(text, "[br]");
        triggerKeys = new String[lines.length];
        triggerReplies = new String[lines.length];
        for (int i = 0; i < lines.length; i++) {
            triggerKeys[i] = extractTag(lines[i], "ch");
            triggerReplies[i] = extractTag(lines[i], "da");
        }
    }

    public static AutoBot getInstance() {
        return instance;
    }

    private static boolean isReady() {
        return ServerConnection.getInstance().ready;
    }

    private static String downloadText(String url) {
        String result = "[error]";
        try {
            byte[] data = GameMidlet.fetchBytes(url);
            result = new String(data, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private static String extractTag(String source, String tag) {
        String open = new StringBuffer().append("[").append(tag).append("]").toString();
        String close = new StringBuffer().append("[/").append(tag).append("]").toString();
        int start = source.indexOf(open);
        int end = source.indexOf(close);
        if (start >= 0 && end >= 0 && end >= start + open.length()) {
            return source.substring(start + open.length(), end);
        }
        return null;
    }

    public static String statusText(boolean on) {
        if (on) {
            return "Đã kích hoạt ";
        }
        return "Đã vô hiệu hóa ";
    }

    public static void showMessage(String text) {
        GameContext.showMessage(text);
    }

    public static String[] split(String text, String delimiter) {
        Vector parts = new Vector();
        String original = delimiter;
        if (!text.endsWith(delimiter)) {
            text = new StringBuffer().append(text).append(delimiter).toString();
        }
        int pos = 0;
        int index = text.indexOf(delimiter);
        while (index != -1) {
            parts.addElement(text.substring(pos, index));
            pos = index + original.length();
            index = text.indexOf(original, pos);
        }
        String[] result = new String[parts.size()];
        parts.copyInto(result);
        return result;
    }

    public static boolean isAllowed(String text) {
        for (int i = 0; i < unblockList.length; i++) {
            if (text.indexOf(unblockList[i]) != -1) {
                return true;
            }
        }
        for (int i = 0; i < blockList.length; i++) {
            if (text.indexOf(blockList[i]) != -1) {
                return false;
            }
        }
        return true;
    }

    public static String addCorrectCount(String text) {
        if (autoReply) {
            if (text.indexOf("mừng bạn đã") != -1 && GameState.currentScreen == 58) {
                text = new StringBuffer().append("Đã trả lời đúng ").append(++replyCount).append(" câu phù thủy bóng đêm.\n").append(text).toString();
            }
        }
        return text;
    }

    public static boolean answerQuestion(String text) {
        if (!autoReply) {
            return false;
        }
        for (int i = 0; i < triggerKeys.length; i++) {
            if (text.indexOf(triggerKeys[i]) != -1) {
                ChatService.getInstance().sendMessage(6, (byte) 0, triggerReplies[i]);
                replyPending = false;
                return true;
            }
        }
        ChatService.getInstance().sendMessage(6, (byte) 0, " ");
        replyPending = false;
        return true;
    }

    public static void checkStart(String sender, String msg) {
        if (autoReply && sender.indexOf("bac.thay.phu.thuy") != -1 && msg.indexOf("chơi bắt đầu") != -1) {
            replyPending = true;
        }
    }

    private static void switchArea(int action) {
        try {
            GameContext.closeMenus();
            Game.getInstance();
            Game.cleanup();
            GameState.targetId = -1;
            ParkService.getInstance().sendAction(action, -1);
            Dialog.sleep(2000);
        } catch (Exception e) {
        }
    }

    public final void run() {
        Dialog.sleep(800);
        if (!isReady()) {
            String s;
            String tb;
            try {
                s = downloadText("https://updates.example/files/avatar/version.html");
                tb = extractTag(s, "sion");
                if (tb.equals("0")) {
                    tb = extractTag(s, "tb");
                    GameContext.showMessage(tb);
                }
                blockList = split(extractTag(s, "block"), ";");
                unblockList = split(extractTag(s, "unblock"), ";");
            } catch (Exception e) {
                e.printStackTrace();
                String fallback = "Avatar Auto Support Noel 2021.Share by Lê Văn An";
                GameContext.showMessage(fallback);
            }
        }
        for (;;) {
            // trước hết, an cơm...
            if (enabled && GameState.currentScreen != 17 && GameMidlet.player.energy < feedThreshold) {
                GameMidlet.player.energy = (byte) (GameMidlet.player.energy + 25);
                ParkService.getInstance().requestAction((short) 5);
                Dialog.sleep(300);
            }
            if (autoRest) {
                Game.rest();
                Dialog.sleep(2000);
            }
            if (autoPetRace) {
                try {
                    for (int i = 0; i < 6; i++) {
                        Pet p = PetManager.getInstance().pets[i];
                        if (p != null && p.bet <= 0 && p.odds >= ratio) {
                            PetManager.getInstance().pets[i].bet = betAmount;
                            ChatService.getInstance().feed(p.id, betAmount);
                            Dialog.sleep(800);
                        }
                    }
                } catch (Exception e) {
                }
            }
            // auto trả lời phù thủy
            if (autoReply && replyPending && GameState.currentScreen == 58) {
                for (int i = 4; i < 10; i++) {
                    ChatService.getInstance().sendCode((short) i);
                }
                replyPending = false;
            }
            if (returnToStart) {
                if (GameState.currentScreen != 0 && GameState.currentScreen != 11) {
                    switchArea(11);
                    Dialog.sleep(2000);
                } else {
                    if (GameState.currentScreen == 11) {
                        switchArea(0);
                        Dialog.sleep(1000);
                    }
                    if (GameState.currentScreen == 0) {
                        ParkService.getInstance().sendText("avatar");
                        Dialog.sleep(1000);
                        returnToStart = false;
                    }
                }
            }
            // vòng lặp dò NPC / đánh quái liên tục
            npcSearch: {
                if (isAuto) {
                    if (isReady()) {
                        for (int i = 0; i < GameState.objects.size(); i++) {
                            GameObject obj = (GameObject) GameState.objects.elementAt(i);
                            if (obj.kind == 0) {
                                Actor creature = (Creature) obj;
                                String currentName = creature.name;
                                boolean nameInList = false;
                                for (int auto = 0; auto < npcNames.length; auto++) {
                                    if (npcNames[auto].indexOf(currentName) != -1) {
                                        nameInList = true;
                                        break;
                                    }
                                }
                                if (nameInList || creature.name.length() < 2) {
                                    if (System.currentTimeMillis() - lastNpcNotify > 30000) {
                                        GameContext.showMessage("Đã tìm thấy NPC trong khu vực hiện tại.");
                                        lastNpcNotify = System.currentTimeMillis();
                                        System.currentTimeMillis();
                                    }
                                    if (autoAttack) {
                                        int targetId = creature.id;
                                        ChatService.getInstance().interact(targetId, (byte) 0, 0);
                                        Dialog.sleep(attackDelay);
                                    }
                                    break npcSearch;
                                }
                            }
                        }
                        if (attemptIndex <= maxAttempts) {
                            ParkService.getInstance().sendAction(GameState.currentScreen, attemptIndex++);
                            lastNpcNotify = System.currentTimeMillis() - 29000;
                        } else {
                            if (zoneSwitchMode == 0) {
                                switchArea(actionIds[MathUtil.nextInt(actionIds.length)]);
                            }
                            attemptIndex = baseIndex;
                        }
                    } else {
                        // không thấy ready sẽ login lại
                        while (!isReady()) {
                            Dialog.sleep(2000);
                            Game.logout();
                            Dialog.sleep(5000);
                            LoginScreen.getInstance().reset();
                            ChatService.getInstance().sendCommand(9);
                            GameContext.showMessage("Xin chờ giây lát...");
                            Dialog.sleep(3000);
                            ParkService.getInstance().sendAction(actionIds[MathUtil.nextInt(actionIds.length)], -1);
                        }
                    }
                    Dialog.sleep(loopDelay);
                }
            }
            Dialog.sleep(100);
        }
    }

    // lệnh gõ từ input
    public static boolean handleCommand(String input) {
        int number = -1;
        StringBuffer cmdBuf = new StringBuffer();
        StringBuffer numBuf = new StringBuffer();
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if ((c >= '0' && c <= '9') || c == ' ') {
                for (; i < input.length(); i++) {
                    c = input.charAt(i);
                    if (c >= '0' && c <= '9') {
                        numBuf.append(c);
                    } else if (c != ' ' || numBuf.length() > 0) {
                        break;
                    }
                }
                break;
            } else {
                cmdBuf.append(c);
            }
        }
        String command = cmdBuf.toString().toLowerCase();
        if (numBuf.length() > 0) {
            try {
                number = Integer.parseInt(numBuf.toString());
            } catch (Exception e) {
            }
        }
        if (command.equals("m")) {
            new AreaMenu(number).execute();
            return true;
        } else if (command.equals("k")) {
            new SendAction().execute();
            return true;
        } else if (command.equals("sp")) {
            if (number >= 0 && number <= 100) {
                GameContext.showMessage(new StringBuffer().append("Tốc độ game ").append(number).toString());
                BrightnessSettingsScreen.saveSpeed(number);
            } else {
                GameContext.showMessage("Tốc độ game thuộc 0->100");
            }
            return true;
        } else if (command.equals("h")) {
            Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+7"));
            GameContext.showMessage(new StringBuffer().append("Time ").append(cal.get(11)).append(":").append(cal.get(12)).append(":").append(cal.get(13)).toString());
            return true;
        } else if (command.equals("pg")) {
            new StateAction(1).execute();
            return true;
        } else if (command.equals("dt")) {
            new StateAction(2).execute();
            return true;
        } else if (command.equals("vk")) {
            new VkAction(-1).execute();
            return true;
        } else if (command.equals("cp")) {
            if (Game.selected != null) {
                GameContext.showMessage(new StringBuffer().append("Copy ").append(Game.selected.name).toString());
                try {
                    GameMidlet.selection.content = Game.selected.content;
                } catch (Exception e) {
                    GameContext.showMessage(GameTexts.errorTexts[0]);
                }
            }
            return true;
        } else if (command.equals("ta")) {
            Game.getInstance().openTab(GameTexts.toolMenuTitles[1][2], number == 1 ? 5 : 4);
            return true;
        } else if (command.equals("dx")) {
            new ExpAction().execute();
            return true;
        } else if (command.equals("nv")) {
            new NvAction().execute();
            return true;
        } else if (command.equals("cmsn")) {
            ParkService.getInstance().sendText("chuc mung sinh nhat");
            return true;
        }
        return false;
    }

    // giải phóng 
    public static void clears() {
        instance = null;
        enabled = false;
        feedThreshold = 0;
        autoRest = false;
        autoPetRace = false;
        betAmount = 0;
        ratio = 0;
        autoReply = false;
        replyPending = false;
        replyCount = 0;
        triggerKeys = null;
        triggerReplies = null;
        primaryToggle = false;
        secondaryToggle = false;
        returnToStart = false;
        isAuto = false;
        loopDelay = 0;
        lastNpcNotify = 0;
        baseIndex = 0;
        maxAttempts = 0;
        autoAttack = false;
        attackDelay = 0;
        zoneSwitchMode = 0;
        attemptIndex = 0;
        actionIds = null;
        tag = null;
        npcNames = null;
        blockList = null;
        unblockList = null;
    }
}
