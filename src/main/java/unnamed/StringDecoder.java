/*
 * Both methods forward to TextHelper's methods of the same name, which return the argument
 * unchanged.
 */
package unnamed;

/**
 * Stands where the library hid its own strings: each method hands back the string it is given.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String s) {
        return TextHelper.decode(s);
    }

    public static String text(String s) {
        return TextHelper.text(s);
    }
}
