package allavio.pet.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class EvapotranspirationTest {

    /** A climate of 1991 whose first days hold the same weather. */
    private static LocationClimate climate(int days, double rh, double glo) {
        LocationClimate climate = new LocationClimate(1);
        for (int d = 1; d <= days; d++) {
            ClimateDay day = climate.loadClimateDay(1991, d);
            day.tmn = 15;
            day.tmp = 20;
            day.tmx = 25;
            day.rh = rh;
            day.glo = glo;
            day.wnd = 2;
        }
        return climate;
    }

    @Test
    public void penmanFaoAndPenmanBadeauFloorANegativeDayAtZero() throws Exception {
        // with no radiation and a humidity over 100 %, the day's raw PET is negative
        LocationClimate climate = climate(365, 300, 0);
        for (SuperEvapotranspiration model : new SuperEvapotranspiration[] { new PenmanFAO(), new PenmanBadeau() }) {
            Location location = new Location(45, 2);
            model.execute(location, climate, 1991);
            for (int d = 1; d <= 365; d++)
                assertEquals(model + " day " + d, 0, location.pet[d], 0);
        }
    }

    @Test
    public void aDayMissingFromTheClimateMakesExecuteThrow() {
        LocationClimate climate = climate(10, 70, 15);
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
