/*
 * A potion that follows the mouse until it is placed; when the collision listener hands it the
 * hero, it grants flying for flytime updates and queues its own removal.
 */
package lanlenia;

import net.phys2d.raw.Body;
import net.phys2d.raw.shapes.Box;

public class FlyingPotion extends Potion {
	
	public int flytime = 300;
	
	public ImagePair image;
	
	public FlyingPotion(int x, int y) {
		 
		this.width = Globals.POTION_SIZE;
		this.height = Globals.POTION_SIZE;
		
		this.actionArea = new BoundingBox(x, y, width / 2, height/2); 
		this.setOldX(x);
		this.setOldY(y);
		ImagePair ip = new ImagePair(Globals.GFXPath, "wings.bmp", "msk_potion.bmp");
		
		
		this.setCurrentImagePair(ip);
		this.body = new Body("POTION", new Box(width, height), (width + height) / 2);
		this.body.setPosition(x, y); 
	}

	public void update() {
		
		a_update(getX(),getY());
		this.updateActionArea(); 
		if(!this.getPositioned()){
			this.setX(Main.getMouseX());
			this.setY(Main.getMouseY());
			
		}
		 
	}
	
	public void act(Object o) {
		if(o instanceof Hero) {
			
			// Unlike BeerPotion, no drink sound is played here.
			Main.hero.setCanFly(flytime); 
			Main.gameHandler.removeFromWorld(this);
		}
	}
 
}
