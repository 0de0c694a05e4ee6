/*
 * A named DynamicObject built through create; copy makes a same-sized object at a new spot, with
 * the original's rotation and a _copy suffix on the name.
 */
package lanlenia;

public class BouncerObject extends DynamicObject {
	public BouncerObject(){}
	public BouncerObject(String name, float w, float h, int x, int y)
	{
		super();
		create(name, w, h, x, y);
	}	
	
	public BouncerObject copy(int xx, int yy) {
		BouncerObject so = new BouncerObject(getName() + "_copy",getWidth(),getHeight(),xx,yy);
		so.body.setRotation(body.getRotation());
		return so;
	}
}
