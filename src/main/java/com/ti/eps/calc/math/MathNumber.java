package com.ti.eps.calc.math;

import javax.swing.text.NumberFormatter;

/**
 * A Number of a math engine, with the formatter that shows it as text.
 */
public abstract class MathNumber extends Number
{
    /**
     * @return the formatter between this kind of number and text
     */
    public abstract NumberFormatter getNumberFormatter();

    /**
     * @return true if the value is not a number
     */
    public abstract boolean isNaN();

    /**
     * @return true if the value is infinitely large
     */
    public abstract boolean isInfinite();
}
