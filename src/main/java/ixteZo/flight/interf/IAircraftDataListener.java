/*
 * Callback contract for receiving one aircraft's simulated state.
 */
package ixteZo.flight.interf;

import ixteZo.simulation.FlightSimulationData;

public interface IAircraftDataListener {
    void updateFlightData(FlightSimulationData flightData);
}
