/*
 * Checks that RPIPanel.updatePositions drops an aircraft whose time to the merge point is negative
 * and orders the rest by that time, ascending.
 */
package ixteZo.GUI;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ixteZo.simulation.FlightSimulationData;
import ixteZo.simulation.FlightSimulationDataList;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class RPIPanelTest {

    @Test
    void aircraftPastMergePointDroppedAndRestSortedByTimeToIt() throws Exception {
        List<FlightSimulationData> positions = new ArrayList<>();
        for (String callsign : new String[]{"AAA300", "BBB-5", "CCC100"}) {
            FlightSimulationData data = new FlightSimulationData(callsign, "A320", "EGLL", "EDDF");
            // The digits after the three-letter prefix become the time to the merge point. AAA300
            // gets 300, BBB-5 gets -5 and CCC100 gets 100, so only BBB-5 is past it.
            data.setTimeToCF(Integer.parseInt(callsign.substring(3)));
            positions.add(data);
        }
        RPIPanel panel = new RPIPanel(900);
        panel.updatePositions(positions);

        // Reflection reads the panel's private list so the kept order can be compared directly.
        Field field = RPIPanel.class.getDeclaredField("flightSimDataRPI");
        field.setAccessible(true);
        List<String> shown = new ArrayList<>();
        ((FlightSimulationDataList) field.get(panel)).getList().forEach((data) -> shown.add(data.getCallsign()));
        assertEquals(List.of("CCC100", "AAA300"), shown);
    }
}
