package com.ti.eps.calc.java.math;

import com.ti.eps.calc.math.MathContext;
import com.ti.eps.calc.math.MathEngine;

/**
 * MathContext of the JavaMathEngine, with an absolute tolerance of 1e-12.
 */
public class JavaMathContext extends MathContext {

    /**
     * Return the Singleton instance of this class
     * 
     * @return the instance of this class
     */
    public static MathContext getInstance() {
        return instance;
    }

    private JavaMathContext() {
        // Two values within 1e-12 of each other count as equal in this context, so 1e-13 and 0 are
        // equal.
        super(1e-12);
    }

    /**
     * @return the JavaMathEngine
     */
    public MathEngine getMathEngine() {
        return JavaMathEngine.getInstance();
    }

    /**
     * Singleton holder
     */
    private static final JavaMathContext instance = new JavaMathContext();
}
