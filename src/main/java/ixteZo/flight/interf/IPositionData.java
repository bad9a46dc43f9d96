/*
 * Read-only view of one flight sample: position, status, velocity and time to CF.
 */
package ixteZo.flight.interf;

import ixteZo.flight.Point4D;

public interface IPositionData {
    
    Point4D getPosition();
    int getStatus();
    double getVelocity();
    int getTimeToCF();
}
