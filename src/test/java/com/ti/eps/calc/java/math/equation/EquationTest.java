/*
 * Builds Equation objects from text, evaluates them with a symbol table that binds x, and checks
 * results, syntax error reports, the text and fraction markup, and the continuity flag. Each
 * evaluate call overwrites x in the shared map first.
 */
package com.ti.eps.calc.java.math.equation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ti.eps.calc.java.math.JavaMathContext;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class EquationTest {

    private final Map<String, Object> symbols = new HashMap<String, Object>();

    private double evaluate(Equation equation, Object x) {
        symbols.put("x", x);
        return equation.evaluate(symbols, JavaMathContext.getInstance()).doubleValue();
    }

    private double evaluate(String text, Object x) {
        return evaluate(new Equation(text), x);
    }

    @Test
    public void evaluatesVariablesFunctionsAndPrecedence() {
        assertEquals(13.0, evaluate("3*x^2 + sin(pi/2)", 2.0), 1e-12);
        // Power is right-associative and binds tighter than unary minus: 2^3^2 is 2^9 = 512, -2^2
        // is -(4), and 2^-1 takes a negated exponent.
        assertEquals(512.0, evaluate("2^3^2", 0.0), 0);
        assertEquals(-4.0, evaluate("-2^2", 0.0), 0);
        assertEquals(0.5, evaluate("2^-1", 0.0), 0);
        assertEquals(-2.0, evaluate("(-8)^(1\uf01e3)", 0.0), 1e-12);
        // The fraction bar divides like /: with x = 3, 1/2 + 3/4 = 1.25.
        assertEquals(1.25, evaluate("1\uf01e2+x\uf01e4", 3.0), 0);
        assertEquals(1500.5, evaluate("1.5E3 + ln(e)/2", 0.0), 1e-12);
        // A symbol value may be text; the evaluator reads it through the engine, so "3/4" times 4
        // gives 3.
        assertEquals(3.0, evaluate("x*4", "3/4"), 0);
    }

    @Test
    public void missingVariableIsNamed() {
        try {
            evaluate("y+1", 0.0);
            fail();
        } catch (IllegalArgumentException ex) {
            assertTrue(ex.getMessage().contains("y"));
        }
    }

    @Test
    public void syntaxErrorsAndTheirPlace() {
        Equation unknown = new Equation("2+#");
        assertFalse(unknown.isValid());
        assertEquals('#', unknown.getErrorChar());
        assertEquals(2, unknown.getErrorIndex());

        Equation misplaced = new Equation("2+*3");
        assertFalse(misplaced.isValid());
        assertTrue(misplaced.getAsString().startsWith("Encountered \" \"*\""));

        // A fraction inside a fraction is rejected; the second bar, at index 3, is reported as the
        // character '/'.
        Equation nested = new Equation("1\uf01e2\uf01e3");
        assertFalse(nested.isValid());
        assertEquals('/', nested.getErrorChar());
        assertEquals(3, nested.getErrorIndex());

        Equation blank = new Equation("  ");
        assertTrue(blank.isEmpty() && blank.isValid());
        assertEquals("", blank.getAsString());
        // Evaluating an empty equation or one that failed to parse throws IllegalStateException
        // instead of returning a value.
        for (Equation equation : new Equation[] { blank, misplaced }) {
            try {
                evaluate(equation, 0.0);
                fail();
            } catch (IllegalStateException expected) {
            }
        }
    }

    @Test
    public void textAndFractionMarkup() {
        assertEquals("2*x+sin(x)", new Equation("2 * x + sin( x )").getAsString());
        Equation fractions = new Equation("1\uf01e2 + (x \uf01e 4)");
        assertEquals("1\uf01e2+(x\uf01e4)", fractions.getAsString());
        assertEquals("<fraction>1\uf01e2</fraction>+(<fraction>x\uf01e4</fraction>)",
                fractions.fractionIterator().getEquation());
    }

    @Test
    public void continuityAfterEvaluate() {
        // At x = 0, 1/x gives NaN and ln(0) gives negative infinity; either marks its node
        // discontinuous, and each parent ANDs that flag up to the root.
        for (String text : new String[] { "1/x", "1/ln(x)" }) {
            Equation equation = new Equation(text);
            evaluate(equation, 0.0);
            assertEquals(text, Boolean.FALSE, equation.isContinuous());
        }
        Equation equation = new Equation("x+1");
        evaluate(equation, 0.0);
        assertEquals(Boolean.TRUE, equation.isContinuous());
    }
}
