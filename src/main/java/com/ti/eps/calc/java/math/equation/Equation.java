package com.ti.eps.calc.java.math.equation;

import com.ti.eps.calc.dbus.DBUSDeviceCode;
import com.ti.eps.calc.math.MathContext;
import com.ti.eps.calc.math.MathNumber;
import com.ti.eps.calc.math.equation.EquationHandler;
import com.ti.eps.calc.math.equation.FractionEquationIterator;
import com.ti.eps.calc.math.equation.ResultData;
import com.ti.eps.calc.math.equation.UnsupportedTokenException;

import java.io.Reader;
import java.io.StringReader;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Represents the underlying Abstract syntax tree
 */

public class Equation extends EquationHandler {

    /**
     * Logging
     */
    private static final Logger logger = Logger.getLogger(Equation.class.getName());
    /**
     * Protected data members
     */
    protected String errorString;
    protected EquationParser parser;
    protected ASTStart startNode;
    protected EquationEvaluateVisitor evaluateVisitor;
    protected EquationDumpVisitor dumpVisitor;
    protected EquationTextVisitor textVisitor;
    protected EquationFractionTextVisitor fractionVisitor;
    /**
     * Holds the equation as it was created
     */
    protected Object equation = new String();
    private String stringVal;

    /**
     * Creates a Equation from a Reader.
     * 
     * @param reader
     *            The Reader over one or multiple lines of input
     */
    public Equation(Reader reader) {
        parseEquation(reader);
    }

    /**
     * Creates a Equation from a String.
     * 
     * @param equation
     *            The equation
     */
    public Equation(String equation) {
        this(new StringReader(equation));
    }

    /**
     * Creates an unparsed Equation for subclasses.
     */
    protected Equation() {
    }

    /**
     * Parses the equation given a Reader into startNode. On errors the
     * error fields (errorString, errorChar, errorIndex) are set.
     * 
     * @param reader
     *            Reader containing the equation
     */
    private void parseEquation(Reader reader) {
        // The order matters: the text visitor must produce the equation before checkFracinFrac
        // runs, because that check reads the fraction markup and getAsString.
        try {
            parser = new EquationParser(reader);
            startNode = parser.start();
            evaluateVisitor = new EquationEvaluateVisitor();
            dumpVisitor = new EquationDumpVisitor();
            textVisitor = new EquationTextVisitor();
            fractionVisitor = new EquationFractionTextVisitor();
            equation = startNode.jjtAccept(textVisitor, null);
            parseError = false;
            checkFracinFrac();
        } catch (ParseException ex) {
            // Empty input that fails to parse is not flagged as an error, so an empty equation
            // stays valid.
            parseError = !isEmpty();
            errorString = ex.getLocalizedMessage();
        } catch (TokenMgrError ex) {
            parseError = !isEmpty();
            // Here parser is always non-null, because a TokenMgrError can only come from the
            // parser after it has been created.
            errorChar = parser.token_source.curChar;
            errorIndex = parser.token.endColumn;
            errorString = ex.getLocalizedMessage();
        }

    }

    /**
     * Checks to ensure that if a fraction begins within another fraction, then
     * the nested fraction closes before the outer fraction
     */
    private void checkFracinFrac() {
        // fractionIterator may return null; the empty case is skipped here, but a visitor failure
        // on a non-empty equation would still cause a NullPointerException.
        if (isEmpty()) {
            return;
        }
        String eqn = this.fractionIterator().getEquation();
        int index = 0;
        // For each <fraction> opening, another opening that comes before the next closing means
        // the fractions overlap, and the equation is marked invalid.
        while ((index = eqn.indexOf("<fraction>", index)) != -1) {
            index++;
            int index2 = eqn.indexOf("</fraction>", index);
            int index3 = eqn.indexOf("<fraction>", index);

            if (index3 != -1) {
                if ((index2 == -1) || (index3 < index2)) {
                    // the nested fraction does not close before the outer one
                    eqn = this.getAsString();
                    parseError = true;
                    errorChar = '/';
                    // The error position points at the second fraction character in the plain
                    // string, that is, the start of the nested fraction.
                    errorIndex = eqn.indexOf('\uf01e', eqn.indexOf('\uf01e') + 1);
                    continue;
                }
                // Scanning continues from the next opening tag; when there is none, the next
                // indexOf ends the loop.
                index = index3;
            }
        }
    }

    /**
     * Returns true if the equation is syntactically correct.
     * 
     * @return True if the equation is syntactically correct.
     */
    public boolean isValid() {
        return isEmpty() || !parseError;
    }

    /**
     * Returns True if the equation is empty
     * 
     * @return true if the equation is empty
     */
    public boolean isEmpty() {
        // An equation that was never parsed, so has a null startNode, counts as not empty.
        return ((this.startNode != null) && this.startNode.isEmpty());
    }

    /**
     * Returns equation string
     * 
     * @return equation
     */
    public String getAsString() {
        // The cached string is cleared by evaluate, so a result reported as an error string is
        // never cached.
        if (stringVal != null) {
            return stringVal;
        }

        if (isEmpty()) { // Check for empty
            return "";
        }
        if (!isValid()) // Check for parse error
        {
            return errorString;
        }
        stringVal = equation.toString();
        return stringVal;
    }

    /**
     * Returns an iterator over the fraction markup of the equation.
     * 
     * @return the FractionEquationIterator, or null if it cannot be created
     */
    public FractionEquationIterator fractionIterator() {
        try {
            String fracEqn = startNode.jjtAccept(fractionVisitor, null).toString();
            return new FractionEquationIterator(fracEqn);

        } catch (Exception e) {
            // Assume syntax error
        }
        return null;
    }

    /**
     * Evaluate Equation with the given symbol table and math context.
     * <p>
     * After evaluation the continuous property is taken from the evaluation
     * result and cleared if the result is infinite or NaN.
     * </p>
     * 
     * @see MathNumber
     * @param symbols
     *            Map implementation as a symbol table. Variable names should be
     *            keys, with the corresponding MathObjects from the evaluation,
     *            if any,
     *            as values
     * @param context
     *            MathContext used in the evaluation
     * @return Result of evaluation.
     * @throws IllegalStateException  Thrown if the equation is empty or not valid
     */
    public Number evaluate(Map<String, Object> symbols, MathContext context) {
        if (isEmpty()) {
            throw new IllegalStateException("Equation is empty");
        } else if (!isValid()) {
            throw new IllegalStateException("Equation was not recognized "
                    + this.getAsString());
        }
        evaluateVisitor.setSymbolTable(symbols);
        evaluateVisitor.setMathContext(context);
        // The cache is dropped so the text is rebuilt after any changes the evaluation makes to
        // the tree.
        stringVal = null; //reset string value;
        ResultData result = (ResultData) startNode.jjtAccept(evaluateVisitor,
                null);
        Object resultString = result.result;
        isContinuous = result.isContinuous;
        if (resultString instanceof Number) {
            Number val = (Number) resultString;
            Number finished = context.getMathEngine().finishEvaluation(val,context);
            // Both Double and MathNumber results are checked, since finishEvaluation may return
            // either type; any other Number type keeps the evaluation's continuity flag.
            if(finished instanceof Double)
            {
                if (((Double) finished).isInfinite() || ((Double) finished).isNaN())
                {
                    isContinuous = Boolean.FALSE;
                }

            }
            else if (finished instanceof MathNumber)
            {
                if(((MathNumber)finished).isInfinite() || ((MathNumber)finished).isNaN())
                {
                    isContinuous = Boolean.FALSE;
                }
            }

            return finished;
        }
        // A non-numeric result must be the string form of a number; otherwise the Double
        // constructor throws NumberFormatException.
        return new Double(resultString.toString());
    }

    /**
     * Conversion to native is not supported in this framework; always returns null.
     */
    public byte[] getAsNative(DBUSDeviceCode code) throws IllegalArgumentException, UnsupportedTokenException {       
        return null;
    }
}
