/*
 * A potion that, when act receives the hero, plays the drink sound and sets the magic wand's
 * maximum karma time to wandup (1000). It then removes itself from the world.
 */
package leveleditor;

import net.phys2d.raw.Body;
import net.phys2d.raw.shapes.Box;

public class HeartPotion extends Potion {

	public int wandup = 1000;

	public ImagePair image;

	public HeartPotion(int x, int y) {

		// Besides the action area and body that the other potions build, this one also stores x
		// and y directly.
		this.x = x;
		this.y = y;

		width = Globals.POTION_SIZE;
		height = Globals.POTION_SIZE;

		actionArea = new BoundingBox(x, y, width / 2, height / 2);
		setOldX(x);
		setOldY(y);
		ImagePair ip = new ImagePair(Globals.GFXPath, "heart.bmp",
				"msk_potion.bmp");
		setCurrentImagePair(ip);

		body = new Body("POTION", new Box(width, height), (width + height) / 2);
		body.setPosition(x, y);
	}

	@Override
	public void update() {
		a_update(getX(), getY());
		updateActionArea();

		if (!getPositioned()) {
			setX(Main.getMouseX());
			setY(Main.getMouseY());
		}
	}

	@Override
	public void act(Object o) {
		if (o instanceof Hero) {
			Main.sndPlayer.playSound(GameHandler.drinkPotion);
			Main.magicWand.setMaxKarmaTime(wandup);
			GameHandler.removeFromWorld(this);
		}
	}

}
