/*
 * A fixed spring on a static body. act sets the given object's force to zero horizontally and to
 * Globals.SPRING_FORCE vertically. The action area is shifted by springHeight in y and sized a
 * third of the width by half the height.
 */
package leveleditor;

import net.phys2d.raw.StaticBody;
import net.phys2d.raw.shapes.Box;

public class Spring extends GraphicObject {

	public ImagePair images;
	@Override
	public ImagePair getCurrentImagePair() {
		return images;
	}
	
	public Spring(int x, int y) {
		setOldX(x);
		setOldY(y);
		images=new ImagePair(Globals.GFXPath,"bojoing.bmp");
		width=Globals.springWidth;
		height=Globals.springHeight;
		actionArea=new BoundingBox(x,y+Globals.springHeight,Globals.springWidth/3,Globals.springHeight/2);
		body=new StaticBody("SPRING",new Box(width,height));
		body.setPosition(x,y);
	}

	public void act(AbstractObject b)
	{
		b.body.setForce(0,Globals.SPRING_FORCE);
	}
	
	public void update() {
		updateActionArea();
	}

   

}
