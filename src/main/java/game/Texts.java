/*
 * Fills public static fields with the labels, messages and resource paths used across the screens,
 * assigned in cinitclone when the class is registered. clears releases only the four arrays; the
 * single strings keep their values.
 */
package game;

/**
 * The game's string table and resource locations.
 */
public final class Texts {
    public static String accept;
    public static String cancel;
    public static String cancelLabel;
    public static String confirmLabel;
    public static String okLabel;
    public static String clearLabel;
    public static String sendLabel;
    public static String selectLabel;
    public static String exitLabel;
    public static String optionLabel;
    public static String menuLabel;
    public static String chatLabel;
    public static String backLabel;
    public static String submitLabel;
    public static String popupTitle;
    public static String topupPrompt;
    public static String currencyUnit;
    public static String coinsSuffix;
    public static String goldSuffix;
    public static String playerTitle;
    public static String playerPrefix;
    public static String levelLabel;
    public static String cardTag;
    public static String cardFormat;
    public static String stepOneLabel;
    public static String stepTwoLabel;
    public static String resourcePack;
    public static String bubbleImages;
    public static String coinsTitle;
    public static String connectFailed;
    public static String connectionLost;
    public static String[] gameNames;
    public static String[] menuLabels;
    public static String[] topupOptions;
    public static String[] validationErrors;

    static { Static.regClass(48); cinitclone(); }

    /**
     * Each array's order is its index: gameNames has five entries with the information entry last,
     * menuLabels three and topupOptions two.
     */
    public static void cinitclone() {
        accept = "Đồng ý";
        cancel = "Bỏ qua";
        cancelLabel = "Hủy";
        confirmLabel = "Chọn";
        okLabel = "OK";
        clearLabel = "Xóa";
        sendLabel = "Gửi";
        selectLabel = "Chọn";
        exitLabel = "Thoát";
        optionLabel = "Nạp";
        menuLabel = "Menu";
        chatLabel = "Chat";
        backLabel = "Quay lại";
        submitLabel = "Gửi";
        popupTitle = "Mở trang web?";
        topupPrompt = "Nhập số tiền";
        currencyUnit = "VNĐ";
        coinsSuffix = " xu";
        goldSuffix = " lượng";
        playerTitle = "Tài khoản";
        playerPrefix = "Tên: ";
        levelLabel = "Cấp";
        cardTag = "http";
        cardFormat = "{user}";
        stepOneLabel = "Quay";
        stepTwoLabel = "Dừng";
        // These paths start with a slash, so they are looked up from the root of the application's
        // resources.
        resourcePack = "/pack/ui";
        bubbleImages = "/pack/bubble";
        coinsTitle = "/pack/coin";
        // connectFailed is for a connection that could not be made and connectionLost for one that
        // dropped.
        connectFailed = "Không thể kết nối đến máy chủ!";
        connectionLost = "Mất kết nối với máy chủ!";
        gameNames = new String[] { "Game 1", "Game 2", "Game 3", "Game 4", "Thông tin" };
        menuLabels = new String[] { "Cửa hàng", "Nạp tiền", "Tài khoản" };
        topupOptions = new String[] { "Nạp xu", "Nạp lượng" };
        // validationErrors holds the serial prompt first and the card-code prompt second.
        validationErrors = new String[] { "Hãy nhập số seri!", "Hãy nhập mã thẻ!" };
    }

    /**
     * Prefix of the image paths; the images sit at the root of the suite's jar.
     */
    public static String basePath() {
        return "";
    }

    public static void clears() {
        // After clears the arrays are null until cinitclone runs again, so reading an entry in
        // between throws a NullPointerException.
        gameNames = null;
        menuLabels = null;
        topupOptions = null;
        validationErrors = null;
    }
}
