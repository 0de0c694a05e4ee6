package leveleditor;

/**
 * AltharOfLove class is a altharOfLove decorative object
 * 
 */
public class AltharOfLove extends DecorativeObject
{
	public boolean selected = false;

	/**
	 * Default constructor of altharOfLove class
	 * @param xp X position of the altharOfLove
	 * @param yp Y position of the altharOfLove
	 */
	public AltharOfLove(int xp, int yp)
	{
		width = Globals.altharOfLoveSize;
		height = Globals.altharOfLoveSize;
		x = xp;
		y = yp;
		bbox = new BoundingBox(x, y, width, height);
		setImagePair(new ImagePair(Globals.GFXPath, "altarofLove.bmp"));
	}
	
	/**
	 * Update method of the altharOfLove
	 */
	public void update()
	{
		// While unplaced it follows the mouse, and bbox.update shifts its edges by the distance
		// moved.
		if (getIsPositioned() == false)
		{
			x = (int) Main.getMouseX();
			y = (int) Main.getMouseY();
			bbox.update(x, y);
		}
		// This method only ever sets selected, and never clears it.
		if (Main.hero != null)
			if (bbox.isPointinside(Main.hero.getX(), Main.hero.getY()) == true)	
				selected = true;
			
	}
	
}
