/*
 * Mutable point holding a time in seconds, a flight level, a latitude and a longitude.
 */
package ixteZo.flight;

public class Point4D {

    private int time;
    private int fl;
    private double lat;
    private double lon;

    public Point4D() {
    }

    //getter time
    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    //getter flight level
    public int getFl() {
        return fl;
    }

    public void setFl(int fl) {
        this.fl = fl;
    }

    //getter latitude
    public double getLat() {
        return lat;
    }

    // in degree
    public void setLatFromMindecToDegrees(double lat) {
        this.lat = lat / 60.0;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    //getter longitude
    public double getLon() {
        return lon;
    }

    // in degree
    public void setLonFromMindecToDegrees(double lon) {
        this.lon = lon / 60;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
