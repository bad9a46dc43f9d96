/*
 * Runs a visible SimulationFrame through its screens, doing every click and value change on the
 * Swing event thread with invokeAndWait. Private components and state are reached by field name
 * through reflection. Each test gets a new frame, and close stops any time and simulation threads
 * a run left alive. Work done by the background threads is awaited by polling with waitFor. The
 * only fixed sleeps are where a pause must be shown to hold the clock or to let the paused state
 * settle.
 */
package ixteZo.GUI;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ixteZo.ApproximationRoute;
import ixteZo.simulation.FlightSimulationDataList;
import ixteZo.simulation.Simulation;

import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Drives a real SimulationFrame as a user does, with the shipped data
 */
class SimulationFrameTest {

    /**
     * Built and shown on the event dispatch thread before each test.
     */
    private SimulationFrame frame;

    @BeforeEach
    void open() throws Exception {
        // invokeAndWait returns only after the frame exists. The lambda cannot throw the checked
        // IOException, so it is rethrown unchecked.
        SwingUtilities.invokeAndWait(() -> {
            try {
                frame = new SimulationFrame();
            } catch (IOException ex) {
                throw new UncheckedIOException(ex);
            }
            frame.setVisible(true);
        });
    }

    @AfterEach
    void close() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            // A null timeThread means no run was started. Otherwise the time thread and the
            // simulation are both told to stop so they do not outlive the test.
            if (get("timeThread") != null) {
                this.<TimeThread>get("timeThread").stopRunning();
                this.<Simulation>get("simulation").stopRunning();
            }
            frame.setVisible(false);
        });
    }

    @Test
    void startScreenLeadsToParameterScreenWithShippedData() throws Exception {
        assertTrue(this.<JInternalFrame>get("jInternalFrameStart").isShowing());
        assertEquals("Historic Traffic", text("buttonIxteZo"));
        assertEquals("Simulated Traffic", text("buttonSimulatedTraffic"));
        assertEquals("Real Traffic", text("buttonRealTraffic"));

        // Historic Traffic opens the parameter screen. Each combo box lists an empty first entry
        // and then what the shipped data folder provides.
        click("buttonIxteZo");

        assertTrue(this.<JInternalFrame>get("jInternalFrameDataInput").isShowing());
        assertEquals(List.of("", "Sample_20261210.so6"), items("comBoxFiles"));
        assertEquals(List.of("", "SampleApproach.xlsx"), items("comBoxExcelApprox"));
        assertEquals(List.of("", "RIDAN (Sample approach)"), items("comBoxMergePoint"));
        assertEquals(List.of("", "ABUKI and NOMAS"), items("comBoxWpFilter"));
        // The error area stays hidden until a check fails.
        assertFalse(this.<Component>get("textAreaErrors").isVisible());
    }

    @Test
    void parametersAreCheckedClearedAndCancelled() throws Exception {
        click("buttonIxteZo");
        // With nothing chosen, Start lists one error per missing field, joined by newlines, and
        // turns each matching label red.
        click("buttonStart");
        assertEquals("No file name entered\nNo Merge Point selected\nNo waypoints selected to be filtered",
                text("textAreaErrors"));
        for (String label : new String[]{"labelFileName", "labelMergePoint", "labelWpFilter"}) {
            assertEquals(Color.red, this.<Component>get(label).getForeground());
        }

        // An end hour of 11 before a start hour of 12 adds the time-order error after the
        // missing-field errors, hence endsWith.
        SwingUtilities.invokeAndWait(() -> {
            this.<JSpinner>get("spinnerSimStartH").setValue(12);
            this.<JSpinner>get("spinnerSimEndH").setValue(11);
        });
        click("buttonStart");
        assertTrue(text("textAreaErrors").endsWith("Start time needs to be before End time"));
        assertEquals(Color.red, this.<Component>get("labelSimEndTime").getForeground());

        // Clear empties the errors, restores black labels and resets the hours to the full day, 0
        // to 23.
        click("buttonClear");
        assertEquals("", text("textAreaErrors"));
        assertEquals(Color.black, this.<Component>get("labelFileName").getForeground());
        assertEquals(0, this.<JSpinner>get("spinnerSimStartH").getValue());
        assertEquals(23, this.<JSpinner>get("spinnerSimEndH").getValue());

        click("buttonCancel");
        assertFalse(this.<JInternalFrame>get("jInternalFrameDataInput").isVisible());
        assertTrue(this.<JInternalFrame>get("jInternalFrameStart").isShowing());
    }

    @Test
    void startSimulationOpensTheSimulationScreenWithTheRoutes() throws Exception {
        // Runs from 10:00:00 to 10:15:00. The RPI span of 900 matches the value ReaderTest reads
        // for SampleApproach.xlsx.
        chooseSamples(0, 15);

        JInternalFrame simulationFrame = get("jInternalFrameSimulation");
        assertTrue(simulationFrame.isShowing());
        // The title ends with the approximation workbook name without .xlsx.
        assertEquals("Historic Traffic simulation - SampleApproach", simulationFrame.getTitle());
        assertEquals("10:00:00-10:15:00", text("labelSimPeriod"));
        assertEquals("10:00:00", text("textFieldTime"));
        // The route collection's order is not relied on. A TreeSet sorts "name count" strings
        // before comparing.
        Collection<ApproximationRoute> routes = get(get("mapPanel"), "routes");
        TreeSet<String> names = new TreeSet<>();
        routes.forEach((route) -> names.add(route.getRouteName() + " " + route.getNumberPoints()));
        assertEquals("[NORTH 3, SOUTH 3]", names.toString());
        assertEquals(900, (int) get(get("rpiPanel"), "rpiMaxTime"));
    }

    @Test
    void runningMovesTheClockAndTheAircraft() throws Exception {
        // A one-minute window, 10:05:00 to 10:06:00, so a full run ends within waitFor's
        // ten-second limit.
        chooseSamples(5, 6);
        click("buttonStartFrame2");
        assertEquals("Pause", text("buttonStartFrame2"));
        waitFor(() -> !text("textFieldTime").equals("10:05:00"));
        FlightSimulationDataList onMap = get(get("mapPanel"), "flightSimDataListMAP");
        FlightSimulationDataList onRPI = get(get("rpiPanel"), "flightSimDataRPI");
        // getList can be null before the first update, so it is checked before size. Both sample
        // aircraft must reach the map and the RPI.
        waitFor(() -> onMap.getList() != null && onMap.getList().size() == 2);
        waitFor(() -> onRPI.getList() != null && onRPI.getList().size() == 2);

        click("buttonStartFrame2");
        assertEquals("Continue", text("buttonStartFrame2"));
        // The first sleep lets a tick already under way land. The clock must then stay unchanged
        // for 300 ms while paused.
        Thread.sleep(100);
        String pausedAt = text("textFieldTime");
        Thread.sleep(300);
        assertEquals(pausedAt, text("textFieldTime"));
        click("buttonStartFrame2");
        assertEquals("Pause", text("buttonStartFrame2"));
        waitFor(() -> !text("textFieldTime").equals(pausedAt));

        // Stop puts the button back to Start and the clock back to the period start.
        click("buttonStopFrame2");
        assertEquals("Start", text("buttonStartFrame2"));
        waitFor(() -> text("textFieldTime").equals("10:05:00"));

        // Started again and left alone, the run ends by itself: the button returns to Start and
        // the clock stays at the period end.
        click("buttonStartFrame2");
        waitFor(() -> text("buttonStartFrame2").equals("Start"));
        assertEquals("10:06:00", text("textFieldTime"));

        // Cancel while paused ends the simulation thread
        click("buttonStartFrame2");
        click("buttonStartFrame2");
        Thread.sleep(300);
        // The Simulation is fetched before Cancel, so join can wait up to two seconds for that
        // thread to end.
        Simulation simulation = get("simulation");
        click("buttonCancelFrame2");
        simulation.join(2000);
        assertFalse(simulation.isAlive());
    }

    @Test
    void clickOnAnAircraftShowsItsData() throws Exception {
        chooseSamples(5, 15);
        click("buttonStartFrame2");
        JPanel mapPanel = get("mapPanel");
        java.util.Map<String, ACPositionOnMap> onMap = get(get(mapPanel, "admin"), "positionMap");
        // Both aircraft must be placed on the map before the run is paused, so their points stay
        // still while clicked.
        waitFor(() -> onMap.size() == 2);
        click("buttonStartFrame2");
        Thread.sleep(300);

        Point dlh = onMap.get("DLH4AB").getPosition();
        // A click 10 right and 5 above the stored point still selects DLH4AB, so the stored point
        // need not be hit exactly.
        click(mapPanel, dlh.x + 10, dlh.y - 5);
        // Value index 0 is the callsign and 1 to 3 are type, origin and destination, in
        // AircraftInfoPanel's row order.
        assertEquals("DLH4AB", info().get(0));
        assertEquals(List.of("A320", "EGLL", "EDDF"), info().subList(1, 4));

        JPanel rpiPanel = get("rpiPanel");
        java.util.Map<String, ACPositionOnRPI> onRPI = get(get(rpiPanel, "admin"), "positionMap");
        Point cfg = onRPI.get("CFG2XY").getPosition();
        click(rpiPanel, cfg.x, cfg.y);
        assertEquals("CFG2XY", info().get(0));
        // A second click on the same RPI aircraft deselects it and empties the callsign.
        click(rpiPanel, cfg.x, cfg.y);
        assertEquals("", info().get(0));

        click(mapPanel, dlh.x + 10, dlh.y - 5);
        assertEquals("DLH4AB", info().get(0));
        // Stop empties every value label of the panel.
        click("buttonStopFrame2");
        assertEquals("", String.join("", info()));
    }

    /**
     * Fills the parameter screen with the shipped sample, from 10:startMinute to 10:endMinute with
     * end seconds 0 and speed 60, then presses Start.
     */
    private void chooseSamples(int startMinute, int endMinute) throws Exception {
        click("buttonIxteZo");
        SwingUtilities.invokeAndWait(() -> {
            this.<JComboBox<?>>get("comBoxFiles").setSelectedItem("Sample_20261210.so6");
            this.<JComboBox<?>>get("comBoxWpFilter").setSelectedItem("ABUKI and NOMAS");
            this.<JComboBox<?>>get("comBoxMergePoint").setSelectedItem("RIDAN (Sample approach)");
            this.<JComboBox<?>>get("comBoxExcelApprox").setSelectedItem("SampleApproach.xlsx");
            this.<JSpinner>get("spinnerSimStartH").setValue(10);
            this.<JSpinner>get("spinnerSimStartM").setValue(startMinute);
            this.<JSpinner>get("spinnerSimEndH").setValue(10);
            this.<JSpinner>get("spinnerSimEndM").setValue(endMinute);
            this.<JSpinner>get("spinnerSimEndS").setValue(0);
            this.<JSlider>get("sliderSimSpeed").setValue(60);
        });
        click("buttonStart");
    }

    /** The values shown in the aircraft panel */
    private List<String> info() {
        List<String> values = new ArrayList<>();
        Component[] components = this.<JPanel>get("aircraftInfoPanel").getComponents();
        // The panel's children alternate name label and value label, so the odd indices hold the
        // values.
        for (int i = 1; i < components.length; i += 2) {
            values.add(((JLabel) components[i]).getText());
        }
        return values;
    }

    /**
     * Copies every entry, including the blank first one.
     */
    private List<Object> items(String comboBox) {
        JComboBox<?> box = get(comboBox);
        Object[] items = new Object[box.getItemCount()];
        Arrays.setAll(items, box::getItemAt);
        return Arrays.asList(items);
    }

    private String text(String component) {
        Object c = get(component);
        // Handles buttons, labels and text components. Any other type fails with
        // ClassCastException.
        return c instanceof AbstractButton ? ((AbstractButton) c).getText()
                : c instanceof JLabel ? ((JLabel) c).getText() : ((JTextComponent) c).getText();
    }

    private void click(String component) throws Exception {
        // (5, 5) lies inside the component, near its top left corner.
        click(get(component), 5, 5);
    }

    /** A single left click, as the mouse listeners of the frame expect it */
    private void click(Component component, int x, int y) throws Exception {
        // Only MOUSE_CLICKED is sent, with no press or release, so only click handlers react.
        // dispatchEvent runs them before invokeAndWait returns.
        SwingUtilities.invokeAndWait(() -> component.dispatchEvent(new MouseEvent(component, MouseEvent.MOUSE_CLICKED,
                System.currentTimeMillis(), 0, x, y, 1, false, MouseEvent.BUTTON1)));
    }

    /**
     * Polls every 20 ms and fails with "timed out" once ten seconds have passed.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue(System.currentTimeMillis() < end, "timed out");
            Thread.sleep(20);
        }
    }

    private <T> T get(String field) {
        return get(frame, field);
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(Object owner, String field) {
        try {
            Field f = owner.getClass().getDeclaredField(field);
            f.setAccessible(true);
            return (T) f.get(owner);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
