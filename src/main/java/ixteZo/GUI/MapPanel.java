/*
 * Swing panel that draws route polygons as blue lines and aircraft as labelled squares, and passes
 * the selected aircraft's record to registered listeners. setRoutes must run before the first
 * paint, because it builds the polygon map and the lat/lon rectangle that every pixel conversion
 * reads. updatePositions stores the latest list, forwards the selected record and repaints, while
 * clicks change the selection through the AConMapAdministrator. Each aircraft paint rebuilds the
 * administrator's positions, so hit-testing matches what was last drawn.
 */
package ixteZo.GUI;

import ixteZo.ApproximationRoute;
import ixteZo.WaypointData;
import ixteZo.flight.interf.IAircraftDataListener;
import ixteZo.flight.interf.ITrafficListener;
import ixteZo.simulation.FlightSimulationData;
import ixteZo.simulation.FlightSimulationDataList;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.JPanel;

public class MapPanel extends JPanel implements ITrafficListener, IAircraftDataListener {

	private Collection<ApproximationRoute> routes;

	private Map map;

	private final FlightSimulationDataList flightSimDataListMAP;

	private final AConMapAdministrator admin;

	private final List<IAircraftDataListener> acListenerList;

	/**
	 * Route bounds widened by 0.05 on each side; createPolygonMapForPlot sets them.
	 */
	private Double lonmin;
	private Double lonmax;
	private Double latmin;
	private Double latmax;
	
	/**
	 * Visible lat/lon window with x = lonmin and y = latmax (the top edge); width and height are
	 * in degrees.
	 */
	private Rectangle2D mapArea;
	
	/**
	 * One-shot flag set by clearMap so the next paint skips aircraft; paintComponent resets it.
	 */
	private boolean onlyMap;
	

	/**
	 * Creates new form MapPanel
	 */
	public MapPanel() {
		initComponents();
		this.flightSimDataListMAP = new FlightSimulationDataList();
		this.admin = new AConMapAdministrator();
		this.acListenerList = new ArrayList<>();
		this.onlyMap = false;
	}

	/**
	 * Listeners accumulate, so a listener added twice is notified twice.
	 */
	public void setIAircraftDataListener(IAircraftDataListener acDatalistener) {
		acListenerList.add(acDatalistener);
	}

	private void initComponents() {

		addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent evt) {
				formMouseClicked(evt);
			}
		});

		setLayout(new BorderLayout());
		
	}

	/**
	 * The selection changes first. Then the matching record, or null if nothing is selected or the
	 * callsign is absent from the list, goes to every listener.
	 */
	private void formMouseClicked(MouseEvent evt) {
		Point point = evt.getPoint();
		admin.setChosenAC(point);
		FlightSimulationData data = getSelectedACdata();
		sendToAcDataListener(data);
	}

	/**
	 * Linear search by callsign over the most recently stored list.
	 */
	private FlightSimulationData getSelectedACdata() {
		String chosenAC = admin.getChosenAC();
		FlightSimulationData data = null;
		if (chosenAC != null) {
			List<FlightSimulationData> list = this.flightSimDataListMAP
					.getList();
			for (FlightSimulationData fds : list) {
				if (chosenAC.equals(fds.getCallsign())) {
					data = fds;
					break;
				}
			}
		}
		return data;
	}

	private void sendToAcDataListener(FlightSimulationData fsd) {
		for (IAircraftDataListener acListener : acListenerList) {
			acListener.updateFlightData(fsd);
		}
	}

	@Override
	protected void paintComponent(Graphics g) {
	
		super.paintComponent(g);
		
		Graphics2D g2 = (Graphics2D) g;
		
		paintApproximation(g2);
		
		if( !this.onlyMap ) {
			paintAircraft(g2);
		}
		// Reset after painting, so only one repaint skips aircraft.
		this.onlyMap = false;
	}
	
	/**
	 * Draws routes only and leaves onlyMap untouched.
	 */
	protected void paintMap(Graphics g) {
		super.paintComponent(g);
		
		Graphics2D g2 = (Graphics2D) g;
		
		paintApproximation(g2);
	}

	private void paintAircraft(Graphics2D g) {

		List<FlightSimulationData> acList = this.flightSimDataListMAP.getList();
		boolean isAcOnMap = false;

		if (acList == null) {
			return;
		}
		
		// Positions are cleared first, so aircraft missing from the new list can no longer be
		// clicked.
		this.admin.clearMap();

		for (FlightSimulationData aircraft : acList) {

			// convert lon and lat to x/y pixels
			int lon = (int) (this.getWidth() * (aircraft.getLongitude() - mapArea.getX())/mapArea.getWidth());
			// Latitude is measured down from the top edge so north is up: with height 300, top 48
			// and span 1, latitude 47.5 gives 300*0.5/1 = 150 px. Longitude works alike, so width
			// 400, left 10 and span 2 put longitude 11 at 200 px.
			int lat = (int) (this.getHeight() * (mapArea.getY() - aircraft.getLatitude())/mapArea.getHeight());
			// Passed in (lat, lon) pixel order, which ACPositionOnMap stores as x = lon, y = lat.
			this.admin.setACPosition(aircraft.getCallsign(), lat, lon);
			if (admin.isSelected(aircraft.getCallsign())) {
				isAcOnMap = true;
				g.setColor(Color.yellow);
			} else {
				g.setColor(Color.white);
			}
			// A 5x5 square centred on the point; the label starts at the tip of a short up-right
			// line.
			g.fillRect(lon-2, lat-2, 5, 5);
			
			// draw track arrow
			g.drawLine(lon, lat, lon+5, lat-5);
			g.drawString(aircraft.getCallsign(), lon+5, lat-5);
		}
		// If the selected aircraft was not drawn, or nothing is selected, listeners receive null
		// on this paint.
		if (!isAcOnMap) {
			sendToAcDataListener(null);
		}
	}

	/**
	 * Builds one polygon per route in the collection's iteration order and tracks the lat/lon
	 * extremes over every waypoint.
	 */
	private void createPolygonMapForPlot() {
		double lonmind = Double.MAX_VALUE;
		double lonmaxd = -Double.MAX_VALUE;
		double latmind = Double.MAX_VALUE;
		double latmaxd = -Double.MAX_VALUE;

		int index = 0;
		this.map = new Map(routes.size());
		for (ApproximationRoute approxRoute : routes) {
			int numPoint = approxRoute.getNumberPoints();
			Map.Polygon polygon = new Map.Polygon(numPoint);
			for (int j = 0; j < numPoint; j++) {
				WaypointData wpData = approxRoute.getWaypointData(j);
				Map.Polygon.Point point = new Map.Polygon.Point(wpData.getWaypointName(), wpData.getLat(), wpData.getLon());
				polygon.data[j] = point;
				lonmind = lonmind < wpData.getLon() ? lonmind : wpData.getLon();
				lonmaxd = lonmaxd > wpData.getLon() ? lonmaxd : wpData.getLon();
				latmind = latmind < wpData.getLat() ? latmind : wpData.getLat();
				latmaxd = latmaxd > wpData.getLat() ? latmaxd : wpData.getLat();
			}
			this.map.data[index] = polygon;
			index++;
		}

		// The 0.05 margin keeps the outermost waypoints off the panel edge.
		this.lonmin = lonmind - 0.05;
		this.lonmax = lonmaxd + 0.05;
		this.latmin = latmind - 0.05;
		this.latmax = latmaxd + 0.05;
	}

	/**
	 * Every polygon goes into one path, and each starts with moveTo so separate routes are not
	 * joined. data[0] is read, so each route needs at least one waypoint.
	 */
	private void paintApproximation(Graphics2D g) {
		Path2D path = new Path2D.Double(Path2D.WIND_EVEN_ODD);

		for (int i = 0; i < map.data.length; i++) {

			// convert longitude and latitude to x/y pixels
			int lonNor = (int) (this.getWidth() * (map.data[i].data[0].longitude - mapArea.getX())/mapArea.getWidth());
			int latNor = (int) (this.getHeight() * (mapArea.getY() - map.data[i].data[0].latitude)/mapArea.getHeight());

			// draw start point from polygon
			path.moveTo(lonNor, latNor);

			for (int j = 1; j < map.data[i].data.length; j++) {
				
				// convert longitude and latitude to x/y pixels
				lonNor = (int) (this.getWidth() * (map.data[i].data[j].longitude - mapArea.getX())/mapArea.getWidth());
				latNor = (int) (this.getHeight() * (mapArea.getY() - map.data[i].data[j].latitude)/mapArea.getHeight());

				// draw next point from polygon
				path.lineTo(lonNor, latNor);
			}
		}

		g.setColor(Color.blue);
		g.draw(path);

	}

	/**
	 * mapArea is built after createPolygonMapForPlot because it reads the bounds that method sets.
	 */
	public void setRoutes(Collection<ApproximationRoute> routes) {
		this.routes = routes;
		createPolygonMapForPlot();
		this.mapArea = new Rectangle2D.Double(this.lonmin, this.latmax, this.lonmax - this.lonmin, this.latmax - this.latmin); 
	}

	/**
	 * The record is forwarded only when the selected aircraft is found; the deselection notice
	 * comes from paintAircraft instead.
	 */
	@Override
	public void updatePositions(List<FlightSimulationData> list) {
		this.flightSimDataListMAP.updateList(list);
		FlightSimulationData fsd = getSelectedACdata();
		if (fsd != null) {
			sendToAcDataListener(fsd);
		}
		repaint();
	}

	/**
	 * Copies a selection made elsewhere into the administrator without notifying listeners.
	 */
	@Override
	public void updateFlightData(FlightSimulationData fsd) {
		if( fsd == null ) {
			// The String cast picks this overload, because a bare null would be ambiguous with
			// setChosenAC(Point).
			this.admin.setChosenAC((String)null);
		} else {
			this.admin.setChosenAC(fsd.getCallsign());
		}
	}

	/**
	 * onlyMap is set before updatePositions so the repaint it triggers draws routes only; the
	 * selection is cleared afterwards.
	 */
	public void clearMap() {
		this.onlyMap = true;
		updatePositions(null);
		this.admin.setChosenAC((String) null);
	}
}
