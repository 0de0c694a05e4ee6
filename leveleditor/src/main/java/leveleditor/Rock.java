/*
 * A circular physics object. Its Circle radius is size and its mass is twice the size. It carries
 * a texture pair and a bounding box that update() moves to the body's current position.
 */
package leveleditor;

import net.phys2d.raw.Body;
import net.phys2d.raw.shapes.Circle;

public class Rock extends AbstractObject {

	public float size;
	public ImagePair currentTexture;
	public BoundingBox bbox;

	public float getSize() {
		return size;
	}

	public ImagePair getCurrentTexture() {
		return currentTexture;
	}


	public Rock(int x, int y, float size) {

		
		// The Circle takes size as its radius, and the mass grows with size.
		body = new Body("ROCK",new Circle(size), size * 2); //type,shape,mass
		this.size = size;
		this.x = x;
		this.y = y;
		this.width = (int) size;
		this.height = (int) size;
		body.setPosition(x, y);
		
		currentTexture = new ImagePair(Globals.GFXPath,"rock.bmp");
		bbox = new BoundingBox(x, y, width, height); //dimensions
	}

	@Override
	public void update() {
		this.a_update(this.getX(), this.getY());
		// The box is moved to the body's simulated position, not to the stored x and y.
		bbox.update(body.getPosition().getX(),body.getPosition().getY());
	}

}
