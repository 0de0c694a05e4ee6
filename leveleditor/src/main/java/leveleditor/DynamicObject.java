package leveleditor;

import net.phys2d.raw.Body;
import net.phys2d.raw.shapes.Box;

/**
 * DynamicObject is a box that the physics moves: it falls, slides
 * and can be pushed
 * 
 */
public class DynamicObject extends AbstractObject {

	public GraphicTool g = new GraphicTool();
	private int image;
	private String imageName = "";

	public DynamicObject() {
		
	}
	
	/**
	 * The image is loaded from the GFX folder, e.g. "puu.bmp".
	 */
	public DynamicObject(String name, float w, float h, int x, int y, String imName) {
		create(name, w, h, x, y);
		imageName = imName;
		image = g.loadTexture(Globals.GFXPath + imName);
	}
	
	/**
	 * Width and height are kept as truncated ints, while the box uses the float sizes, as in
	 * StaticObject.
	 */
	public void create(String name, float w, float h, int xp, int yp)
	{
		width = (int) w;
		height = (int) h;
		x = xp;
		y = yp;
		body = new Body(name, new Box(w, h), 10.0f);
		body.setPosition(x, y);
	}
	
	public int getImage()
	{
		return image;
	}
	
	public void setImage(int im)
	{
		image = im;
	}
	
	public String getImageName()
	{
		return imageName;
	}
	
	/**
	 * The copy keeps the image and the current rotation.
	 */
	public DynamicObject copy(int x, int y)
	{
		DynamicObject dy = new DynamicObject(getName() + "_copy", getWidth(), getHeight(), x, y, imageName);
		dy.body.setRotation(body.getRotation());
		return dy;
	}
	
}
