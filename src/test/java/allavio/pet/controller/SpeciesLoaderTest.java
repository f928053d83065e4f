package allavio.pet.controller;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SpeciesLoaderTest {

    @Test
    public void eachModelNumberGivesASpeciesWithThatModel() {
        String[] models = { "PenmanFAO()", "PriestleyTaylor()", "PenmanBadeau()" };
        for (int n = 2; n <= 4; n++)
            assertEquals(models[n - 2], new SpeciesLoader(n).whichModel().getEvapotranspirationModel().toString());
    }
}
