/*
 * Runs the three evapotranspiration models on hand-built one-location climates of 1991. A day with
 * no radiation and a humidity of 300 % must give zero PET for Penman FAO and Penman Badeau. A
 * fixed weather must give known values for day 187. A climate holding only ten days must make
 * execute throw, with a message for each model.
 */
package allavio.pet.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class EvapotranspirationTest {

    /** A climate of 1991 whose first days hold the same weather. */
    private static LocationClimate climate(int days, double tmn, double tmp, double tmx, double rh, double glo, double wnd) {
        LocationClimate climate = new LocationClimate(1);
        for (int d = 1; d <= days; d++) {
            // The day returned by loadClimateDay is filled in place, and pre is never set here.
            ClimateDay day = climate.loadClimateDay(1991, d);
            day.tmn = tmn;
            day.tmp = tmp;
            day.tmx = tmx;
            day.rh = rh;
            day.glo = glo;
            day.wnd = wnd;
        }
        return climate;
    }

    @Test
    public void penmanFaoAndPenmanBadeauFloorANegativeDayAtZero() throws Exception {
        // with no radiation and a humidity over 100 %, the day's raw PET is negative
        LocationClimate climate = climate(365, 15, 20, 25, 300, 0, 2);
        for (SuperEvapotranspiration model : new SuperEvapotranspiration[] { new PenmanFAO(), new PenmanBadeau() }) {
            // Each model gets a new Location, so the zeros checked come from that model's run
            // alone.
            Location location = new Location(45, 2);
            model.execute(location, climate, 1991);
            for (int d = 1; d <= 365; d++)
                assertEquals(model + " day " + d, 0, location.pet[d], 0);
        }
    }

    @Test
    public void penmanFaoAndPriestleyTaylorMatchTheFao56DailyExample() throws Exception {
        // FAO-56, example 18: Brussels, 6 July (day 187), 3.9 mm/day
        LocationClimate climate = climate(365, 12.3, 16.9, 21.5, 70.56, 22.07, 2.078);
        Location location = new Location(50.8, 4.35);
        location.setAltitude(100);
        new PenmanFAO().execute(location, climate, 1991);
        // pet is indexed by day number, so pet[187] holds the value for day 187 of 1991.
        assertEquals(3.9, location.pet[187], 0.05);
        // Priestley-Taylor, in mm/day too: 0.8 * Delta / (Delta + gamma) * Rn / 2.45, with Rn = 13.28 MJ/m2
        new PriesleyTaylor().execute(location, climate, 1991);
        assertEquals(2.8, location.pet[187], 0.1);
    }

    @Test
    public void aDayMissingFromTheClimateMakesExecuteThrow() {
        // Only days 1 to 10 of 1991 exist, so a run over the year meets days that were never
        // loaded.
        LocationClimate climate = climate(10, 15, 20, 25, 70, 15, 2);
        SuperEvapotranspiration[] models = { new PenmanFAO(), new PriesleyTaylor(), new PenmanBadeau() };
        String[] messages = { "Error in FitPenmanFAO", "Error in FitPriestleyTaylor", "Error in FitPenmanBadeau" };
        for (int i = 0; i < models.length; i++) {
            try {
                models[i].execute(new Location(45, 2), climate, 1991);
                fail(messages[i]);
            } catch (Exception e) {
                assertEquals(messages[i], e.getMessage());
            }
        }
    }
}
