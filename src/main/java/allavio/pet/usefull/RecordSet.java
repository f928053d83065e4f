package allavio.pet.usefull;

import java.io.BufferedReader;
import java.io.FileReader;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Reads a text file into records, one a line. Subclasses declare the kinds of lines they read as
 * inner classes of Record marked with {@link Import}, each with a public constructor taking the line.
 */
public class RecordSet {

    /**
     * The name of the file read by createRecordSet.
     */
    protected String source;

    private boolean memorizeWrongLines;

    private List<Record> records = new ArrayList<Record>();

    /**
     * A line that no imported class accepts. toString gives the line back.
     */
    private static class WrongLine extends Record {
        private String line;

        WrongLine(String line) {
            this.line = line;
        }

        public String toString() {
            return line;
        }
    }

    /**
     * When true, a line that no imported class accepts is kept as a record that is none of them;
     * when false, it makes createRecordSet throw.
     */
    public void setMemorizeWrongLines(boolean memorizeWrongLines) {
        this.memorizeWrongLines = memorizeWrongLines;
    }

    /**
     * Reads the file: each line becomes a record of the first imported class whose constructor
     * accepts it.
     */
    public void createRecordSet(String fileName) throws Exception {
        source = fileName;
        List<Class<?>> imported = new ArrayList<Class<?>>();
        for (Class<?> c : getClass().getDeclaredClasses())
            if (c.isAnnotationPresent(Import.class) && Record.class.isAssignableFrom(c))
                imported.add(c);

        try (BufferedReader in = new BufferedReader(new FileReader(fileName))) {
            int k = 0;
            for (String line; (line = in.readLine()) != null;) {
                k++;
                Record record = null;
                for (Class<?> c : imported) {
                    try {
                        Constructor<?> constructor = c.getConstructor(new Class[] { String.class });
                        record = (Record) constructor.newInstance(new Object[] { line });
                        break;
                    } catch (Exception e) {
                    }
                }
                if (record == null) {
                    if (!memorizeWrongLines)
                        throw new Exception("Could not read line " + k + " of file " + fileName + ": " + line);
                    record = new WrongLine(line);
                }
                records.add(record);
            }
        }
    }

    /**
     * The records, in the order of the lines of the file.
     */
    public Iterator<Record> iterator() {
        return records.iterator();
    }

}
