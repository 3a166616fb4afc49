package com.ti.eps.calc.math;

/**
 * The context of an evaluation: the engine that computes and the tolerance
 * within which two values count as equal.
 */
public abstract class MathContext {

    private final double tolerance;

    /**
     * @param tolerance
     *            the absolute difference within which two values are equal
     */
    protected MathContext(double tolerance) {
        this.tolerance = tolerance;
    }

    /**
     * @return the engine that computes in this context
     */
    public abstract MathEngine getMathEngine();

    /**
     * @return true if a and b differ by no more than the tolerance
     */
    public boolean isInErrorTolerance(double a, double b) {
        return Math.abs(a - b) <= tolerance;
    }

    /**
     * @return true if value is within the tolerance of a whole multiple of
     *         divisor, on either side of it
     */
    public boolean isRemainderTolerance(double value, double divisor) {
        // IEEEremainder rounds the quotient to the nearest whole number. So 3 - 1e-13 with divisor
        // 1 leaves about -1e-13, which is within the tolerance from below.
        return Math.abs(Math.IEEEremainder(value, divisor)) <= tolerance;
    }
}
