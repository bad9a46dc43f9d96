package ixteZo.GUI;

import ixteZo.flight.interf.IAircraftDataListener;
import ixteZo.simulation.FlightSimulationData;
import ixteZo.util.StringFunctions;

import java.awt.GridLayout;
import java.util.Arrays;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Shows the data of the aircraft selected on the map or on the RPI
 */
public class AircraftInfoPanel extends JPanel implements IAircraftDataListener {

    private static final String[] NAMES = {"Callsign:", "Aircraft type:", "Origin:", "Destination:",
        "Flight level:", "Ground speed [kn]:", "Time to merge point:", "Position [lat, lon]:"};

    /**
     * Filled by setLayoutManager; updateFlightData throws NullPointerException if that has not run
     * first.
     */
    private final JLabel[] valueLabels = new JLabel[NAMES.length];

    /**
     * Sets the layout with a name and a value label for each data
     */
    public void setLayoutManager() {
        this.setLayout(new GridLayout(NAMES.length, 2));
        for (int i = 0; i < NAMES.length; i++) {
            this.add(new JLabel(" " + NAMES[i]));
            valueLabels[i] = new JLabel();
            this.add(valueLabels[i]);
        }
    }

    /**
     * Shows the data of the aircraft; null clears all values
     */
    @Override
    public void updateFlightData(FlightSimulationData fsd) {
        // The values start as empty strings, so a null aircraft clears every label.
        String[] values = new String[NAMES.length];
        Arrays.fill(values, "");
        if (fsd != null) {
            // The order must match NAMES, one value per name. A negative time to the merge point
            // shows as "-".
            values = new String[]{fsd.getCallsign(), fsd.getAcType(), fsd.getOrigin(), fsd.getDestination(),
                Integer.toString(fsd.getPosition().getFl()), String.format("%.0f", fsd.getGroundSpeed()),
                fsd.getTimeToCF() < 0 ? "-" : StringFunctions.secondsToTimeStringFormated(fsd.getTimeToCF()),
                String.format("%.4f, %.4f", fsd.getLatitude(), fsd.getLongitude())};
        }
        for (int i = 0; i < NAMES.length; i++) {
            valueLabels[i].setText(values[i]);
        }
    }
}
