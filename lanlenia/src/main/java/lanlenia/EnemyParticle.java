package lanlenia;

import net.phys2d.math.Vector2f;
import net.phys2d.raw.Body;
import net.phys2d.raw.shapes.Box;

public class EnemyParticle
extends Particle
{
	private int damage = 10;
	public int getDamage()
	{
		return damage;
	}
	/**
	 * Same as below with the size of a wand shot.
	 */
	public EnemyParticle(int lifeTime, Vector2f movedirection, float x, float y, String image, String mask)
	{
		this(lifeTime, movedirection, x, y, image, mask, Globals.wandShotWidth);
	}
	public EnemyParticle(int lifeTime, Vector2f movedirection, float x, float y, String image, String mask, int size)
	{
		
		super();
		life = lifeTime;
		maxlife = lifeTime;
		textures = new ImagePair(Globals.GFXPath, image, mask);
		
		body = new Body("PARTICLE",new Box(size,size),10.0f);
		body.setPosition(x,y);
		
		// Scaled in place like a wand shot, so (1, 0) becomes (20000, 0).
		movedirection.set(movedirection.getX()*20000,movedirection.getY()*20000);
		direction=movedirection;
		
		shoot();
	}
	

}
