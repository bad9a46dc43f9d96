/*
 * Replays traffic on its own thread: for each integer time from start to end it asks every
 * TrafficFlight for its position, wraps the results as FlightSimulationData and hands the list to
 * every registered ITrafficListener. Configuration is set before start(); control calls from other
 * threads share the stop, pause and running flags through synchronized accessors. After a full
 * pass the thread idles until resumed with stopSimulation(false) or ended with stopRunning().
 */
package ixteZo.simulation;

import ixteZo.flight.TrafficFlight;
import ixteZo.flight.interf.IPositionData;
import ixteZo.flight.interf.ISimulationData;
import ixteZo.flight.interf.ITrafficListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Simulation extends Thread {

    private int timeStart;
    private int timeEnd;
    private int simulationSpeed;
    private List<TrafficFlight> flightList;
    private boolean stopSimulation;
    private boolean isRunning;
    private boolean isPause;
    /**
     * Plain list iterated on the simulation thread without a lock, so listeners are registered
     * before start().
     */
    private final List<ITrafficListener> listenerList = new ArrayList<>();
    /**
     * Null unless run found no flight list.
     */
    private String message;

    public Simulation() {
        this.stopSimulation = false;
        this.isRunning = true;
    }

    public void setTrafficListener(ITrafficListener trafficlistener) {
        listenerList.add(trafficlistener);
    }

    public void setSimulationData(ISimulationData simulationData) {
        this.timeStart = simulationData.getStartTime();
        this.timeEnd = simulationData.getEndTime();
        this.simulationSpeed = simulationData.getSimulationSpeed();
        this.flightList = simulationData.getTrafficFlightList();
    }

    public void setFlightList(List<TrafficFlight> flightList) {
        this.flightList = flightList;
    }

    @Override
    public void run() {
        // Without flights the thread ends at once, leaving the reason in message.
        if (flightList == null) {
            message = "No flight list available for simulation";
            return;
        }
        
        execute();

    }

    private void execute() {
        while (checkRunning()) {
            // While stopped, poll the flag every 100 ms rather than spinning.
            if (checkStopSimulation()) {
                try {
                    sleep(100);
                } catch (InterruptedException ex) {
                    Logger.getLogger(Simulation.class.getName()).log(Level.SEVERE, null, ex);
                }
                continue;
            }
            // Integer division: speed 4 gives 250 ms per step, speed above 1000 gives 0, and speed
            // 0 throws ArithmeticException.
            long sleepTime = 1000 / this.simulationSpeed;

            // Inclusive range: start 100 and end 102 give three steps; each resumed pass begins
            // again at timeStart.
            for (int i = timeStart; i <= timeEnd; i++) {
                if(checkStopSimulation()) break;
                List<FlightSimulationData> flightSimulationList = getFlightSimulationList(i);
                sendDataToListeners(flightSimulationList);
                try {
                    sleep(sleepTime);
                } catch (InterruptedException ex) {
                    Logger.getLogger(Simulation.class.getName()).log(Level.SEVERE, null, ex);
                }
                // Pause is checked after each step's sleep, so it takes effect once the current
                // step is delivered.
                while(checkPause()){
                    try {
                        sleep(100);
                    } catch (InterruptedException ex) {
                        Logger.getLogger(Simulation.class.getName()).log(Level.SEVERE, null, ex);
                    }
                }
            }
            // Marks the pass finished so the outer loop idles until stopSimulation(false) replays
            // it.
            stopSimulation(true);
        }

    }

    public synchronized void stopSimulation(boolean stop) {
        this.stopSimulation = stop;
    }

    private synchronized boolean checkStopSimulation() {
        return this.stopSimulation;
    }

    /**
     * Clearing pause and setting stop too lets the pause loop and step loop exit, so the thread
     * ends after its current sleep.
     */
    public synchronized void stopRunning() {
        this.isRunning = false;
        this.stopSimulation = true;
        this.isPause = false;
    }

    private synchronized boolean checkRunning() {
        return this.isRunning;
    }

    /**
     * Builds a fresh list each step; flights with no position data at that time are left out.
     */
    private List<FlightSimulationData> getFlightSimulationList(int simulationTime) {       
        List<FlightSimulationData> unsafeFlightSimulationList = new ArrayList<>();
        List<FlightSimulationData> flightSimulationList = Collections.synchronizedList(unsafeFlightSimulationList);
        for (TrafficFlight flight : this.flightList) {
            FlightSimulationData flightSimulationData = new FlightSimulationData(flight.getCallsign(),
            flight.getAircraftType(), flight.getOrigin(), flight.getDestination() );
            IPositionData position = flight.getPositionDataAt(simulationTime);
            if (position != null) {
                flightSimulationData.setPosition(position.getPosition());
                flightSimulationData.setGroundSpeed(position.getVelocity());
                flightSimulationData.setStatus(position.getStatus());
                flightSimulationData.setTimeToCF(position.getTimeToCF());
                flightSimulationList.add(flightSimulationData);
            }
        }
        return flightSimulationList;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Every listener receives the same list instance.
     */
    private void sendDataToListeners(List<FlightSimulationData> flightSimulationList) {
        for(ITrafficListener listener : this.listenerList){
            listener.updatePositions(flightSimulationList);
        }
    }

    public synchronized void pauseSimulation(boolean pause) {
        this.isPause = pause;
    }
    
    private synchronized boolean checkPause(){
        return this.isPause;
    }
}
