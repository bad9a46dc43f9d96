/*
 * Loads approach routes from the first sheet of an Excel workbook and checks that they cover the
 * merge point and every listed IF waypoint. decode groups consecutive rows by route name into
 * ApproximationRoute objects held in routesMap, and fills one WaypointData per row from its name
 * and DMS coordinates. When the check fails the map is emptied, so getRoutes yields routes only
 * after a successful decode.
 */
package ixteZo.reader;

import ixteZo.ApproximationRoute;
import ixteZo.WaypointData;
import ixteZo.util.StringFunctions;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class RoutesReader {

    /**
     * Keyed by route name and kept across decode calls, so a name loaded by an earlier call counts
     * as repeated later.
     */
    private final Map<String, ApproximationRoute> routesMap;

    public RoutesReader() {
        this.routesMap = new HashMap<>();
    }

    public boolean decode(String filename, String[] waypointsIF, String mergePoint) throws IOException, Exception {
        boolean mergePointValidation = false;

        // Mutable copy of the required IF names; each one matched in column 3 is removed, so an
        // empty list means all were found, and a duplicated name must be matched by separate rows.
        List<String> wpIFList = new LinkedList<>(Arrays.asList(waypointsIF));

        String directoryFiles = new Reader().getDirectoryApproxRoutes();
        File file = new File(directoryFiles + "/" + filename);
        try (FileInputStream fis = new FileInputStream(file);
                XSSFWorkbook wb = new XSSFWorkbook(fis)) {
            XSSFSheet sheet = wb.getSheetAt(0);

            int rows = sheet.getLastRowNum() + 1;

            ApproximationRoute aproxRoute = null;

            // Row 0 is a header and is skipped; rows absent from the sheet come back null and are
            // passed over.
            for (int i = 1; i < rows; i++) {
                XSSFRow row = sheet.getRow(i);

                if (row != null) {
                    XSSFCell cell = row.getCell(0);
                    String routeName = cell.toString();
                    // A new route starts whenever column 0 differs from the current route, so one
                    // route's rows must be contiguous: for names A, A, B, A the fourth row throws
                    // because A is already in the map.
                    if ((aproxRoute == null) || !aproxRoute.compareRouteName(routeName)) {
                        if (routesMap.containsKey(routeName)) {
                            throw new Exception("Repeated route Name in excel file. Each route has to be written in one block.");
                        }
                        aproxRoute = new ApproximationRoute(routeName);
                        routesMap.put(routeName, aproxRoute);
                    }
                    
                    cell = row.getCell(2);
                    WaypointData wpData = aproxRoute.instantiateWaypointData(cell.toString().trim());
                    cell = row.getCell(3);
                    wpData.setWaypointName(cell.toString());
                    // The merge point and IF names are compared with the trimmed name, while the
                    // stored waypoint name keeps surrounding spaces.
                    if(!mergePointValidation && (cell.toString().trim().equals(mergePoint))) {
                        mergePointValidation = true;
                    }
                    String cellValue = cell.toString().trim();
                    for(String wp : wpIFList){
                        if(cellValue.equals(wp)){
                            wpIFList.remove(wpIFList.indexOf(wp));
                            break;
                        }
                    }
                    cell = row.getCell(4);
                    String dmsX = cell.toString();
                    wpData.setLat(StringFunctions.dms2decimalDegrees(dmsX));
                    cell = row.getCell(5);
                    dmsX = cell.toString();
                    wpData.setLon(StringFunctions.dms2decimalDegrees(dmsX));
                }     
            }
        }
        boolean rightRoute = mergePointValidation && wpIFList.isEmpty();
        if (!rightRoute){
            routesMap.clear();
        }
        return rightRoute;
    }

    public Collection<ApproximationRoute> getRoutes() {
        return this.routesMap.values();
    }

}
