package com.ti.eps.calc.java.math.equation;

/**
 * Root node of a parsed equation; it has no child when the equation is empty.
 */
public class ASTStart extends SimpleNode {

    /**
     * @param id
     *            the node's type in EquationParserTreeConstants
     */
    public ASTStart(int id) {
        super(id);
    }

    /** Accept the visitor. **/
    public Object jjtAccept(EquationParserVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }

    /**
     * @return true if no expression stands under this node
     */
    public boolean isEmpty() {
        // EquationTextVisitor checks this before reading child 0; the evaluator reads child 0
        // without checking.
        return jjtGetNumChildren() == 0;
    }
}
