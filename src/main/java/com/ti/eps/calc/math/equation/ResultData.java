package com.ti.eps.calc.math.equation;

/**
 * The result of evaluating a part of an equation.
 */
public class ResultData {

    /**
     * The value: a Number, or the text of one
     */
    public Object result;
    /**
     * False if the value or a value it was computed from is NaN or infinite
     */
    public Boolean isContinuous;

    /**
     * @param result
     *            the value
     * @param isContinuous
     *            whether the value is continuous
     */
    public ResultData(Object result, Boolean isContinuous) {
        // Neither value is checked. EquationEvaluateVisitor unboxes isContinuous, so it must not
        // be null there.
        this.result = result;
        this.isContinuous = isContinuous;
    }
}
