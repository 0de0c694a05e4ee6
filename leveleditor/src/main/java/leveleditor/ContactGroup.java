package leveleditor;

import java.util.Vector;

/**
 * ContactGroup class is the basic class for the contact grid.
 * All the contact groups holds the information where they are 
 * located, how big they are and what items are inside them.
 * In addition it also holds of the contact group's right, left
 * mid , up, down right up, left up, right down and left down 
 * contactGroup's.
 * 
 */
public class ContactGroup
{
	/**
	 * Neighbours stay null until set, and each getter returns null for a side that was never set.
	 */
	private ContactGroup rightNeighbor = null;
	private ContactGroup leftNeighbor = null;
	private ContactGroup upNeighbor = null;
	private ContactGroup downNeighbor = null;
	private ContactGroup uprightNeighbor = null;
	private ContactGroup upleftNeighbor = null;
	private ContactGroup downleftNeighbor = null;
	private ContactGroup downrightNeighbor = null;
	
	/**
	 * The width of the contactgroup
	 */
	public int width;
	/**
	 * The height of the contactgroup
	 */
	public int height;
	/**
	 * The x position of the contactGroup
	 */
	public int xpos;
	/**
	 * The y position of the contactGroup
	 */
	public int ypos;
	/**
	 * The original x position
	 */
	public int origxpos;
	/**
	 * The original y position
	 */
	public int origypos;
	/**
	 * All the items that are inside the contactGroup
	 */
	public Vector items = new Vector();

	public void setRightNeighbor(ContactGroup g)
	{
		rightNeighbor = g;
	}
	public void setLeftNeighbor(ContactGroup g)
	{
		leftNeighbor = g;
	}
	public void setUpNeighbor(ContactGroup g)
	{
		upNeighbor = g;
	}
	public void setDownNeighbor(ContactGroup g)
	{
		downNeighbor = g;
	}
	public void setUpLeftNeighbor(ContactGroup g)
	{
		upleftNeighbor = g;
	}
	public void setDownLeftNeighbor(ContactGroup g)
	{
		downleftNeighbor = g;
	}
	public void setUpRightNeighbor(ContactGroup g)
	{
		uprightNeighbor = g;
	}
	public void setDownRightNeighbor(ContactGroup g)
	{
		downrightNeighbor = g;
	}
	
	public ContactGroup getRightNeighbor()
	{
		return rightNeighbor;
	}
	public ContactGroup getLeftNeighbor()
	{
		return leftNeighbor;
	}
	public ContactGroup getUpNeighbor()
	{
		return upNeighbor;
	}
	public ContactGroup getDownNeighbor()
	{
		return downNeighbor;
	}
	
	/**
	 * Getter names put the side first (RightUp), while setter names put the vertical first
	 * (UpRight); both refer to the same field.
	 */
	public ContactGroup getRightUpNeighbor()
	{
		return uprightNeighbor;
	}
	public ContactGroup getRightDownNeighbor()
	{
		return downrightNeighbor;
	}
	
	public ContactGroup getLeftUpNeighbor()
	{
		return upleftNeighbor;
	}
	public ContactGroup getLeftDownNeighbor()
	{
		return downleftNeighbor;
	}
	/**
	 * Tells if the given coordinate is inside the contactgroup
	 * @param x x position to check
	 * @param y y position to check
	 * @return if the position is inside the contactgroup
	 */
	public boolean isPointInside(int x, int y)
	{
		
		// Edges are inclusive and half sizes use integer division, so a width of 21 at xpos 100
		// covers 90 to 110.
		if (x >= xpos - width / 2 && x <= xpos + width / 2)    // Y BETWEEN
			  if (y <= ypos + height / 2 && y >= ypos - height / 2)
				  return true;
		return false;
	}

	/**
	 * Default constructor of contact group
	 * @param xp X position of the contactgroup
	 * @param yp Y position of the contactgroup
	 * @param width the width the contactgroup
	 * @param height the height the contactgroup
	 */

	public ContactGroup(int xp, int yp, int width, int height)
	{
		xpos = xp;
		ypos = yp;
		// These keep the construction position even if the public xpos and ypos are reassigned
		// later.
		origxpos = xpos;
		origypos = ypos;
		this.width = width;
		this.height = height;
	}
	
	/**
	 * Adds an object to the group
	 * @param o Object which will be added to the group
	 */
	public void addObject(Object o)
	{
		// A duplicate add is ignored; contains scans the items with equals, so the cost grows with
		// the item count.
		if (items.contains(o) == false)
			items.add(o);
		
	}
}
