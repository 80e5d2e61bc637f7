/*
 * Holds a numerator and a denominator, and depending on the constructor prints them as "n/d" or
 * falls back to Object's toString.
 */
package app.math;

public final class Fraction {
    // 1 formats as "numerator/denominator", 0 uses the default toString
    public final int kind;
    public final long numerator;
    public final long denominator;

    public Fraction(long n, long d) {
        kind = 1;
        numerator = n;
        denominator = d;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 1:
                // No reduction or sign change: Fraction(6, -4) prints "6/-4".
                return numerator + "/" + denominator;
            default:
                return super.toString();
        }
    }

    public Fraction(long n, long d, int marker) {
        kind = 0;
        numerator = n;
        denominator = d;
    }
}
