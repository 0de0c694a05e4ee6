/**
 * Global variables
 */
public class Globals 
{
	
	/**
	 * Both arrays share an index per static object kind; only indices 0 to 3 are set, the rest
	 * stay zero.
	 */
	public static int[] staticObjectWidth = new int[100];
	public static int[] staticObjectHeight = new int[100];

	
	/**
	 * The static sizes are filled only when an instance is built, so reads before any construction
	 * see zeros.
	 */
	public Globals()
	{
		staticObjectHeight[0] = 20;
		staticObjectWidth[0] = 200;
		staticObjectHeight[1] = 20;
		staticObjectWidth[1] = 20;

		staticObjectHeight[2] = 70;
		staticObjectWidth[2] = 200;
		staticObjectHeight[3] = 90;
		staticObjectWidth[3] = 100;
	}
	
}
