package com.ti.eps.calc.java.math.equation;

/**
 * Gives the text of an equation, as EquationTextVisitor does, with each
 * fraction wrapped as &lt;fraction&gt;a&#xf01e;b&lt;/fraction&gt;.
 */
public class EquationFractionTextVisitor extends EquationTextVisitor {

    /** @return the operation's text, in fraction markup if it is a fraction */
    public Object visit(ASTBinary node, Object data) {
        Object text = super.visit(node, data);
        // Only the fraction bar is wrapped. Fractions inside the operands were already wrapped,
        // because the children are visited by this visitor.
        return "\uf01e".equals(node.jjtGetValue()) ? "<fraction>" + text + "</fraction>" : text;
    }
}
