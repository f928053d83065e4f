/*
 * Checks that LocationClimate maps a day number of zero or below onto the end of the previous
 * year, counting that year's length. Each day's tmp is set to year * 1000 + day, so a result names
 * the day it came from.
 */
package allavio.pet.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LocationClimateTest {

    @Test
    public void aDayAtOrBelowZeroIsReadFromThePreviousYear() {
        LocationClimate climate = new LocationClimate(1);
        for (int year = 1991; year <= 1993; year++)
            for (int d = 1; d <= (year == 1992 ? 366 : 365); d++)
                climate.loadClimateDay(year, d).tmp = year * 1000 + d;

        // 1992 is leap: its day 366 is counted
        assertEquals(1992366, climate.getClimateDay(1993, 0).tmp, 0);
        // Day -10 of 1993 steps back ten days from day 366 of 1992, giving day 356.
        assertEquals(1992356, climate.getClimateDay(1993, -10).tmp, 0);
        assertEquals(1991365, climate.getClimateDay(1992, 0).tmp, 0);
    }
}
