/*
 * Checks StringFunctions' conversions between seconds and clock strings, and from
 * degree-minute-second strings with a hemisphere letter to signed decimal degrees.
 */
package ixteZo.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class StringFunctionsTest {

    @Test
    void timeConversions() {
        // 36125 = 10 × 3600 + 2 × 60 + 5.
        assertEquals("10:02:05", StringFunctions.secondsToTimeStringFormated(36125));
        assertEquals("02:05", StringFunctions.secondsToTimeStringMMSS(125));
        assertEquals(36125, StringFunctions.timeString2Seconds("100205"));
    }

    @Test
    void dmsToDecimalDegreesWithHemisphere() {
        assertEquals(50.5, StringFunctions.dms2decimalDegrees("503000N"), 1e-9);
        // 8°30'45" is 8 + 30/60 + 45/3600 = 8.5125, negated for W; S negates likewise.
        assertEquals(-8.5125, StringFunctions.dms2decimalDegrees("0083045W"), 1e-9);
        assertEquals(-33.75, StringFunctions.dms2decimalDegrees("334500S"), 1e-9);
    }
}
