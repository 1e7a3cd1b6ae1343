/*
 * Static string joins with no state: toText(5, "x") gives "5x", and concatWithSeparator("a", "-",
 * "b") gives "a-b"; a null argument shows as the text null, as Java string concatenation does.
 */
package app.compat.view;

/**
 * The string joins that the trip-add screen's pickers use.
 */
public final class TextBuilder {

    private TextBuilder() {
    }

    public static String toText(int value, String suffix) {
        return value + suffix;
    }

    public static String concatWithSeparator(String first, String separator, String second) {
        return first + separator + second;
    }
}
