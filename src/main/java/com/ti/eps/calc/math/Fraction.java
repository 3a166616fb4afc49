package com.ti.eps.calc.math;

/**
 * A fraction of whole numbers, numerator/denominator, with a positive
 * denominator.
 */
public class Fraction {

    /**
     * How near the fraction must come to the value it stands for
     */
    private static final double TOLERANCE = 1e-10;

    private final long numerator;
    private final long denominator;

    private Fraction(long numerator, long denominator) {
        this.numerator = numerator;
        this.denominator = denominator;
    }

    /**
     * Creates the first continued fraction convergent of the value that comes
     * within a small tolerance of it, so 1.0/3 gives 1/3 and 2.0 gives 2/1.
     * 
     * @param value
     *            the value the fraction stands for
     * @return the fraction
     * @throws IllegalArgumentException
     *             if the value is NaN, infinite or too large for a fraction
     */
    public static Fraction createFraction(double value) {
        double x = Math.abs(value);
        // The limit rejects both infinities and values too large for a long numerator, such as
        // 1e19.
        if (Double.isNaN(x) || x >= Long.MAX_VALUE) {
            throw new IllegalArgumentException("No fraction for " + value);
        }
        // Continued fraction convergents h/k of x, until one is near enough.
        long h0 = 0, h1 = 1, k0 = 1, k1 = 0;
        double rest = x;
        while (true) {
            long a = (long) Math.floor(rest);
            long h = a * h1 + h0, k = a * k1 + k0;
            h0 = h1; h1 = h; k0 = k1; k1 = k;
            // For 1.0/3 the terms are 0 and then 3, giving 0/1 and then 1/3, which is within the
            // tolerance.
            if (Math.abs(x - (double) h / k) <= TOLERANCE) {
                // The sign is added only here, so the denominator stays positive.
                return new Fraction(value < 0 ? -h : h, k);
            }
            rest = 1 / (rest - a);
        }
    }

    /**
     * @return the numerator, negative for a negative fraction
     */
    public long getNumerator() {
        return numerator;
    }

    /**
     * @return the denominator, always positive
     */
    public long getDenominator() {
        return denominator;
    }
}
