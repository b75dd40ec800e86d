package d;

/**
 * Debug switch read by ConnectionObject; off unless a caller turns it on.
 */
public class Debug {
	public static boolean enabled = false;
}
