/*
 * A box on a static body with the box texture. create loads the texture, stores size and position,
 * and builds the body; the five-argument constructor calls it. The empty constructor leaves the
 * body unset until create is called.
 */
package leveleditor;

import net.phys2d.raw.StaticBody;
import net.phys2d.raw.shapes.Box;

public class StaticObject extends AbstractObject {

	@Override
	public float getWidth() {
		return width;
	}

	@Override
	public float getHeight() {
		return height;
	}

	public void setWidth(float w)
	{
		// The width is stored as int, so 10.6 becomes 10, while create gives the body's Box the
		// unrounded size.
		width=(int)w;
	}

	public void setHeight(float h)
	{
		height=(int)h;
	}

	public int getImage()
	{
		return image;
	}
	private int image;
	public StaticObject() {
		
	}
	
	public void create (String name,float w,float h, int xp, int yp)
	{
		GraphicTool g= new GraphicTool();
		 image=g.loadTexture(Globals.GFXPath+"textuuribox.bmp");
		width=(int)w;
		height=(int)h;
		x=xp;
		y=yp;
		body = new StaticBody(name, new Box(w,h));
		body.setPosition(x,y);
	}
	
	public StaticObject(String name,float w,float h, int x, int y) {
		create(name,w,h,x,y);
	}
	
	public StaticObject copy(int x,int y)
	{
		// The copy gets the name with _copy appended, the same size and rotation, and the new
		// position.
		StaticObject so=new StaticObject(getName()+"_copy",getWidth(),getHeight(),x,y);
		so.body.setRotation(body.getRotation());
		return so;
	}
	
	public void RotateRight()
	{
		// Each call adds 0.2 to the body's rotation.
		body.setRotation(body.getRotation()+0.2f);
	}

	
}
