package lanlenia;

/**
 * Fire class is a fire decorative object
 * 
 */
public class Fire extends DecorativeObject
{
	
	/**
	 * Default constructor of fire class
	 * @param xp X position of the fire
	 * @param yp Y position of the fire
	 * @param wi width of the fire
	 * @param he height of the fire
	 */
	public Fire(float xp, float yp, float wi, float he)
	{
		x = (int) xp;
		y = (int) yp;
		width = (int) wi;
		height = (int) he;
		setImagePair(new ImagePair(Globals.GFXPath, "fire.bmp"));
	}
	
}
