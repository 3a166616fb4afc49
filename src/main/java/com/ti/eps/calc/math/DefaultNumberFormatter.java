package com.ti.eps.calc.math;

import java.text.NumberFormat;
import java.util.Locale;

import javax.swing.text.NumberFormatter;

/**
 * Formats numbers of one value class as plain decimal text and parses such text back to that
 * class.
 */
public class DefaultNumberFormatter extends NumberFormatter
{
    /**
     * @param valueClass the class that parsed text is returned as, such as Double.class
     */
    public DefaultNumberFormatter(Class<?> valueClass)
    {
        // Locale.ROOT keeps the decimal point a dot whatever the default locale, so "2.5" reads
        // back as 2.5.
        super(NumberFormat.getNumberInstance(Locale.ROOT));
        setValueClass(valueClass);
    }
}
