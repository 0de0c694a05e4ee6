package leveleditor;

/**
 * BouncerObject is a very base class for all kinds of objects
 * that have physics to be calculated 
 * 
 *
 * 
 */
public class BouncerObject extends DynamicObject
{
	
	/**
	 * Default constructor of BouncerObject
	 */
	public BouncerObject()
	{
	}
	
	

	
	public BouncerObject(String name, float w, float h, int x, int y)	
	{
		create(name, w, h, x, y);
	}
	
	/**
	 * Copys the BouncerObject to the new object
	 * @param xx X position of the object
	 * @param yy Y position of the object
	 */

    public BouncerObject copy(int xx, int yy)
	{
		BouncerObject so = new BouncerObject(getName() + "_copy", getWidth(), getHeight(), xx, yy);
		// The copy keeps this object's current rotation.
		so.body.setRotation(body.getRotation());
		return so;
	}
	
	
	
	
	
}
