package com.ti.eps.calc.java.math.equation;

/**
 * Gives the tree of an equation as text: a line a node, with its name and
 * token text, indented by its depth.
 */
public class EquationDumpVisitor implements EquationParserVisitor {

    /**
     * @param data
     *            the indent of the node's line, null for none
     * @return the lines of the node and the nodes under it
     */
    public Object visit(SimpleNode node, Object data) {
        // A null indent marks the root line; each level below adds two blanks.
        String indent = (data == null) ? "" : data.toString();
        StringBuilder dump = new StringBuilder(indent).append(node);
        // A node without token text gets only its name, with no trailing blank.
        if (node.jjtGetValue() != null) {
            dump.append(' ').append(node.jjtGetValue());
        }
        dump.append('\n');
        for (int i = 0; i < node.jjtGetNumChildren(); i++) {
            // Children are dumped depth first, in order, each two blanks deeper, so the whole
            // subtree comes back as one string.
            dump.append(node.jjtGetChild(i).jjtAccept(this, indent + "  "));
        }
        return dump.toString();
    }

    /** @see #visit(SimpleNode, Object) */
    public Object visit(ASTStart node, Object data) {
        // Every node type is dumped the same way; the cast picks the SimpleNode overload instead
        // of calling this one again forever.
        return visit((SimpleNode) node, data);
    }

    /** @see #visit(SimpleNode, Object) */
    public Object visit(ASTBinary node, Object data) {
        return visit((SimpleNode) node, data);
    }

    /** @see #visit(SimpleNode, Object) */
    public Object visit(ASTNegate node, Object data) {
        return visit((SimpleNode) node, data);
    }

    /** @see #visit(SimpleNode, Object) */
    public Object visit(ASTNumber node, Object data) {
        return visit((SimpleNode) node, data);
    }

    /** @see #visit(SimpleNode, Object) */
    public Object visit(ASTConstant node, Object data) {
        return visit((SimpleNode) node, data);
    }

    /** @see #visit(SimpleNode, Object) */
    public Object visit(ASTVariable node, Object data) {
        return visit((SimpleNode) node, data);
    }

    /** @see #visit(SimpleNode, Object) */
    public Object visit(ASTFunction node, Object data) {
        return visit((SimpleNode) node, data);
    }

    /** @see #visit(SimpleNode, Object) */
    public Object visit(ASTParen node, Object data) {
        return visit((SimpleNode) node, data);
    }
}
