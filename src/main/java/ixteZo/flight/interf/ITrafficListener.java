/*
 * Callback contract receiving every flight state produced at one simulation step.
 */
package ixteZo.flight.interf;

import ixteZo.simulation.FlightSimulationData;

import java.util.List;

public interface ITrafficListener {
    
    void updatePositions(List<FlightSimulationData> positions);
    
}
