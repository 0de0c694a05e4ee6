package leveleditor;

import java.util.Vector;

/**
 * This class is very abstract class for all the 
 * objects and items that require a hit check or
 * contactGroup
 * 
 * 
 */
public class AbstractItem
{
	/**
	 * X position of the object
	 */
	public int x;
	/**
	 * Y position of the object
	 */
	public int y;
	/**
	 * the width of the abstract item
	 */
	public int width;
	/**
	 * the height of the abstract item
	 */
	public int height;
	/**
	 * left x of the item. 
	 */
	public int leftx;
	/**
	 * Right x coordinate of the item
	 */
	public int rightx;
	/**
	 * Up y coordinate of the item
	 */
	public int upy;
	/**
	 * Down y coordinate of the item
	 */
	public int downy;
	/**
	 * the contactgroups the item is located in
	 */
	public Vector contactGroups = new Vector();
	/**
	 * checks if the object needs to be rendered
	 */
	public boolean render = false;
	/**
	 * updates all the contactgroups with the new
	 * information of the position of the item
	 */
	public boolean updateGroups = false;
	/**
	 * if the object is in render list already
	 */
	public boolean isRendered = false;
	

	/**
	 * Checks if the item is in the rendered bounds.
	 * The base item never renders itself.
	 * @param groups
	 * @return always false
	 */
	public boolean checkToRender(Vector groups)
	{
		return false;
	}
	

	/**
	 * updates the objects position
	 * @param nx the new x
	 * @param ny the new y
	 */
	public void a_update(float nx, float ny) 
	{
		
		// Cleared on every call, whether or not the position changed.
		isRendered = false;
		
		// Float arguments are compared with the int fields, so a move from 10 to 10.4 counts as a
		// change even though x stays 10 after truncation.
		if (ny != y || nx != x)
		{
			// The cast truncates toward zero, so -3.7 becomes -3.
			x = (int) nx;
			y = (int) ny;
			a_setPositions();
			updateGroups = true;	
		}
		else
			updateGroups = false;
	}
	
	
	/**
	 * Checks if the abstractItem is inside a given contactGroup
	 * @param cp
	 * @return
	 */
	public boolean a_isInsideGroup(ContactGroup cp)
	{
		
		// These locals hide the item's own x, y, width and height; the group's box is centred on
		// its position.
		int x = cp.xpos;
		int y = cp.ypos;
		int width = cp.width;
		int height = cp.height;
		
		
		
		// Half sizes use integer division, so a width of 21 reaches 10 either side of the centre.
		int xleft = x - width / 2;
		int xright = x + width / 2;
		int ytop = y + height / 2;
		int ylow = y - height / 2;
		
		// Only the item's four corners are tested, with inclusive edges, so a group lying wholly
		// inside the item with none of its corners inside gives false.
		int pointx = leftx;
		int pointy = upy;
		
		if (pointx >= xleft && pointx <= xright)    // Y BETWEEN
			  if (pointy <= ytop && pointy >= ylow)
				  return true;

		
		pointx = rightx;
		pointy = upy;
		if (pointx >= xleft && pointx <= xright)   // Y BETWEEN
			  if (pointy <= ytop && pointy >= ylow)
				  return true;
		
		
		pointx = leftx;
		pointy = downy;
		if (pointx >= xleft && pointx <= xright)    // Y BETWEEN
			  if (pointy <= ytop && pointy >= ylow)
				  return true;
		
		
		pointx = rightx;
		pointy = downy;
		if (pointx >= xleft && pointx <= xright)    // Y BETWEEN
			  if (pointy <= ytop && pointy >= ylow)
				  return true;
		
		

		return false;
	}
	
	/**
	 * Checks if the abstractItem is inside a given rectangle
	 * @param x
	 * @param y
	 * @param width
	 * @param height
	 * @return
	 */
	public boolean a_isInsideRect(int x, int y, int width, int height)
	{
		
		// Same corner test as a_isInsideGroup, against a rectangle centred on the given x and y.
		int xleft = x - width / 2;
		int xright = x + width / 2;
		int ytop = y + height / 2;
		int ylow = y - height / 2;
		
		int pointx = leftx;
		int pointy = upy;
		
		if (pointx >= xleft && pointx <= xright)    // Y BETWEEN
			  if (pointy <= ytop && pointy >= ylow)
				  return true;

		
		pointx = rightx;
		pointy = upy;
		if (pointx >= xleft && pointx <= xright)   // Y BETWEEN
			  if (pointy <= ytop && pointy >= ylow)
				  return true;
		
		
		pointx = leftx;
		pointy = downy;
		if (pointx >= xleft && pointx <= xright)    // Y BETWEEN
			  if (pointy <= ytop && pointy >= ylow)
				  return true;
		
		
		pointx = rightx;
		pointy = downy;
		if (pointx >= xleft && pointx <= xright)    // Y BETWEEN
			  if (pointy <= ytop && pointy >= ylow)
				  return true;

		return false;
	}
	
	
	/**
	 * calculates the bounding box
	 */
	public  void a_setPositions()
	{
        
        // Bounds are centred on x and y, with up as the larger y; a width of 21 at x 100 gives 90
        // to 110.
        rightx = x + width / 2;
        leftx = x - width / 2;
        upy = y + height / 2;   
        downy = y - height / 2;
    }
	/**
	 * Place's the abstract item to its correct cotanctGroups
	 * @param cgh
	 */
	public void a_populateGroups(ContactGroupHandler cgh)
	{
		// Wraps this one item in a vector so the handler's batch method can place it.
		Vector v = new Vector();
		v.add(this);
		cgh.populateGroups(v);
		
	}


	/**
	 * Default constructor of AbstractItem
	 */
	public AbstractItem()
	{
		
	}

	/**
	 * Full constructor of AbstractItem
	 * @param x
	 * @param y
	 * @param w
	 * @param h
	 */
	public AbstractItem(int x, int y, int w, int h)
	{
		this.x = x;
		this.y = y;
		this.width = w;
		this.height = h;
		// Bounds are derived only after all four fields are set.
		a_setPositions();
	}
	
	
	
}
