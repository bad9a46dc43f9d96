/*
 * Checks that one degree of latitude along a meridian is about 111.19 km, that covering it in 3600
 * s is about 60.04 kn, and that a zero-second duration throws.
 */
package ixteZo.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class VelocityTest {

    @Test
    void oneDegreeOfLatitudeInOneHour() {
        assertEquals(111.19, OrtoDistance.ortoDistance(50, 8, 51, 8), 0.01);
        // 111.19 km/h is 60.04 kn
        assertEquals(60.04, Velocity.velocity(50, 8, 51, 8, 3600), 0.01);
    }

    @Test
    void zeroSecondsThrows() {
        // The two-argument overload is given zero seconds.
        assertThrows(ArithmeticException.class, () -> Velocity.velocity(1.0, 0));
    }
}
