package lanlenia;

import java.util.Vector;

public class AbstractItem {
	public int x;
	public int y;
	public int width;
	public int height;
	
	public int leftx; // x position of left edge
	public int rightx; // x position of right edge
	public int upy; // y position of upper edge
	public int downy; // y position of lower edge
	
	public Vector contactGroups = new Vector();
	
	public boolean render = false; // if item is to be rendered
	
	public boolean updateGroups = false; // item moved, so its contact groups need updating
	
	public boolean isRendered = false; // was the item rendered to a previous
	// position (outside screen)
	
	
	public AbstractItem(){
		
	}
	
	/**
	 * Check if item should be rendered or not; always reports false here
	 */
	public boolean checkToRender(Vector groups) {

			return false;
		
	}
	
	/**
	 * Update item's position. If item is not moved, x and y positions
	 * are not updated and the groups are not marked for updating
	 * @param nx new x position
	 * @param ny new y position
	 */
	public void a_update(float nx, float ny) {
		isRendered = false;
		// The stored x and y are truncated ints, so a fractional position never counts as unmoved:
		// nx 10.5 against a stored x of 10 is treated as a move.
		if (ny == this.y && nx == this.x)
		{
			updateGroups = false;
		}
		else
			{
				// The cast truncates toward zero, so -3.7 becomes -3 and 3.7 becomes 3.
				this.x = (int)nx;
				this.y = (int)ny;	
				// Bounds are refreshed before updateGroups is set, because the group tests read
				// leftx, rightx, upy and downy.
				a_setPositions();
				updateGroups = true;
			}

	}
	
	/**
	 * True only when one of this item's four corners lies in the group, edges included. A group
	 * lying wholly inside the item with no corner in it gives false.
	 */
	public boolean a_isInsideGroup(ContactGroup cp){
		int x = cp.xpos;
		int y = cp.ypos;
		int width = cp.width;
		int height = cp.height;
		
		int xleft = x - width/2;
		int xright = x + width/2;
		// Top is y + height/2, so y grows upward here. Odd sizes lose a unit: width 5 gives a span
		// of x-2 to x+2.
		int ytop = y + height/2;
		int ylow = y - height/2;
		
		int pointx = this.leftx;
		int pointy = this.upy;
		
		if (pointx >= xleft && pointx <= xright)
			if (pointy <= ytop && pointy >= ylow)
				return true;
		
		pointx = this.rightx;
		pointy = this.upy;
		
		if (pointx >= xleft && pointx <= xright)
			if (pointy <= ytop && pointy >= ylow)
				return true;
		
		pointx = this.leftx;
		pointy = this.downy;
		
		if (pointx >= xleft && pointx <= xright)
			if (pointy <= ytop && pointy >= ylow)
				return true;
		
		pointx = this.rightx;
		pointy = this.downy;
		
		if (pointx >= xleft && pointx <= xright)
			if (pointy <= ytop && pointy >= ylow)
				return true;
		
		return false;
	}
	
	/**
	 * Same corner test as a_isInsideGroup, against a rectangle given by its centre and full size.
	 */
	public boolean a_isInsideRect(int x, int y, int width, int height){
		
		int xleft = x - width/2;
		int xright = x + width/2;
		int ytop = y + height/2;
		int ylow = y - height/2;
		
		int pointx = this.leftx;
		int pointy = this.upy;
		
		if (pointx >= xleft && pointx <= xright)
			if (pointy <= ytop && pointy >= ylow)
				return true;
		
		pointx = this.rightx;
		pointy = this.upy;
		
		if (pointx >= xleft && pointx <= xright)
			if (pointy <= ytop && pointy >= ylow)
				return true;
		
		pointx = this.leftx;
		pointy = this.downy;
		
		if (pointx >= xleft && pointx <= xright)
			if (pointy <= ytop && pointy >= ylow)
				return true;
		
		pointx = this.rightx;
		pointy = this.downy;
		
		if (pointx >= xleft && pointx <= xright)
			if (pointy <= ytop && pointy >= ylow)
				return true;
		
		return false;
	}
	
	/**
	 * Update items bounds
	 *
	 */
	public void a_setPositions(){
		// Integer division: width 5 at x 100 gives leftx 98 and rightx 102.
		rightx = x + width/2;
		leftx = x - width/2;
		upy = y + height/2;
		downy = y - height/2;
	}
	
	

	
	public void a_populateGroups(ContactGroupHandler groupHandler) {
		Vector v = new Vector();
		// The item is wrapped in a one-element Vector because populateGroups takes a Vector.
		v.add(this);
		groupHandler.populateGroups(v);
	}
	
	/**
	 * Only this constructor sets the bounds. With the no-arg one they stay 0 until a_setPositions
	 * runs.
	 */
	public AbstractItem(int x, int y, int w, int h){
		this.x = x;
		this.y = y;
		width = w;
		height = h;
		
		a_setPositions();

	}
}
