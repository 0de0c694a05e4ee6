/*
 * A wand shot. The full constructor sets the shot's position, wand shot size and lifetime, picks a
 * good or bad texture, builds a box body of mass 10, and fires it.
 */
package lanlenia;

import net.phys2d.math.Vector2f;
import net.phys2d.raw.Body;
import net.phys2d.raw.shapes.Box;

public class WandParticle extends Particle {

	private int damage = 10;
	public boolean isGood = true;
	
	/**
	 * Leaves damage at 10 and isGood true, and sets no body or texture.
	 */
	public WandParticle(){
		
	}
	
	public int getDamage(){
		return damage;
	}
	
	public WandParticle(int lifeTime, Vector2f movedirection, float x, float y, boolean good) {

		// x and y are cut to int while the body gets the exact floats, so 12.7 is stored as 12 but
		// the body sits at 12.7.
		this.x = (int)x;
		this.y = (int)y;
		this.width = Globals.wandShotWidth;
		this.height = Globals.wandShotHeight;
		this.isGood = good;
		this.life = lifeTime;
		this.maxlife = lifeTime;
		
		// Bad shots carry damage -5 instead of 10.
		if(!good){damage = -5;}
		
		if(isGood){this.textures = new ImagePair(Globals.GFXPath, "wandparticle_good.bmp", "msk_wandparticle.bmp");}
		else this.textures = new ImagePair(Globals.GFXPath, "wandparticle_bad.bmp", "msk_wandparticle.bmp");

		this.direction = movedirection;

		body = new Body("PARTICLE", new Box(Globals.wandShotWidth, Globals.wandShotHeight), 10.0f);
		body.setPosition(x, y);
		// Scales a new vector, so (1, 0) gives (20000, 0) and the caller's stays as it was.
		movedirection = new Vector2f(movedirection.getX()*20000, movedirection.getY()*20000);
		this.direction = movedirection;
		
		
		// Runs last, once body, position and the scaled direction are all set.
		shoot();
	}

	
	
}
