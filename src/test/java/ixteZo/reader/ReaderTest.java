/*
 * Tests Reader on the shipped data folder, and on a temporary folder holding a broken workbook
 * chosen through the ixteZo.data property. Clearing the property after each test keeps the other
 * tests on the default folder.
 */
package ixteZo.reader;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JComboBox;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ReaderTest {

    @AfterEach
    void shippedData() {
        System.clearProperty("ixteZo.data");
    }

    @Test
    void entriesComeBackByName() throws Exception {
        Reader reader = new Reader();
        // null means the sheet was read without error.
        assertNull(reader.readMergePoints(new JComboBox<>()));
        assertNull(reader.readWayPointFilters(new JComboBox<>()));
        assertEquals("RIDAN", reader.getMergePoint("RIDAN (Sample approach)"));
        assertArrayEquals(new String[]{"ABUKI", "NOMAS"}, reader.getWaypointsIF("ABUKI and NOMAS"));
        assertEquals(900, reader.readRPImaxTime("SampleApproach.xlsx"));
        // An approximation file missing from the RPI sheet throws rather than giving a default.
        assertThrows(Exception.class, () -> reader.readRPImaxTime("Other.xlsx"));
    }

    @Test
    void unreadableInputWorkbookGivesAMessage(@TempDir Path data) throws Exception {
        // A plain text file named like the workbook cannot be opened as a workbook. Both reads
        // fail before any entry is added, so they return messages and leave the combo box empty.
        Files.writeString(data.resolve("InputData.xlsx"), "not a workbook");
        // Set before the Reader is built, because its constructor reads the property once.
        System.setProperty("ixteZo.data", data.toString());
        Reader reader = new Reader();
        JComboBox<String> comboBox = new JComboBox<>();
        assertNotNull(reader.readMergePoints(comboBox));
        assertNotNull(reader.readWayPointFilters(comboBox));
        assertEquals(0, comboBox.getItemCount());
    }
}
