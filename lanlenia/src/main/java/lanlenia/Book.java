/*
 * A collectible book that follows the mouse until placed; when the hero's position enters its box
 * it plays a sound, increments Main.books and removes itself from the decorative list.
 */
package lanlenia;

public class Book extends DecorativeObject {
	
	public Book(int xp, int yp)
	{
		width = Globals.bookSize;
		height = Globals.bookSize;
		x = xp;
		y = yp;
		// The full size is passed as half-extents, so the box spans twice bookSize on each axis.
		bbox = new BoundingBox(x,y,width,height);
		
		setImagePair(new ImagePair(Globals.GFXPath,"book.bmp"));
	}
	
	public void update(){
		if (!getIsPositioned()) {
			
			x = (int)Main.getMouseX();
			y = (int)Main.getMouseY();
			bbox.update(x, y);
		}
		
		
		if (Main.hero != null)
		if (bbox.isPointinside(Main.hero.getX(), Main.hero.getY()))
			{
				Main.sndPlayer.playSound(Main.gameHandler.getBook);
				Main.books++;
				
				Main.decorativeObjectVector.remove(this);		
			}
		
		
	}
}
