/*
 * Pairs a callsign with a pixel point that stays null until setPosition is first called.
 */
package ixteZo.GUI;

import java.awt.Point;

public class ACPositionOnMap {
	
	private final String callsign;
	private Point position;
	

	public ACPositionOnMap (String callsign) {
		this.callsign = callsign;
	}
	
	public String getCallsign() {
		return this.callsign;
	}
	
	public Point getPosition() {
		return this.position;
	}
	
	/**
	 * Arguments arrive as (lat, lon) but are stored as x = lon, y = lat.
	 */
	public void setPosition(int lat, int lon) {
		this.position = new Point(lon,lat);
	}

}
