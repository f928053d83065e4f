package allavio.pet.usefull;

/**
 * A point of the space, written "(x,y,z)".
 */
public class Vertex3d {

    public double x;
    public double y;
    public double z;

    /**
     * Reads a point as toString writes it; spaces around the coordinates are allowed.
     */
    public Vertex3d(String s) throws Exception {
        String[] parts = StringCouple.parts(s, 3);
        x = Double.parseDouble(parts[0]);
        y = Double.parseDouble(parts[1]);
        z = Double.parseDouble(parts[2]);
    }

    public String toString() {
        return "(" + x + "," + y + "," + z + ")";
    }

}
