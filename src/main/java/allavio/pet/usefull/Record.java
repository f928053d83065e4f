package allavio.pet.usefull;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.text.NumberFormat;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import allavio.pet.model.Check;

/**
 * Maps one separated text line onto the public fields of a subclass, and writes them back the same
 * way in toString.
 */
public class Record {

    //@ invariant getNumberFormat() != null ==> getSeparator() != null;
    
    /**
     * Create an empty record.
     */
    public Record() {

    }

    /**
     * Tokens are matched to fields by position, in the order getFields returns them. The token
     * count must equal the field count, otherwise a bare Exception is thrown.
     */
    public Record(String line) throws Exception {

        // extract the fields of this class
        Field[] fields = this.getClass().getFields();

        // StringTokenizer treats each character of the separator as a delimiter and skips empty
        // tokens. An empty field therefore changes the count and the line is rejected.
        StringTokenizer st = new StringTokenizer(line, this.getSeparator());
        if (st.countTokens() != fields.length)
            throw new Exception();

        for (int i = 0; i < fields.length; i++) {

            // get the i-th field
            Field f = fields[i];

            // get the i-th token
            String token = st.nextToken().trim();

            // retrieve the type of the field
            Class type = f.getType();
            // first try native types (int, double, ...)
            if (type.equals(Integer.TYPE))
                f.setInt(this, new Integer(token).intValue());
            else if (type.equals(Double.TYPE))
                f.setDouble(this, new Double(token).doubleValue());
            else if (type.equals(Boolean.TYPE)) {
                // Only the exact strings "true" and "false" are accepted. new Boolean alone would
                // read any other text as false.
                if (!(token.equals(Boolean.TRUE.toString()) || token
                        .equals(Boolean.FALSE.toString())))
                    throw new Exception();
                f.setBoolean(this, new Boolean(token).booleanValue());
            } else if (type.equals(Float.TYPE))
                f.setFloat(this, new Float(token).floatValue());
            else if (type.equals(Character.TYPE)) {
                // A char field needs exactly one character. An empty token cannot reach this point
                // because empty tokens are skipped.
                if (token.length() != 1)
                    throw new Exception();
                f.setChar(this, token.charAt(0));
            } else if (type.equals(Byte.TYPE))
                f.setByte(this, new Byte(token).byteValue());
            else if (type.equals(Long.TYPE))
                f.setLong(this, new Long(token).longValue());
            else if (type.equals(Short.TYPE))
                f.setShort(this, new Short(token).shortValue());
            //
            // then try the known classes
            else if (type.equals(Vertex2d.class))
                f.set(this, new Vertex2d(token));
            else if (type.equals(Vertex3d.class))
                f.set(this, new Vertex3d(token));
            else if (type.equals(StringCouple.class))
                f.set(this, new StringCouple(token));
            else if (Collection.class.isAssignableFrom(type)) {
                // The field's declared type must accept a Vector, or f.set throws.
                Vector v = makeVector (token);
                // forced type conversion from Vector to Type
                // for this to work, Type should be either
                // Vector or a superclass of Vector
                f.set(this, v);
            }
            // then try the additional types declared by subclasses
            else if (getAdditionalTypes() != null && getAdditionalTypes().contains(type)) {
                try {
                    Constructor ctr = type.getConstructor(new Class[] { String.class });
                    Object o = ctr.newInstance(new Object[] { token });
                    f.set(this, o);
                } catch (Exception e) {
                    throw new Exception();
                }
            } 
            else if (type.equals(String.class)) {
                f.set(this, token);
            } 
            // at last, try Record and StringConstructible types
            else if (Record.class.isAssignableFrom(type) || StringConstructible.class.isAssignableFrom(type)) {
                Constructor constructor = type.getConstructor(
                        new Class[] { String.class });
                Object value = constructor.newInstance(new Object[] { token });
                f.set(this, value);
            } else {
                throw new Exception();
            }
        }
    }

    /**
     * To declare additionnal classes that can be used as type of fields.
     * The class needs to have a constructor accepting a single string.
     * Override this method in subclasses to declare supplementary types.
     * 
     *  @return An empty list of types.
     */
    protected List getAdditionalTypes() {
    	return java.util.Collections.EMPTY_LIST;
    }

   /**
    * This wil parse a token found in a collection.
    * If the token cannot be parsed, an exception will be thrown.
    * The default value is to throw an exception every time.
    * 
    * @param token The token found in the collection
    * @return An object representing the token.
    */
   protected Object parseToken(String token) throws Exception {
   		throw new Exception ("Could not parse this collection token: '" + token + "'");
   }
   
   /**
    * This parses a token representing a collection, written as {a;b;...}.
    * @param s The string representing the collection.
    * @return A Vector containing Double, Vertex3d, Vertex2d, StringCouple,
    * parsed objects or strings
    */
public Vector makeVector(String s) throws Exception {
	
    s = s.trim();
    if (!(s.startsWith("{") && s.endsWith("}")))
        throw new Exception();
    // Every brace is removed, not only the outer pair, so a nested collection is flattened into
    // its text.
    s = s.replace('{', ' ').replace('}', ' ').trim();
    Vector v = new Vector();

    StringTokenizer st = new StringTokenizer(s, ";");

    // The order of attempts matters: a token is kept as the first type that accepts it, and falls
    // back to the plain string. An input of "{}" yields an empty Vector.
    while (st.hasMoreTokens()) {
        String s2 = st.nextToken().trim();
        if (Check.isDouble(s2)) {
            v.add(new Double(s2));
            continue;
        }
        try {
            Vertex3d p3 = new Vertex3d(s2);
            v.add(p3);
            continue;
        } catch (Exception exception) {
        }
        try {
            Vertex2d p2 = new Vertex2d(s2);
            v.add(p2);
            continue;
        } catch (Exception exception) {
        }
        // attempt to convert the token into a StringCouple
        try {
        	StringCouple sc = new StringCouple(s2);
        	v.add(sc);
        	continue;
        } catch (Exception exception) { }
        // finally, try to parse the token in a suproblem-dependent manner
        try {
        	Object o = parseToken(s2);
        	v.add(o);
        	continue;
        } catch (Exception exception) {
        }
        // the default value is to add a string to the collection
        v.add(s2);
    }
    return v;
}


    /**
     * Tell how the fields are separated in a line.
     * By default all field appears on a line separated by a tabulation.
     */
    public String getSeparator() {
        return "\t";
    }

    /**
    * @return null then NumberFormat won't be applied
     */
    public NumberFormat getNumberFormat() {
    	return null;
    }

    public String toString() {
        StringBuffer b = new StringBuffer();
        String result = "";

        try {
            // extract the fields of this class
            Field[] fields = this.getClass().getFields();
            NumberFormat formater = getNumberFormat();
            // Writes fields in the same order and form the constructor reads, with the separator
            // only between fields.
            for (int i = 0; i < fields.length; i++) {
                Object o = fields[i].get(this);
                // Field.get boxes primitives, so the formatter also applies to int and double
                // fields.
                if (formater != null && o instanceof Number) {
                    Number n = (Number) o;
                    b.append( formater.format(n.doubleValue()) );
                } else if (o instanceof Collection) {
                    Collection c = (Collection) o;
                    b.append("{");
                    Iterator k = c.iterator();
                    while (k.hasNext()) {
                        Object item = k.next();
                        b.append(item);
                        if (k.hasNext())
                            b.append(";");
                    }
                    b.append("}");
                } else {
                    b.append(o);
                }
                if (i + 1 < fields.length)
                    b.append(this.getSeparator());
            }

        } catch (Exception e) {
            // Failures are appended to the text instead of thrown.
            b.append(getClass().getName());
            b.append(" - toString () reported exception : ");
            b.append(e.toString());
        }

        return b.toString();
    }

}
