package unnamed;

import com.google.common.annotations.GwtCompatible;

/**
 * A static utility class which provides locale-independent ASCII character conversions.
 */
@GwtCompatible
public final class AsciiCase {

    /**
     * Returns a copy of the input string in which all {@linkplain #isUpperCase(char) ASCII uppercase
     * characters} have been converted to lowercase. All other characters are copied without
     * modification.
     */
    public static String toLowerCase(String s) {
        int length = s.length();
        for (int i = 0; i < length; i++) {
            if (isUpperCase(s.charAt(i))) {
                char[] chars = s.toCharArray();
                for (; i < length; i++) {
                    char c = chars[i];
                    if (isUpperCase(c)) {
                        chars[i] = (char) (c ^ ' ');
                    }
                }
                return String.valueOf(chars);
            }
        }
        return s;
    }

    /**
     * Returns a copy of the input string in which all {@linkplain #isLowerCase(char) ASCII lowercase
     * characters} have been converted to uppercase. All other characters are copied without
     * modification.
     */
    public static String toUpperCase(String s) {
        int length = s.length();
        for (int i = 0; i < length; i++) {
            if (isLowerCase(s.charAt(i))) {
                char[] chars = s.toCharArray();
                for (; i < length; i++) {
                    char c = chars[i];
                    if (isLowerCase(c)) {
                        chars[i] = (char) (c ^ ' ');
                    }
                }
                return String.valueOf(chars);
            }
        }
        return s;
    }

    /**
     * Returns the ASCII upper case equivalent for the given character. If the character is an ASCII
     * lower case character ('a' - 'z'), it is uppercased (converted to 'A' - 'Z') and returned.
     * Otherwise, the input is returned directly.
     */
    public static char toUpperCase(char c) {
        return isLowerCase(c) ? (char) (c ^ ' ') : c;
    }

    /**
     * Indicates whether {@code c} is one of the twenty-six ASCII upper case letters {@code
     * 'A'}..{@code 'Z'}.
     */
    public static boolean isUpperCase(char c) {
        return c >= 'A' && c <= 'Z';
    }

    /**
     * Indicates whether {@code c} is one of the twenty-six ASCII lower case letters {@code
     * 'a'}..{@code 'z'}.
     */
    public static boolean isLowerCase(char c) {
        return c >= 'a' && c <= 'z';
    }
}
