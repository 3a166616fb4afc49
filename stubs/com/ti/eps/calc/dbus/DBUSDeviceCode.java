// Stand-in: names a connected device. No device link is part of this library; this plain class
// only lets Equation.getAsNative(DBUSDeviceCode), which always returns null, compile.
package com.ti.eps.calc.dbus;

/**
 * Code of a connected device (stand-in).
 */
public class DBUSDeviceCode {
}
