/*
 * Reads a space-separated SO6 traffic file and keeps only the segments of aircraft that pass one
 * of the given IF waypoints. Lines are read in order; checkSegIdent decides whether a line is
 * kept, and each kept line becomes a Traffic added to a TrafficMapSO6 built for the merge point.
 * decodeSO6 returns that map only when some kept segment names the merge point.
 */
package ixteZo.reader;

import ixteZo.Traffic;
import ixteZo.TrafficMapSO6;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class SO6File {

    private final String name;
    private final String[] waypointsIF;
    private final String mergePoint;

    public SO6File(String filename, String[] waypointsIF, String mergePoint) {
        this.name = filename;
        this.waypointsIF = waypointsIF;
        this.mergePoint = mergePoint;
    }

    public TrafficMapSO6 decodeSO6() throws IOException {
        boolean mpFound = false;
        BufferedReader br = null;
        TrafficMapSO6 trafficmap = new TrafficMapSO6(this.mergePoint);

        String directoryFiles = new Reader().getDirectorySO6Files();

        try {

            FileReader fr = new FileReader(directoryFiles + "/" + name);
            br = new BufferedReader(fr);

            String line;
            String actualAC = null;
            while ((line = br.readLine()) != null) {
                line = line.trim();
                String[] content = line.split(" ");
                // Every line needs at least 10 fields to reach this test and 20 once kept;
                // splitting on single spaces means repeated spaces yield empty fields that shift
                // the indexes. Short lines throw ArrayIndexOutOfBoundsException and malformed
                // numbers throw NumberFormatException.
                if (checkSegIdent(content[0], content[9], actualAC)) {
                    // Remembering the kept line's callsign keeps that aircraft's later segments
                    // even when they name no IF waypoint.
                    actualAC = content[9];
                    if (!mpFound && checkMergePoint(content[0])) {
                        mpFound = true;
                    }
                    Traffic traffic = new Traffic();

                    traffic.setSegmentIdent(content[0]);
                    traffic.setOriginFlight(content[1]);
                    traffic.setDestinationFlight(content[2]);
                    traffic.setAcType(content[3]);

                    traffic.setTimeBeginSeg(content[4].trim());

                    traffic.setTimeEndSeg(content[5].trim());

                    traffic.setFlBeginSeg(Integer.parseInt(content[6].trim()));

                    traffic.setFlEndSeg(Integer.parseInt(content[7].trim()));
                    traffic.setStatus(Integer.parseInt(content[8].trim()));
                    traffic.setCallsign(content[9]);
                    traffic.setDateBeginSeg(content[10].trim());
                    traffic.setDateEndSeg(content[11].trim());
                    traffic.setLatBeginSeg(Float.parseFloat(content[12].trim()));
                    traffic.setLonBeginSeg(Float.parseFloat(content[13].trim()));
                    traffic.setLatEndSeg(Float.parseFloat(content[14].trim()));
                    traffic.setLonEndSeg(Float.parseFloat(content[15].trim()));
                    traffic.setFlightIdent(Integer.parseInt(content[16].trim()));
                    traffic.setSequence(Integer.parseInt(content[17].trim()));
                    traffic.setSegmentLength(Float.parseFloat(content[18].trim()));
                    traffic.setSegmentColour(Integer.parseInt(content[19].trim()));

                    trafficmap.add(traffic);
                }

            }
        } finally {

            if (br != null) {
                br.close();
            }
        }

        // Null tells the caller that no kept segment passed the merge point.
        return (mpFound ? trafficmap : null);
    }

    /**
     * A line is kept when its callsign equals the tracked aircraft or its segment ident contains
     * an IF name as a substring. Example: with IF WP1, segment WP1_WP2 of AC1 is kept and tracking
     * switches to AC1; later AC1 lines are kept until a kept line of another callsign replaces it.
     */
    private boolean checkSegIdent(String segIdent, String acIdent, String actualAC) {
        if (segIdent == null) {
            return false;
        }
        if (actualAC != null && actualAC.equals(acIdent)) {
            return true;
        }
        for (String IF : waypointsIF) {
            if (segIdent.contains(IF)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Substring test, so the merge point also matches longer idents containing it.
     */
    private boolean checkMergePoint(String segIdent) {
        if (segIdent == null) {
            return false;
        }
        if (segIdent.contains(this.mergePoint)) {
            return true;
            
        }
        return false;
    }
}
