/*
 * Mutable record for one flight segment with start and end position, flight level, time and date,
 * plus the flight's callsign, aircraft type and airports. Each field is a plain getter/setter pair
 * with no validation.
 */
package ixteZo;

public class Traffic {

	/**
	 * TrafficMapSO6 tests whether this identifier ends with its configured waypoint name to set
	 * the flight's time at that point.
	 */
	private String segmentIdent;
	/**
	 * Only the first segment stored for a callsign supplies origin, destination and aircraft type
	 * to the flight.
	 */
	private String originFlight;
	private String destinationFlight;
	private String acType;
	/**
	 * Kept as text; TrafficMapSO6 converts it with StringFunctions.timeString2Seconds, as it does
	 * the end time.
	 */
	private String timeBeginSeg;
	private String timeEndSeg;
	/**
	 * Copied to the segment's start point; flEndSeg goes to its end point.
	 */
	private int flBeginSeg;
	private int flEndSeg;
	/**
	 * Passed unchanged to the built TrafficPoint, as is sequence.
	 */
	private int status;
	/**
	 * Key under which TrafficMapSO6 groups segments into one flight.
	 */
	private String callsign;
	/**
	 * Compared as an exact string against the first segment's begin date; any other value adds one
	 * day of seconds.
	 */
	private String dateBeginSeg;
	private String dateEndSeg;
	/**
	 * Passed to Point4D's setLatFromMindecToDegrees or setLonFromMindecToDegrees rather than used
	 * directly, as are the other three coordinates.
	 */
	private float latBeginSeg;
	private float lonBeginSeg;
	private float latEndSeg;
	private float lonEndSeg;
	private int flightIdent;
	private int sequence;
	/**
	 * Becomes the TrafficPoint's distance to the next point.
	 */
	private float segmentLength;
	private int segmentColour;

	public String getSegmentIdent() {
		return segmentIdent;
	}

	public void setSegmentIdent(String segmentIdent) {
		this.segmentIdent = segmentIdent;
	}

	public String getOriginFlight() {
		return originFlight;
	}

	public void setOriginFlight(String originFlight) {
		this.originFlight = originFlight;
	}

	public String getDestinationFlight() {
		return destinationFlight;
	}

	public void setDestinationFlight(String destinationFlight) {
		this.destinationFlight = destinationFlight;
	}

	public String getAcType() {
		return acType;
	}

	public void setAcType(String acType) {
		this.acType = acType;
	}

	public String getTimeBeginSeg() {
		return timeBeginSeg;
	}

	public void setTimeBeginSeg(String timeBeginSeg) {
		this.timeBeginSeg = timeBeginSeg;
	}

	public String getTimeEndSeg() {
		return timeEndSeg;
	}

	public void setTimeEndSeg(String timeEndSeg) {
		this.timeEndSeg = timeEndSeg;
	}

	public int getFlBeginSeg() {
		return flBeginSeg;
	}

	public void setFlBeginSeg(int flBeginSeg) {
		this.flBeginSeg = flBeginSeg;
	}

	public int getFlEndSeg() {
		return flEndSeg;
	}

	public void setFlEndSeg(int flEndSeg) {
		this.flEndSeg = flEndSeg;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getCallsign() {
		return callsign;
	}

	public void setCallsign(String callsign) {
		this.callsign = callsign;
	}

	public String getDateBeginSeg() {
		return dateBeginSeg;
	}

	public void setDateBeginSeg(String dateBeginSeg) {
		this.dateBeginSeg = dateBeginSeg;
	}

	public String getDateEndSeg() {
		return dateEndSeg;
	}

	public void setDateEndSeg(String dateEndSeg) {
		this.dateEndSeg = dateEndSeg;
	}

	public float getLatBeginSeg() {
		return latBeginSeg;
	}

	public void setLatBeginSeg(float latBeginSeg) {
		this.latBeginSeg = latBeginSeg;
	}

	public float getLonBeginSeg() {
		return lonBeginSeg;
	}

	public void setLonBeginSeg(float lonBeginSeg) {
		this.lonBeginSeg = lonBeginSeg;
	}

	public float getLatEndSeg() {
		return latEndSeg;
	}

	public void setLatEndSeg(float latEndSeg) {
		this.latEndSeg = latEndSeg;
	}

	public float getLonEndSeg() {
		return lonEndSeg;
	}

	public void setLonEndSeg(float lonEndSeg) {
		this.lonEndSeg = lonEndSeg;
	}

	public int getFlightIdent() {
		return flightIdent;
	}

	public void setFlightIdent(int flightIdent) {
		this.flightIdent = flightIdent;
	}

	public int getSequence() {
		return sequence;
	}

	public void setSequence(int sequence) {
		this.sequence = sequence;
	}

	public float getSegmentLength() {
		return segmentLength;
	}

	public void setSegmentLength(float segmentLength) {
		this.segmentLength = segmentLength;
	}

	public int getSegmentColour() {
		return segmentColour;
	}

	public void setSegmentColour(int segmentColour) {
		this.segmentColour = segmentColour;
	}

}
