package allavio.pet.usefull;

/**
 * A point of the plane, written "(x,y)".
 */
public class Vertex2d {

    public double x;
    public double y;

    /**
     * Reads a point as toString writes it; spaces around the coordinates are allowed.
     */
    public Vertex2d(String s) throws Exception {
        String[] parts = StringCouple.parts(s, 2);
        x = Double.parseDouble(parts[0]);
        y = Double.parseDouble(parts[1]);
    }

    public String toString() {
        return "(" + x + "," + y + ")";
    }

}
