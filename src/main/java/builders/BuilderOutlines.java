package builders;

/**
 * Shared heads of generated toString methods.
 */
public final class BuilderOutlines {
    private BuilderOutlines() {
    }

    /**
     * A builder holding prefix, first, middle, second and suffix, in that order; e.g. (1, 2, "P(a=", ", b=", ", c=")
     * gives "P(a=1, b=2, c=".
     */
    public static StringBuilder startWithTwoInts(int first, int second, String prefix, String middle, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(first);
        builder.append(middle);
        builder.append(second);
        builder.append(suffix);
        return builder;
    }
}
