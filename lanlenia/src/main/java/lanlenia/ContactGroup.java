/*
 * One rectangular cell of a grid, centred at xpos, ypos, that links to up to eight neighbouring
 * cells and keeps a list of the items placed in it. The neighbour links start null and are set one
 * by one, so a cell on the grid's border can keep null links that callers must check.
 */
package lanlenia;

import java.util.Vector;

public class ContactGroup {

	private ContactGroup rightNeighbor = null;
	private ContactGroup leftNeighbor = null;
	private ContactGroup upNeighbor = null;
	private ContactGroup downNeighbor = null;
	private ContactGroup uprightNeighbor = null;
	private ContactGroup upleftNeighbor = null;
	private ContactGroup downleftNeighbor = null;
	private ContactGroup downrightNeighbor = null;
	
	public int width;
	public int height;
	
	public int xpos;
	public int ypos;
	
	/**
	 * These keep the position given at construction, since xpos and ypos are public and may be
	 * moved.
	 */
	public int origxpos;
	public int origypos;
	
	public Vector items = new Vector(); // items stored in this group
	
	public void setRightNeighbor(ContactGroup g){
		rightNeighbor = g;
	}
	
	public void setLeftNeighbor(ContactGroup g){
		leftNeighbor = g;
	}
	
	public void setUpNeighbor(ContactGroup g){
		upNeighbor = g;
	}
	
	public void setDownNeighbor(ContactGroup g){
		downNeighbor = g;
	}
	
	public void setUpLeftNeighbor(ContactGroup g){
		upleftNeighbor = g;
	}
	
	public void setDownLeftNeighbor(ContactGroup g){
		downleftNeighbor = g;
	}
	
	public void setUpRightNeighbor(ContactGroup g){
		uprightNeighbor = g;
	}
	
	public void setDownRightNeighbor(ContactGroup g){
		downrightNeighbor = g;
	}
	
	public ContactGroup getRightNeighbor(){
		return rightNeighbor;
	}
	
	public ContactGroup getLeftNeighbor(){
		return leftNeighbor;
	}
	
	public ContactGroup getUpNeighbor(){
		return upNeighbor;
	}
	
	public ContactGroup getDownNeighbor(){
		return downNeighbor;
	}
	
	/**
	 * The diagonal getters name the side first: getRightUpNeighbor returns what setUpRightNeighbor
	 * stored.
	 */
	public ContactGroup getRightUpNeighbor(){
		return uprightNeighbor;
	}
	
	public ContactGroup getRightDownNeighbor(){
		return downrightNeighbor;
	}
	
	public ContactGroup getLeftUpNeighbor(){
		return upleftNeighbor;
	}
	
	public ContactGroup getLeftDownNeighbor(){
		return downleftNeighbor;
	}
	
	/**
	 * The edges are inclusive and the half sizes use integer division: width 5 at xpos 10 covers x
	 * 8 to 12.
	 */
	public boolean isPointInside(int x, int y){
		if (x >= xpos - width/2)
			if (x <= xpos + width/2)
				if (y <= ypos + height/2)
					if (y >= ypos - height/2)
						return true;
		return false;
	}
	
	public ContactGroup(int xp, int yp, int width, int height)
	{
		xpos = xp;
		ypos = yp;
		origxpos = xpos;
		origypos = ypos;
		this.width = width;
		this.height = height;
	}
	
	public void addObject(Object o) {
		// Vector.contains uses equals, so an item that is already held, or one equal to it, is not
		// added twice.
		if (items.contains(o) == false){
			items.add(o);
		}
	}
	
}
