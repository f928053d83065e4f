package allavio.pet.usefull;

/**
 * Two strings, written "(a,b)".
 */
public class StringCouple {

    public String a;
    public String b;

    /**
     * Reads a couple as toString writes it; spaces around the parts are allowed.
     */
    public StringCouple(String s) throws Exception {
        String[] parts = parts(s, 2);
        a = parts[0];
        b = parts[1];
    }

    /**
     * Splits "(p1,p2,...)" into exactly n trimmed parts.
     * 
     * @throws Exception if s is not written between parentheses or has another number of parts
     */
    static String[] parts(String s, int n) throws Exception {
        s = s.trim();
        if (!(s.startsWith("(") && s.endsWith(")")))
            throw new Exception("Not between parentheses: '" + s + "'");
        String[] parts = s.substring(1, s.length() - 1).split(",", -1);
        if (parts.length != n)
            throw new Exception("Expected " + n + " parts in: '" + s + "'");
        for (int i = 0; i < n; i++)
            parts[i] = parts[i].trim();
        return parts;
    }

    public String toString() {
        return "(" + a + "," + b + ")";
    }

}
