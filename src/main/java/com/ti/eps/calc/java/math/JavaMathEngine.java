package com.ti.eps.calc.java.math;

import com.ti.eps.calc.math.Fraction;
import com.ti.eps.calc.math.MathContext;
import com.ti.eps.calc.math.MathEngine;
import com.ti.eps.calc.math.MathNumber;

/**
 * MathEngine implemented with standard Java double arithmetic.
 */
public class JavaMathEngine extends MathEngine {

    /**
     * Return the Singleton instance of this class
     * 
     * @return the instance of this class
     */
    public static MathEngine getInstance() {
        return instance;
    }

    public MathNumber getNumberFromString(String number) {
        return new DoubleMathNumber(number);
    }

    /**
     * finishEvaluation is called after the engine has completed an
     * evaluation of a number. No cleanup is done for now.
     * 
     * @param number
     *            Number to be cleaned up
     * @return Number after clean up
     */
    public Number finishEvaluation(Number number, MathContext mathContext) {
        return number;
    }

    /**
     * Adds two numbers
     * 
     * @param arg0
     *            The first Number to add
     * @param arg1
     *            The Second Number to add
     * @return the result of the addition.
     */
    public Number add(Number arg0, Number arg1, MathContext mathContext) {
        return new Double(arg0.doubleValue() + arg1.doubleValue());
    }

    /**
     * Subtracts two numbers. arg1 from arg0
     * 
     * @param arg0
     *            the number to be subtracted from
     * @param arg1
     *            the second number to be subtracted away
     * @return the result of the subtraction.
     */
    public Number subtract(Number arg0, Number arg1, MathContext mathContext) {
        return new Double(arg0.doubleValue() - arg1.doubleValue());
    }

    /**
     * Multiplies two numbers
     * 
     * @param arg0
     *            the first Number
     * @param arg1
     *            the second Number
     * @param mathContext 
     * @return the result of the multiplication.
     */
    public Number mult(Number arg0, Number arg1, MathContext mathContext) {
        return new Double(arg0.doubleValue() * arg1.doubleValue());
    }

    /**
     * Divides two numbers arg0/arg1
     * 
     * @param arg0
     *            the dividend
     * @param arg1
     *            the divisor
     * @param mathContext 
     * @return the result of the division, NaN if the divisor is zero
     */
    public Number divide(Number arg0, Number arg1, MathContext mathContext) {
        // Divisors within the context's tolerance of zero are treated as zero and give NaN, not an
        // infinity or a huge quotient.
        if(mathContext.isInErrorTolerance( arg1.doubleValue(), 0.0 ))
        {
            return new Double(Double.NaN);
        }
        return new Double(arg0.doubleValue() / arg1.doubleValue());
    }

    /**
     * Calculates the sine of a Number
     * 
     * @param arg0
     *            the Number to find the sine.
     * @return the sine of the given value.
     */
    public Number sin(Number arg0, MathContext mathContext) {
        return new Double(Math.sin(arg0.doubleValue()));
    }

    /**
     * Calculates the cosine of a Number
     * 
     * @param arg0
     *            the Number to find the cosine.
     * @return the cosine of the given Number.
     */
    public Number cos(Number arg0, MathContext mathContext) {
        return new Double(Math.cos(arg0.doubleValue()));
    }

    /**
     * Calculates the tangent of a Number
     * 
     * @param arg0
     *            the Number to find the tangent.
     * @return the tangent of the given Number.
     */
    public Number tan(Number arg0, MathContext mathContext) {
        double arg = arg0.doubleValue();
        // Arguments at an odd multiple of pi/2 (within tolerance) give NaN instead of the very
        // large finite value Math.tan would return.
        if (mathContext.isRemainderTolerance((arg+(Math.PI/2)),Math.PI)) {
            return new Double(Double.NaN);
        }
        return new Double(Math.tan(arg));
    }

    /**
     * Calculates the arcsine of a Number
     * 
     * @param arg0
     *            the Number to find the arcsine.
     * @return the arcsine of the given Number.
     */
    public Number asin(Number arg0, MathContext mathContext) {
        return new Double(Math.asin(arg0.doubleValue()));
    }

    /**
     * Calculates the arccosine of a Number
     * 
     * @param arg0
     *            the Number to find the arccosine.
     * @return the arccosine of the given Number.
     */
    public Number acos(Number arg0, MathContext mathContext) {
        return new Double(Math.acos(arg0.doubleValue()));
    }

    /**
     * Calculates the arctangent of a Number
     * 
     * @param arg0
     *            the Number to find the arctangent.
     * @return the arctangent of the given Number.
     */
    public Number atan(Number arg0, MathContext mathContext) {
        return new Double(Math.atan(arg0.doubleValue()));
    }

    public Number sinh(Number arg0, MathContext mathContext) {
        return new Double(sinh(arg0.doubleValue()));
    }

    public Number cosh(Number arg0, MathContext mathContext) {
        return new Double(cosh(arg0.doubleValue()));
    }

    public Number tanh(Number arg0, MathContext mathContext) {
        return new Double(tanh(arg0.doubleValue()));
    }

    public Number asinh(Number arg0, MathContext mathContext) {
        return new Double(asinh(arg0.doubleValue()));
    }

    public Number acosh(Number arg0, MathContext mathContext) {
        return new Double(acosh(arg0.doubleValue()));
    }

    public Number atanh(Number arg0, MathContext mathContext) {
        // Both endpoints are checked because the formula would return an infinity there; the
        // context reports them as NaN instead.
        if(mathContext.isInErrorTolerance(arg0.doubleValue(),-1.0))
        {
            return new Double(Double.NaN);
        }
        if(mathContext.isInErrorTolerance(arg0.doubleValue(),1.0))
        {
            return new Double(Double.NaN);
        }
        return new Double(atanh(arg0.doubleValue()));
    }

    /**
     * Calculates the square root of a Number
     * 
     * @param arg0
     *            the Number to find the square root of.
     * @return the square root of the given Number.
     */
    public Number sqrt(Number arg0, MathContext mathContext) {
        return new Double(Math.sqrt(arg0.doubleValue()));
    }

    /**
     * Calculates the floor of a Number
     * 
     * @param arg0
     *            the Number to find the floor of.
     * @return the floor of the given Number.
     */
    public Number floor(Number arg0, MathContext mathContext) {
        return new Double(Math.floor(arg0.doubleValue()));
    }

    /**
     * Calculates the natural logarithm of a Number
     * 
     * @param arg0
     *            the Number to find the natural logarithm of.
     * @return the natural logarithm of the given Number.
     */
    public Number naturalLog(Number arg0, MathContext mathContext) {
        // A near-zero argument is evaluated as log(0), which gives negative infinity, so tiny
        // positive inputs do not return large finite negatives.
        if(mathContext.isInErrorTolerance(arg0.doubleValue(),0.0))
        {
            return new Double(Math.log(0));
        }
        return new Double(Math.log(arg0.doubleValue()));
    }

    /**
     * Calculates the natural exponent of a Number
     * 
     * @param arg0
     *            the Number to find the natural exponent of.
     * @param mathContext 
     * @return the natural exponent of the given Number.
     */
    public Number exp(Number arg0, MathContext mathContext) {
        return new Double(Math.exp(arg0.doubleValue()));
    }

    /**
     * Calculates the base 10 logarithm of a Number
     * 
     * @param arg0
     *            the Number to find the base 10 logarithm of.
     * @param mathContext 
     * @return the base 10 logarithm of the given Number.
     */
    public Number log(Number arg0, MathContext mathContext) {
        // Same near-zero handling as naturalLog, scaled to base 10.
        if(mathContext.isInErrorTolerance(arg0.doubleValue(),0.0))
        {
            return new Double(Math.log(0) / Math.log(10.0));
        }
        return new Double(Math.log(arg0.doubleValue()) / Math.log(10.0));
    }

    /**
     * Calculates the absolute value of a Number
     * 
     * @param arg0
     *            the Number to find the absolute value of.
     * @param mathContext 
     * @return the absolute value of the given Number.
     */
    public Number abs(Number arg0, MathContext mathContext) {
        return new Double(Math.abs(arg0.doubleValue()));
    }

    /**
     * Calculates arg0^arg1
     * 
     * @param arg0
     * @param arg1
     * @param mathContext 
     * @return
     */
    public Number power(Number arg0, Number arg1, MathContext mathContext) {
        try {
            // The exponent is turned into a fraction so that odd roots of negative bases can be
            // real; if no fraction can be built, the catch below returns NaN.
            Fraction expr = Fraction.createFraction(arg1.doubleValue());
            boolean numIsOdd = (Math.abs(expr.getNumerator()) % 2) == 1;
            boolean denoIsOdd = (Math.abs(expr.getDenominator()) % 2) == 1;
            boolean denoIsNotOne = !(expr.getDenominator() == 1);
            // A negative number raised to a fractional power with an odd
            // denominator = (-1 if the numerator is odd, else 1) * |arg0|^arg1
            if ((arg0.doubleValue() < 0) && denoIsOdd && denoIsNotOne) {
                int sign = numIsOdd ? -1 : 1;
                return new Double(sign
                        * Math.pow(-1 * arg0.doubleValue(), arg1.doubleValue()));
            }
            // 0^0 = nan.
            else if ((arg0.doubleValue() == 0) && (arg1.doubleValue() == 0)) {
                return new Double(Double.NaN);
            }
            return new Double(Math.pow(arg0.doubleValue(), arg1.doubleValue()));
        } catch (IllegalArgumentException ex) {
            // If we cannot create a fraction, return nan
            return new Double(Double.NaN);
        }
    }

    /**
     * Return the negative of the passed value
     * 
     * @param arg0
     *            value to be negated
     * @param mathContext 
     * @return negative of the given value.
     */
    public Number negative(Number arg0, MathContext mathContext) {
        return new Double(-arg0.doubleValue());
    }

    /**
     * Return the value of Pi
     * 
     * @param mathContext 
     * @return the value of Pi.
     */
    public Number pi(MathContext mathContext) {
        return new Double(Math.PI);
    }

    /**
     * Return the value of e
     * 
     * @param mathContext 
     * @return the value of e.
     */
    public Number e(MathContext mathContext) {
        return new Double(Math.E);
    }

    /**
     * Return the value of 10^x, for the passed value x
     * 
     * @param arg0
     *            the value of x.
     * @param mathContext 
     * @return the value of 10^x.
     */
    public Number tenToX(Number arg0, MathContext mathContext) {
        // This goes through power, so 10^x follows the same fraction and 0^0 rules.
        return power(new Double(10), arg0, mathContext);
    }

    /**
     * Return the value of x^-1, for the passed value x
     * 
     * @param arg0
     *            the value of x.
     * @param mathContext 
     * @return the value of x^-1.
     */
    public Number inverse(Number arg0, MathContext mathContext) {
        return power(arg0, new Double(-1), mathContext);
    }

    /**
     * Return the value of x^2, for the passed value x
     * 
     * @param arg0
     *            the value of x.
     * @param mathContext 
     * @return the value of x^2.
     */
    public Number square(Number arg0, MathContext mathContext) {
        return power(arg0, new Double(2), mathContext);
    }

    private double sinh(double x) {
        return 0.5 * (Math.exp(x) - Math.exp(-x));
    }

    private double cosh(double x) {
        return 0.5 * (Math.exp(x) + Math.exp(-x));
    }

    private double tanh(double x) {
        // For |x| >= 13 the result is taken as exactly ±1; this also stops the exponentials from
        // overflowing to infinity/infinity, which would give NaN for large x.
        if (Math.abs(x) >= 13.0) {
            return x < 0 ? -1 : 1;
        } else {
            return sinh(x) / cosh(x);
        }
    }

    private double asinh(double v) {
        return Math.copySign(Math.log(Math.abs(v) + Math.hypot(v, 1)), v);
    }

    private double acosh(double v) {
        // This is only real for v >= 1; smaller values give NaN from the square root or the
        // logarithm.
        return Math.log(v + Math.sqrt(v * v - 1));
    }

    private double atanh(double v) {
        return 0.5 * (Math.log(1 + v) - Math.log(1 - v));
    }
    /**
     * Singleton holder
     */
    private static final JavaMathEngine instance = new JavaMathEngine();

}
