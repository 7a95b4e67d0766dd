/*
 * All four methods return exactly what they are given, null included, so callers see the literal
 * text they passed.
 */
package unnamed;

/**
 * Stands where the library hid its own strings: each method hands back the string it is given.
 */
public final class TextHelper {

    private TextHelper() {
    }

    public static String text(String s) {
        return s;
    }

    public static String getString(String s) {
        return s;
    }

    public static String decode(String s) {
        return s;
    }

    public static String tag(String s) {
        return s;
    }
}
