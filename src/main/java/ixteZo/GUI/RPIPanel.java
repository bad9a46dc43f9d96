package ixteZo.GUI;

import ixteZo.flight.interf.IAircraftDataListener;
import ixteZo.flight.interf.ITrafficListener;
import ixteZo.simulation.FlightSimulationData;
import ixteZo.simulation.FlightSimulationDataList;
import ixteZo.util.StringFunctions;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JPanel;

/**
 * Draws one horizontal line per row and places the aircraft of the last received list on these
 * rows, one per row, in list order from the top. The horizontal position comes from the remaining
 * time to the crossing point.
 */
public class RPIPanel extends JPanel implements ITrafficListener, IAircraftDataListener {

    private List<FlightSimulationData> acList;
    private final FlightSimulationDataList flightSimDataRPI;
    private final AConRPIAdministrator admin;
    private int rpiMaxTime;
    private Rectangle2D mapArea;
    private Map map;
    private final List<IAircraftDataListener> acListenerList;
    private boolean onlyLines;
    /**
     * Data window of the drawing. Rows are 0 to ymax - 1 (0 to 11). The range down to ymin leaves
     * half a row of margin below row 0.
     */
    double xmin = 0.0;
    double xmax;
    double ymin = -0.5;
    double ymax = 12.0;

    /**
     * Creates new form RPIPanel
     */
    public RPIPanel(int rpiMaxTime) {
        initComponents();
        this.rpiMaxTime = rpiMaxTime;
        flightSimDataRPI = new FlightSimulationDataList();
        acListenerList = new ArrayList<>();
        admin = new AConRPIAdministrator();
        onlyLines = false;
    }

    public void setIAircraftDataListener(IAircraftDataListener acDatalistener) {
        this.acListenerList.add(acDatalistener);
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);

        Graphics2D g2 = (Graphics2D) g;

        // The lines must be painted first, because paintLinesRPI sets mapArea, which paintRPI then
        // uses.
        paintLinesRPI(g2);
        if (!onlyLines) {
            paintRPI(g2);
        }
        // Reset after every paint, so clearRPI hides the aircraft for one paint only.
        onlyLines = false;
    }

    /**
     * The first aircraft goes on row ymax - 1 = 11, the next on row 10, and so on. A 13th aircraft
     * lands on row -1, at height * 13 / 12.5, which is below the panel. The time column sits 6 px
     * right of the point for rpiMaxTime. Example: width 400, rpiMaxTime 600, mapArea width 760
     * gives 400 * 600 / 760 + 6 ≈ 321.8.
     */
    private void paintRPI(Graphics2D g) {
        List<FlightSimulationData> acList = this.flightSimDataRPI.getList();

        if (acList == null)
        {
            return;
        }

        //bezieht sich auf die Y (distanz) achse, dass es den höherst möglichen Wert verwenden kann
        int y = (int) this.ymax - 1;
        //bezieht sich auf die X-achse
        //genutzt um die Uhrzeit am ende des fluges zu setzten
        double xTime = (this.getWidth() * (this.rpiMaxTime - this.mapArea.getX()) / this.mapArea.getWidth()) + 6;

        //Clear Map to Avoid errors in the MapObjects
        this.admin.clearMap();

        //Iterate over the individuel aircrafts
        for (FlightSimulationData aircraft : acList) {
            //Coordinates of the next pixel to draw
            int x = (int) (this.getWidth() * (this.rpiMaxTime - aircraft.getTimeToCF() - this.mapArea.getX()) / this.mapArea.getWidth());
            // x is rpiMaxTime - timeToCF in pixels. An aircraft with 0 s to go sits at the right
            // end of the lines, and more remaining time moves it left. A timeToCF above rpiMaxTime
            // gives a negative x. Example: height 300, row 11 gives 300 * (12 - 11) / 12.5 = 24.
            int yd = (int) (this.getHeight() * (this.mapArea.getY() - y) / this.mapArea.getHeight());

            // Positions are recorded anew on every paint after clearMap. Clicks are matched
            // against these positions.
            this.admin.setACPosition(aircraft.getCallsign(), x, yd);

            if (this.admin.isSelected(aircraft.getCallsign())) {
                g.setColor(Color.yellow);
            } else {
                g.setColor(Color.black);
            }

            //Drawing the mini boxes
            g.fillRect(x - 2, yd - 2, 5, 5);

            //Drawing the aircraft callsign
            if (x < 80) {
                // Labels near the left edge go to the right of the box. Elsewhere they start 60 px
                // to the left of it.
                g.drawString(aircraft.getCallsign(), x + 3, yd - 3);
            } else {
                g.drawString(aircraft.getCallsign(), x - 60, yd - 3);
            }

            //Drawing the time to IPT
            String time = StringFunctions.secondsToTimeStringMMSS(aircraft.getTimeToCF());
            g.drawString(time, (int) xTime, yd + 5);

            y = y - 1;
        }

    }

    /**
     * Builds one two-point line per row i, running from xmin to rpiMaxTime.
     */
    private void createPolygonLinesRPI() {
        int numPoint = 2;

        // The array has (int) ymax = 12 slots, matching the loop count.
        this.map = new Map((int) this.ymax);

        for (int i = 0; i < this.ymax; i++) {
            Map.Polygon polygon = new Map.Polygon(numPoint);

            for (int j = 0; j < numPoint; j++) {

                if (j == 0) {
                    Map.Polygon.Point point = new Map.Polygon.Point("RPI_line", i, xmin);
                    polygon.data[j] = point;
                } else if (j == 1) {
                    Map.Polygon.Point point = new Map.Polygon.Point("RPI_line", i, this.rpiMaxTime);
                    polygon.data[j] = point;
                }
            }
            this.map.data[i] = polygon;
        }
    }

    //builds the RPI line polygons
    public void setLinesRPI() {
        createPolygonLinesRPI();
    }

    /*
        paint the Lines for the regulations
        This creates a group of lines to place regulations
    */
    public void paintLinesRPI(Graphics2D g) {

        Path2D path = new Path2D.Double(Path2D.WIND_EVEN_ODD);

        // Set the Polygons points
        this.createPolygonLinesRPI();

        // Rebuilt on every paint, so a new rpiMaxTime takes effect on the next repaint. The extra
        // 160 time units leave room to the right of the lines, where paintRPI writes the times. y
        // is ymax because screen y grows downward.
        this.mapArea = new Rectangle2D.Double(xmin, ymax, ((rpiMaxTime + 160) - xmin), ymax - ymin);

        //Iterate over the given Polygons
        for (int i = 0; i < this.map.data.length; i++) {
            //Iterate on the first part of the points
            int lonNor = (int) (this.getWidth() * (this.map.data[i].data[0].longitude - this.mapArea.getX()) / this.mapArea.getWidth());
            int latNor = (int) (this.getHeight() * (this.mapArea.getY() - this.map.data[i].data[0].latitude) / this.mapArea.getHeight());

            //Move to the beginning of the line
            path.moveTo(lonNor + 5, latNor);

            //Iterate on the second part of the points
            lonNor = (int) (this.getWidth() * (this.map.data[i].data[1].longitude - this.mapArea.getX()) / this.mapArea.getWidth());
            // The start point was moved 5 px to the right of the computed x.
            latNor = (int) (this.getHeight() * (this.mapArea.getY() - this.map.data[i].data[1].latitude) / this.mapArea.getHeight());

            //Line to the end of the line
            path.lineTo(lonNor, latNor);
        }

        //To close the path
        path.closePath();

        //Finally set the color and draw the path
        g.setColor(Color.black);
        g.draw(path);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {

        this.setMinimumSize(new java.awt.Dimension(100, 60));
        this.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                formMouseClicked(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGap(0, 400, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGap(0, 300, Short.MAX_VALUE)
        );
    }

    /**
     * Click Event on the Mouse. Selects the aircraft at the mouse position
     * and sends its data to the listeners
     */
    private void formMouseClicked(MouseEvent evt) {
        // Selection first, then broadcast. If no aircraft matches, listeners receive null.
        Point point = evt.getPoint();
        this.admin.setChosenAC(point);

        FlightSimulationData data = getSelectedACdata();
        sendToAcDataListener(data);
    }

    /**
     * Looks up the data of the selected aircraft
     *
     * @return the data of the selected aircraft, or null if none is selected
     */
    private FlightSimulationData getSelectedACdata() {
        String chosenAc = this.admin.getChosenAC();
        FlightSimulationData data = null;
        //The callsign  of the mouse position is not null
        if (chosenAc != null) {
            List<FlightSimulationData> list = this.flightSimDataRPI.getList();
            for (FlightSimulationData fds : list) {
                if (chosenAc.equals(fds.getCallsign())) {
                    data = fds;
                    break;
                }
            }
        }
        return data;
    }

    /**
     * Sends the data of the selected aircraft to all listeners
     *
     * @param fsd           data of the selected aircraft, may be null
     */
    private void sendToAcDataListener(FlightSimulationData fsd) {
        // Every listener is called, also with null when nothing is selected.
        this.acListenerList.forEach((adListener) -> {
            adListener.updateFlightData(fsd);
        });
    }

    @Override
    public void updatePositions(List<FlightSimulationData> list) {
        // A null list keeps the previously shown aircraft.
        if (list == null)
        {
            return;
        }
        
        // Order matters: merge the new data, drop aircraft past the merge point, then sort.
        // paintRPI assigns rows by list position.
        this.flightSimDataRPI.updateList(list);
        //method that clears the RPIlist and removes all Aircrafts after the MergePoint
        this.flightSimDataRPI.removeACafterMergePoint();

        //sorting by the time until the merge point
        //TODO if you want you could change the comparator to compare by aircraft name
        FlexibleTrafficComparator comparator = new FlexibleTrafficComparator();
        comparator.setSortingBy(FlexibleTrafficComparator.Order.time2MP);

        //sorting the list to dipslay the aircrafts in order at the RPI
        Collections.sort(this.flightSimDataRPI.getList(), comparator);

        // After sorting by time to the merge point, the comparator's first aircraft is drawn on
        // the top row.
        this.repaint();
    }

    /**
     * Set the end time of the simulation
     *
     * @param time to set as an int in seconds 
     */
    public void setRPImaxTime(int time) {
        // Only stored here. Drawing picks the value up on the next paint.
        this.rpiMaxTime = time;
        this.xmax = time;
    }

    /**
     * Changes only the highlight. No repaint is requested, so the yellow box appears on the next
     * paint. The cast picks the String overload, not the Point one.
     */
    @Override
    public void updateFlightData(FlightSimulationData fsd) {
        if (fsd == null) {
            this.admin.setChosenAC((String) null);
        } else {
            this.admin.setChosenAC(fsd.getCallsign());
        }
    }

    /**
     * Clears the aircraft from the screen; only the lines are painted on the
     * next repaint
     */
    public void clearRPI() {
        //True if paintRPI shall be skipped
        this.onlyLines = true;
        // The aircraft stay in the list. The next updatePositions repaints them.
        this.repaint();
    }
}
