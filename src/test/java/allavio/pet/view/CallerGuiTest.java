package allavio.pet.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JTextField;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import allavio.pet.ClimateFolder;

public class CallerGuiTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * A window on which the two browse actions chose a climate folder written by ClimateFolder and an
     * empty output folder.
     */
    private CallerGui window() throws Exception {
        File in = tmp.newFolder("in");
        File out = tmp.newFolder("out");
        ClimateFolder.write(in);
        CallerGui gui = new CallerGui();
        gui.climateFolder.setText(in.getPath());
        gui.pathIn = in.getPath();
        gui.climScenario = gui.listFilesForFolder(in, "");
        gui.inFat.setText(out.getPath());
        gui.pathOut = out.getPath();
        return gui;
    }

    @Test
    public void doItWritesOneFileAYearForEachTickedModel() throws Exception {
        CallerGui gui = window();
        File out = new File(gui.pathOut);
        gui.startingYear.setText("1990");
        gui.endingYear.setText("1992");
        gui.PenmanFAOM.setSelected(true);
        gui.PriesleyTaylorM.setSelected(true);
        gui.PenmanBadeauM.setSelected(true);

        gui.doit.doClick();

        for (String model : new String[] { "PenmanFAO", "PriesleyTaylor", "PenmanBadeau" }) {
            File dir = new File(out, "scen_pet" + model);
            assertEquals(model, 3, dir.list().length);
            for (int year = 1990; year <= 1992; year++) {
                File file = new File(dir, "scen_pet_" + year + "_dly.fit");
                List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.ISO_8859_1);
                assertEquals(file.getPath(), 6, lines.size());
                assertTrue(lines.get(1).startsWith("Variable = " + model));
                for (int i = 0; i < 2; i++) {
                    String[] fields = lines.get(4 + i).split("\t");
                    assertEquals(2 + (year == 1992 ? 366 : 365), fields.length);
                    assertEquals(ClimateFolder.LOCATIONS[i][0], Double.parseDouble(fields[0]), 0);
                    assertEquals(ClimateFolder.LOCATIONS[i][1], Double.parseDouble(fields[1]), 0);
                    for (int d = 2; d < fields.length; d++)
                        Double.parseDouble(fields[d]);
                }
            }
        }
        JTextField statusBar = (JTextField) ((BorderLayout) gui.getContentPane().getLayout())
                .getLayoutComponent(BorderLayout.SOUTH);
        assertEquals("Files were written in: " + out.getPath(), statusBar.getText());
    }

    @Test
    public void aClimateFolderTextThatNamesNoFolderKeepsThePrefixAndRuns() throws Exception {
        CallerGui gui = window();
        gui.prefix = ClimateFolder.PREFIX;
        gui.climateFolder.setText(new File(gui.pathIn, "missing").getPath());
        gui.startingYear.setText("1990");
        gui.endingYear.setText("1991");
        gui.PenmanFAOM.setSelected(true);

        gui.doit.doClick();

        assertEquals(ClimateFolder.PREFIX, gui.prefix);
        assertTrue(new File(gui.pathOut, "scen_petPenmanFAO/scen_pet_1991_dly.fit").isFile());
    }

    @Test
    public void browse1FindsThePrefixOfTheAltitudeFile() throws Exception {
        File in = tmp.newFolder("in");
        tmp.newFile("in/notes.txt");
        tmp.newFile("in/site_WHC.fit");
        tmp.newFile("in/site_Altitude.fit");

        assertEquals("site", new CallerGui().listFilesForFolder(in, ""));
    }
}
