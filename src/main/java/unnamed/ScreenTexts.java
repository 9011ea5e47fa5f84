/*
 * Keeps every screen string in a static field. Loading the class registers it with Static as 48,
 * and then cinitclone fills the fields. clears sets each field back to null, and getBasePath turns
 * ScreenMetrics.scale into the folder prefix for images.
 */
package unnamed;

/**
 * The labels and messages of the screens, menus and dialogs, and the names of the image packs.
 */
public final class ScreenTexts {
	/**
	 * Each of these is null before cinitclone runs and after clears. At those times formatPrice,
	 * for one, shows "5 null" for a price with units.
	 */
	public static String LABEL_OK;
	public static String LABEL_CANCEL;
	public static String textYes;
	public static String textNo;
	public static String textOptions;
	public static String textMenu;
	public static String textBack;
	public static String textDone;
	public static String textOther;
	public static String textPlace;
	public static String textPut;
	public static String textMove;
	public static String textRotate;
	public static String textRemove;
	public static String textArrange;
	public static String textEdit;
	public static String textEditFloor;
	public static String textBuyItems;
	public static String textStorage;
	public static String textBag;
	public static String textVisitors;
	public static String textInvite;
	public static String textPlayerName;
	public static String textFormTitle;
	public static String textFormHint;
	public static String askRemove;
	public static String askReset;
	public static String errorCannotPlace;
	public static String errorNoItem;
	public static String errorNoRooms;
	public static String errorOccupied;
	public static String errorWallOnly;
	public static String noMusicLabel;
	/**
	 * Three labels; cinitclone builds a new array on every call, and clears drops the whole array.
	 */
	public static String[] musicOptionLabels;
	/**
	 * formatPrice puts these after the number and a space: formatPrice(1500, 250, true) gives
	 * "1.500 " plus currencyUnit, a slash, then "250 " plus goldUnit.
	 */
	public static String currencyUnit;
	public static String goldUnit;
	public static String priceLabel;
	public static String quantityLabel;
	public static String valueLabel;
	public static String notEnoughLabel;
	public static String firstKindLabel;
	public static String secondKindLabel;
	public static String noFoodText;
	public static String noRequiredItemText;
	public static String noTransferItemText;
	/** The image packs: the home editor's and the vehicles'. */
	public static String imagePack;
	/**
	 * imagePack and vehiclePack are folder names, not labels, yet clears nulls them along with the
	 * rest.
	 */
	public static String vehiclePack;

	static {
		Static.regClass(48);
		// cinitclone runs after registration, and calling it again later restores every text that
		// clears removed.
		cinitclone();
	}

	public static void cinitclone() {
		LABEL_OK = "OK";
		LABEL_CANCEL = "H\u1ee7y";
		textYes = "C\u00f3";
		textNo = "Kh\u00f4ng";
		textOptions = "T\u00f9y ch\u1ecdn";
		textMenu = "Menu";
		textBack = "Tr\u1edf l\u1ea1i";
		textDone = "Xong";
		textOther = "Kh\u00e1c";
		textPlace = "\u0110\u1eb7t";
		textPut = "\u0110\u1ec3 xu\u1ed1ng";
		textMove = "Di chuy\u1ec3n";
		textRotate = "Xoay";
		textRemove = "C\u1ea5t \u0111i";
		textArrange = "S\u1eafp x\u1ebfp";
		textEdit = "S\u1eeda nh\u00e0";
		textEditFloor = "L\u00e1t s\u00e0n";
		textBuyItems = "Mua \u0111\u1ed3";
		textStorage = "Kho";
		textBag = "T\u00fai \u0111\u1ed3";
		textVisitors = "Kh\u00e1ch";
		textInvite = "M\u1eddi b\u1ea1n";
		textPlayerName = "T\u00ean nh\u00e2n v\u1eadt";
		textFormTitle = "Nh\u1eadp th\u00f4ng tin";
		textFormHint = "\u0110i\u1ec1n c\u00e1c \u00f4 r\u1ed3i ch\u1ecdn Xong";
		askRemove = "C\u1ea5t \u0111\u1ed3 n\u00e0y \u0111i?";
		askReset = "\u0110\u01b0a nh\u00e0 v\u1ec1 nh\u01b0 c\u0169?";
		errorCannotPlace = "Kh\u00f4ng th\u1ec3 \u0111\u1eb7t \u1edf \u0111\u00e2y!";
		errorNoItem = "Kh\u00f4ng c\u00f3 \u0111\u1ed3 \u1edf \u00f4 n\u00e0y!";
		errorNoRooms = "Kh\u00f4ng c\u00f3 ph\u00f2ng n\u00e0o!";
		errorOccupied = "\u00d4 n\u00e0y \u0111\u00e3 c\u00f3 \u0111\u1ed3!";
		errorWallOnly = "\u0110\u1ed3 n\u00e0y ch\u1ec9 treo l\u00ean t\u01b0\u1eddng!";
		noMusicLabel = "Kh\u00f4ng nghe nh\u1ea1c";
		musicOptionLabels = new String[] {"Nghe nh\u1ea1c", "Nghe nh\u1ea1c nh\u1ecf", "Nghe nh\u1ea1c to"};
		currencyUnit = "xu";
		goldUnit = "l\u01b0\u1ee3ng";
		// These labels end in a colon and a space, and notEnoughLabel ends in a space, so a value
		// can follow directly.
		priceLabel = "Gi\u00e1: ";
		quantityLabel = "S\u1ed1 l\u01b0\u1ee3ng: ";
		valueLabel = "Tr\u1ecb gi\u00e1: ";
		notEnoughLabel = "Kh\u00f4ng \u0111\u1ee7 ";
		firstKindLabel = "Th\u1ecbt";
		secondKindLabel = "S\u1eefa";
		noFoodText = "Kh\u00f4ng c\u00f3 th\u1ee9c \u0103n!";
		noRequiredItemText = "Kh\u00f4ng c\u00f3 v\u1eadt ph\u1ea9m c\u1ea7n d\u00f9ng!";
		noTransferItemText = "Kh\u00f4ng c\u00f3 v\u1eadt ph\u1ea9m \u0111\u1ec3 d\u00f9ng!";
		imagePack = "home";
		vehiclePack = "vehicle";
	}

	public static void clears() {
		// Chained assignments null the String fields in groups; musicOptionLabels is a String[]
		// and so cannot join the chain.
		LABEL_OK = LABEL_CANCEL = textYes = textNo = textOptions = textMenu = textBack = textDone = null;
		textOther = textPlace = textPut = textMove = textRotate = textRemove = textArrange = textEdit = null;
		textEditFloor = textBuyItems = textStorage = textBag = textVisitors = textInvite = textPlayerName = null;
		textFormTitle = textFormHint = askRemove = askReset = errorCannotPlace = errorNoItem = null;
		errorNoRooms = errorOccupied = errorWallOnly = noMusicLabel = currencyUnit = goldUnit = null;
		priceLabel = quantityLabel = valueLabel = notEnoughLabel = firstKindLabel = secondKindLabel = null;
		noFoodText = noRequiredItemText = noTransferItemText = imagePack = vehiclePack = null;
		musicOptionLabels = null;
	}

	/** Where the images of the current scale lie: "" at scale 1, "/x2" at scale 2. */
	public static String getBasePath() {
		// Resources.openPack adds "/" + name + "/" after this. At scale 1, pack "home" becomes
		// "/home/", and at scale 2 it becomes "/x2/home/". After ScreenMetrics.clears sets scale
		// to 0, this yields "/x0".
		return ScreenMetrics.scale == 1 ? "" : "/x" + ScreenMetrics.scale;
	}
}
