package com.ti.eps.calc.math.equation;

/**
 * The text of an equation with each fraction marked as
 * &lt;fraction&gt;...&lt;/fraction&gt;.
 */
public class FractionEquationIterator {

    private final String equation;

    /**
     * @param equation
     *            the equation text with its fraction markup
     */
    public FractionEquationIterator(String equation) {
        // The text is kept as given; no markup is checked or added here.
        this.equation = equation;
    }

    /**
     * @return the equation text with its fraction markup
     */
    public String getEquation() {
        return equation;
    }
}
