/*
 * Contract for a flight that yields position data at a time.
 */
package ixteZo.flight.interf;

public interface IFlight {
    
    IPositionData getPositionDataAt(int time);
    
}
