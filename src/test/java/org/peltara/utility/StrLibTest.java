/*
 * Tests StrLib.round: fixed places for ordinary values, exponent form for very large or small
 * ones.
 */
package org.peltara.utility;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Locale;

import org.junit.jupiter.api.Test;

public class StrLibTest {

    @Test
    public void roundsToThePlacesAndWritesVeryLargeAndSmallValuesWithAnExponent() {
        // The root locale makes the decimal separator a point.
        Locale.setDefault(Locale.ROOT);
        assertEquals("1234.57", StrLib.round(1234.5678, 2));
        assertEquals("0.0", StrLib.round(0, 1));
        assertEquals("-3.142e+45", StrLib.round(-3.14159e45, 3));
        assertEquals("2.5e-07", StrLib.round(2.5e-7, 1));
    }
}
