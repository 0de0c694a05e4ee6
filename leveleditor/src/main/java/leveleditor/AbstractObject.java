package leveleditor;

import java.util.Vector;

import net.phys2d.raw.Body;

/**
 * AbstractObject abstract class is the abstract class
 * used for all the objects that appear on the screen
 * 
 */
public class AbstractObject extends AbstractItem
{
	public AbstractItem renderDetectionBox;
	/**
	 * Redeclares contactGroups and render, hiding the AbstractItem fields, so code typed as
	 * AbstractItem reads the other copies.
	 */
	public Vector contactGroups = new Vector();
	/**
	 * checks if the object needs to be rendered
	 */
	public boolean render = false;
	public int id;
	
	/**
	 * Gets the objects width
	 * @return width of the object
	 */
	public float getWidth()
	{
		return width;
	}
	/**
	 * gets the objects height
	 * @return height of the object
	 */
	public float getHeight()
	{
		return height;
	}
	
	/**
	 * calls the parent objects update method
	 */
	public void update()
	{	
        // The position comes from the physics body, so body must be set before update is called.
        a_update(getX(), getY());
	}
	
	private boolean positioned = false;
	private Vector contactListVector = new Vector();
	private String name = "unNamedObject";
	public Body body = null;
	/** Graphic is this part of the level or not? */
	private boolean isActive = true;
	
	public void setPositioned (boolean po)
	{
		positioned = po;
	}
	
	public boolean getPositioned ()
	{
		return positioned;
	}
	
	/**
	 * returns the body rotation as radians
	 * @return radian value of the rotation of the body
	 */
	public float getRotation()
	{
		// Needs a non-null body, like every position accessor below.
		return body.getRotation();
	}
	
	public void setX(float newx)
	{
		// Moves the body and keeps the int x in step, truncating the float.
		body.setPosition(newx, body.getPosition().getY());
		x = (int)newx;
	}
	
	public void setY(float newy)
	{
		body.setPosition(body.getPosition().getX(), newy);
		y = (int)newy;
	}
	
	/**
	 * Gets the x position of the Object
	 * @return X position of the object
	 */
	public float getX()
	{
		// The body's position is the source of truth; the int x may differ by the truncated
		// fraction.
		return body.getPosition().getX();
	}
	/**
	 * Gets the Y position of the Object
	 * @return Y position of the object
	 */
	public float getY()
	{
		return body.getPosition().getY();
	}
	
	/**
	 * Sets the name of the object
	 */
	public void setName(String newname)
	{
		name = newname;
	}
	/**
	 * Gets the name of the object
	 * @return name of the object
	 */
	public String getName()
	{
		return name;
	}
	
	/**
	 * returns is the object active at the moment to the physcis world
	 * @return is the object in physics world
	 */
	public boolean getIsActive()
	{
		return isActive;
	}
	
	/**
	 * Sets the active status of the object
	 */
	public void setIsActive(boolean act)
	{
		
		isActive = act;
	}
	
	public boolean canRemove = true;
	
	public void create()
	{
		
	}
	
	/**
	 * Constructor of AbstractObject
	 * @param name Name of the object
	 * @param w Width of the object
	 * @param h Width of the object
	 * @param x X position of the object
	 * @param y Y position of the object
	 */
	public AbstractObject(String name, float w, float h, float x, float y)
	{

		
	}
	
	
	
	/**
	 * Constructor of AbstractObject
	 */
	public AbstractObject()
	{
		
	}
	
}
