package com.ti.eps.calc.math;

/**
 * The operations of a math engine. Each takes the MathContext of the
 * evaluation; JavaMathEngine implements them with double arithmetic.
 */
public abstract class MathEngine {

    /** @return the number the given text stands for */
    public abstract MathNumber getNumberFromString(String number);

    /** @return the number after the engine has completed an evaluation */
    public abstract Number finishEvaluation(Number number, MathContext mathContext);

    /** @return arg0 + arg1 */
    public abstract Number add(Number arg0, Number arg1, MathContext mathContext);

    /** @return arg0 - arg1 */
    public abstract Number subtract(Number arg0, Number arg1, MathContext mathContext);

    /** @return arg0 * arg1 */
    public abstract Number mult(Number arg0, Number arg1, MathContext mathContext);

    /** @return arg0 / arg1 */
    public abstract Number divide(Number arg0, Number arg1, MathContext mathContext);

    /** @return the sine of arg0 */
    public abstract Number sin(Number arg0, MathContext mathContext);

    /** @return the cosine of arg0 */
    public abstract Number cos(Number arg0, MathContext mathContext);

    /** @return the tangent of arg0 */
    public abstract Number tan(Number arg0, MathContext mathContext);

    /** @return the arcsine of arg0 */
    public abstract Number asin(Number arg0, MathContext mathContext);

    /** @return the arccosine of arg0 */
    public abstract Number acos(Number arg0, MathContext mathContext);

    /** @return the arctangent of arg0 */
    public abstract Number atan(Number arg0, MathContext mathContext);

    /** @return the hyperbolic sine of arg0 */
    public abstract Number sinh(Number arg0, MathContext mathContext);

    /** @return the hyperbolic cosine of arg0 */
    public abstract Number cosh(Number arg0, MathContext mathContext);

    /** @return the hyperbolic tangent of arg0 */
    public abstract Number tanh(Number arg0, MathContext mathContext);

    /** @return the inverse hyperbolic sine of arg0 */
    public abstract Number asinh(Number arg0, MathContext mathContext);

    /** @return the inverse hyperbolic cosine of arg0 */
    public abstract Number acosh(Number arg0, MathContext mathContext);

    /** @return the inverse hyperbolic tangent of arg0 */
    public abstract Number atanh(Number arg0, MathContext mathContext);

    /** @return the square root of arg0 */
    public abstract Number sqrt(Number arg0, MathContext mathContext);

    /** @return the floor of arg0 */
    public abstract Number floor(Number arg0, MathContext mathContext);

    /** @return the natural logarithm of arg0 */
    public abstract Number naturalLog(Number arg0, MathContext mathContext);

    /** @return e^arg0 */
    public abstract Number exp(Number arg0, MathContext mathContext);

    /** @return the base 10 logarithm of arg0 */
    public abstract Number log(Number arg0, MathContext mathContext);

    /** @return the absolute value of arg0 */
    public abstract Number abs(Number arg0, MathContext mathContext);

    /** @return arg0^arg1 */
    public abstract Number power(Number arg0, Number arg1, MathContext mathContext);

    /** @return -arg0 */
    public abstract Number negative(Number arg0, MathContext mathContext);

    /** @return the value of Pi */
    public abstract Number pi(MathContext mathContext);

    /** @return the value of e */
    public abstract Number e(MathContext mathContext);

    /** @return 10^arg0 */
    public abstract Number tenToX(Number arg0, MathContext mathContext);

    /** @return arg0^-1 */
    public abstract Number inverse(Number arg0, MathContext mathContext);

    /** @return arg0^2 */
    public abstract Number square(Number arg0, MathContext mathContext);
}
