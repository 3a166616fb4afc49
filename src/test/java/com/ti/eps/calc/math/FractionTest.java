/*
 * Checks that Fraction.createFraction returns the first continued fraction convergent within
 * 1e-10, keeps the sign on the numerator, and rejects values with no long fraction.
 */
package com.ti.eps.calc.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class FractionTest {

    private String fraction(double value) {
        Fraction fraction = Fraction.createFraction(value);
        return fraction.getNumerator() + "/" + fraction.getDenominator();
    }

    @Test
    public void findsTheFractionADoubleStandsFor() {
        assertEquals("1/3", fraction(1.0 / 3));
        assertEquals("-2/3", fraction(-2.0 / 3));
        assertEquals("2/1", fraction(2.0));
        Fraction pi = Fraction.createFraction(Math.PI);
        assertEquals(Math.PI, (double) pi.getNumerator() / pi.getDenominator(), 1e-10);
    }

    @Test
    public void noFractionForNaNInfiniteOrHugeValues() {
        // NaN fails directly; negative infinity becomes +infinity under abs, and 1e19 exceeds
        // Long.MAX_VALUE, about 9.22e18, so both throw too.
        for (double value : new double[] { Double.NaN, Double.NEGATIVE_INFINITY, 1e19 }) {
            try {
                Fraction.createFraction(value);
                fail("a fraction for " + value);
            } catch (IllegalArgumentException expected) {
            }
        }
    }
}
