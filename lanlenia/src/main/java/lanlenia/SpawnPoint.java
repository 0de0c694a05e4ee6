/*
 * A save point that, while the hero's position is inside its box, writes its own position to
 * Main's respawn point and marks itself selected. A selected point shows the lit image and clears
 * the flag on every other SpawnPoint in Main.decorativeObjectVector, so the one touched last keeps
 * the lit image.
 */
package lanlenia;

public class SpawnPoint extends DecorativeObject {

	public boolean selected = false;

	private ImagePair selectedImage;
	private ImagePair notSelectedImage;
	public BoundingBox bbox;

	public SpawnPoint(float xp, float yp, float wi, float he) {

		selectedImage = new ImagePair(Globals.GFXPath, "savepointOn.bmp");
		notSelectedImage = new ImagePair(Globals.GFXPath, "savepoint.bmp");

		x = (int) xp;
		y = (int) yp;
		width = (int) wi;
		height = (int) he;

		setImagePair(notSelectedImage);
		bbox = new BoundingBox(x, y, wi / 2, he / 2);

	}

	public void update() {

		if (Main.hero != null
				&& bbox.isPointinside(Main.hero.getX(), Main.hero.getY())) {

			// This runs on every update the hero stays inside, not just on entry.
			Main.respawnX = x;
			Main.respawnY = y;
			selected = true;
		}

	

		if (getIsPositioned() == false) {

			x = (int) Main.getMouseX();
			y = (int) Main.getMouseY();
			bbox.update(x, y);
		}

		if (selected == false) {
			setImagePair(notSelectedImage);
		} else {
			setImagePair(selectedImage);

			// only one spawn point stays selected
			for (int i = 0; i < Main.decorativeObjectVector.size(); i++) {
				DecorativeObject d = (DecorativeObject) Main.decorativeObjectVector
						.get(i);

				if (d instanceof SpawnPoint) {
					SpawnPoint sp = (SpawnPoint) d;
					if (sp.equals(this) == false)
						sp.selected = false;
				}

			}

		}

	}

}
