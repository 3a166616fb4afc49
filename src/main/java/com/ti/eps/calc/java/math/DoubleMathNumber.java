/*
 * Wraps one Double as a MathNumber, built from a decimal string, "NaN", or a fraction string with
 * an optional whole-number part. Fraction text is split on '/' and space, or on the two
 * private-use separator characters, and then combined through the JavaMathContext engine; if that
 * parsing fails, the value becomes NaN. The Number accessors, isNaN, isInfinite, toString and
 * hashCode all delegate to the wrapped Double, and every instance shares one static formatter.
 */
package com.ti.eps.calc.java.math;

import com.ti.eps.calc.math.DefaultNumberFormatter;
import com.ti.eps.calc.math.MathContext;
import com.ti.eps.calc.math.MathNumber;

import javax.swing.text.NumberFormatter;

/**
 * MathNumber implementation of java.lang.Double
 */
public class DoubleMathNumber extends MathNumber
{       
    private Double dNumber;
    
    public DoubleMathNumber(String val)
    {  
        if (val.equals("NaN"))
        {
            dNumber = new Double(Double.NaN);
        }
        else if ((val.indexOf(UNI_FRAC_CHAR) > 0) || (val.indexOf('/') > 0)) 
        {
            // A separator counts only past index 0, so text such as "/2" skips fraction parsing
            // and goes to the Double constructor instead.
            parseFractionString(val);
        }
        else
        {
            // Unlike the fraction path, malformed plain text is not caught here, so the Double
            // constructor's NumberFormatException reaches the caller.
            dNumber = new Double(val);
        }
    }
    
    public DoubleMathNumber(double val)
    {
        dNumber = new Double(val);
    }

    @Override
    public NumberFormatter getNumberFormatter()
    {
        return defaultNumberFormatter;
    }

    @Override
    public int intValue()
    {
        return dNumber.intValue();
    }

    @Override
    public long longValue()
    {
        return dNumber.longValue();
    }

    @Override
    public float floatValue()
    {
        return dNumber.floatValue();
    }

    @Override
    public double doubleValue()
    {
        return dNumber.doubleValue();
    }

    @Override
    public byte byteValue()
    {
        return dNumber.byteValue();
    }

    @Override
    public short shortValue()
    {
        return dNumber.shortValue();
    }

    @Override
    public boolean isNaN()
    {
        return dNumber.isNaN();
    }

    @Override
    public boolean isInfinite()
    {
        return dNumber.isInfinite();
    }

    @Override
    public String toString()
    {
        return dNumber.toString();
    }

    @Override
    public int hashCode()
    {
        return dNumber.hashCode();
    }

    @Override
    public boolean equals(Object o)
    {
        return super.equals(o);
    }
    
    /**
     * When this character appears in the text, it and UNI_UNIT_CHAR replace '/' and space as the
     * fraction and whole-part separators.
     */
    private static final char UNI_FRAC_CHAR = 0xf01e;
    // unicode value of the unit separator char
    private static final char UNI_UNIT_CHAR = 0x2423;

    private void parseFractionString(String val)
    {
        String delims = "/";
        String unitdelims = " ";
        // Both delimiters are passed to String.split as regular expressions; '/' and space carry
        // no special meaning there.
        if (val.indexOf(UNI_FRAC_CHAR) > 0)
        {
            delims = new String(new char[] { UNI_FRAC_CHAR });
            unitdelims = new String(new char[] { UNI_UNIT_CHAR });
        }
                
        MathContext mc = JavaMathContext.getInstance();        
        try
        {
            Double unit = new Double("0");                   
            
            // split numerator and denominator
            String[] split = val.split(delims);
            // Exactly one fraction separator with text on both sides is required; "1/2/3" gives
            // three parts and "1/" gives one, so both end as NaN.
            if (split.length == 2)
            {
                String num = null;
                String den = null;
                // try to split out the unit
                if (split[0].indexOf(unitdelims) > 0)
                {
                    String[] split2 = split[0].split(unitdelims);
                    if (split2.length == 2)
                    {
                        // integer unit only
                        String tunit = split2[0];
                        num = split2[1];
                        unit = new Double(tunit);
                        // The whole part must lie within the context's tolerance of its truncated
                        // int value; for "2.5 1/2" this check throws, and the catch below turns
                        // the value into NaN.
                        if (!mc.isInErrorTolerance(unit, unit.intValue()))
                        {
                            throw new RuntimeException("Only integer units are allowed");
                        }
                        den = split[1];
                    }
                    else
                    {
                        throw new IllegalArgumentException("NaN");                        
                    }                    
                }
                else
                {
                    num = split[0];
                    den = split[1];
                }                         
                // create the fraction values from the numerator and denominator values
                DoubleMathNumber fnum = new DoubleMathNumber(num);
                DoubleMathNumber fden = new DoubleMathNumber(den);
                
                // The sign is taken before the whole part and the quotient are made positive, then
                // applied once at the end. For "-2 1/4": sign is -1, 2 + 0.25 = 2.25, and the
                // result is -2.25.
                double sign = sign(unit, fnum, fden);
                                
                if(unit.doubleValue()<0){
                	unit=Double.valueOf(Math.abs(unit.doubleValue())); 
                }
                // calculate the value of the number
                Number ret = mc.getMathEngine().abs(mc.getMathEngine().divide(fnum, fden, mc), mc);
                ret = mc.getMathEngine().add(unit, ret, mc);
                               
                // A sign of 0 occurs only with no whole part and a zero numerator, where ret is
                // already 0.
                if (sign < 0)
                {
                    // the number is negative
                    ret = mc.getMathEngine().mult(sign, ret, mc);
                }
                dNumber = new Double(ret.doubleValue());
            }
            else
            {
                throw new IllegalArgumentException("NaN");
            }
        }
        catch (Exception e)
        {
            // Every failure in the fraction path becomes NaN, including bad numbers passed to the
            // nested constructors and the non-integer whole-part error.
            dNumber = new Double(Double.NaN);
        }
    }
       
    /**
     * Calculate the sign (positive or negative) of the parameters
     * @param unit the unit value of the number
     * @param nume the numerator value of the number
     * @param deno the denominator value of the number
     * @return -1 if the value is negative, 1 if it is positive, 0 if it is zero
     */
    private double sign(Number unit, Number nume, Number deno)
    {
        double unitVal  = unit.doubleValue();
        double numeVal = nume.doubleValue();
        double denoVal = deno.doubleValue();        
         
        // With no whole part, the sign is the product of the numerator and denominator signs, so
        // 0/5 gives 0 and -1/-2 gives 1.
        if (unitVal == 0)
        {
            return (Math.signum(numeVal)* Math.signum(denoVal));
        }
        
        double ret = Math.signum(numeVal) * Math.signum(denoVal);
        // A zero fraction next to a nonzero whole part counts as positive, so the sign of the
        // whole part alone decides the result.
        if (ret == 0)
        {
            ret = 1;
        }
        ret = Math.signum(unitVal) * ret;
        return ret;        
    }
        
    
    /**
     * Static holder of default number formatter for instances
     */
    private static NumberFormatter defaultNumberFormatter =
        new DefaultNumberFormatter( Double.class );
  
  /** Constant for zero */
  public static final DoubleMathNumber ZERO = new DoubleMathNumber( 0.0d );

  /**
   * Generated serialver
   */
  private static final long serialVersionUID = 1L;
}
