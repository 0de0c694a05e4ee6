package leveleditor;

import net.phys2d.raw.Body;
import net.phys2d.raw.shapes.Box;

/**
 * Beer potion is a potential pickup that makes the hero drunk 
 * for 600 updates
 * 
 *
 * 
 */
public class BeerPotion extends Potion
{
	/**
	 * The time the hero is drunk
	 */
	public int drunktime = 600;
	/**
	 * Default constructor of a beer potion
	 */
	public BeerPotion(int x, int y)
	{
		width = Globals.POTION_SIZE;
		height = Globals.POTION_SIZE;
		// BoundingBox treats its sizes as half extents, so halving them makes the area the
		// potion's own size.
		actionArea = new BoundingBox(x, y, width / 2, height / 2);
		setOldX(x);
		setOldY(y);
		ImagePair ip = new ImagePair(Globals.GFXPath, "beer.bmp", "msk_potion.bmp");
		setCurrentImagePair(ip);
		// The mass is the mean of width and height.
		body = new Body("POTION", new Box(width, height), (width + height) / 2);
		body.setPosition(x, y);
	}
	
	public ImagePair image;
	
	public void update()
	{
		updateActionArea();
		if (getPositioned() == false)
		{
			setX(Main.getMouseX());
			setY(Main.getMouseY());
		}
	}
	
	public void act(Object o)
	{
		if (o instanceof Hero)
		{
			Main.sndPlayer.playSound(GameHandler.drinkPotion);
			Main.hero.setIsDrunk(drunktime);
			// Removed only after the drunk time is applied, so the effect does not depend on this
			// object surviving.
			GameHandler.removeFromWorld(this);
		}
	}
}
