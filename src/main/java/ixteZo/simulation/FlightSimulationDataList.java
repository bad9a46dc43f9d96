/*
 * Holds the latest list of flight states behind synchronized methods; updateList replaces it and
 * removeACafterMergePoint prunes it.
 */
package ixteZo.simulation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FlightSimulationDataList {

    private List<FlightSimulationData> flightSimulationList;

    public FlightSimulationDataList() {
    }

    /**
     * Null is ignored; otherwise the list becomes a synchronized wrapper over a shallow copy, so
     * element objects stay shared.
     */
    public synchronized void updateList(List<FlightSimulationData> list) {
        if (list != null) {
            this.flightSimulationList = Collections.synchronizedList(copyList(list));
        }
    }

    /**
     * Returns the wrapper itself, null before any update; iterating callers should synchronize on
     * it.
     */
    public synchronized List<FlightSimulationData> getList() {
        return flightSimulationList;
    }

    private List<FlightSimulationData> copyList(List<FlightSimulationData> list) {
        if (list == null) {
            return null;
        }
        List<FlightSimulationData> copy = new ArrayList<>();
        list.forEach((fsdata) -> {
            copy.add(fsdata);
        });
        return copy;
    }

    /**
     * Calling before any update throws NullPointerException.
     */
    public synchronized void removeACafterMergePoint() {
        this.flightSimulationList.removeIf((filter) -> filter.getTimeToCF() < 0);
    }

}
