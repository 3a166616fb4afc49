/*
 * Checks how JavaMathEngine and DoubleMathNumber turn text into doubles and back: decimals,
 * fractions and mixed numbers parse, malformed fractions give NaN, and other text throws.
 */
package com.ti.eps.calc.java.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DoubleMathNumberTest {

    private double parse(String text) {
        return JavaMathEngine.getInstance().getNumberFromString(text).doubleValue();
    }

    @Test
    public void readsDecimalsFractionsAndMixedNumbers() {
        assertEquals(2.5, parse("2.5"), 0);
        assertTrue(Double.isNaN(parse("NaN")));
        assertEquals(0.75, parse("3/4"), 0);
        // The sign covers the whole mixed number: -2 1/2 is -(2 + 0.5) = -2.5, and -3 0/5 is -3.
        assertEquals(-2.5, parse("-2 1/2"), 0);
        assertEquals(-3.0, parse("-3 0/5"), 0);
        assertEquals(2.75, parse("2\u24233\uf01e4"), 0);
    }

    @Test
    public void badFractionsAreNaN() {
        // A decimal whole part, a second slash, or a blank before a fraction written with the bar
        // each give NaN rather than an exception.
        assertTrue(Double.isNaN(parse("2.5 1/2")));
        assertTrue(Double.isNaN(parse("1/2/3")));
        assertTrue(Double.isNaN(parse("2 1\uf01e2")));
    }

    @Test(expected = NumberFormatException.class)
    public void otherTextThrows() {
        new DoubleMathNumber("abc");
    }

    @Test
    public void formatterRoundTrips() throws Exception {
        javax.swing.text.NumberFormatter formatter = new DoubleMathNumber(2.5).getNumberFormatter();
        assertEquals("2.5", formatter.valueToString(2.5));
        assertEquals(Double.valueOf(2.5), formatter.stringToValue("2.5"));
    }
}
