/*
 * A potion that, when act receives the hero, plays the drink sound and gives Main.hero a jump
 * window of 500 updates. While that counter is above zero and the hero is not jumping, Hero.jump
 * applies the 50000 high-jump force instead of 20000.
 */
package leveleditor;

import net.phys2d.raw.Body;
import net.phys2d.raw.shapes.Box;

public class JumpingPotion extends Potion {

	public int jumpTime = 500;

	public ImagePair image;

	public JumpingPotion(int x, int y) {

		width = Globals.POTION_SIZE;
		height = Globals.POTION_SIZE;

		actionArea = new BoundingBox(x, y, width / 2, height / 2);
		setOldX(x);
		setOldY(y);
		ImagePair ip = new ImagePair(Globals.GFXPath, "jumppotion.bmp",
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
			Main.hero.setJumpTime(jumpTime);
			GameHandler.removeFromWorld(this);
		}
	}

}
