/*
 * Mutable holder for one waypoint's name, path terminator, latitude and longitude. It is filled
 * through setters only, so the strings stay null and the coordinates 0.0 until set.
 */
package ixteZo;

public class WaypointData {

	private String pathTerminator;
	private String waypointName;
	// in decimal degrees
	private double lat;
	private double lon;

	public String getPathTerminator() {
		return pathTerminator;
	}

	public void setPathTerminator(String pathTerminator) {
		this.pathTerminator = pathTerminator;
	}

	public String getWaypointName() {
		return waypointName;
	}

	public void setWaypointName(String waypointName) {
		this.waypointName = waypointName;
	}

	public double getLat() {
		return lat;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public double getLon() {
		return lon;
	}

	public void setLon(double lon) {
		this.lon = lon;
	}

}
