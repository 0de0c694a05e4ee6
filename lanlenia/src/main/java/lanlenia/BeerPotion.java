/*
 * A placeable potion that follows the mouse until it is positioned; when the hero acts on it, it
 * plays a sound, makes the hero drunk for drunktime and removes itself from the world.
 */
package lanlenia;

import net.phys2d.raw.Body;
import net.phys2d.raw.shapes.Box;

public class BeerPotion extends Potion {
	public int drunktime = 600;
	
	public ImagePair image;
	
	public BeerPotion(int x, int y) {
		width = Globals.POTION_SIZE;
		height = Globals.POTION_SIZE;
		actionArea = new BoundingBox(x,y,width/2,height/2);
		setOldX(x);
		setOldY(y);
		
		ImagePair ip = new ImagePair(Globals.GFXPath,"beer.bmp","msk_potion.bmp");
		setCurrentImagePair(ip);
		
		// The body's mass is the mean of width and height.
		body = new Body("POTION",new Box(width,height),((width+height)/2));
		body.setPosition(x,y);
	}
	
	public void update() {
		updateActionArea();
		if (!getPositioned()) {
			setX(Main.getMouseX()); setY(Main.getMouseY());
			return;
		}
	}
	
	public void act(Object o){
		if (o instanceof Hero) {
			Main.sndPlayer.playSound(Main.gameHandler.drinkPotion);
			Main.hero.setIsDrunk(drunktime);
			Main.gameHandler.removeFromWorld(this);
		}
	}
}
