package com.ti.eps.calc.math.equation;

/**
 * Thrown when an equation holds a token that cannot be converted.
 */
public class UnsupportedTokenException extends Exception {
}
