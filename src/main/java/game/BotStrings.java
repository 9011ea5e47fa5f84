/*
 * Holds the program's Vietnamese user-interface text as public static string tables: menu tab
 * labels, farm and animal actions, progress and warning messages, dialog buttons, and auto-chat,
 * auto-click and shop labels. The static initializer calls Static.regClass(4) and then cinitclone,
 * which builds every table. clears sets every table back to null. After clears, any read gets null
 * until cinitclone runs again. Callers pick entries by array position, so the order inside each
 * literal is what they rely on.
 */
package game;

/**
 * The class is final and has only static members, so all readers share one set of tables, and a
 * reassignment made by cinitclone or clears is seen by every caller at once.
 */
public final class BotStrings {
    /**
     * There are two rows of different lengths. Row 0 holds four labels and row 1 holds five, so an
     * index that is valid in one row may not be valid in the other.
     */
    public static String[][] mainTabs;
    public static String[][] utilityTabs;
    /**
     * Row 0 holds four icon file names and row 1 holds six labels. Indexes 0 to 3 pair an icon
     * with its label. Indexes 4 and 5 have a label only, so farmActions[0][4] throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String[][] farmActions;
    /**
     * Both rows have four entries, so the icon and label for the same index always line up. For
     * example, index 3 pairs ban.png with the sell label.
     */
    public static String[][] animalActions;
    /**
     * Both rows have six entries and pair by index. The last pair, coin.png with the sell-all
     * label, follows the five single-animal entries.
     */
    public static String[][] sellAnimalItems;
    /**
     * Row 0 holds the in-progress text and row 1 the finished text. Both rows have seven entries,
     * so one index gives the matching start and end message for an action. Their order (water,
     * till, sow, pests, harvest, fertilize, all) differs from the label order in farmActions, so
     * an index from one table does not select the same action in the other.
     */
    public static String[][] farmProgressMessages;
    public static String[] stockWarnings;
    public static String[] harvestMessages;
    public static String[] copyErrors;
    /**
     * Row 0 holds short per-animal status words (four entries). Row 1 holds the feeding progress,
     * result and shortage prompts (four entries).
     */
    public static String[][] feedMessages;
    /**
     * Row 0 holds six treatment progress and result texts. Row 1 holds seven per-illness results
     * and supply prompts. The two rows are not parallel by index.
     */
    public static String[][] healthMessages;
    /**
     * Index 1 ends with a space and index 2 begins with one, so a count placed between them reads
     * as one sentence. For example, index 1 + 3 + index 2 gives "Đã bán 3 con!…".
     */
    public static String[] sellMessages;
    public static String[] dialogButtons;
    public static String[][] autoChatTexts;
    public static String[] greetingReplies;
    public static String[] autoClickTexts;
    public static String[] speedTexts;
    public static String[] staffTexts;
    public static String[] inventoryWarnings;
    public static String[] autoJewelTexts;
    public static String[] chatModes;
    public static String[] shopLabels;
    public static String[] shopDescriptions;

    static {
        Static.regClass(4);
        cinitclone();
    }

    /**
     * Each call allocates new arrays and assigns them to the fields. A caller that kept a
     * reference to an earlier array still holds that old array, while the field now points to the
     * new one.
     */
    public static void cinitclone() {
        mainTabs = new String[][]{{"Cây trồng", "Vật nuôi", "Chăm sóc smart", "Chăm sóc"}, {"Cửa hàng", "Nhà kho", "Nhà bếp", "Gieo hạt lại", "Menu Team"}};
        utilityTabs = new String[][]{{"Tiện ích", "Auto chat", "Auto kiss", "Auto click"}, {"Sao chép", "Xem giờ", "Thức ăn", "Phòng game", "Đua thú"}};
        farmActions = new String[][]{{"sauco.png", "bonphan.png", "thuhoach.png", "gieohat.png"}, {"Diệt sâu cỏ", "Bón phân", "Thu hoạch", "Gieo hạt", "Tưới nước", "Làm đất"}};
        animalActions = new String[][]{{"choan.png", "chuabenh.png", "thuocbo.png", "ban.png"}, {"Cho ăn", "Chữa bệnh", "Thuốc bổ", "Bán"}};
        sellAnimalItems = new String[][]{{"ga.png", "vit.png", "ca.png", "heo.png", "bo.png", "coin.png"}, {"Bán gà", "Bán vịt", "Bán cá", "Bán heo", "Bán bò", "Bán tất cả"}};
        farmProgressMessages = new String[][]{{"Đang tưới nước...", "Đang làm đất...", "Đang gieo hạt...", "Đang diệt sâu cỏ...", "Đang thu hoạch...", "Đang bón phân...", "Đang chăm sóc tất cả..."}, {"Đã tưới nước xong!", "Đã làm đất xong! Gieo hạt luôn?", "Đã gieo hạt xong!", "Đã diệt sâu cỏ xong!", "Đã thu hoạch xong!\nGieo hạt luôn?", "Đã bón phân xong!", "Đã chăm sóc xong!"}};
        stockWarnings = new String[]{"Kho đã hết giống!\nVào cửa hàng mua thêm?", "Hết giống rồi!\nMua thêm giống ", "Hết thuốc trừ sâu rồi!\nBạn có muốn mua thêm?", "Hết thuốc diệt cỏ rồi!\nBạn có muốn mua thêm?", "Kho đã hết phân bón\nBạn có muốn mua thêm?"};
        harvestMessages = new String[]{"Cây không có sâu cỏ!", "Tất cả cây đều khỏe!", "Cây đã đến giờ thu hoạch!\nThu hoạch ngay không?", "Không có gì để thu hoạch!", "Không có việc để làm!"};
        copyErrors = new String[]{"Bạn cần phải chỉ vào nhân vật muốn sao chép!", "Có lỗi xảy ra! Bạn có muốn thử lại không?", "Có lỗi xảy ra!"};
        feedMessages = new String[][]{{"Không đói", "No bụng", "Hết thức ăn", "Chưa hỗ trợ"}, {"Đang cho ăn...", "Đã cho ăn xong!", "Không cho ăn\nTất cả đều không đói", "Thức ăn không đủ!\nBạn có muốn mua thêm?"}};
        healthMessages = new String[][]{{"Đang chữa bệnh...", "Đã chữa bệnh xong!", "Không con nào bị bệnh\nTất cả đều khỏe", "Đang bơm thuốc bổ ", "Đã bơm thuốc bổ xong!", "Tất cả đều khỏe\nKhông cần thuốc bổ"}, {"Khỏi tiêu chảy", "Hết thuốc tiêu chảy", "Khỏi cúm", "Hết thuốc cúm", "Đã bơm thuốc", "Hết thuốc bổ!\nBạn có muốn mua thêm?", "Không đủ thuốc!\nBạn có muốn mua thêm?"}};
        sellMessages = new String[]{"Đang bán chờ xíu...", "Đã bán ", " con!\nVào cửa hàng mua thêm?", "Em còn nhỏ", "Bơm thuốc bổ đã", "Bye bye T.T", "Không có gì để bán!"};
        dialogButtons = new String[]{"Đồng ý", "OK", "Có", "Không", "Hủy", "Bật", "Tắt"};
        // Row 0 index 4 is a single long help string with embedded newlines, shown as one block of
        // text. Row 1 holds the three Auto Kiss texts.
        autoChatTexts = new String[][]{{"AutoChat", "Cài đặt AutoChat", "Đặt nội dung", "Hướng dẫn", "*MA AUTO TROLL:\nSố 4: Oẳn tù tì\nSố 8: Pháo khói (1K Xu)\nSố 9: Pháo hoa (Đẹp) (1K Xu)\nSố 11: Cả khu nhảy tưng tưng và tím thâm mắt (50K Xu)\nSố 17: Ném bánh sinh nhật (2K Xu)\nSố 18: Pháo nổ (2K Xu)\nSố 20: Thả bóng bay (2K Xu)\nSố 21: Tâng bóng (1K Xu)\nSố 25: Hồi Phục 100% Sức Khỏe (2K Xu)\nSố 26: Thả lồng đèn (2K Xu)\nSố 30: Mưa sao băng (2K Xu)\nSố 44: Ném tuyết (2K Xu)\nSố 46: Pháo tài lộc (2,5K Xu)\nSố 47: Pháo hạnh phúc (1 Lượng)\nSố 48: Pháo Thịnh vượng (2 Lượng)\n\n*MA CHUYEN KHU:\nSố 0: Khu mặt trời\nSố 1: Khu quay số cũ\nSố 2: Khu đấu giá cũ\nSố 3: Khu ăn xin trái\nSố 4: Khu cưới clan\nSố 5: Khu ăn xin phải\nSố 6: Khu cô giáo\nSố 7: Khu thú nuôi cũ (Dưới khu cô giáo)\nSố 8: Khu hồ nước\nSố 9: Khu giải trí\nSố 10: Khu lễ đường\nSố 11: Khu bến xe công viên\nSố 12: Khu mua sắm\nSố 13: Khu câu cá\nSố 14: Khu cá rô\nSố 15: Khu cá lóc\nSố 16: Khu cá mập\nSố 17: Khu ngoại ô\nSố 18: Nhà tù\nSố 19: Khu trong lễ đường (Tổ chức đám cưới)\nSố 20: Nhà thị trưởng\nSố 21: Khu nhà ở\nSố 25: Nông trại", "Gamehub", "Đã khởi động AutoChat", "AutoChat đã dừng lại", "Thời gian nghỉ", "Lưu cài đặt thành công!", "Bộ gõ máy", "Bộ gõ game"}, {"Cài đặt Auto Kiss", "Đã khởi động Auto Kiss", "Auto Kiss đã dừng lại"}};
        greetingReplies = new String[]{"Dậy sơm thế?", "Chúc buổi sáng tốt lành!", "Trưa rùi kìa", "Online vui vẻ!", "Không học bài à =.=", "Không ngủ à?"};
        // Built here but never stored in a field.
        String[] autoReplyTexts = {"Bật auto trả lời", "Tắt auto trả lời", "Bật auto giúp đỡ", "Tắt auto giúp đỡ", "Auto trả lời đã khởi động", "Auto trả lời đã dừng lại", "Auto giúp đỡ đã khởi động", "Auto giúp đỡ đã dừng lại", "Bạn đã trả lời đúng ", " câu hỏi tiếng Anh !", "Bạn đã trả lời đúng ", " câu hỏi tiếng Việt !"};
        // Several entries are help sentences for the key-code settings screen. Index 2 and index
        // 12 describe the "code:seconds" list format that a user types in.
        autoClickTexts = new String[]{"Cài đặt Auto Click", "Đặt phím", "Mã phím:Thời gian (Nhiều mã cách nhau bằng dấu \",\"):", "Quãng nghỉ (milli giây):", "Phím điều khiển (bật/tắt):", "Mã phím:", "Ấn phím này sau (giây):", "Lưu", "Hủy", "Lấy mã phím", "- Phím điều khiển để Bật hoặc Tắt Auto. Mã phím thường dùng: Gọi = -10, (*) = 42, (#) = 35", "- Quãng nghỉ là thời dừng để chống lag tính bằng milli giây (1s = 1000ms).", "- Mã phím:Thời gian => VD: -3:1,-4:5,-5:0 nghĩa là nhấn phím sang trái (-3) sau 1 giây => 5 giây sau thì nhấn sang phải (-4) => rùi ngay lập tức nhấn OK (-5) => 1 giây sau quay lại nhấn sang trái (-3) ...cứ tiếp tục như vậy.", "Bằng 0 sẽ ấn ngay khi tới lượt phím này", "Lỗi!", "Không được để trống!", "2.5.0autoclick", "Lưu cài đặt AutoClick thành công!", "Nhấn phím để lấy mã...", "Auto Click đã dừng lại!", "Có lỗi xảy ra.\nCài đặt AutoClick không hợp lệ!", "Có lỗi xảy ra.\nVui lòng kiểm tra lại cài đặt AutoClick!", "AutoClick chưa được cài đặt!", "AutoClick đã kích hoạt!", "Cài đặt"};
        String[] npcTexts = {"npcdata", "Thêm NPC thành công!", "Thêm NPC thành công!", "Xóa D.S NPC", "Danh sách NPC đã bị xóa!", "D.Sách NPC", "Thêm NPC"};
        speedTexts = new String[]{"Chỉnh tốc độ", "Speed vs Light", "Tốc độ", "Ánh sáng"};
        staffTexts = new String[]{"listacc", "Thêm NV", "Chuyển NV"};
        String[] fishingTexts = {" con", "Auto câu cá đã kích hoạt!", "Auto câu cá chưa được kích hoạt!", "Auto câu cá đã tắt!", "Bật AutoFish", "Auto Fish"};
        // These strings only state a purchase limit as text. Nothing in this class checks or
        // enforces a quantity.
        inventoryWarnings = new String[]{"Mua tối đa 99 vật phẩm!", "Số lượng mua quá nhiều!"};
        autoJewelTexts = new String[]{"Auto Jewel", "Mua Kim Cương Xanh!", "Mua Ngọc Huyền Bí!", "Bán Kim Cương Xanh", "Bán Ngọc Huyền Bí", "Bán Kim Cương Xanh", "Bán Ngọc Huyền Bí", "ghép Kim Cương Hi Vọng!", "ghép Kim Cương Tím!", "đổi Ngọc Huyền Bí bằng điểm chuyên cần!", "Có lỗi xảy ra!", "Dừng", "Đang auto ", "\nBạn có muốn dừng lại không?", "Bán K.C.X", "Bán N.H.B", "Mua K.C.X (Xu)", "Mua N.H.B (Xu)", "Mua K.C.X (Lượng)", "Mua N.H.B (Lượng)", "Ghép K.C.H.V", "Ghép K.C.T", "Đổi N.H.B", "Bắt đầu ", "\nNếu bạn ra khỏi Khu Mua Sắm auto sẽ tự động dừng lại!", "Đã nạp menu Auto Jewel\nVào menu tiện ích để sử dụng!"};
        String[] jewelSettingTexts = {"Tắt Auto", "Bật Auto", "Reset bộ đếm", "kcx: +", "nhb: +", "Rương đồ đã đầy!", "Combo x", "Thời gian nghỉ (ms)", "Auto Menu", "Khu mua sắm", "Thời gian nghỉ không hợp lệ!", "Thời gian chờ (ms)", "Thời gian chờ không hợp lệ!", "2.5.0diamond", "Bỏ hết NHB", "Bỏ hết KCX", "Cài đặt"};
        chatModes = new String[]{"modchat", "Kiểu gõ TV", "Telex", "Vni", "Normal", "Lưu cài đặt thành công!"};
        String[] reconnectTexts = {"smartauto", "Smart Auto", "Đang kết nối lại", "Tự động kết nối lại sau ", " giây"};
        String[] separatorTexts = {"\n", "q"};
        // shopLabels and shopDescriptions both have eleven entries and are parallel by index. For
        // example, shopLabels[9] "Bán K.C.X" pairs with shopDescriptions[9] "bán Kim Cương Xanh".
        shopLabels = new String[]{"Mua K.C.X (xu)", "Mua N.H.B (xu)", "Mua K.C.X (lượng)", "Mua N.H.B (lượng)", "Mua K.C.H.V (lượng)", "Mua K.C.T (lượng)", "Ghép K.C.H.V", "Ghép K.C.T", "Đổi N.H.B", "Bán K.C.X", "Bán N.H.B"};
        shopDescriptions = new String[]{"mua Kim Cương Xanh bằng Xu", "mua Ngọc Huyền Bí bằng Xu", "mua Kim Cương Xanh bằng Lượng", "mua Ngọc Huyền Bí bằng Lượng", "mua Kim Cương Hy Vọng bằng Lượng", "mua Kim Cương Tím bằng Lượng", "ghép Kim Cương Hy Vọng", "ghép Kim Cương Tím", "đổi Ngọc Huyền Bí", "bán Kim Cương Xanh", "bán Ngọc Huyền Bí"};
        (new String[1])[0] = "Auto Bán Kim Cương";
    }

    /**
     * Nulls all twenty-three fields that cinitclone assigns. Any later table lookup throws
     * NullPointerException until cinitclone is called again.
     */
    public static void clears() {
        mainTabs = null;
        utilityTabs = null;
        farmActions = null;
        animalActions = null;
        sellAnimalItems = null;
        farmProgressMessages = null;
        stockWarnings = null;
        harvestMessages = null;
        copyErrors = null;
        feedMessages = null;
        healthMessages = null;
        sellMessages = null;
        dialogButtons = null;
        autoChatTexts = null;
        greetingReplies = null;
        autoClickTexts = null;
        speedTexts = null;
        staffTexts = null;
        inventoryWarnings = null;
        autoJewelTexts = null;
        chatModes = null;
        shopLabels = null;
        shopDescriptions = null;
    }
}
