/*
 * A potion that, when act receives the hero, plays the drink sound and adds heal (10) to
 * Main.hero's health, which addHealth caps at its maximum. It then removes itself from the world.
 */
package leveleditor;

import net.phys2d.raw.Body;
import net.phys2d.raw.shapes.Box;

public class HealingPotion extends Potion {

	public int heal = 10;

	public ImagePair image;

	public HealingPotion(int x, int y) {

		width = Globals.POTION_SIZE;
		height = Globals.POTION_SIZE;

		actionArea = new BoundingBox(x, y, width / 2, height / 2);
		// The old position starts at the spawn point, so the first updateActionArea shifts the
		// area only by real movement.
		setOldX(x);
		setOldY(y);
		ImagePair ip = new ImagePair(Globals.GFXPath, "energy.bmp",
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
			Main.hero.addHealth(heal);
			GameHandler.removeFromWorld(this);
		}
	}

}
