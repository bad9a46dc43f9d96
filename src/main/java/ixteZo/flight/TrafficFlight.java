package ixteZo.flight;

import ixteZo.flight.interf.IFlight;
import ixteZo.flight.interf.IPositionData;

import java.util.HashMap;
import java.util.Map;

public class TrafficFlight implements IFlight {

    private String callsign;
    private String aircraftType;
    private String origin;
    private String destination;
    //time of the first point of the flight
    private int timeMin = Integer.MAX_VALUE;
    //time of the last point of the flight
    private int timeMax = 0;
    //time to crossing point [sec]
    private int timeCF;

    /**
     * Keyed by sequence. A repeated sequence replaces the earlier point, but timeMin and timeMax
     * keep that point's contribution.
     */
    private final Map<Integer, TrafficPoint> trafficPointMap = new HashMap<>();

    /**
     * A null or blank callsign throws.
     */
    public TrafficFlight(String callsign) throws Exception {
        if (callsign == null || callsign.trim().isEmpty()) {
            throw new Exception("Missing callsign for this flight");
        }
        this.callsign = callsign;
        timeCF = 0;
    }

    public String getCallsign() {
        return callsign;
    }

    public String getAircraftType() {
        return aircraftType;
    }

    public void setAircraftType(String aircraftType) {
        this.aircraftType = aircraftType;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public int getTimeMin() {
        return timeMin;
    }

    public void setTimeMin(int timeMin) {
        this.timeMin = timeMin;
    }

    public int getTimeMax() {
        return timeMax;
    }

    public void setTimeMax(int timeMax) {
        this.timeMax = timeMax;
    }

    public void setTrafficPoint(TrafficPoint trafficPoint) {
        Integer key = trafficPoint.getSequence();
        this.trafficPointMap.put(key, trafficPoint);
        // timeMin and timeMax only widen. Example: a point at 100 s with 30 s to the next point
        // raises timeMax to at least 130.
        timeMin = Integer.min(timeMin, trafficPoint.getPoint4D().getTime());
        timeMax = Integer.max(timeMax, trafficPoint.getPoint4D().getTime() + trafficPoint.getSecondsToNextPoint());
    }

    /**
     *looks for the actual point of the aircraft at a specific time
     * @param time time in seconds
     * @return the traffic point whose segment contains the time, or null
     */
    private TrafficPoint lastTrafficPointAt(int time) {
        TrafficPoint lastTrafficPoint = null;
        // The upper bound is inclusive, but timeBetween excludes each segment's end. So time ==
        // timeMax finds a point only if another segment starts there.
        if ((time <= timeMax) && (time >= timeMin)) {
            // HashMap order is not the insertion or sequence order. If segments overlap, which one
            // is found is not fixed.
            lastTrafficPoint = trafficPointMap.values().stream().filter((p) -> timeBetween(p, time)).findFirst().orElse(null);
        }

        return lastTrafficPoint;
    }

    /**
     * Checks whether the time lies within the segment starting at the point
     *
     * @param p start point of the segment
     * @param time in [sec]
     * @return true if the time is in the segment
     */
    private boolean timeBetween(TrafficPoint p, int time) {
        // Half-open range [start, start + seconds). A segment with 0 or fewer seconds never
        // matches.
        return (time >= p.getPoint4D().getTime()) && (time < (p.getPoint4D().getTime() + p.getSecondsToNextPoint()));
    }

    @Override
    public IPositionData getPositionDataAt(int time) {
        TrafficPoint lastTrafficPoint = lastTrafficPointAt(time);

        if (lastTrafficPoint == null) {
            return null;
        }
        Point4D point4D = new Point4D();
        FlightPositionData position = new FlightPositionData();
        position.setGroundSpeed(lastTrafficPoint.getGroundSpeed());
        position.setStatus(lastTrafficPoint.getStatus());
        // Example: timeCF 600 at time 450 gives 150. Later times give negative values.
        position.setTimeToCF(timeCF - time);

        Point4D lastPoint = lastTrafficPoint.getPoint4D();
        if (time == lastPoint.getTime()) {
            // Returns the stored point itself, not a copy.
            point4D = lastPoint;
        } else {
            // Times past a segment's start need its next point set.
            Point4D nextPoint = lastTrafficPoint.getNextPoint4D();
            int timeBegin = lastPoint.getTime();
            int secFlownInSeg = time - timeBegin;
            double latBegin = lastPoint.getLat();
            double lonBegin = lastPoint.getLon();
            double latEnd = nextPoint.getLat();
            double lonEnd = nextPoint.getLon();
            int flBegin = lastPoint.getFl();
            int flEnd = nextPoint.getFl();
            // The fraction lies in [0, 1), and the divisor is positive because timeBetween
            // matched. Example: 45 s into a 90 s segment gives 0.5, so lat 50 to 51 gives 50.5.
            double fractionFlown = (double) secFlownInSeg / lastTrafficPoint.getSecondsToNextPoint();

            point4D.setLat(latBegin + (latEnd - latBegin) * fractionFlown);
            point4D.setLon(lonBegin + (lonEnd - lonBegin) * fractionFlown);
            // The flight level is cut toward zero. Example: 300 to 310 at 0.55 gives 305.5, which
            // becomes 305.
            point4D.setFl((int) (flBegin + (flEnd - flBegin) * fractionFlown));
            point4D.setTime(time);
        }
        position.setPoint4D(point4D);
        return position;
    }

    /**
     * getter time to crossing point
     * @return timeCF
     */
    public int getTimeCF() {
        return timeCF;
    }

    public void setTimeCF(int timeCF) {
        this.timeCF = timeCF;
    }

}
