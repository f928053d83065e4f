package allavio.pet.usefull;

/**
 * Marks a class that can be built from a single string, so that Record accepts it as the type of a
 * field. The class needs a public constructor taking one String.
 */
public interface StringConstructible {

}
