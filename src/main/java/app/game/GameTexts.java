/*
 * Holds the game's display strings as public static arrays, one- or two-dimensional, that other
 * code reads by fixed index. The static initializer calls Static.regClass(4) and then
 * cinitclone(), which builds every array and assigns it to its field; clears() sets the same 23
 * fields back to null. The fields are shared global state. Between clears() and the next
 * cinitclone(), each field reads null and indexing it throws NullPointerException. Calling
 * cinitclone() again assigns fresh arrays rather than editing the old ones, so code that still
 * holds an old reference keeps the old array.
 */
package app.game;

/**
 * Localized Vietnamese text tables used across gameplay.
 * Organized by feature domain; released again via {@link #clears()}.
 */
public final class GameTexts {

    // =========================================================================
    // Menu Titles
    // =========================================================================
    public static String[][] farmMenuTitles;
    /**
     * Both menu tables have two rows of unequal length, four entries in row 0 and five in row 1,
     * so the valid column range depends on which row is read.
     */
    public static String[][] toolMenuTitles;

    // =========================================================================
    // Farm / Animal Action Labels
    // =========================================================================
    public static String[][] farmActionTexts;
    /**
     * Row 0 holds four image file names and row 1 holds four labels, so column i of one row
     * matches column i of the other; farmActionTexts above is not balanced that way.
     */
    public static String[][] animalActionTexts;

    // =========================================================================
    // Sell Menu
    // =========================================================================
    public static String[][] sellAnimalTexts;

    // =========================================================================
    // Auto Script Progress & Results
    // =========================================================================
    public static String[][] farmProgressTexts;
    /**
     * Five entries, indexed 0 to 4 as marked in cinitclone(); entry 1 ends with a space, so it
     * reads as the first part of a longer message.
     */
    public static String[] stockWarnings;
    /**
     * Five entries, indexed 0 to 4 as marked in cinitclone().
     */
    public static String[] treeStatusTexts;
    /**
     * Three entries; index 2 is the last valid one.
     */
    public static String[] errorTexts;

    // =========================================================================
    // Auto Animal Feed/Heal
    // =========================================================================
    public static String[][] feedTexts;
    /**
     * Two rows of different length, six and seven, so a column index valid for row 1 can overrun
     * row 0.
     */
    public static String[][] healTexts;
    /**
     * Seven entries; entries 1 and 2 end and begin with spaces, so they are fragments, and
     * changing their whitespace changes any text joined from them.
     */
    public static String[] sellResultTexts;
    /**
     * Seven short labels in one flat array; entry 1 is plain ASCII among accented labels, and only
     * position tells them apart.
     */
    public static String[] dialogButtonTexts;

    // =========================================================================
    // Tool Menu Labels and Settings
    // =========================================================================
    public static String[][] autoChatTexts;
    /**
     * Six entries in one flat array, indexed 0 to 5.
     */
    public static String[] greetingTexts;
    /**
     * Twenty-five entries in one flat array, so every later entry shifts if one is inserted or
     * removed.
     */
    public static String[] autoClickTexts;
    /**
     * Four entries, indexed 0 to 3.
     */
    public static String[] speedTexts;
    /**
     * Three entries; entry 0 is a lowercase ASCII token rather than display text.
     */
    public static String[] accountTexts;

    // =========================================================================
    // Auto Jewel
    // =========================================================================
    public static String[] jewelErrorTexts;
    /**
     * Twenty-six entries; several are fragments that start or end with a space or newline.
     */
    public static String[] autoJewelTexts;

    // =========================================================================
    // Chat Mode
    // =========================================================================
    public static String[] chatModeTexts;

    // =========================================================================
    // Labels for the jewel quantity dialog
    // =========================================================================
    public static String[] jewelButtonLabels;
    /**
     * Holds eleven entries, the same count as jewelButtonLabels; adding to one array without the
     * other breaks that equal length.
     */
    public static String[] jewelDescriptionTexts;

    static {
        // Runs once during class initialization, calling regClass before any array exists and then
        // filling the fields. Other threads wait for class initialization to finish, so code
        // outside it first sees filled arrays.
        Static.regClass(4);
        cinitclone();
    }

    /**
     * Takes no input and assigns each field in declaration order from array literals. It can run
     * again after clears() to restore the tables, and each call makes new array objects. Locals
     * built in the body are not assigned to any field, so they disappear when the method returns.
     */
    public static void cinitclone() {
        // Row 0 has four titles and row 1 has five.
        farmMenuTitles = new String[][] {
            { "C\u00e2y tr\u1ed3ng", "V\u1eadt nu\u00f4i", "Ch\u0103m s\u00f3c smart", "Ch\u0103m s\u00f3c" },
            { "C\u1eeda h\u00e0ng", "Nh\u00e0 kho", "Nh\u00e0 b\u1ebfp", "Gieo h\u1ea1t l\u1ea1i", "Menu Team" }
        };

        // Row 0, marked Tools, has four entries and row 1 has five.
        toolMenuTitles = new String[][] {
            { "Ti\u1ec7n \u00edch", "Auto chat", "Auto kiss", "Auto click" },  // 0: Tools
            { "Sao ch\u00e9p", "Xem gi\u1edd", "Th\u1ee9c \u0103n", "Ph\u00f2ng game", "\u0110ua th\u00fa" }
        };

        // Row 0 has four icon file names but row 1 has six names, so names 4 and 5 have no icon,
        // and reading row 0 at index 4 or 5 throws ArrayIndexOutOfBoundsException.
        farmActionTexts = new String[][] {
            { "sauco.png", "bonphan.png", "thuhoach.png", "gieohat.png" },                    // 0: Icons
            { "Di\u1ec7t s\u00e2u c\u1ecf", "B\u00f3n ph\u00e2n", "Thu ho\u1ea1ch", "Gieo h\u1ea1t", "T\u01b0\u1edbi n\u01b0\u1edbc", "L\u00e0m \u0111\u1ea5t" } // 1: Action names
        };
        animalActionTexts = new String[][] {
            { "choan.png", "chuabenh.png", "thuocbo.png", "ban.png" },                        // 0: Icons
            { "Cho \u0103n", "Ch\u1eefa b\u1ec7nh", "Thu\u1ed1c b\u1ed5", "B\u00e1n" }                          // 1: Action names
        };

        // Both rows hold six entries, so one index from 0 to 5 reaches an icon and its label
        // alike; column 5 pairs coin.png with the last label.
        sellAnimalTexts = new String[][] {
            { "ga.png", "vit.png", "ca.png", "heo.png", "bo.png", "coin.png" },               // 0: Icons
            { "B\u00e1n g\u00e0", "B\u00e1n v\u1ecbt", "B\u00e1n c\u00e1", "B\u00e1n heo", "B\u00e1n b\u00f2", "B\u00e1n t\u1ea5t c\u1ea3" } // 1: Labels
        };

        // Both rows hold seven entries, so one column index reaches one entry in each. Row 0
        // entries end with three dots, and row 1 entries end with an exclamation or question mark.
        // Two row 1 entries contain a newline that splits them across lines when shown as is.
        farmProgressTexts = new String[][] {
            { "\u0110ang t\u01b0\u1edbi n\u01b0\u1edbc...", "\u0110ang l\u00e0m \u0111\u1ea5t...", "\u0110ang gieo h\u1ea1t...",
              "\u0110ang di\u1ec7t s\u00e2u c\u1ecf...", "\u0110ang thu ho\u1ea1ch...", "\u0110ang b\u00f3n ph\u00e2n...", "\u0110ang ch\u0103m s\u00f3c t\u1ea5t c\u1ea3..." },
            { "\u0110\u00e3 t\u01b0\u1edbi n\u01b0\u1edbc xong!", "\u0110\u00e3 l\u00e0m \u0111\u1ea5t xong! Gieo h\u1ea1t lu\u00f4n?", "\u0110\u00e3 gieo h\u1ea1t xong!",
              "\u0110\u00e3 di\u1ec7t s\u00e2u c\u1ecf xong!", "\u0110\u00e3 thu ho\u1ea1ch xong!\nGieo h\u1ea1t lu\u00f4n?",
              "\u0110\u00e3 b\u00f3n ph\u00e2n xong!", "\u0110\u00e3 ch\u0103m s\u00f3c xong!" }
        };

        // Stock warnings
        stockWarnings = new String[] {
            "Kho \u0111\u00e3 h\u1ebft gi\u1ed1ng!\nV\u00e0o c\u1eeda h\u00e0ng mua th\u00eam?",                     // 0
            "H\u1ebft gi\u1ed1ng r\u1ed3i!\nMua th\u00eam gi\u1ed1ng ",                                           // 1
            "H\u1ebft thu\u1ed1c tr\u1eeb s\u00e2u r\u1ed3i!\nB\u1ea1n c\u00f3 mu\u1ed1n mua th\u00eam?",          // 2
            "H\u1ebft thu\u1ed1c di\u1ec7t c\u1ecf r\u1ed3i!\nB\u1ea1n c\u00f3 mu\u1ed1n mua th\u00eam?",            // 3
            "Kho \u0111\u00e3 h\u1ebft ph\u00e2n b\u00f3n\nB\u1ea1n c\u00f3 mu\u1ed1n mua th\u00eam?"                // 4
        };

        // Tree status and errors
        treeStatusTexts = new String[] {
            "C\u00e2y kh\u00f4ng c\u00f3 s\u00e2u c\u1ecf!",                                                    // 0
            "T\u1ea5t c\u1ea3 c\u00e2y \u0111\u1ec1u kh\u1ecfe!",                                                // 1
            "C\u00e2y \u0111\u00e3 \u0111\u1ebfn gi\u1edd thu ho\u1ea1ch!\nThu ho\u1ea1ch ngay kh\u00f4ng?",      // 2
            "Kh\u00f4ng c\u00f3 g\u00ec \u0111\u1ec3 thu ho\u1ea1ch!",                                          // 3
            "Kh\u00f4ng c\u00f3 vi\u1ec7c \u0111\u1ec3 l\u00e0m!"                                               // 4
        };
        // Three entries; entries 1 and 2 open with the same text and differ only in what follows.
        errorTexts = new String[] {
            "B\u1ea1n c\u1ea7n ph\u1ea3i ch\u1ec9 v\u00e0o nh\u00e2n v\u1eadt mu\u1ed1n sao ch\u00e9p!",  // 0
            "C\u00f3 l\u1ed7i x\u1ea3y ra! B\u1ea1n c\u00f3 mu\u1ed1n th\u1eed l\u1ea1i kh\u00f4ng?",         // 1
            "C\u00f3 l\u1ed7i x\u1ea3y ra!"                                                               // 2
        };

        // Both rows hold four entries. Entries 2 and 3 of row 1 contain a newline, so each is
        // shown as two lines when printed unchanged.
        feedTexts = new String[][] {
            { "Kh\u00f4ng \u0111\u00f3i", "No b\u1ee5ng", "H\u1ebft th\u1ee9c \u0103n", "Ch\u01b0a h\u1ed7 tr\u1ee3" },  // 0: Status
            { "\u0110ang cho \u0103n...", "\u0110\u00e3 cho \u0103n xong!", "Kh\u00f4ng cho \u0103n\nT\u1ea5t c\u1ea3 \u0111\u1ec1u kh\u00f4ng \u0111\u00f3i",  // 1: Progress/result
              "Th\u1ee9c \u0103n kh\u00f4ng \u0111\u1ee7!\nB\u1ea1n c\u00f3 mu\u1ed1n mua th\u00eam?" }
        };
        // Row 0 has six entries and row 1 has seven. Entry 3 of row 0 ends with a space, so it
        // reads as a prefix.
        healTexts = new String[][] {
            { "\u0110ang ch\u1eefa b\u1ec7nh...", "\u0110\u00e3 ch\u1eefa b\u1ec7nh xong!",
              "Kh\u00f4ng con n\u00e0o b\u1ecb b\u1ec7nh\nT\u1ea5t c\u1ea3 \u0111\u1ec1u kh\u1ecfe",
              "\u0110ang b\u01a1m thu\u1ed1c b\u1ed5 ", "\u0110\u00e3 b\u01a1m thu\u1ed1c b\u1ed5 xong!",
              "T\u1ea5t c\u1ea3 \u0111\u1ec1u kh\u1ecfe\nKh\u00f4ng c\u1ea7n thu\u1ed1c b\u1ed5" },
            { "Kh\u1ecfi ti\u00eau ch\u1ea3y", "H\u1ebft thu\u1ed1c ti\u00eau ch\u1ea3y",
              "Kh\u1ecfi c\u00fam", "H\u1ebft thu\u1ed1c c\u00fam", "\u0110\u00e3 b\u01a1m thu\u1ed1c",
              "H\u1ebft thu\u1ed1c b\u1ed5!\nB\u1ea1n c\u00f3 mu\u1ed1n mua th\u00eam?",
              "Kh\u00f4ng \u0111\u1ee7 thu\u1ed1c!\nB\u1ea1n c\u00f3 mu\u1ed1n mua th\u00eam?" }
        };

        // Seven entries. Entry 1 ends with a space and entry 2 starts with one, so they read as
        // the two sides of an inserted value.
        sellResultTexts = new String[] {
            "\u0110ang b\u00e1n ch\u1edd x\u00edu...",
            "\u0110\u00e3 b\u00e1n ",
            " con!\nV\u00e0o c\u1eeda h\u00e0ng mua th\u00eam?",
            "Em c\u00f2n nh\u1ecf",
            "B\u01a1m thu\u1ed1c b\u1ed5 \u0111\u00e3",
            "Bye bye T.T",
            "Kh\u00f4ng c\u00f3 g\u00ec \u0111\u1ec3 b\u00e1n!"
        };

        // Seven labels; index 1 is the ASCII label OK.
        dialogButtonTexts = new String[] {
            "\u0110\u1ed3ng \u00fd", "OK", "C\u00f3", "Kh\u00f4ng", "H\u1ee7y", "B\u1eadt", "T\u1eaft"
        };

        // Row 0 has twelve entries. Entry 4 is one long string joined with newline escapes, and it
        // still counts as a single element, so the next entry is index 5. Row 1 has three entries.
        autoChatTexts = new String[][] {
            { "AutoChat", "C\u00e0i \u0111\u1eb7t AutoChat", "\u0110\u1eb7t n\u1ed9i dung", "H\u01b0\u1edbng d\u1eabn",
              "*MA AUTO TROLL:\nS\u1ed1 4: O\u1eb3n t\u00f9 t\u00ec\nS\u1ed1 8: Ph\u00e1o kh\u00f3i (1K Xu)\nS\u1ed1 9: Ph\u00e1o hoa (\u0110\u1eb9p) (1K Xu)\nS\u1ed1 11: C\u1ea3 khu nh\u1ea3y t\u01b0ng t\u01b0ng v\u00e0 t\u00edm th\u00e2m m\u1eaft (50K Xu)\nS\u1ed1 17: N\u00e9m b\u00e1nh sinh nh\u1eadt (2K Xu)\nS\u1ed1 18: Ph\u00e1o n\u1ed5 (2K Xu)\nS\u1ed1 20: Th\u1ea3 b\u00f3ng bay (2K Xu)\nS\u1ed1 21: T\u00e2ng b\u00f3ng (1K Xu)\nS\u1ed1 25: H\u1ed3i Ph\u1ee5c 100% S\u1ee9c Kh\u1ecfe (2K Xu)\nS\u1ed1 26: Th\u1ea3 l\u1ed3ng \u0111\u00e8n (2K Xu)\nS\u1ed1 30: M\u01b0a sao b\u0103ng (2K Xu)\nS\u1ed1 44: N\u00e9m tuy\u1ebft (2K Xu)\nS\u1ed1 46: Ph\u00e1o t\u00e0i l\u1ed9c (2,5K Xu)\nS\u1ed1 47: Ph\u00e1o h\u1ea1nh ph\u00fac (1 L\u01b0\u1ee3ng)\nS\u1ed1 48: Ph\u00e1o Th\u1ecbnh v\u01b0\u1ee3ng (2 L\u01b0\u1ee3ng)\n\n*MA CHUYEN KHU:\nS\u1ed1 0: Khu m\u1eb7t tr\u1eddi\nS\u1ed1 1: Khu quay s\u1ed1 c\u0169\nS\u1ed1 2: Khu \u0111\u1ea5u gi\u00e1 c\u0169\nS\u1ed1 3: Khu \u0103n xin tr\u00e1i\nS\u1ed1 4: Khu c\u01b0\u1edbi clan\nS\u1ed1 5: Khu \u0103n xin ph\u1ea3i\nS\u1ed1 6: Khu c\u00f4 gi\u00e1o\nS\u1ed1 7: Khu th\u00fa nu\u00f4i c\u0169 (D\u01b0\u1edbi khu c\u00f4 gi\u00e1o)\nS\u1ed1 8: Khu h\u1ed3 n\u01b0\u1edbc\nS\u1ed1 9: Khu gi\u1ea3i tr\u00ed\nS\u1ed1 10: Khu l\u1ec5 \u0111\u01b0\u1eddng\nS\u1ed1 11: Khu b\u1ebfn xe c\u00f4ng vi\u00ean\nS\u1ed1 12: Khu mua s\u1eafm\nS\u1ed1 13: Khu c\u00e2u c\u00e1\nS\u1ed1 14: Khu c\u00e1 r\u00f4\nS\u1ed1 15: Khu c\u00e1 l\u00f3c\nS\u1ed1 16: Khu c\u00e1 m\u1eadp\nS\u1ed1 17: Khu ngo\u1ea1i \u00f4\nS\u1ed1 18: Nh\u00e0 t\u00f9\nS\u1ed1 19: Khu trong l\u1ec5 \u0111\u01b0\u1eddng (T\u1ed5 ch\u1ee9c \u0111\u00e1m c\u01b0\u1edbi)\nS\u1ed1 20: Nh\u00e0 th\u1ecb tr\u01b0\u1edfng\nS\u1ed1 21: Khu nh\u00e0 \u1edf\nS\u1ed1 25: N\u00f4ng tr\u1ea1i",
              "Gamehub", "\u0110\u00e3 kh\u1edfi \u0111\u1ed9ng AutoChat", "AutoChat \u0111\u00e3 d\u1eebng l\u1ea1i",
              "Th\u1eddi gian ngh\u1ec9", "L\u01b0u c\u00e0i \u0111\u1eb7t th\u00e0nh c\u00f4ng!", "B\u1ed9 g\u00f5 m\u00e1y", "B\u1ed9 g\u00f5 game" },
            { "C\u00e0i \u0111\u1eb7t Auto Kiss", "\u0110\u00e3 kh\u1edfi \u0111\u1ed9ng Auto Kiss", "Auto Kiss \u0111\u00e3 d\u1eebng l\u1ea1i" }
        };

        // Six entries, indexed 0 to 5.
        greetingTexts = new String[] {
            "D\u1eady s\u01a1m th\u1ebf?",
            "Ch\u00fac bu\u1ed5i s\u00e1ng t\u1ed1t l\u00e0nh!",
            "Tr\u01b0a r\u00f9i k\u00eca",
            "Online vui v\u1ebb!",
            "Kh\u00f4ng h\u1ecdc b\u00e0i \u00e0 =.=",
            "Kh\u00f4ng ng\u1ee7 \u00e0?"
        };

        // Auto reply / auto help texts (built but not kept)
        String[] autoReplyTexts = {
            "B\u1eadt auto tr\u1ea3 l\u1eddi", "T\u1eaft auto tr\u1ea3 l\u1eddi",
            "B\u1eadt auto gi\u00fap \u0111\u1ee1", "T\u1eaft auto gi\u00fap \u0111\u1ee1",
            "Auto tr\u1ea3 l\u1eddi \u0111\u00e3 kh\u1edfi \u0111\u1ed9ng",
            "Auto tr\u1ea3 l\u1eddi \u0111\u00e3 d\u1eebng l\u1ea1i",
            "Auto gi\u00fap \u0111\u1ee1 \u0111\u00e3 kh\u1edfi \u0111\u1ed9ng",
            "Auto gi\u00fap \u0111\u1ee1 \u0111\u00e3 d\u1eebng l\u1ea1i",
            "B\u1ea1n \u0111\u00e3 tr\u1ea3 l\u1eddi \u0111\u00fang ", " c\u00e2u h\u1ecfi ti\u1ebfng Anh !",
            "B\u1ea1n \u0111\u00e3 tr\u1ea3 l\u1eddi \u0111\u00fang ", " c\u00e2u h\u1ecfi ti\u1ebfng Vi\u1ec7t !"
        };

        // Twenty-five entries. Entry 2 contains escaped double quotes around a comma, entries 10
        // to 12 are long lines that each start with a dash, and entry 16 is an ASCII token that
        // sits among display strings.
        autoClickTexts = new String[] {
            "C\u00e0i \u0111\u1eb7t Auto Click", "\u0110\u1eb7t ph\u00edm",
            "M\u00e3 ph\u00edm:Th\u1eddi gian (Nhi\u1ec1u m\u00e3 c\u00e1ch nhau b\u1eb1ng d\u1ea5u \",\"):",
            "Qu\u00e3ng ngh\u1ec9 (milli gi\u00e2y):",
            "Ph\u00edm \u0111i\u1ec1u khi\u1ec3n (b\u1eadt/t\u1eaft):", "M\u00e3 ph\u00edm:", "\u1ea4n ph\u00edm n\u00e0y sau (gi\u00e2y):",
            "L\u01b0u", "H\u1ee7y", "L\u1ea5y m\u00e3 ph\u00edm",
            "- Ph\u00edm \u0111i\u1ec1u khi\u1ec3n \u0111\u1ec3 B\u1eadt ho\u1eb7c T\u1eaft Auto. M\u00e3 ph\u00edm th\u01b0\u1eddng d\u00f9ng: G\u1ecdi = -10, (*) = 42, (#) = 35",
            "- Qu\u00e3ng ngh\u1ec9 l\u00e0 th\u1eddi d\u1eebng \u0111\u1ec3 ch\u1ed1ng lag t\u00ednh b\u1eb1ng milli gi\u00e2y (1s = 1000ms).",
            "- M\u00e3 ph\u00edm:Th\u1eddi gian => VD: -3:1,-4:5,-5:0 ngh\u0129a l\u00e0 nh\u1ea5n ph\u00edm sang tr\u00e1i (-3) sau 1 gi\u00e2y => 5 gi\u00e2y sau th\u00ec nh\u1ea5n sang ph\u1ea3i (-4) => r\u00f9i ngay l\u1eadp t\u1ee9c nh\u1ea5n OK (-5) => 1 gi\u00e2y sau quay l\u1ea1i nh\u1ea5n sang tr\u00e1i (-3) ...c\u1ee9 ti\u1ebfp t\u1ee5c nh\u01b0 v\u1eady.",
            "B\u1eb1ng 0 s\u1ebd \u1ea5n ngay khi t\u1edbi l\u01b0\u1ee3t ph\u00edm n\u00e0y",
            "L\u1ed7i!", "Kh\u00f4ng \u0111\u01b0\u1ee3c \u0111\u1ec3 tr\u1ed1ng!", "2.5.0autoclick",
            "L\u01b0u c\u00e0i \u0111\u1eb7t AutoClick th\u00e0nh c\u00f4ng!", "Nh\u1ea5n ph\u00edm \u0111\u1ec3 l\u1ea5y m\u00e3...",
            "Auto Click \u0111\u00e3 d\u1eebng l\u1ea1i!",
            "C\u00f3 l\u1ed7i x\u1ea3y ra.\nC\u00e0i \u0111\u1eb7t AutoClick kh\u00f4ng h\u1ee3p l\u1ec7!",
            "C\u00f3 l\u1ed7i x\u1ea3y ra.\nVui l\u00f2ng ki\u1ec3m tra l\u1ea1i c\u00e0i \u0111\u1eb7t AutoClick!",
            "AutoClick ch\u01b0a \u0111\u01b0\u1ee3c c\u00e0i \u0111\u1eb7t!", "AutoClick \u0111\u00e3 k\u00edch ho\u1ea1t!", "C\u00e0i \u0111\u1eb7t"
        };

        // NPC list texts (built but not kept)
        String[] npcTexts = {
            "npcstore", "Th\u00eam NPC th\u00e0nh c\u00f4ng!", "Th\u00eam NPC th\u00e0nh c\u00f4ng!",
            "X\u00f3a D.S NPC", "Danh s\u00e1ch NPC \u0111\u00e3 b\u1ecb x\u00f3a!", "D.S\u00e1ch NPC",
            "Th\u00eam NPC"
        };

        // Four entries; entry 1 is plain ASCII.
        speedTexts = new String[] {
            "Ch\u1ec9nh t\u1ed1c \u0111\u1ed9", "Speed vs Light", "T\u1ed1c \u0111\u1ed9", "\u00c1nh s\u00e1ng"
        };

        // Three entries; entry 0 is a lowercase ASCII token, and entries 1 and 2 are labels.
        accountTexts = new String[] {
            "listacc", "Th\u00eam NV", "Chuy\u1ec3n NV"
        };

        // Fishing (built but not kept)
        String[] fishTexts = {
            " con", "Auto c\u00e2u c\u00e1 \u0111\u00e3 k\u00edch ho\u1ea1t!",
            "Auto c\u00e2u c\u00e1 ch\u01b0a \u0111\u01b0\u1ee3c k\u00edch ho\u1ea1t!",
            "Auto c\u00e2u c\u00e1 \u0111\u00e3 t\u1eaft!", "B\u1eadt AutoFish", "Auto Fish"
        };

        // Two entries, indexed 0 and 1.
        jewelErrorTexts = new String[] {
            "Mua t\u1ed1i \u0111a 99 v\u1eadt ph\u1ea9m!", "S\u1ed1 l\u01b0\u1ee3ng mua qu\u00e1 nhi\u1ec1u!"
        };

        // Twenty-six entries. Entries 3 and 5 are equal, as are 4 and 6, so each has two valid
        // indices. Entry 12 ends with a space and entry 13 starts with a newline, so together they
        // frame an inserted value. The leading comma on one line continues the same literal.
        autoJewelTexts = new String[] {
            "Auto Jewel", "Mua Kim C\u01b0\u01a1ng Xanh!", "Mua Ng\u1ecdc Huy\u1ec1n B\u00ed!",
            "B\u00e1n Kim C\u01b0\u01a1ng Xanh", "B\u00e1n Ng\u1ecdc Huy\u1ec1n B\u00ed", "B\u00e1n Kim C\u01b0\u01a1ng Xanh",
            "B\u00e1n Ng\u1ecdc Huy\u1ec1n B\u00ed", "gh\u00e9p Kim C\u01b0\u01a1ng Hi V\u1ecdng!", "gh\u00e9p Kim C\u01b0\u01a1ng T\u00edm!",
            "\u0111\u1ed5i Ng\u1ecdc Huy\u1ec1n B\u00ed b\u1eb1ng \u0111i\u1ec3m chuy\u00ean c\u1ea7n!", "C\u00f3 l\u1ed7i x\u1ea3y ra!",
            "D\u1eebng", "\u0110ang auto ", "\nB\u1ea1n c\u00f3 mu\u1ed1n d\u1eebng l\u1ea1i kh\u00f4ng?",
            "B\u00e1n K.C.X", "B\u00e1n N.H.B", "Mua K.C.X (Xu)", "Mua N.H.B (Xu)","Mua K.C.X (L\u01b0\u1ee3ng)", "Mua N.H.B (L\u01b0\u1ee3ng)"
            , "Gh\u00e9p K.C.H.V", "Gh\u00e9p K.C.T", "\u0110\u1ed5i N.H.B", "B\u1eaft \u0111\u1ea7u ",
            "\nN\u1ebfu b\u1ea1n ra kh\u1ecfi Khu Mua S\u1eafm auto s\u1ebd t\u1ef1 \u0111\u1ed9ng d\u1eebng l\u1ea1i!",
            "\u0110\u00e3 n\u1ea1p menu Auto Jewel\nV\u00e0o menu ti\u1ec7n \u00edch \u0111\u1ec3 s\u1eed d\u1ee5ng!"
        };

        // Auto Diamond (built but not kept)
        String[] shopTexts = {
            "T\u1eaft Auto", "B\u1eadt Auto", "Reset b\u1ed9 \u0111\u1ebfm", "kcx: +", "nhb: +",
            "R\u01b0\u01a1ng \u0111\u1ed3 \u0111\u00e3 \u0111\u1ea7y!", "Combo x", "Th\u1eddi gian ngh\u1ec9 (ms)",
            "Auto Menu", "Khu mua s\u1eafm", "Th\u1eddi gian ngh\u1ec9 kh\u00f4ng h\u1ee3p l\u1ec7!",
            "Th\u1eddi gian ch\u1edd (ms)", "Th\u1eddi gian ch\u1edd kh\u00f4ng h\u1ee3p l\u1ec7!", "2.5.0diamond"
            ,"B\u1ecf h\u1ebft NHB","B\u1ecf h\u1ebft KCX","C\u00e0i \u0111\u1eb7t"
        };

        // Six entries. Telex and Vni, entries 2 and 3, are the two common Vietnamese typing
        // schemes, entry 4 follows them as a third option, and entry 0 is a lowercase ASCII token.
        chatModeTexts = new String[] {
            "modchat", "Ki\u1ec3u g\u00f5 TV", "Telex", "Vni", "Normal", "L\u01b0u c\u00e0i \u0111\u1eb7t th\u00e0nh c\u00f4ng!"
        };

        // Smart Auto / Reconnect (built but not kept)
        String[] smartAutoTexts = {
            "smartauto", "Smart Auto", "\u0110ang k\u1ebft n\u1ed1i l\u1ea1i",
            "T\u1ef1 \u0111\u1ed9ng k\u1ebft n\u1ed1i l\u1ea1i sau ", " gi\u00e2y"
        };

        // Separators (built but not kept)
        String[] separators = {
            "\n", "q"        // 0, 1
        };

        // Eleven labels in one flat array, the same count as jewelDescriptionTexts.
        jewelButtonLabels = new String[] {
            "Mua K.C.X (xu)", "Mua N.H.B (xu)",
            "Mua K.C.X (l\u01b0\u1ee3ng)", "Mua N.H.B (l\u01b0\u1ee3ng)",
            "Mua K.C.H.V (l\u01b0\u1ee3ng)", "Mua K.C.T (l\u01b0\u1ee3ng)",
            "Gh\u00e9p K.C.H.V", "Gh\u00e9p K.C.T",
            "\u0110\u1ed5i N.H.B", "B\u00e1n K.C.X", "B\u00e1n N.H.B"
        };

        // Eleven entries, each starting with a lowercase letter, so they read as phrases meant to
        // follow other text.
        jewelDescriptionTexts = new String[] {
            "mua Kim C\u01b0\u01a1ng Xanh b\u1eb1ng Xu", "mua Ng\u1ecdc Huy\u1ec1n B\u00ed b\u1eb1ng Xu",
            "mua Kim C\u01b0\u01a1ng Xanh b\u1eb1ng L\u01b0\u1ee3ng",
            "mua Ng\u1ecdc Huy\u1ec1n B\u00ed b\u1eb1ng L\u01b0\u1ee3ng",
            "mua Kim C\u01b0\u01a1ng Hy V\u1ecdng b\u1eb1ng L\u01b0\u1ee3ng",
            "mua Kim C\u01b0\u01a1ng T\u00edm b\u1eb1ng L\u01b0\u1ee3ng",
            "gh\u00e9p Kim C\u01b0\u01a1ng Hy V\u1ecdng", "gh\u00e9p Kim C\u01b0\u01a1ng T\u00edm",
            "\u0111\u1ed5i Ng\u1ecdc Huy\u1ec1n B\u00ed", "b\u00e1n Kim C\u01b0\u01a1ng Xanh",
            "b\u00e1n Ng\u1ecdc Huy\u1ec1n B\u00ed"
        };

        (new String[1])[0] = "Auto B\u00e1n Kim C\u01b0\u01a1ng";
    }

    /**
     * Drops the references to all 23 tables by setting each field to null and calls nothing else.
     * After it returns, every field reads null until cinitclone() runs again. The arrays can be
     * reclaimed once no other code holds them.
     */
    public static void clears() {
        farmMenuTitles = null;
        toolMenuTitles = null;
        farmActionTexts = null;
        animalActionTexts = null;
        sellAnimalTexts = null;
        farmProgressTexts = null;
        stockWarnings = null;
        treeStatusTexts = null;
        errorTexts = null;
        feedTexts = null;
        healTexts = null;
        sellResultTexts = null;
        dialogButtonTexts = null;
        autoChatTexts = null;
        greetingTexts = null;
        autoClickTexts = null;
        speedTexts = null;
        accountTexts = null;
        jewelErrorTexts = null;
        autoJewelTexts = null;
        chatModeTexts = null;
        // The two jewel tables are cleared next to each other, matching how they are filled
        // together at the end of cinitclone().
        jewelButtonLabels = null;
        jewelDescriptionTexts = null;
    }
}
