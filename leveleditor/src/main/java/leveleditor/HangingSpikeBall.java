/*
 * Builds a hanging weight from two physics bodies: an unmoveable root circle at the anchor and a
 * heavy box body held to it by a FixedJoint. getX, getY and the bounding box follow the root, not
 * the weight, so they report the anchor point.
 */
package leveleditor;

import net.phys2d.raw.Body;
import net.phys2d.raw.FixedJoint;
import net.phys2d.raw.shapes.Box;
import net.phys2d.raw.shapes.Circle;

public class HangingSpikeBall extends AbstractObject {

	public int image;
	public FixedJoint joint1;
	public Body root = null;

	private float size = 0;
	public BoundingBox bbox;
    public float divider = 4F;
    private int damage = 10;
    public ImagePair currentImage;

    @Override
	public float getX()
	{
		return root.getPosition().getX();
	}
	
	@Override
	public float getY()
	{
		return root.getPosition().getY();
	}
	
	public int getDamage(){
		return damage;
	}
	
	public float getSize(){
		return size;
	}
	
	/**
	 * Re-anchors the root at the mouse and repeats create's offset for the weight: +90 in x and
	 * -size*20 in y.
	 */
	public void setPositions(){
		root.setPosition(Main.getMouseX(), Main.getMouseY());
		body.setPosition(Main.getMouseX(), Main.getMouseY() - getSize()*20);
		body.setPosition(body.getPosition().getX()+90, body.getPosition().getY());
	}

	/**
	 * The weight is a box of size*5 per side. It is placed 90 to the right of the anchor with y
	 * lowered by size*20. For example, size 10 at (0,0) gives a 50 by 50 box at (90,-200).
	 */
	public void create(String name, float size, float x, float y){
		GraphicTool g = new GraphicTool();
		image = g.loadTexture(Globals.GFXPath + "box.bmp");
		
		this.size = size;

		currentImage = new ImagePair(Globals.GFXPath, "heavy_weight.bmp");
		
		body = new Body(name, new Box(size*5, size*5), 60f);
		body.setPosition(x+90, y- size*20);

		root = new Body(name, new Circle(2), 5f);
		root.setMoveable(false);
		
		root.setPosition(x, y);
		
		bbox = new BoundingBox(root.getPosition().getX(),root.getPosition().getY() ,size, size);
		joint1 = new FixedJoint(root, body);
	}
	
	public HangingSpikeBall(float xp, float yp, float size) {
		create("HangingSpikeBall", size, xp, yp);
	}
	
	@Override
	public void update(){
		a_update(getX(), getY());
		bbox.update(root.getPosition().getX(), root.getPosition().getY());
	}

}
