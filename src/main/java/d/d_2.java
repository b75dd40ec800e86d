package d;

/**
 * Debug switch read by BaseServlet.createDir; off unless a caller turns it on.
 */
public class d_2 {
	public static boolean d = false;
}
