package leveleditor;

import net.phys2d.math.Vector2f;
import net.phys2d.raw.StaticBody;
import net.phys2d.raw.shapes.Box;

/**
 * Bird is a enemy bird that that throws poop 
 * 
 *
 * 
 */
public class Bird extends Character
{
	/**
	 * the shooting time for the next shot
	 */
	public int shootAtTime = 200;
	/**
	 * the shooting time counter
	 */
	public int shootTimeCounter = 0;
	/**
	 * the moving direction in x
	 */
	public int xFlyDirection = 1;
	/**
	 * the maximum flying range range
	 */
	public int flyRange = 300;
	/**
	 * the flying time counter
	 */
	public int flyCounter = 0;
	/**
	 * the time for the next animation
	 */
	public int animCounter = 0;
	/**
	 * the time between the two flying images
	 */
	public int animLimit = 10;
	/**
	 * the images of the bird
	 */
	public ImagePair[] flyImage = new ImagePair[2];
	/**
	 * current animation frame 
	 */
	public int animFrame = 0;
	
	/**
	 * Default constructor of Bird
	 * @param xp position
	 * @param yp posiition
	 */
	public Bird (int xp, int yp)
	{
		x = xp;
		y = yp;
		setOldX(x);
		setOldY(y);
	    // images gets the frog picture, but the bird is drawn from flyImage, starting with frame
	    // 0.
	    images = new ImagePair(Globals.GFXPath, "frog.bmp");
	    flyImage[0] = new ImagePair(Globals.GFXPath, "lokki.bmp");
	    flyImage[1] = new ImagePair(Globals.GFXPath, "lokki2.bmp");
	    width = Globals.birdSize;
		height = Globals.birdSize;
		actionArea = new BoundingBox(x, y, Globals.birdSize, Globals.birdSize);
		// A static body is not moved by the physics step, so update moves it by hand each tick.
		body = new StaticBody("BIRD", new Box(width, height));
		body.setPosition(x, y);
		body.setRotatable(false);
		setCurrentImagePair(flyImage[0]);
	}
	
	/**
	 * shoot shoots a poop
	 */
	public void shoot()
	{
		Main.sndPlayer.playSound(GameHandler.birdAttack);
		EnemyParticle p = new EnemyParticle(200, new Vector2f(0.0f, 0.0f),getX(), getY(), "poop.bmp", "msk_poop.bmp");
		Main.world.add(p.body);
		Main.abstractObjectVector.add(p);
	}
	
	public void setPositions(float xp, float yp)
	{
		body.setPosition(xp, yp);
		x = (int) xp;
		y = (int) yp;
	}
	/**
	 * when the bird dies
	 */
	public void die()
	{
		// The dropped potion is marked as placed so it does not follow the mouse.
		FlyingPotion flp = new FlyingPotion((int) getX(), (int) getY());
		flp.setPositioned(true);
		Main.gameHandler.addAbstractObjectToWorldAndVector(flp);
	}
	/**
	 * update method of the bird
	 */
	public void update()
	{
		 updateCharacter();
		
		 x = (int) getX();
		 y = (int) getY();
		 
		flyCounter++;
		// The direction flips after flyRange + 1 ticks, so with 300 the bird moves 301 units each
		// way at one unit per tick.
		if (flyCounter > flyRange)
		{
			flyCounter = 0;
			xFlyDirection *= -1;
		}
		
		animCounter++;
		if (animCounter > animLimit)
		{
			animCounter = 0;
			// Frames alternate every animLimit + 1 ticks, 11 with the value 10.
			if (getCurrentImagePair().equals(flyImage[0]))
				setCurrentImagePair(flyImage[1]);
			else
				setCurrentImagePair(flyImage[0]);
		}
		
		// The body alone moves here, so that a_update below sees the new x and recomputes the bounds.
		body.setPosition(getX() + xFlyDirection, getY());
		updateActionArea();
        a_update(getX(), getY());
		// The body's y is reset to the int y read before the move, dropping any vertical drift and
		// the fraction.
		body.setPosition(getX(), y);
		shootTimeCounter++;
		// Fires every shootAtTime + 1 ticks, 201 with the value 200.
		if (shootTimeCounter > shootAtTime)
		{
			shoot();
			shootTimeCounter = 0;
		}
	}
}
