/*
 * Drives CallerGui through its text fields, model check boxes and the doit button, without the
 * browse buttons. The tests then read the files written and the status text in the window's south
 * region. A run over 1990 to 1992 writes one folder per ticked model with a file a year, and a
 * second click writes them again. An inverted range or a climate folder that does not exist shows
 * an error and writes nothing. listFilesForFolder takes the prefix from an altitude file, in the
 * folder or in a subfolder.
 */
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
     * A window in whose fields a climate folder written by ClimateFolder and an empty output folder
     * were typed, without the browse buttons.
     */
    private CallerGui window() throws Exception {
        File in = tmp.newFolder("in");
        File out = tmp.newFolder("out");
        ClimateFolder.write(in);
        CallerGui gui = new CallerGui();
        gui.climateFolder.setText(in.getPath());
        gui.outputFolder.setText(out.getPath());
        return gui;
    }

    private static String status(CallerGui gui) {
        // The status is the JTextField in the SOUTH region of the content pane's BorderLayout, and
        // these casts fail if that layout changes.
        return ((JTextField) ((BorderLayout) gui.getContentPane().getLayout()).getLayoutComponent(BorderLayout.SOUTH))
                .getText();
    }

    @Test
    public void doItWritesOneFileAYearForEachTickedModel() throws Exception {
        CallerGui gui = window();
        File out = new File(gui.outputFolder.getText());
        gui.startingYear.setText("1990");
        gui.endingYear.setText("1992");
        gui.PenmanFAOM.setSelected(true);
        gui.PriesleyTaylorM.setSelected(true);
        gui.PenmanBadeauM.setSelected(true);

        // a second run writes the files anew
        gui.doit.doClick();
        gui.doit.doClick();

        for (String model : new String[] { "PenmanFAO", "PriesleyTaylor", "PenmanBadeau" }) {
            File dir = new File(out, "scen_pet" + model);
            // Each model has its own folder, scen_pet plus its name, holding exactly three files,
            // one for each year from 1990 to 1992, even after two clicks.
            assertEquals(model, 3, dir.list().length);
            for (int year = 1990; year <= 1992; year++) {
                File file = new File(dir, "scen_pet_" + year + "_dly.fit");
                List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.ISO_8859_1);
                // Each file has six lines: four header lines, whose second names the model, then
                // one line for each location.
                assertEquals(file.getPath(), 6, lines.size());
                assertTrue(lines.get(1).startsWith("Variable = " + model));
                for (int i = 0; i < 2; i++) {
                    String[] fields = lines.get(4 + i).split("\t");
                    // A row holds latitude, longitude and one value a day: 2 + 366 = 368 fields in
                    // 1992, 367 in the other years.
                    assertEquals(2 + (year == 1992 ? 366 : 365), fields.length);
                    assertEquals(ClimateFolder.LOCATIONS[i][0], Double.parseDouble(fields[0]), 0);
                    assertEquals(ClimateFolder.LOCATIONS[i][1], Double.parseDouble(fields[1]), 0);
                    // The daily values are only parsed, so text that is not a number fails the
                    // test, but the values themselves are not checked.
                    for (int d = 2; d < fields.length; d++)
                        Double.parseDouble(fields[d]);
                }
            }
        }
        assertEquals("Files were written in: " + out.getPath(), status(gui));
    }

    @Test
    public void aSingleYearRangeWritesThatYear() throws Exception {
        CallerGui gui = window();
        gui.startingYear.setText("1991");
        // Equal starting and ending years are accepted. The next test shows that a starting year
        // above the ending year is refused.
        gui.endingYear.setText("1991");
        gui.PenmanFAOM.setSelected(true);

        gui.doit.doClick();

        assertEquals(1, new File(gui.outputFolder.getText(), "scen_petPenmanFAO").list().length);
    }

    @Test
    public void aClimateFolderTextThatNamesNoFolderOrAnInvertedRangeShowsAnErrorAndWritesNothing() throws Exception {
        CallerGui gui = window();
        File in = new File(gui.climateFolder.getText());
        gui.PenmanFAOM.setSelected(true);
        gui.startingYear.setText("1991");
        gui.endingYear.setText("1990");

        gui.doit.doClick();

        assertEquals("Error: the starting year should be lower than the ending year", status(gui));
        gui.startingYear.setText("1990");
        // The range is now valid, but the climate folder names a path that does not exist, so only
        // the Error: prefix is checked.
        gui.climateFolder.setText(new File(in, "missing").getPath());

        gui.doit.doClick();

        assertTrue(status(gui), status(gui).startsWith("Error: "));
        // Neither failing click may leave anything in the output folder, which window() created
        // empty.
        assertEquals(0, new File(gui.outputFolder.getText()).list().length);
    }

    @Test
    public void browse1FindsThePrefixOfTheAltitudeFile() throws Exception {
        File in = tmp.newFolder("in");
        tmp.newFile("in/notes.txt");
        tmp.newFile("in/site_WHC.fit");
        tmp.newFile("in/site_Altitude.fit");
        File other = tmp.newFolder("other");
        tmp.newFile("other/notes.txt");

        // The prefix is the part of site_Altitude.fit before _Altitude, and the notes and WHC
        // files give no prefix.
        assertEquals("site", new CallerGui().listFilesForFolder(in, ""));
        // no altitude file gives back the value passed in; one in a subfolder is found
        assertEquals("", new CallerGui().listFilesForFolder(other, ""));
        tmp.newFolder("other", "sub");
        tmp.newFile("other/sub/other_Altitude.fit");
        assertEquals("other", new CallerGui().listFilesForFolder(other, ""));
    }
}
