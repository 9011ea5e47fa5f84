package game;

/**
 * Words that chat input may not carry; each is replaced by stars.
 */
public final class WordFilter {
    public static String[] words = new String[0];
    public static int count;

    public static String apply(String text) {
        // Only the first count entries are used, so count must not exceed words.length. Each run
        // of stars is as long as its word.
        for (int i = 0; i < count; ++i) {
            StringBuffer stars = new StringBuffer();
            for (int j = 0; j < words[i].length(); ++j) {
                stars.append('*');
            }
            text = PuaruVN.app.textRenderer.replaceAll(text, words[i], stars.toString());
        }
        return text;
    }
}
