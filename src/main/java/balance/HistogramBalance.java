/*
 * Holds fixed-size bin and value arrays, plus static helpers that adjust or test histogram counts.
 */
package balance;

import histogram.BaseHistogram;

public abstract class HistogramBalance extends BaseHistogram {
    public final int[] lowBins = new int[4];
    public final int[] bins = new int[8];
    public final float[] lowValues = new float[4];
    public final float[] highValues = new float[4];
    /**
     * Instance fields initialize in order, so bins must precede this line. A bins.length of 8
     * gives lowCounts and highCounts a length of 4 each.
     */
    public final int[] lowCounts = new int[bins.length/2];
    public final int[] highCounts = new int[bins.length/2];

    public static void decrementMin(float[] values, int[] counts) {
        int index = 0;
        float min = values[0];
        // Ties keep the first index, so values {3, 1, 1, 5} decrement counts[1]. If values[0] is
        // NaN, no comparison succeeds and index 0 stays.
        for (int i = 1; i < counts.length; i++) {
            float v = values[i];
            if (v < min) {
                index = i;
                min = v;
            }
        }
        counts[index]--;
    }

    public static void incrementMax(float[] values, int[] counts) {
        int index = 0;
        float max = values[0];
        for (int i = 1; i < counts.length; i++) {
            float v = values[i];
            if (v > max) {
                index = i;
                max = v;
            }
        }
        counts[index]++;
    }

    public static boolean isBalanced(int[] counts) {
        int low = counts[0] + counts[1];

        // Counts {40, 40, 10, 5} give 80 / 95, about 0.84, which is in range. The next check then
        // passes because max 40 < min 5 * 10, while any zero count makes it fail.
        float ratio = (float) low / (counts[2] + low + counts[3]);

        // Written as a negated range check so that a NaN ratio is rejected too
        if (!(ratio >= 0.7916667F && ratio <= 0.89285713F)) return false;

        int min = Integer.MAX_VALUE;
        int max = Integer.MIN_VALUE;
        for (int c: counts) {
            if (c > max) max = c;
            if (c < min) min = c;
        }

        return max < min * 10;
    }
}
