/*
 * Computes speed in knots from a distance and an elapsed time in seconds. Overloads first take the
 * great-circle distance between two coordinate pairs or two Point4D samples via
 * OrtoDistance.ortoDistance.
 */
package ixteZo.util;

import ixteZo.flight.Point4D;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Velocity {

	/**
	 * Treats distance per second as kilometres per second and converts it to knots.
	 */
	private static final double KMS2KNOTS = 1943.84;

	public static double velocity(double dist, int time) {

		// A zero interval, such as two samples with equal times, throws instead of dividing.
		if (time == 0) {
			throw new ArithmeticException("Unallowed division by zero");
		}

		double vel = dist / time;

		return vel * KMS2KNOTS;

	}
	

	public static double velocity(double lat1, double lon1, double lat2, double lon2, int time) {
		double dist = OrtoDistance.ortoDistance(lat1, lon1, lat2, lon2);
		return velocity(dist, time);
	}
	

	
	public static double velocity(Point4D p4D1, Point4D p4D2) throws ParseException {
		double dist = OrtoDistance.ortoDistance(p4D1.getLat(), p4D1.getLon(), p4D2.getLat(), p4D2.getLon());
		int time = p4D2.getTime() - p4D1.getTime();
		return velocity(dist, time);
	}
	
	
	 private static int timeDifference(String timeInit, String timeEnd) throws ParseException{

	        SimpleDateFormat format = new SimpleDateFormat("HHmmss");

	        Date dateInit = format.parse(timeInit);
	        Date dateEnd = format.parse(timeEnd);
	        long difference = dateEnd.getTime() - dateInit.getTime();
	        
	        // Both times fall on the same epoch day, so an end time earlier than the start yields
	        // a negative count.
	        int timeDif = (int)(difference / 1000);
	        
	        return timeDif;
	    }

}
