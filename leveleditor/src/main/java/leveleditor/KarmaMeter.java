/*
 * A 100 by 100 decorative meter image placed at the given position, truncated to integers.
 */
package leveleditor;

public class KarmaMeter extends DecorativeObject {

	public KarmaMeter(float xp, float yp) {
		x = (int) xp;
		y = (int) yp;
		width = 100;
		height = 100;
		GraphicTool g = new GraphicTool();
		setImagePair(new ImagePair(Globals.GFXPath, "meter.bmp"));
	}

}
