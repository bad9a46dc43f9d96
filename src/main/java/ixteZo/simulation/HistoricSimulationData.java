/*
 * Mutable holder implementing ISimulationData: setters fill it and Simulation.setSimulationData
 * copies the values out through the getters.
 */
package ixteZo.simulation;

import ixteZo.flight.TrafficFlight;
import ixteZo.flight.interf.ISimulationData;

import java.util.List;

public class HistoricSimulationData implements ISimulationData {
    private int timeStart;
    private int timeEnd;
    /**
     * Defaults to 0 if never set; Simulation divides 1000 by this value, so 0 raises an
     * ArithmeticException there.
     */
    private int simulationSpeed;
    private List<TrafficFlight> flightList;

    @Override
    public int getStartTime() {
        return timeStart;
    }

    @Override
    public int getEndTime() {
        return timeEnd;
    }

    @Override
    public int getSimulationSpeed() {
        return simulationSpeed;
    }

    @Override
    public List<TrafficFlight> getTrafficFlightList() {
        return flightList;
    }

    public void setTimeStart(int timeStart) {
        this.timeStart = timeStart;
    }

    public void setTimeEnd(int timeEnd) {
        this.timeEnd = timeEnd;
    }

    public void setSimulationSpeed(int simulationSpeed) {
        this.simulationSpeed = simulationSpeed;
    }

    /**
     * Stores the reference, not a copy; Simulation reads the same list.
     */
    public void setFlightList(List<TrafficFlight> flightList) {
        this.flightList = flightList;
    }
}
