/*
 * Drives a simulation clock on its own thread: it counts seconds from startTime to endTime and
 * writes each formatted value into a text field via the event dispatch thread. Other threads steer
 * it only through the synchronized flag methods: stopTimer(false) starts a count, pauseTimer holds
 * it, stopTimer(true) aborts it and stopRunning ends the thread.
 */
package ixteZo.GUI;

import ixteZo.util.StringFunctions;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class TimeThread extends Thread {

    private JTextField textFieldTime;
    private JButton startButton;
    private int simulationSpeed;
    private int startTime;
    private int endTime;
    /**
     * These three flags are shared with the controlling thread and are only touched inside
     * synchronized methods, so changes reach the loop.
     */
    private boolean isRunning = true;
    private boolean stopTimer = false;
    private boolean isPause = false;

    /*Runs the thread until the stop button is pressed
    will restart and wait until the user presses a new start button*/
    @Override
    public void run() {
        showTime(startTime);

        while (checkRunning()) {
            // While stopped, the thread idles by polling every 100 ms instead of exiting, so a
            // later stopTimer(false) restarts the count from startTime.
            if (checkStopTimer()) {
                try {
                    sleep(100);
                } catch (InterruptedException ex) {
                    Logger.getLogger(TimeThread.class.getName()).log(Level.SEVERE, null, ex);
                }
            } else {
                //calculates the time for the sleep of the thread depending on the selectedspeed
                long sleepTime = 1000 / simulationSpeed;
                // Inclusive range; with speed 4 each step sleeps 1000/4 = 250 ms, so simulated
                // seconds run four times faster than real time. The speed must be nonzero because
                // of the integer division.
                for (int i = startTime; i <= endTime; i++) {
                    if (checkStopTimer()) {
                        // A stop during the count resets the display to startTime before leaving.
                        showTime(startTime);
                        break;
                    }
                    showTime(i);
                    try {
                        sleep(sleepTime);
                    } catch (InterruptedException ex) {
                        Logger.getLogger(TimeThread.class.getName()).log(Level.SEVERE, null, ex);
                    }
                    while (checkPause()) {
                        try {
                            sleep(100);
                        } catch (InterruptedException ex) {
                            Logger.getLogger(TimeThread.class.getName()).log(Level.SEVERE, null, ex);
                        }
                    }
                }
                //If timer ended itself naturally, as opposed to stop being pressed.
                if (!checkStopTimer()) {
                    // Setting the flag returns the outer loop to idling, so the count does not
                    // repeat until stopTimer(false) is called.
                    stopTimer(true);
                    SwingUtilities.invokeLater(() -> startButton.setText("Start"));
                }
            }
        }
    }

    //shows the time in the time field, on the event dispatch thread
    private void showTime(int seconds) {
        String time = StringFunctions.secondsToTimeStringFormated(seconds);
        SwingUtilities.invokeLater(() -> this.textFieldTime.setText(time));
    }

    public synchronized void stopTimer(boolean stop) {
        this.stopTimer = stop;
    }

    private synchronized boolean checkStopTimer() {
        return stopTimer;
    }

    public synchronized void stopRunning() {
        this.isRunning = false;
        // Clearing pause and setting stop let a running count break at its next check; isRunning
        // then ends the outer loop.
        this.stopTimer = true;
        this.isPause = false;
    }

    private synchronized boolean checkRunning() {
        return isRunning;
    }

    public void setTimeField(JTextField textFieldTime) {
        this.textFieldTime = textFieldTime;
    }

    public void setStartButtonFrame2(JButton button) {
        this.startButton = button;
    }

    public void setSimulationSpeed(int simulationSpeed) {
        this.simulationSpeed = simulationSpeed;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public synchronized void pauseTimer(boolean pause) {
        this.isPause = pause;
    }

    private synchronized boolean checkPause() {
        return isPause;
    }

}
