package comm;

/**
 * Empty class with no fields or methods; only the default constructor exists.
 */
public class ForLua {
	
}
