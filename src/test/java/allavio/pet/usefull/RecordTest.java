/*
 * Checks that a Record subclass fills its public fields from the tab-separated parts of a line.
 * Lists in braces become Double, Vertex2d, Vertex3d, StringCouple or String items, and toString
 * writes the line back.
 */
package allavio.pet.usefull;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Vector;

import org.junit.Test;

public class RecordTest {

    public static class Sample extends Record {
        public int count;
        public boolean on;
        public String name;
        public Vector items;

        public Sample(String line) throws Exception {
            super(line);
        }
    }

    @Test
    public void aLineIsReadIntoTheFieldsAndWrittenBack() throws Exception {
        Sample s = new Sample("3\ttrue\tname\t{2.5; ( 1 , 2 ) ;(1.0,2.0,3.0);(a,b);word}");

        assertEquals(3, s.count);
        assertTrue(s.on);
        assertEquals("name", s.name);
        assertEquals(2.5, (Double) s.items.get(0), 0);
        assertEquals(2.0, ((Vertex2d) s.items.get(1)).y, 0);
        assertEquals(3.0, ((Vertex3d) s.items.get(2)).z, 0);
        assertEquals("b", ((StringCouple) s.items.get(3)).b);
        assertEquals("word", s.items.get(4));
        // Writing back drops the spaces and prints point coordinates as doubles, so ( 1 , 2 )
        // returns as (1.0,2.0).
        assertEquals("3\ttrue\tname\t{2.5;(1.0,2.0);(1.0,2.0,3.0);(a,b);word}", s.toString());
    }

    @Test
    public void aWrongNumberOfFieldsOrABadBooleanIsRefused() {
        // The first line lacks the list field and the second has yes as its boolean, so each
        // constructor call must throw.
        for (String line : new String[] { "3\ttrue\tname", "3\tyes\tname\t{}" }) {
            try {
                new Sample(line);
                fail(line);
            } catch (Exception expected) {
            }
        }
    }
}
