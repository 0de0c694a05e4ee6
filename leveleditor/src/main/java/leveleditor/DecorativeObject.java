package leveleditor;

/**
 * DecorativeObject is the base class for the items that have no
 * physics body: they are only drawn and checked against their
 * bounding box
 * 
 */
public class DecorativeObject extends AbstractItem
{
	/**
	 * the bounding box of the decorative object
	 */
	public BoundingBox bbox = new BoundingBox();
	/**
	 * the images of the decorative object
	 */
	private ImagePair imagePair;
	/**
	 * is the object placed, or does it still follow the mouse
	 */
	private boolean isPositioned = false;
	
	/**
	 * Default constructor of DecorativeObject
	 */
	public DecorativeObject()
	{
		
	}
	
	/**
	 * (Re)builds the bounding box from the current position and size,
	 * so that it covers the drawn image: a 40x40 book at x 100 gives a
	 * box from 80 to 120.
	 */
	public void create()
	{
		bbox = new BoundingBox(x, y, width / 2.0f, height / 2.0f);
	}
	
	/**
	 * Update method of the decorative object, it follows the mouse
	 * until it is positioned
	 */
	public void update()
	{
		if (getIsPositioned() == false)
		{
			x = (int) Main.getMouseX();
			y = (int) Main.getMouseY();
		}
	}
	
	public ImagePair getImagePair()
	{
		return imagePair;
	}
	
	public void setImagePair(ImagePair ip)
	{
		imagePair = ip;
	}
	
	public boolean getIsPositioned()
	{
		return isPositioned;
	}
	
	public void setIsPositioned(boolean po)
	{
		isPositioned = po;
	}
	
	/**
	 * Gets the x position of the decorative object
	 * @return X position of the object
	 */
	public float getX()
	{
		return x;
	}
	
	/**
	 * Gets the y position of the decorative object
	 * @return Y position of the object
	 */
	public float getY()
	{
		return y;
	}
	
	public float getWidth()
	{
		return width;
	}
	
	public float getHeight()
	{
		return height;
	}
	
}
