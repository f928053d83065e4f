/*
 * Runs each Check helper on text that matches and text that does not. The is methods answer true
 * or false. The Value methods return the parsed value, or 0, false, null or white when the text
 * does not parse.
 */
package allavio.pet.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CheckTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void validatorsAndConvertersOnGoodAndBadText() throws Exception {
        // As asserted, blank text counts as empty, isBoolean refuses a leading space while
        // booleanValue accepts surrounding spaces, and isInt and isDouble accept surrounding
        // spaces.
        assertTrue(Check.isEmpty("  "));
        assertFalse(Check.isEmpty(" a "));
        assertTrue(Check.isBoolean("TRUE"));
        assertFalse(Check.isBoolean(" true"));
        assertTrue(Check.isInt(" 12 "));
        assertFalse(Check.isInt("12.0"));
        assertTrue(Check.isDouble(" 1.5 "));
        assertFalse(Check.isDouble("x"));
        assertTrue(Check.isDate("17/12/2026"));
        assertFalse(Check.isDate("hier"));
        assertTrue(Check.isColor("#FF0000"));
        assertFalse(Check.isColor("red"));
        // The rule's root is a directory and newFile creates a real file in it, so each path gives
        // one true and one false case for isDirectory and for isFile.
        String dir = tmp.getRoot().getPath();
        String file = tmp.newFile("f.txt").getPath();
        assertTrue(Check.isDirectory(dir));
        assertFalse(Check.isDirectory(file));
        assertTrue(Check.isFile(file));
        assertFalse(Check.isFile(dir));

        assertEquals(12, Check.intValue(" 12 "));
        assertEquals(0, Check.intValue("x"));
        assertEquals(1.5, Check.doubleValue("1.5"), 0);
        assertEquals(0, Check.doubleValue("x"), 0);
        assertTrue(Check.booleanValue(" True "));
        assertFalse(Check.booleanValue("yes"));
        assertNotNull(Check.dateValue("17/12/2026"));
        assertNull(Check.dateValue("x"));
        assertEquals(Color.RED, Check.colorValue("#FF0000"));
        assertEquals(Color.WHITE, Check.colorValue("red"));
    }
}
