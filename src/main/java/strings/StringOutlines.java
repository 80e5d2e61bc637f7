package strings;

/**
 * Shared tails of generated toString methods.
 */
public final class StringOutlines {
    private StringOutlines() {
    }

    /**
     * Appends value and then suffix to builder and returns the built text.
     */
    public static String appendLongAndSuffix(long value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
