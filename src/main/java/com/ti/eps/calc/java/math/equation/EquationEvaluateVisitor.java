package com.ti.eps.calc.java.math.equation;

import com.ti.eps.calc.math.MathContext;
import com.ti.eps.calc.math.MathEngine;
import com.ti.eps.calc.math.equation.ResultData;

import java.util.Map;

/**
 * Evaluates an equation through the engine of its MathContext; every node
 * gives a ResultData. A result is continuous unless the result of an operand
 * is not, or its own value is NaN or infinite.
 */
public class EquationEvaluateVisitor implements EquationParserVisitor {

    /**
     * Both must be set before a visit: variables read the symbol table, and every number and
     * operation goes through the context's engine.
     */
    private Map<String, Object> symbols;
    private MathContext context;

    /**
     * @param symbols
     *            the values of the variables, by name
     */
    public void setSymbolTable(Map<String, Object> symbols) {
        this.symbols = symbols;
    }

    /**
     * @param context
     *            the MathContext whose engine computes
     */
    public void setMathContext(MathContext context) {
        this.context = context;
    }

    /** @return the result of the node's only child */
    public Object visit(SimpleNode node, Object data) {
        // This reads child 0, which an empty start node does not have.
        return node.jjtGetChild(0).jjtAccept(this, data);
    }

    /** @return the result of the equation */
    public Object visit(ASTStart node, Object data) {
        return visit((SimpleNode) node, data);
    }

    /** @return the result of the expression in the parentheses */
    public Object visit(ASTParen node, Object data) {
        return visit((SimpleNode) node, data);
    }

    /** @return the engine's number for the text */
    public Object visit(ASTNumber node, Object data) {
        return result(engine().getNumberFromString((String) node.jjtGetValue()));
    }

    /** @return pi or e */
    public Object visit(ASTConstant node, Object data) {
        // Any constant other than "pi" is taken as e.
        return result("pi".equals(node.jjtGetValue()) ? engine().pi(context) : engine().e(context));
    }

    /**
     * @return the variable's value in the symbol table, as it is
     * @throws IllegalArgumentException
     *             if the symbol table has no value of that name
     */
    public Object visit(ASTVariable node, Object data) {
        String name = (String) node.jjtGetValue();
        // containsKey rather than a null check, so a variable mapped to null is still found and
        // passed on.
        if (!symbols.containsKey(name)) {
            throw new IllegalArgumentException("No value for the variable " + name);
        }
        // The value goes on as stored, a Number or text; text such as "3/4" is only parsed when an
        // operation uses it.
        return result(symbols.get(name));
    }

    /** @return the negative of the operand */
    public Object visit(ASTNegate node, Object data) {
        ResultData arg = operand(node, 0);
        return result(engine().negative(number(arg), context), arg);
    }

    /** @return the operation applied to the two operands */
    public Object visit(ASTBinary node, Object data) {
        ResultData left = operand(node, 0);
        ResultData right = operand(node, 1);
        // Both operands are evaluated before the operation, left first, and the result is
        // continuous only if both are.
        return result(operation((String) node.jjtGetValue(), number(left), number(right)), left, right);
    }

    /** @return the function applied to its argument */
    public Object visit(ASTFunction node, Object data) {
        ResultData arg = operand(node, 0);
        return result(function((String) node.jjtGetValue(), number(arg)), arg);
    }

    private Number operation(String operator, Number a, Number b) {
        MathEngine engine = engine();
        switch (operator) {
        case "+": return engine.add(a, b, context);
        case "-": return engine.subtract(a, b, context);
        case "*": return engine.mult(a, b, context);
        case "^": return engine.power(a, b, context);
        default: return engine.divide(a, b, context); // "/" and the fraction bar
        }
    }

    /**
     * An unknown function name throws IllegalArgumentException. Per MathEngine, ln is the natural
     * log and log is the base 10 log.
     */
    private Number function(String name, Number x) {
        MathEngine engine = engine();
        switch (name) {
        case "sin": return engine.sin(x, context);
        case "cos": return engine.cos(x, context);
        case "tan": return engine.tan(x, context);
        case "asin": return engine.asin(x, context);
        case "acos": return engine.acos(x, context);
        case "atan": return engine.atan(x, context);
        case "sinh": return engine.sinh(x, context);
        case "cosh": return engine.cosh(x, context);
        case "tanh": return engine.tanh(x, context);
        case "asinh": return engine.asinh(x, context);
        case "acosh": return engine.acosh(x, context);
        case "atanh": return engine.atanh(x, context);
        case "sqrt": return engine.sqrt(x, context);
        case "floor": return engine.floor(x, context);
        case "ln": return engine.naturalLog(x, context);
        case "exp": return engine.exp(x, context);
        case "log": return engine.log(x, context);
        case "abs": return engine.abs(x, context);
        default: throw new IllegalArgumentException("Unknown function " + name);
        }
    }

    /**
     * The engine is read on every call, so a context set later applies from the next node on.
     */
    private MathEngine engine() {
        return context.getMathEngine();
    }

    private ResultData operand(Node node, int i) {
        // Operands are visited with null data; no data is passed down the tree.
        return (ResultData) node.jjtGetChild(i).jjtAccept(this, null);
    }

    /**
     * An operand that is not a Number is read from its text.
     */
    private Number number(ResultData operand) {
        // A variable can hold text: for x*4 with x = "3/4", the text is read through the engine
        // and the product is 3.
        if (operand.result instanceof Number) {
            return (Number) operand.result;
        }
        return engine().getNumberFromString(operand.result.toString());
    }

    private static ResultData result(Object value, ResultData... operands) {
        // Text counts as continuous, but a NaN or infinite number does not. A discontinuous
        // operand makes every result above it discontinuous, so 1/x at x = 0 is not continuous.
        boolean continuous = !(value instanceof Number) || Double.isFinite(((Number) value).doubleValue());
        for (ResultData operand : operands) {
            continuous &= operand.isContinuous.booleanValue();
        }
        return new ResultData(value, Boolean.valueOf(continuous));
    }
}
