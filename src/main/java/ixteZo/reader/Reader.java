package ixteZo.reader;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComboBox;

import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Reads the input data workbook (merge points, waypoint filters, RPI times)
 * and lists the .so6 files and approximation workbooks of the data folder.
 * The data folder is "data" in the working directory, or the system property
 * ixteZo.data.
 */
public class Reader {

    private static final String INPUT_DATA = "InputData.xlsx";

    private final String directoryData;
    private final Map<String, String> mergePoints;
    private final Map<String, String[]> waypointFilters;

    public Reader() {
        // The property is read on each construction, so setting ixteZo.data before new Reader()
        // redirects every path. The tests rely on this.
        this.directoryData = System.getProperty("ixteZo.data", "data");
        this.mergePoints = new HashMap<>();
        this.waypointFilters = new HashMap<>();
    }

    public String getDirectorySO6Files() {
        return directoryData + "/so6";
    }

    public String getDirectoryApproxRoutes() {
        return directoryData + "/approximation";
    }

    public void so6FilesAvailable(JComboBox<String> comboBox) {
        filesAvailable(getDirectorySO6Files(), ".so6", comboBox);
    }

    public void approxRoutesAvailable(JComboBox<String> comboBox) {
        filesAvailable(getDirectoryApproxRoutes(), ".xlsx", comboBox);
    }

    private void filesAvailable(String directory, String extension, JComboBox<String> comboBox) {
        // File.list returns null if the directory is missing or unreadable; the combo box is then
        // left unchanged.
        String[] names = new File(directory).list((dir, name) -> name.endsWith(extension));
        if (names == null) {
            return;
        }
        // Sorted so the combo box order does not depend on the file system.
        Arrays.sort(names);
        for (String name : names) {
            comboBox.addItem(name);
        }
    }

    /**
     * @return null if the merge points were read, otherwise the error message
     */
    public String readMergePoints(JComboBox<String> comboBox) {
        try {
            // Entries are added one at a time, so an exception partway through leaves the earlier
            // ones in the map and combo box. A repeated name overwrites its map value but is added
            // to the combo box twice.
            for (String[] entry : readEntries("MergePoints")) {
                mergePoints.put(entry[0], entry[1]);
                comboBox.addItem(entry[0]);
            }
        } catch (Exception exc) {
            return "Merge points could not be read: " + exc.getMessage();
        }
        return null;
    }

    /**
     * @return null if the waypoint filters were read, otherwise the error message
     */
    public String readWayPointFilters(JComboBox<String> comboBox) {
        try {
            for (String[] entry : readEntries("WaypointFilters")) {
                // Spaces are dropped before splitting, so "ABUKI, NOMAS" gives {"ABUKI", "NOMAS"}.
                waypointFilters.put(entry[0], entry[1].replace(" ", "").split(","));
                comboBox.addItem(entry[0]);
            }
        } catch (Exception exc) {
            return "Waypoint filters could not be read: " + exc.getMessage();
        }
        return null;
    }

    public String getMergePoint(String name) {
        return mergePoints.get(name);
    }

    public String[] getWaypointsIF(String name) {
        return waypointFilters.get(name);
    }

    /**
     * @param approxFile the file name of the approximation workbook
     * @return the time span of the RPI in seconds
     */
    public int readRPImaxTime(String approxFile) throws Exception {
        for (String[] entry : readEntries("RPI")) {
            if (entry[0].equals(approxFile)) {
                // A numeric cell reads back as text such as "900.0", hence parsing as double and
                // truncating. The first matching row wins.
                return (int) Double.parseDouble(entry[1]);
            }
        }
        throw new Exception("No RPI time for " + approxFile + " in " + INPUT_DATA);
    }

    /**
     * Reads the first two columns of a sheet of the input data workbook, the
     * header row left out
     */
    private List<String[]> readEntries(String sheetName) throws Exception {
        List<String[]> entries = new ArrayList<>();
        // The workbook is opened anew for every sheet read and closed by try-with-resources.
        try (FileInputStream fis = new FileInputStream(directoryData + "/" + INPUT_DATA);
                XSSFWorkbook wb = new XSSFWorkbook(fis)) {
            XSSFSheet sheet = wb.getSheet(sheetName);
            if (sheet == null) {
                throw new Exception("Sheet " + sheetName + " missing in " + INPUT_DATA);
            }
            // Row 0 is the header. getLastRowNum is inclusive, hence <=. Rows never written come
            // back null and are skipped.
            for (int i = 1; i <= sheet.getLastRowNum(); i++) {
                XSSFRow row = sheet.getRow(i);
                if (row != null) {
                    // A missing cell in column 0 or 1 throws NullPointerException, which the read
                    // methods report as an error.
                    entries.add(new String[]{row.getCell(0).toString().trim(), row.getCell(1).toString().trim()});
                }
            }
        }
        return entries;
    }

}
