/*
 * Inputs for a replay: start and end times, playback speed and the flights to replay.
 */
package ixteZo.flight.interf;

import ixteZo.flight.TrafficFlight;

import java.util.List;

public interface ISimulationData {
    
    int getStartTime();
    int getEndTime();
    int getSimulationSpeed();
    List<TrafficFlight> getTrafficFlightList();
}
