/*
 * Holds a named route as an ordered list of waypoint records. instantiateWaypointData creates each
 * record, tags it with a path terminator and appends it, so getWaypointData indexes follow
 * creation order.
 */
package ixteZo;

import java.util.ArrayList;
import java.util.List;

public class ApproximationRoute {

	private final String routeName;
	private final List<WaypointData> waypointList;

	public ApproximationRoute(String routeName) {
		this.routeName = routeName;
		this.waypointList = new ArrayList<WaypointData>();
	}

	public String getRouteName() {
		return this.routeName;
	}

	public boolean compareRouteName(String name) {
		return this.routeName.equals(name);
	}

	/**
	 * The record is appended only after setPathTerminator succeeds, and the same reference is
	 * returned, so the caller's later setter calls change the stored entry.
	 */
	public WaypointData instantiateWaypointData(String pathTerminator) throws Exception {
		WaypointData data = new WaypointData();
		data.setPathTerminator(pathTerminator);
		waypointList.add(data);
		return data;
	}

	public int getNumberPoints() {
		return this.waypointList.size();
	}

	public WaypointData getWaypointData(int index) {
		return this.waypointList.get(index);
	}

}
