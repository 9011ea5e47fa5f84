/*
 * Holds the fixed Vietnamese texts of the game's screens as public static fields. cinitclone fills
 * them when the class loads, and clears sets them to null. Two methods give image folders. Other
 * classes read the fields directly, so the fields hold values only between cinitclone and clears.
 */
package app.game;

import javax.microedition.lcdui.Image;

/**
 * The labels and texts of the game's own screens, and the folders its images load from.
 */
public final class Strings {
   public static String select;
   public static String cancel;
   public static String ok;
   public static String close;
   public static String closeTab;
   public static String menu;
   public static String send;
   public static String globalChat;
   public static String privateChatIntro;
   public static String labelHome;
   public static String labelStart;
   public static String labelJoin;
   public static String labelLeave;
   public static String labelSettings;
   public static String labelBack;
   public static String labelSelect;
   public static String labelSend;
   public static String msgLoading;
   public static String confirmTitle;
   public static String amountPrompt;
   public static String balanceLabel;
   public static String pointsLabel;
   public static String currencyUnit;
   public static String currencySuffix;
   public static String cardLabel;
   public static String backLabel;
   public static String titleText;
   public static String napMarker;
   public static String napFormat;
   public static String napTitle;
   public static String napSubmit;
   public static String resourceBundle;
   public static String tabMaps;
   public static String tabZones;
   public static String tabItems;
   public static String readyText;
   public static String doneText;
   public static String loginLabel;
   public static String usernameLabel;
   public static String passwordLabel;
   public static String connectFailed;
   public static String connectionLost;
   public static Image icon;
   public static String[] gameNames;
   public static String[] roomNames;
   public static String[] topUpLabels;
   public static String[] modeLabels;
   public static String[] errorMessages;

   static {
      // The number 48 is passed before the fields are filled. cinitclone runs from this static
      // block, so the first use of any field loads every text.
      Static.regClass(48);
      cinitclone();
   }

   /**
    * Assigns every field but icon, which keeps whatever it held. Calling it again after clears
    * restores the texts.
    */
   public static void cinitclone() {
      select = "Chọn";
      cancel = "Hủy";
      ok = "OK";
      close = "Đóng";
      closeTab = "Đóng tab";
      menu = "Menu";
      send = "Gửi";
      globalChat = "Thế giới";
      // Ends with a space, so a name can be appended directly.
      privateChatIntro = "Trò chuyện riêng với ";
      labelHome = "Chọn";
      labelStart = "Thoát";
      labelJoin = "Vào";
      labelLeave = "Rời";
      labelSettings = "Cài đặt";
      labelBack = "Menu";
      labelSelect = "Trở về";
      labelSend = "Gửi";
      msgLoading = "Đang tải...";
      confirmTitle = "Xác nhận";
      amountPrompt = "Nhập số tiền:";
      balanceLabel = "Tài khoản: ";
      pointsLabel = "Điểm";
      // currencyUnit and currencySuffix start with a space, so they can be appended right after a
      // number.
      currencyUnit = " xu";
      currencySuffix = " lượng";
      cardLabel = "Thẻ cào";
      backLabel = "Trở về";
      titleText = "Nạp tiền";
      napMarker = "http";
      napFormat = "{user}";
      napTitle = "Nạp thẻ";
      napSubmit = "Nạp";
      resourceBundle = "/app/res";
      tabMaps = "Bản đồ";
      tabZones = "Khu";
      tabItems = "Vật phẩm";
      readyText = "Sẵn sàng";
      doneText = "Hoàn thành";
      loginLabel = "Đăng nhập";
      usernameLabel = "Tài khoản";
      passwordLabel = "Mật khẩu";
      connectFailed = "Không kết nối được máy chủ";
      connectionLost = "Mất kết nối với máy chủ";
      // Callers read these arrays by position, so valid indexes follow their lengths: four games,
      // four rooms, three top-up labels, two modes and two errors.
      gameNames = new String[] {"Game 1", "Game 2", "Game 3", "Game 4"};
      roomNames = new String[] {"Khu 1", "Khu 2", "Khu 3", "Khu 4"};
      topUpLabels = new String[] {"Nạp tiền", "Nạp xu", "Tài khoản"};
      modeLabels = new String[] {"Xu", "Lượng"};
      // Index 0 is the missing-serial message and index 1 the missing-card-code message.
      errorMessages = new String[] {"Chưa nhập số seri!", "Chưa nhập mã thẻ!"};
   }

   /**
    * Drops every reference, icon included, so any read after this gets null until cinitclone runs
    * again.
    */
   public static void clears() {
      select = null;
      cancel = null;
      ok = null;
      close = null;
      closeTab = null;
      menu = null;
      send = null;
      globalChat = null;
      privateChatIntro = null;
      labelHome = null;
      labelStart = null;
      labelJoin = null;
      labelLeave = null;
      labelSettings = null;
      labelBack = null;
      labelSelect = null;
      labelSend = null;
      msgLoading = null;
      confirmTitle = null;
      amountPrompt = null;
      balanceLabel = null;
      pointsLabel = null;
      currencyUnit = null;
      currencySuffix = null;
      cardLabel = null;
      backLabel = null;
      titleText = null;
      napMarker = null;
      napFormat = null;
      napTitle = null;
      napSubmit = null;
      resourceBundle = null;
      tabMaps = null;
      tabZones = null;
      tabItems = null;
      readyText = null;
      doneText = null;
      loginLabel = null;
      usernameLabel = null;
      passwordLabel = null;
      connectFailed = null;
      connectionLost = null;
      icon = null;
      gameNames = null;
      roomNames = null;
      topUpLabels = null;
      modeLabels = null;
      errorMessages = null;
   }

   /**
    * Folder of the screen images (/on/...); each MIDlet of the suite keeps its images apart.
    */
   public static String getResourcePath() {
      // Returns a constant, the same as getBasePath, and does not read resourceBundle.
      return "/app";
   }

   /**
    * Folder of the popup and race images, and of the named images outside a bundle.
    */
   public static String getBasePath() {
      // Returns the same constant as getResourcePath, so images from either folder resolve under
      // one path.
      return "/app";
   }
}
