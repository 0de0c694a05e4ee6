package leveleditor;

/**
 * Holds a texture id and its mask id, both loaded on construction.
 */
public class ImagePair {

	private int image = -1;
	private int image_mask = -1;

	public int getImage() {
		return image;
	}

	public int getImageMask() {
		return image_mask;
	}

	public ImagePair(String path, String name, String mask) {
		GraphicTool g = new GraphicTool();
		this.image = g.loadTexture(path + name);
		this.image_mask = g.loadTexture(path + mask);
	}

	/**
	 * The mask name is built with a prefix, so "hero2.bmp" loads GFX/msk_hero2.bmp as its mask.
	 */
	public ImagePair(String path, String name) {
		GraphicTool g = new GraphicTool();
		this.image = g.loadTexture(path + name);
		this.image_mask = g.loadTexture(path + "msk_" + name);
	}
}
