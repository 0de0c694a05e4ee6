package leveleditor;

import net.phys2d.math.Vector2f;
import net.phys2d.raw.Body;
import net.phys2d.raw.shapes.Box;

/**
 * Cannon is a enemy that shoots cannonballs 
 * 
 *
 * 
 */
public class Cannon extends Character
{

	/**
	 * the shooting time for the next shot
	 */
	public int shootAtTime = 400;
	/**
	 * the shooting time counter
	 */
	public int shootTimeCounter = 0;
	/**
	 * Default constructor of Cannon
	 * @param xp position
	 * @param yp posiition
	 */
	public Cannon (int xp, int yp)
	{
		x = xp;
		y = yp;
		setOldX(x);
		setOldY(y);
		setCurrentImagePair(new ImagePair(Globals.GFXPath, "cannon.bmp"));
		width = Globals.cannonSize;
		height = Globals.cannonSize;
		actionArea = new BoundingBox(x, y, Globals.birdSize, Globals.birdSize);
		// Mass 100 with rotation locked, so hits push the cannon but never tip it.
		body = new Body("CANNON", new Box(width, height), 100);
		body.setPosition(x, y);
		body.setRotatable(false);
	}
	
	/**
	 * shoot shoots a cannonball
	 */
	public void shoot()
	{
		// Five balls, each with a random vector whose x is in [-1, -0.5) and y in [0, 1), so all
		// head left.
		for (int i = 0; i < 5; i++)
		{
			float yd = (float)Math.random();
			float xd = (float)(Math.random() * 0.5);
			// Spawned 5 units past the cannon's left edge so the balls start outside its body.
			EnemyParticle p = new EnemyParticle(200, new Vector2f(-1 + xd, yd),getX() - width / 2 - 5, getY(), "cannonball.bmp", "msk_cannonball.bmp", 10);
			Main.world.add(p.body);
			Main.abstractObjectVector.add(p);
		}
	}
	
	public void setPositions(float xp, float yp)
	{
		body.setPosition(xp, yp);
		x = (int) xp;
		y = (int) yp;
	}
	
	/**
	 * when the cannon dies
	 */
	public void die()
	{	
		// The dropped potion is marked as placed so it does not follow the mouse.
		HeartPotion potion = new HeartPotion((int) getX(), (int) getY());
		potion.setPositioned(true);
		Main.gameHandler.addAbstractObjectToWorldAndVector(potion);
	}
	
	/**
	 * update method of the cannon
	 */
	public void update()
	{
		 updateCharacter();
		 x = (int) getX();
		 y = (int) getY();
	
		updateActionArea();
        a_update(getX(), getY());
		shootTimeCounter++;
		// Fires every shootAtTime + 1 ticks, 401 with the value 400.
		if (shootTimeCounter > shootAtTime)
		{
			shoot();
			Main.sndPlayer.playSound(GameHandler.cannonShoot);
			shootTimeCounter = 0;
		}
	}
}
