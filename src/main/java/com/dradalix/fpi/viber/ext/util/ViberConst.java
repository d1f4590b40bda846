/*
 * Holds constants only; the private constructor stops anyone from creating instances.
 */
package com.dradalix.fpi.viber.ext.util;

public class ViberConst {

    private ViberConst() {}
}
