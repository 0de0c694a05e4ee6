/*
 * Physics-backed game object: the position getters and setters go through the phys2d Body and copy
 * the value, truncated, into the inherited int x and y, and update passes the body position on to
 * the item's bounds. The body must be set before any position or rotation accessor runs. The class
 * also keeps a name, an active flag and a positioned flag that says whether the object has been
 * placed.
 */
package lanlenia;

import java.util.Vector;

import net.phys2d.raw.Body;

public class AbstractObject extends AbstractItem {
	public AbstractItem renderDetectionBox;
	/**
	 * Declares its own contactGroups and render, which hide the inherited fields of the same
	 * names, so code holding an AbstractItem reference reads the inherited ones.
	 */
	public Vector contactGroups = new Vector();
	public boolean render = false;
	public int id;
	
	private boolean positioned = false; // is object placed (otherwise it follows the mouse)
	public float getWidth() {
		return width;
	}
	
	public float getHeight() {
		return height;
	}
	public void update(){
		a_update(getX(),getY());
	}
	
	private Vector contactListVector = new Vector();
	private String name = "unNamedObject";
	public Body body = null;
	public void setPositioned(boolean po) {positioned = po;}
	public boolean getPositioned(){return positioned;}
	
	private boolean isActive = true;
	
	public float getRotation() {return body.getRotation();}
	public void setX(float newx) {body.setPosition(newx,body.getPosition().getY()); x = (int)newx;}
	public void setY(float newy) {body.setPosition(body.getPosition().getX(), newy); y = (int)newy;}
	public float getX() {return body.getPosition().getX();}
	public float getY() {return body.getPosition().getY();}
	public void setName(String newname) {name = newname;}
	public String getName() {return name;}
	public boolean getIsActive() {return isActive;}
	public void setIsActive(boolean act) {isActive = act;}
	
	public boolean canRemove = true; // can the object be removed off the screen
	public void create(){}
	public void destroy() {
		{
			body = null;
			contactListVector = null;
			name = null;
		}
	}
	
	public AbstractObject(){}
	public AbstractObject(String name, float w, float h, float x, float y) {
	
	}
}
