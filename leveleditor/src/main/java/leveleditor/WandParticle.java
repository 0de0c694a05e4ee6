/*
 * Builds a wand shot: the constructor picks a good or bad texture, gives the particle a physics
 * box at the given position, scales the move direction up and fires it with the inherited shoot().
 * The direction has to be set before that call.
 */
package leveleditor;

import net.phys2d.math.Vector2f;
import net.phys2d.raw.Body;
import net.phys2d.raw.shapes.Box;

public class WandParticle
extends Particle
{
	/**
	 * Set to 10, and no code shown here changes it.
	 */
	private int damage = 10;
	public boolean isGood = true;	
	public WandParticle()
	{
		
	}
	public int getDamage()
	{
		return damage;
	}
	public WandParticle(int lifeTime, Vector2f movedirection,float x, float y,  boolean good)
	{
		
		super();
		isGood = good;
		life = lifeTime;
		maxlife = lifeTime;
		if(isGood)
		{
		 textures = new ImagePair(Globals.GFXPath,"wandparticle_good.bmp","msk_wandparticle.bmp");
		}
		else
		{
			textures = new ImagePair(Globals.GFXPath,"wandparticle_bad.bmp","msk_wandparticle.bmp");
		}
		
		direction = movedirection;
		body = new Body("PARTICLE",new Box(Globals.wandShotWidth,Globals.wandShotHeight),10.0f);
		body.setPosition(x,y);
		
		// Scales a new vector, so the caller's stays as it was: (0.5, -1) gives (10000, -20000).
		movedirection = new Vector2f(movedirection.getX()*20000,movedirection.getY()*20000);
		direction=movedirection;
		
		shoot();
	}
	

}
