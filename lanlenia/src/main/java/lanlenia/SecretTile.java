/*
 * A tile drawn with the current theme's static image. It reports itself invisible while the hero's
 * position is inside its box, and it follows the mouse until positioned.
 */
package lanlenia;

public class SecretTile extends DecorativeObject {
	
	public boolean isVisible;
	
	public SecretTile(int xp, int yp, int w, int h) {

		this.width = w;
		this.height = h;
		this.x = xp;
		this.y = yp;
		bbox = new BoundingBox(x,y, width/2, height/2);
		
		// Main.currentTheme must be set before construction, since its static image name is read
		// here.
		ImagePair ip = new ImagePair(Globals.GFXPath, Main.currentTheme.staticImageName,"msk_rock.bmp");
		setImagePair(ip);
	}	

	public void update(){
	
		if (getIsPositioned() == false) {

			x = (int) Main.getMouseX();
			y = (int) Main.getMouseY();
			bbox.update(x, y);
		}
		
		if(Main.hero != null && bbox.isPointinside(Main.hero.getX(), Main.hero.getY()) ){
			isVisible = false;
		} else {
			isVisible = true;
		}
	
	}
	
	
}
