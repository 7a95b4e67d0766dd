/*
 * Passes its argument to TextHelper.decode, which returns it unchanged, null included.
 */
package unnamed;

/**
 * Stands where the library hid its own log strings: decode hands back the string it is given.
 */
public final class LogStrings {

    private LogStrings() {
    }

    public static String decode(String s) {
        return TextHelper.decode(s);
    }
}
