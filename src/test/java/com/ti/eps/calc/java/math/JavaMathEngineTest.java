/*
 * Runs JavaMathEngine operations in JavaMathContext and checks that inputs at or near a
 * singularity give NaN or an infinity, while ordinary inputs match the java.lang.Math results.
 */
package com.ti.eps.calc.java.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ti.eps.calc.math.MathContext;
import com.ti.eps.calc.math.MathEngine;

import org.junit.Test;

public class JavaMathEngineTest {

    private final MathContext context = JavaMathContext.getInstance();
    private final MathEngine engine = JavaMathEngine.getInstance();

    private double value(Number number) {
        return number.doubleValue();
    }

    @Test
    public void arithmeticGivesNaNForDivisionByNearZero() {
        assertEquals(5.0, value(engine.add(2.0, 3.0, context)), 0);
        assertEquals(-1.0, value(engine.subtract(2.0, 3.0, context)), 0);
        assertEquals(6.0, value(engine.mult(2.0, 3.0, context)), 0);
        assertEquals(0.25, value(engine.divide(1.0, 4.0, context)), 0);
        assertTrue(Double.isNaN(value(engine.divide(1.0, 0.0, context))));
        // 1e-13 lies within the context's 1e-12 tolerance of zero, so it gives NaN just as a 0
        // divisor does.
        assertTrue(Double.isNaN(value(engine.divide(1.0, 1e-13, context))));
    }

    @Test
    public void tanIsNaNAtOddMultiplesOfHalfPiOnEitherSide() {
        assertTrue(Double.isNaN(value(engine.tan(Math.PI / 2, context))));
        // The tolerance works on both sides: pi/2 minus 1e-13 is still within 1e-12 of pi/2, and
        // 3*pi/2 checks a later odd multiple.
        assertTrue(Double.isNaN(value(engine.tan(Math.PI / 2 - 1e-13, context))));
        assertTrue(Double.isNaN(value(engine.tan(3 * Math.PI / 2, context))));
        assertEquals(Math.tan(1.0), value(engine.tan(1.0, context)), 0);
    }

    @Test
    public void hyperbolicEdges() {
        assertTrue(Double.isNaN(value(engine.atanh(1.0, context))));
        assertTrue(Double.isNaN(value(engine.atanh(-1.0, context))));
        // Expected values are closed forms: atanh(0.5) = ln(3)/2, and for large negative x
        // asinh(x) is about -ln(2|x|), so -1e8 gives -19.1138 and -1e300 gives -691.4687 even
        // though 1e300 squared overflows a double.
        assertEquals(0.5493061443340548, value(engine.atanh(0.5, context)), 1e-15);
        assertEquals(1.0, value(engine.tanh(1000.0, context)), 0);
        assertEquals(-1.0, value(engine.tanh(-13.0, context)), 0);
        assertEquals(-19.11382792451231, value(engine.asinh(-1e8, context)), 1e-14);
        assertEquals(-691.4686750787736, value(engine.asinh(-1e300, context)), 1e-12);
    }

    @Test
    public void logsNearZeroAreNegativeInfinity() {
        // Arguments within the tolerance of zero give negative infinity, not a large finite log.
        assertEquals(Double.NEGATIVE_INFINITY, value(engine.naturalLog(1e-13, context)), 0);
        assertEquals(Double.NEGATIVE_INFINITY, value(engine.log(1e-13, context)), 0);
        assertEquals(2.0, value(engine.log(100.0, context)), 1e-15);
    }

    @Test
    public void powerTakesOddRootsOfNegativeBases() {
        // An odd root of a negative base is real: (-8)^(1/3) = -2 and (-8)^(2/3) = 4, while
        // (-4)^0.5 and 0^0 give NaN.
        assertEquals(-2.0, value(engine.power(-8.0, 1.0 / 3, context)), 1e-12);
        assertEquals(4.0, value(engine.power(-8.0, 2.0 / 3, context)), 1e-12);
        assertTrue(Double.isNaN(value(engine.power(-4.0, 0.5, context))));
        assertTrue(Double.isNaN(value(engine.power(0.0, 0.0, context))));
        assertEquals(Math.pow(2, Math.PI), value(engine.power(2.0, Math.PI, context)), 0);
        assertEquals(100.0, value(engine.tenToX(2.0, context)), 0);
        assertEquals(0.25, value(engine.inverse(4.0, context)), 0);
        assertEquals(9.0, value(engine.square(-3.0, context)), 0);
        assertEquals(Math.PI, value(engine.pi(context)), 0);
        assertEquals(Math.E, value(engine.e(context)), 0);
    }
}
