package com.ti.eps.calc.math.equation;

/**
 * Base of equations: the state that parsing and evaluation leave behind.
 */
public abstract class EquationHandler {

    /**
     * True if the equation could not be parsed
     */
    protected boolean parseError;
    /**
     * The character at which parsing failed
     */
    protected char errorChar;
    /**
     * The index at which parsing failed
     */
    protected int errorIndex;
    /**
     * Whether the last evaluation was continuous, null before any
     */
    protected Boolean isContinuous;

    /**
     * @return the character at which parsing failed
     */
    public char getErrorChar() {
        return errorChar;
    }

    /**
     * @return the index at which parsing failed
     */
    public int getErrorIndex() {
        return errorIndex;
    }

    /**
     * @return whether the last evaluation was continuous, null before any
     */
    public Boolean isContinuous() {
        // Null means no evaluation has run yet, so compare with Boolean.TRUE or Boolean.FALSE
        // rather than unboxing.
        return isContinuous;
    }
}
