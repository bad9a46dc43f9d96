/*
 * Checks TrafficFlight.getPositionDataAt on the first flight decoded from the sample file, with
 * ABUKI as filter and RIDAN as merge point. It covers linear interpolation inside a segment, exact
 * values at a segment start, null outside the flight times, and the countdown to the merge point.
 */
package ixteZo.flight;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import ixteZo.reader.SO6File;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TrafficFlightTest {

    private TrafficFlight flight;

    @BeforeEach
    void readSample() throws Exception {
        flight = new SO6File("Sample_20261210.so6", new String[]{"ABUKI"}, "RIDAN").decodeSO6().assignFlights().get(0);
    }

    @Test
    void positionIsInterpolatedWithinASegment() {
        // ABUKI_KERAX from 10:00:00 to 10:05:00, FL 120 to 90
        Point4D p = flight.getPositionDataAt(36150).getPosition();
        // 36150 is 10:02:30, halfway through the segment, so latitude, longitude and level are all
        // midway; the level is midway from 120 to 90, giving 105.
        assertEquals(50.35, p.getLat(), 1e-4);
        assertEquals(8.05, p.getLon(), 1e-4);
        assertEquals(105, p.getFl());

        // the last segment, RIDAN_EDDF from 10:10:00 to 10:11:00, FL 60 to 0, is flown too
        p = flight.getPositionDataAt(36630).getPosition();
        // 36630 is 10:10:30, halfway through the final segment, so the level is midway from 60 to
        // 0, giving 30.
        assertEquals(50.0167, p.getLat(), 1e-4);
        assertEquals(8.535, p.getLon(), 1e-4);
        assertEquals(30, p.getFl());
    }

    @Test
    void positionIsExactAtSegmentStart() {
        // 36300 is 10:05:00, where the next segment starts, so its start values come back exactly.
        Point4D p = flight.getPositionDataAt(36300).getPosition();
        assertEquals(50.2, p.getLat(), 1e-4);
        assertEquals(8.1, p.getLon(), 1e-4);
        assertEquals(90, p.getFl());
    }

    @Test
    void noPositionOutsideTheFlightTimes() {
        // 35999 is one second before 10:00:00. 36660 is 10:11:00, the last segment's end, so the
        // end time itself already gives null.
        assertNull(flight.getPositionDataAt(35999));
        assertNull(flight.getPositionDataAt(36660));
    }

    @Test
    void timeToMergePointCountsDown() {
        // With the merge point reached at 36600 (10:10:00), the countdown is 36600 - 36000 = 600,
        // then 36600 - 36150 = 450, then 0.
        assertEquals(600, flight.getPositionDataAt(36000).getTimeToCF());
        assertEquals(450, flight.getPositionDataAt(36150).getTimeToCF());
        assertEquals(0, flight.getPositionDataAt(36600).getTimeToCF());
    }
}
