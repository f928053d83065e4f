/*
 * Checks that ClimateLoader, reading a folder written by ClimateFolder with the prefix, two
 * locations and a year range, gives one LocationClimate per location, limits each to the years of
 * the range and puts each variable's daily values in the matching ClimateDay field. It also checks
 * that a folder with no climate file makes loadClimate throw.
 */
package allavio.pet.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import allavio.pet.ClimateFolder;
import allavio.pet.model.ClimateDay;
import allavio.pet.model.LocationClimate;

public class ClimateLoaderTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void eachVariableLandsInItsFieldForTheYearsOfTheRange() throws Exception {
        ClimateFolder.write(tmp.getRoot());
        List<LocationClimate> climates = new ClimateLoader(tmp.getRoot().getPath(), ClimateFolder.PREFIX, 2, 1991, 1992)
                .loadClimate().getLocationClimates();

        assertEquals(2, climates.size());
        LocationClimate second = climates.get(1);
        // the files of 1990 are outside the range and not read
        assertEquals(1991, second.getMinYear());
        assertEquals(1992, second.getMaxYear());
        // 1991 has 365 days, so day 366 of that year gives null.
        assertNull(second.getClimateDay(1991, 366));

        ClimateDay day = second.getClimateDay(1992, 366);
        // The fields follow the order of ClimateFolder.VARIABLES, so index v pairs each field with
        // the value written for that variable: for glo at location 2 in 1992, 15 + 0.2 + 0.02 =
        // 15.22.
        double[] fields = { day.glo, day.pre, day.rh, day.tmn, day.tmp, day.tmx, day.wnd };
        for (int v = 0; v < fields.length; v++)
            assertEquals(ClimateFolder.VARIABLES[v], ClimateFolder.value(v, 2, 1992), fields[v], 0);
        assertEquals(ClimateFolder.value(0, 1, 1991), climates.get(0).getClimateDay(1991, 1).glo, 0);
    }

    @Test
    public void aVariableWithNoFileIsRefused() {
        try {
            // The temporary folder is left empty in this test, and the error names glo.
            new ClimateLoader(tmp.getRoot().getPath(), ClimateFolder.PREFIX, 2, 1990, 1992).loadClimate();
            fail();
        } catch (Exception e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("Could not find any climatic file for the variable glo"));
        }
    }
}
