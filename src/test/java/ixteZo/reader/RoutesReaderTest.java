/*
 * Tests RoutesReader.decode on small approximation workbooks written into a temporary data folder.
 * A route name that comes back after another route's rows must throw. A workbook without the merge
 * point, or without one of the filter waypoints, must return false and leave no routes.
 */
package ixteZo.reader;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RoutesReaderTest {

    private static final String[] FILTER = {"ABUKI", "NOMAS"};

    @TempDir
    Path data;

    @BeforeEach
    void useTemporaryData() throws Exception {
        // The approximation subfolder must exist before write can create files in it. The property
        // points the readers at this folder.
        Files.createDirectory(data.resolve("approximation"));
        System.setProperty("ixteZo.data", data.toString());
    }

    @AfterEach
    void shippedData() {
        System.clearProperty("ixteZo.data");
    }

    @Test
    void routeRepeatedInASecondBlockThrows() throws Exception {
        // NORTH appears, then SOUTH, then NORTH again, so NORTH's rows are split into two blocks.
        write("Bad.xlsx", "NORTH ABUKI", "SOUTH NOMAS", "NORTH RIDAN");
        assertThrows(Exception.class, () -> new RoutesReader().decode("Bad.xlsx", FILTER, "RIDAN"));
    }

    @Test
    void missingMergePointOrFilterWaypointGivesNoRoutes() throws Exception {
        // No row names RIDAN, although both filter waypoints are present.
        write("NoMergePoint.xlsx", "NORTH ABUKI", "NORTH KERAX", "SOUTH NOMAS", "SOUTH TOPOS");
        RoutesReader reader = new RoutesReader();
        assertFalse(reader.decode("NoMergePoint.xlsx", FILTER, "RIDAN"));
        assertTrue(reader.getRoutes().isEmpty());

        // RIDAN is present but NOMAS, the second filter waypoint, is not.
        write("NoNOMAS.xlsx", "NORTH ABUKI", "NORTH RIDAN");
        reader = new RoutesReader();
        assertFalse(reader.decode("NoNOMAS.xlsx", FILTER, "RIDAN"));
        assertTrue(reader.getRoutes().isEmpty());
    }

    /** Writes an approximation workbook, a row for each "ROUTE WAYPOINT" */
    private void write(String name, String... rows) throws Exception {
        try (XSSFWorkbook wb = new XSSFWorkbook();
                OutputStream out = Files.newOutputStream(data.resolve("approximation").resolve(name))) {
            XSSFSheet sheet = wb.createSheet();
            String[] header = {"Route", "Sequence", "Path terminator", "Waypoint", "Latitude", "Longitude"};
            for (int i = 0; i <= rows.length; i++) {
                String[] route = i == 0 ? null : rows[i - 1].split(" ");
                String[] cells = i == 0 ? header : new String[]{route[0], "" + i, "TF", route[1], "500000N", "0083000E"};
                XSSFRow row = sheet.createRow(i);
                for (int j = 0; j < cells.length; j++) {
                    row.createCell(j).setCellValue(cells[j]);
                }
            }
            wb.write(out);
        }
    }
}
