package leveleditor;

/**
 * Boundingbox holds coordinates for action area
 * for objects.
 * 
 *
 * 
 */

public class BoundingBox 
{
	/**
	 * X origo position of the boundingbox
	 */
	public float x;
	/**
	 * Y origo position of the boundingbox
	 */
	public float y;
	/**
	 * Width of the bounding box
	 */
	public float w;
	/**
	 * Height of the bounding box
	 */
	public float h;
	/**
	 * X left position of the boundingbox
	 */
	public float xleft;
	/**
	 * X Right position of the boundingbox
	 */
	public float xright;
	/**
	 * Y top position of the boundingbox
	 */
	public float ytop;
	/**
	 * Y low position of the boundingbox
	 */
	public float ylow;
	/**
	 * Old x position of the boundingbox
	 */
	public float oldx;
	/**
	 * Old y position of the boundingbox
	 */
	public float oldy;
	
	
	/**
	 * Updates the boundingbox with the new position
	 * @param xp X postion 
	 * @param yp Y postion
	 */
	public void update(float xp, float yp)
	{
		x = xp;
		y = yp;
		
		float xdiff = x - oldx;
		float ydiff = y - oldy;
		
		// Edges are shifted by the change since the last update rather than recomputed, so they
		// stay correct only if every move goes through update.
		xright += xdiff;
		xleft += xdiff;
		ytop += ydiff;
		ylow += ydiff;
		
		oldx = x;
		oldy = y;
	}
	
	/**
	 * Contstructor of boundingBox
	 */
	public BoundingBox()
	{
		
	}
	
	/**
	 * Contstructor of boundingBox
	 */
	public BoundingBox(float xp, float yp, float width, float height)
	{
			x = xp;
			y = yp;
			w = width;
			h = height;
			
			// Width and height are half extents: a box at x 50 with width 10 spans 40 to 60.
			ytop = yp + height;
			ylow = yp - height;
			
			xleft = xp - width;
			xright = xp + width;
			oldx = xp;
			oldy = yp;
		
	}
	
	/**
	 * Checks if a given point is inside the boundingbox
	 * @param pointX X position of the given point
	 * @param pointY Y position of the given point
	 * @return
	 */
	public boolean isPointinside(float pointX, float pointY)
	{
			// The comparisons are strict, so a point exactly on an edge counts as outside.
			if (pointX > xleft && pointX < xright && pointY > ylow && pointY < ytop)
				return true;
			else
					return false;
	}
	
	
}
