/*
 * Checks that model numbers 2, 3 and 4 give a species whose evapotranspiration model prints as
 * PenmanFAO(), PriestleyTaylor() and PenmanBadeau(), and that number 1 makes whichModel throw.
 */
package allavio.pet.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class SpeciesLoaderTest {

    @Test
    public void eachModelNumberGivesASpeciesWithThatModel() throws Exception {
        String[] models = { "PenmanFAO()", "PriestleyTaylor()", "PenmanBadeau()" };
        // n - 2 maps the numbers 2, 3 and 4 onto indexes 0, 1 and 2 of models.
        for (int n = 2; n <= 4; n++)
            assertEquals(models[n - 2], new SpeciesLoader(n).whichModel().getEvapotranspirationModel().toString());
    }

    @Test
    public void aModelNumberWithNoModelThrows() {
        try {
            new SpeciesLoader(1).whichModel();
            fail();
        } catch (Exception e) {
            assertEquals("FitSpeciesLoader: could not interpret Evapotranspiration model: null", e.getMessage());
        }
    }
}
