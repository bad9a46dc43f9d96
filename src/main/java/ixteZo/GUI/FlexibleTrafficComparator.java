/*
 * Orders simulation records either by callsign text or by getTimeToCF, defaulting to the latter.
 * setSortingBy changes the order used by later compare calls.
 */
package ixteZo.GUI;

import ixteZo.simulation.FlightSimulationData;

import java.util.Comparator;

public class FlexibleTrafficComparator implements Comparator<FlightSimulationData> {

	public enum Order {
		callsign, time2MP
	}

	private Order sortingBy = Order.time2MP;

	@Override
	public int compare(FlightSimulationData o1, FlightSimulationData o2) {
		switch (sortingBy) {
		case callsign:
			return o1.getCallsign().compareTo(o2.getCallsign());
		case time2MP:
			// Subtraction gives ascending order: times 120 and 300 yield -180, so the first record
			// sorts earlier.
			return o1.getTimeToCF()-o2.getTimeToCF();
		default:
			throw new RuntimeException("Practically unreachable code, can't be thrown");
		}
	}

	public void setSortingBy(Order sortBy) {
		this.sortingBy = sortBy;
	}

}
