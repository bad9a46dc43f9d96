/*
 * Collects segment records per callsign. assignFlights then turns each group into a TrafficFlight,
 * taking flight-level data from the first segment and building one TrafficPoint per segment from
 * begin and end 4D points with times in seconds. A segment whose identifier ends with the waypoint
 * given at construction sets the flight's time at that point. All add calls should come before
 * assignFlights, which reads the map as it stands.
 */
package ixteZo;

import ixteZo.flight.Point4D;
import ixteZo.flight.TrafficFlight;
import ixteZo.flight.TrafficPoint;
import ixteZo.util.StringFunctions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrafficMapSO6 {

	private final Map<String, List<Traffic>> trafficMap;
	private final String waypointCF;

	public TrafficMapSO6(String waypointCF) {
		this.trafficMap = new HashMap<String, List<Traffic>>();
		this.waypointCF = waypointCF;
	}

	/**
	 * Null is ignored. Segments keep arrival order, which is the order fillSegmentValues processes
	 * them, and a null callsign is accepted as a HashMap key.
	 */
	public void add(Traffic info) {
		if (info == null) {
			return;
		}
		String airplane = info.getCallsign();
		List<Traffic> trafficList;
		if (getTrafficMap().containsKey(airplane)) {
			trafficList = getTrafficMap().get(airplane);
		} else {
			trafficList = new ArrayList<Traffic>();
			getTrafficMap().put(airplane, trafficList);
		}
		trafficList.add(info);
	}

	/**
	 * An exception while converting one callsign drops only that flight. Output follows HashMap
	 * key order, not input order.
	 */
	public List<TrafficFlight> assignFlights() {
		List<TrafficFlight> flightList = new ArrayList<TrafficFlight>();
		for (String callsign : getTrafficMap().keySet()) {
			try {
				TrafficFlight flight = new TrafficFlight(callsign);
				List<Traffic> trafficList = getTrafficMap().get(callsign);
				fillFlightValues(flight, trafficList.get(0));
				fillSegmentValues(flight, trafficList);
				flightList.add(flight);
			} catch (Exception e) {
				// flights that cannot be converted are skipped
			}
		}
		return flightList;
	}

	private void fillFlightValues(TrafficFlight flight, Traffic traffic) {
		flight.setAircraftType(traffic.getAcType());
		flight.setDestination(traffic.getDestinationFlight());
		flight.setOrigin(traffic.getOriginFlight());
	}

	private void fillSegmentValues(TrafficFlight flight, List<Traffic> trafficList) {
		// times after midnight of the flight's first date count on from 24:00
		String firstDate = trafficList.get(0).getDateBeginSeg();
		for (Traffic traffic : trafficList) {
			TrafficPoint trafficPoint = new TrafficPoint();
			trafficPoint.setDistanceToNextPoint(traffic.getSegmentLength());
			trafficPoint.setSequence(traffic.getSequence());
			trafficPoint.setStatus(traffic.getStatus());
			
			Point4D point4D = new Point4D();
			point4D.setFl(traffic.getFlBeginSeg());
			point4D.setLatFromMindecToDegrees(traffic.getLatBeginSeg());
			point4D.setLonFromMindecToDegrees(traffic.getLonBeginSeg());
			point4D.setTime(StringFunctions.timeString2Seconds(traffic.getTimeBeginSeg()) + (traffic.getDateBeginSeg().equals(firstDate) ? 0 : 86400));
			trafficPoint.setPoint4D(point4D);

			point4D = new Point4D();
			point4D.setFl(traffic.getFlEndSeg());
			point4D.setLatFromMindecToDegrees(traffic.getLatEndSeg());
			point4D.setLonFromMindecToDegrees(traffic.getLonEndSeg());
			point4D.setTime(StringFunctions.timeString2Seconds(traffic.getTimeEndSeg()) + (traffic.getDateEndSeg().equals(firstDate) ? 0 : 86400));
			// The end point is complete before ground speed and seconds-to-next are computed,
			// since both take it as their argument.
			trafficPoint.calculateGroundSpeed(point4D);
			trafficPoint.setSecondsToNextPoint(point4D);
			trafficPoint.setNextPoint4D(point4D);
			flight.setTrafficPoint(trafficPoint);
			
			// The end time is used, and if several segments match, the last one processed sets the
			// flight's time.
			if (traffic.getSegmentIdent().endsWith(waypointCF)) {
				flight.setTimeCF(point4D.getTime());
			}
		}
    }

	/**
	 * Returns the live map, so changes a caller makes affect later add and assignFlights calls.
	 */
	public Map<String, List<Traffic>> getTrafficMap() {
		return trafficMap;
	}

}
