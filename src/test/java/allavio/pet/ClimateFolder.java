package allavio.pet;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * Test helper: writes a climate input folder as the loaders read it, with two locations, the years
 * 1990 to 1992 (1992 a leap year) and the seven climatic variables.
 */
public class ClimateFolder {

    public static final String PREFIX = "scen";
    public static final String[] VARIABLES = { "glo", "pre", "RH", "tmn", "tmp", "tmx", "wnd" };
    private static final double[] BASE = { 15, 1, 70, 5, 10, 15, 2 };
    /** latitude, longitude, altitude and whc of each location, in file order */
    public static final double[][] LOCATIONS = { { 45.5, 2.25, 300, 150 }, { 48.0, -1.5, 50, 120 } };

    /**
     * The value written on every day for a variable (index in VARIABLES), a location (from 1) and a
     * year.
     */
    public static double value(int variable, int location, int year) {
        return BASE[variable] + location / 10.0 + (year - 1990) / 100.0;
    }

    public static void write(File folder) throws IOException {
        // a comment line and a title line before the locations
        StringBuilder altitude = new StringBuilder("# altitudes\nlatitude\tlongitude\taltitude\n");
        StringBuilder whc = new StringBuilder("# whc\n");
        for (double[] l : LOCATIONS) {
            altitude.append(l[0] + "\t" + l[1] + "\t" + l[2] + "\n");
            whc.append(l[0] + "\t" + l[1] + "\t" + l[3] + "\n");
        }
        write(new File(folder, PREFIX + "_Altitude.fit"), altitude);
        write(new File(folder, PREFIX + "_WHC.fit"), whc);

        for (int v = 0; v < VARIABLES.length; v++) {
            for (int year = 1990; year <= 1992; year++) {
                StringBuilder b = new StringBuilder("test climate\nvariable = " + VARIABLES[v] + "\nyear = " + year + "\n\n");
                int days = (year == 1992) ? 366 : 365;
                for (int location = 1; location <= LOCATIONS.length; location++) {
                    b.append(location + "\t" + location);
                    for (int d = 1; d <= days; d++)
                        b.append("\t" + value(v, location, year));
                    b.append("\n");
                }
                write(new File(folder, PREFIX + "_" + VARIABLES[v] + "_" + year + "_dly.fit"), b);
            }
        }
    }

    private static void write(File file, CharSequence content) throws IOException {
        try (Writer w = new FileWriter(file)) {
            w.append(content);
        }
    }
}
