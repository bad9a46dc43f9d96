package ixteZo.flight;

import ixteZo.util.Velocity;

import java.text.ParseException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Ein Punkt der Flugverkehrsueberwachungsbahn
 *
 */
public class TrafficPoint {

    private Point4D point4D;
    /**
     * Used by TrafficFlight as the map key.
     */
    private int sequence;
    //Point to next Point in nm
    private float distanceToNextPoint;
    private int status;
    //ground speed in knots
    private double groundSpeed;
    //time in seconds until next point
    private int secondsToNextPoint;
    //next point, the end of the segment
    private Point4D nextPoint4D;

    public TrafficPoint() {
    }

    /**
     * Getter
     */
    public Point4D getPoint4D() {
        return point4D;
    }

    /**
     * Setter
     */
    public void setPoint4D(Point4D point4D) {
        this.point4D = point4D;
    }

    public Point4D getNextPoint4D() {
        return nextPoint4D;
    }

    public void setNextPoint4D(Point4D nextPoint4D) {
        this.nextPoint4D = nextPoint4D;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    /**
     * getter
     */
    public float getDistanceToNextPoint() {
        return distanceToNextPoint;
    }

    /**
     * @param distance from itp will be stored as distance [nm]
     */
    public void setDistanceToNextPoint(float distance) {
        this.distanceToNextPoint = distance;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * getter
     *
     * @return real groundspeed of this trafficpoint
     */
    public double getGroundSpeed() {
        return groundSpeed;
    }

    /**
     * Stores the seconds from this point to the given next point
     *
     * @param p4D2 the next point
     */
    public void setSecondsToNextPoint(Point4D p4D2) {
        // point4D must be set first. Example: next point at 1230 s, this point at 1200 s gives 30.
        this.secondsToNextPoint = p4D2.getTime() - point4D.getTime();
    }

    /**
     * Calculation of the ground speed of the trafficpoint towards the next
     * point; a ParseException is logged
     */
    public void calculateGroundSpeed(Point4D p4D2) {
        // Speed from this point to p4D2. On a ParseException the previous value is kept, which is
        // 0 if it was never set.
        try {
            //point4D is self and p4D2 is the next point
            this.groundSpeed = Velocity.velocity(this.point4D, p4D2);
        } catch (ParseException ex) {
            Logger.getLogger(TrafficPoint.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public int getSecondsToNextPoint() {
        return secondsToNextPoint;
    }
}
