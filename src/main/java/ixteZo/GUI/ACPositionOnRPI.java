/*
 * Pairs a callsign, fixed at construction, with a point on the RPI; the point is null until
 * setPosition stores a new Point.
 */
package ixteZo.GUI;

import java.awt.Point;

public class ACPositionOnRPI {
	
	private final String callsign;
	private Point position;
	

	public ACPositionOnRPI (String callsign) {
		this.callsign = callsign;
	}
	
	public String getCallsign() {
		return this.callsign;
	}
	
	public Point getPosition() {
		return this.position;
	}
	
	public void setPosition(int x, int y) {
		this.position = new Point(x, y);
	}

}
