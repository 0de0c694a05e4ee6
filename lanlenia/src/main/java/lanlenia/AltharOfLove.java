/*
 * A decorative altar that follows the mouse until it is placed, and becomes selected once the
 * hero's position falls inside its box.
 */
package lanlenia;

public class AltharOfLove extends DecorativeObject {

	public boolean selected = false;
	
	public AltharOfLove(int xp, int yp) {
		width = Globals.altharOfLoveSize;
		height = Globals.altharOfLoveSize;
		x = xp;
		y = yp;
		// BoundingBox takes half-extents, so passing half the size makes the box span exactly
		// altharOfLoveSize on each axis.
		bbox = new BoundingBox(x,y,width/2,height/2);
		
		setImagePair(new ImagePair(Globals.GFXPath,"altarofLove.bmp"));

	}
	
	public void update(){
		if (!getIsPositioned()) {
			
			x = (int)Main.getMouseX();
			y = (int)Main.getMouseY();
			bbox.update(x,y);
		}
		
		if (Main.hero != null)
			if (bbox.isPointinside(Main.hero.getX(), Main.hero.getY()))
			{
				selected = true;
			}
	}
}
