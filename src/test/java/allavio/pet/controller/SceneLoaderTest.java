/*
 * Checks that SceneLoader reads the altitude and WHC files written by ClimateFolder into a scene
 * whose source name is the altitude file's path and which has one location per data line. Those
 * locations come in file order, each with the latitude, longitude, altitude and whc of its row in
 * ClimateFolder.LOCATIONS.
 */
package allavio.pet.controller;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import allavio.pet.ClimateFolder;
import allavio.pet.model.Location;
import allavio.pet.model.Scene;

public class SceneLoaderTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void locationsComeInFileOrderWithTheirAltitudeAndWhc() throws Exception {
        File dir = tmp.getRoot();
        ClimateFolder.write(dir);
        // The path is built by plain concatenation, and getSourceName must give back exactly this
        // string.
        String altitudeFile = dir + "/scen_Altitude.fit";
        Scene scene = new SceneLoader(altitudeFile, dir + "/scen_WHC.fit").loadScene();

        assertEquals(altitudeFile, scene.getSourceName());
        // the header lines become no location
        assertEquals(2, scene.getLocationNumber());
        for (int i = 0; i < 2; i++) {
            Location location = scene.getLocations().get(i);
            double[] expected = ClimateFolder.LOCATIONS[i];
            assertEquals(expected[0], location.getLatitude(), 0);
            assertEquals(expected[1], location.getLongitude(), 0);
            assertEquals(expected[2], location.getAltitude(), 0);
            assertEquals(expected[3], location.getWhc(), 0);
        }
    }
}
