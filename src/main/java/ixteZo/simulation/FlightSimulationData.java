/*
 * Snapshot of one flight at one simulation step: the identity fields are fixed at construction,
 * while status, ground speed, position and time to CF are filled afterwards through setters.
 */
package ixteZo.simulation;

import ixteZo.flight.Point4D;

public class FlightSimulationData {

    private final String callsign;
    private final String acType;
    private final String origin;
    private final String destination;
    private int status;
    private double groundSpeed;
    private Point4D position;
    /**
     * Stays 0 until set; FlightSimulationDataList drops entries whose value is negative.
     */
    private int timeToCF;

    public String getAcType() {
        return acType;
    }

    public String getOrigin() {
        return origin;
    }

    public String getDestination() {
        return destination;
    }

    public int getStatus() {
        return status;
    }

    public double getGroundSpeed() {
        return groundSpeed;
    }

    public Point4D getPosition() {
        return position;
    }

    public FlightSimulationData(String callsign, String acType, String origin, String destination) {
        this.callsign = callsign;
        this.acType = acType;
        this.origin = origin;
        this.destination = destination;
    }

    public void getStatusAt(String time) {

    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setGroundSpeed(double groundSpeed) {
        this.groundSpeed = groundSpeed;
    }

    public void setPosition(Point4D position) {
        this.position = position;
    }

    public int getTimeToCF() {
        return timeToCF;
    }

    public void setTimeToCF(int timeToCF) {
        this.timeToCF = timeToCF;
    }

    /**
     * These coordinate accessors need a position to have been set; with none they throw
     * NullPointerException.
     */
    public double getLatitude() {
        return this.getPosition().getLat();
    }

    public double getLongitude() {
        return this.getPosition().getLon();
    }

    /**
     * The cast truncates toward zero: 41.9 gives 41 and -3.7 gives -3.
     */
    public int getLatitudeInt() {
        return (int) this.getPosition().getLat();
    }

    public int getLongitudeInt() {
        return (int) this.getPosition().getLon();
    }

    public String getCallsign() {
        return callsign;
    }

}
