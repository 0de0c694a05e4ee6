package leveleditor;

/**
 * Book class is a book decorative object
 * 
 */
public class Book extends DecorativeObject
{
	
	/**
	 * Default constructor of book class
	 * @param xp X position of the book
	 * @param yp Y position of the book
	 */
	public Book(int xp, int yp)
	{
		width = Globals.bookSize;
		height = Globals.bookSize;
		x = xp;
		y = yp;
		bbox = new BoundingBox(x, y, width, height);
		setImagePair(new ImagePair(Globals.GFXPath, "book.bmp"));
	}
	
	/**
	 * Update method of the book
	 */
	public void update()
	{
		if (getIsPositioned() == false)
		{
			x = (int) Main.getMouseX();
			y = (int) Main.getMouseY();
			bbox.update(x, y);
		}
		// Collected on touch: one book is counted, then it is removed from the list so it is
		// counted only once.
		if (Main.hero != null)	
			if (bbox.isPointinside(Main.hero.getX(), Main.hero.getY()) == true)
			{
				Main.sndPlayer.playSound(GameHandler.getBook);
				Main.hero.addBooks(1);
				Main.decorativeObjectVector.remove(this);
			}
	}
	

	
}
