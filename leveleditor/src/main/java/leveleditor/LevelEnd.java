/*
 * Marks the level's end point as a decorative image with a bounding box. Once the hero's position
 * falls inside the box, selected becomes true and stays true.
 */
package leveleditor;

public class LevelEnd extends DecorativeObject {

	private ImagePair selectedImage;

	public BoundingBox bbox;
	public boolean selected = false;

	public LevelEnd(float xp, float yp, float wi, float he) {
		selectedImage = new ImagePair(Globals.GFXPath, "endpoint.bmp");

		// does not have a physics presence, so it is only decorative
		x = (int) xp;
		y = (int) yp;
		width = (int) wi;
		height = (int) he;
		setImagePair(selectedImage);

		bbox = new BoundingBox(x, y, wi / 2, he / 2);
		a_update(xp, yp);
	}

	@Override
	public void update() {
		// Until it is positioned, it follows the mouse and drags its box along.
		if (!getIsPositioned()) {
			x = (int) (Main.getMouseX());
			y = (int) (Main.getMouseY());
			bbox.update(x, y);
		}
		a_update(x, y);

		if (Main.hero!=null && bbox.isPointinside(Main.hero.getX(),
				Main.hero.getY())) {
			selected = true;
		}
	}
}
