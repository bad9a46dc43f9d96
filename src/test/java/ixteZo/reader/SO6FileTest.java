/*
 * Tests SO6File.decodeSO6 on the sample file. A flight that passes none of the filter waypoints is
 * left out, a merge point absent from the file gives null, and each flight's merge point time
 * comes from the segment ending there.
 */
package ixteZo.reader;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import ixteZo.TrafficMapSO6;
import ixteZo.flight.TrafficFlight;

import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

class SO6FileTest {

    private static final String[] FILTER = {"ABUKI", "NOMAS"};

    @Test
    void flightWithoutFilterWaypointIsLeftOut() throws Exception {
        TrafficMapSO6 map = new SO6File("Sample_20261210.so6", FILTER, "RIDAN").decodeSO6();
        // Only DLH4AB and CFG2XY pass ABUKI or NOMAS; any other flight in the file is dropped.
        assertEquals(Set.of("DLH4AB", "CFG2XY"), map.getTrafficMap().keySet());
        assertEquals(3, map.getTrafficMap().get("DLH4AB").size());
    }

    @Test
    void fileWithoutMergePointGivesNull() throws Exception {
        // LUPEN never appears in the sample, so no traffic map is built.
        assertNull(new SO6File("Sample_20261210.so6", FILTER, "LUPEN").decodeSO6());
    }

    @Test
    void mergePointTimeComesFromTheSegmentEndingAtIt() throws Exception {
        TreeSet<String> times = new TreeSet<>();
        // The TreeSet sorts the "callsign seconds" strings, so the order of assignFlights does not
        // matter.
        for (TrafficFlight flight : new SO6File("Sample_20261210.so6", FILTER, "RIDAN").decodeSO6().assignFlights()) {
            times.add(flight.getCallsign() + " " + flight.getTimeCF());
        }
        // KERAX_RIDAN ends at 10:10:00, TOPOS_RIDAN at 10:12:00
        assertEquals("[CFG2XY 36720, DLH4AB 36600]", times.toString());
    }
}
