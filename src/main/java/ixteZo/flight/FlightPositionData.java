/*
 * Holds one sampled flight state: a position, a status code, a ground speed in knots and the
 * seconds left to the crossing point. It is filled through setters and read through the
 * IPositionData getters.
 */
package ixteZo.flight;

import ixteZo.flight.interf.IPositionData;

public class FlightPositionData implements IPositionData {

    //point4D
    private Point4D point4D;
    private int status;
    //ground speed in kn
    private double groundSpeed;
    //time to crossing point in sec
    private int timeToCF;

    @Override
    public Point4D getPosition() {
        return point4D;
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public double getVelocity() {
        return this.groundSpeed;
    }

    //getter time to IPT
    @Override
    public int getTimeToCF() {
        return this.timeToCF;
    }

    public void setPoint4D(Point4D point4D) {
        this.point4D = point4D;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setGroundSpeed(double groundSpeed) {
        this.groundSpeed = groundSpeed;
    }

    /**
     * TrafficFlight stores timeCF minus the sample time here, so the value turns negative once
     * that time is passed.
     */
    public void setTimeToCF(int timeToCF) {
        this.timeToCF = timeToCF;
    }
}
