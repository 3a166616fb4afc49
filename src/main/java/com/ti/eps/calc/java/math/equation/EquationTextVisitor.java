package com.ti.eps.calc.java.math.equation;

/**
 * Gives the text of an equation: no blanks, operators as written, a function
 * as name(arg), the parentheses that were typed and a fraction as a&#xf01e;b.
 */
public class EquationTextVisitor implements EquationParserVisitor {

    /** @return the node's token text */
    public Object visit(SimpleNode node, Object data) {
        return node.jjtGetValue();
    }

    /** @return the text of the equation, empty if it is empty */
    public Object visit(ASTStart node, Object data) {
        // An empty equation gives "" instead of reading a child that is not there.
        return node.isEmpty() ? "" : child(node, 0);
    }

    /** @return the operands with the operator between them */
    public Object visit(ASTBinary node, Object data) {
        // No blanks are added, so "2 * x" gives "2*x". Parentheses appear only where the tree has
        // paren nodes.
        return child(node, 0) + node.jjtGetValue() + child(node, 1);
    }

    /** @return the operand after the minus sign */
    public Object visit(ASTNegate node, Object data) {
        // The node's token is the minus sign itself.
        return node.jjtGetValue() + child(node, 0);
    }

    /** @return the number as it was written */
    public Object visit(ASTNumber node, Object data) {
        return node.jjtGetValue();
    }

    /** @return the constant's name */
    public Object visit(ASTConstant node, Object data) {
        return node.jjtGetValue();
    }

    /** @return the variable's name */
    public Object visit(ASTVariable node, Object data) {
        return node.jjtGetValue();
    }

    /** @return name(arg) */
    public Object visit(ASTFunction node, Object data) {
        return node.jjtGetValue() + "(" + child(node, 0) + ")";
    }

    /** @return the expression in its parentheses */
    public Object visit(ASTParen node, Object data) {
        return "(" + child(node, 0) + ")";
    }

    /**
     * @return the text of child i of the node, made by this visitor
     */
    private String child(Node node, int i) {
        // Children are visited by this same visitor, so a subclass's overrides apply at every
        // depth, as the fraction markup needs.
        return (String) node.jjtGetChild(i).jjtAccept(this, null);
    }
}
