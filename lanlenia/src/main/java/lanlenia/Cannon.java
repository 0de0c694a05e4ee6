/*
 * A stationary enemy with a mass-100 body. It fires three randomized cannonballs when its counter
 * exceeds shootAtTime and the hero is inside its area, and it leaves a placed HeartPotion when it
 * dies. Unlike Bird, it updates whatever the value of Main.simulateWorld.
 */
package lanlenia;

import net.phys2d.math.Vector2f;
import net.phys2d.raw.Body;
import net.phys2d.raw.shapes.Box;

public class Cannon extends Character {

	public int shootAtTime = 400;
	public int shootTimeCounter = 0;	
	
	public Cannon(int xp, int yp)
	{
		super();
		x = xp;
		y = yp;
		setOldX(x); setOldY(y);
		setCurrentImagePair(new ImagePair(Globals.GFXPath,"cannon.bmp"));
		width = Globals.cannonSize;
		height = Globals.cannonSize;
		// The area sits to the left of the cannon: with cannonSize 10 at (0,0), x spans -40..0 and
		// y spans -30..10.
		actionArea = new BoundingBox(x,y,Globals.cannonSize*2,Globals.cannonSize*2,-Globals.cannonSize*2,-Globals.cannonSize);
		body = new Body("CANNON",new Box(width, height), 100);
		body.setPosition(x,y);
		body.setRotatable(false);
	}
	
	public void shoot(){
		for (int i = 0; i < 3; i++){
			float yd = (float)Math.random();
			float xd = (float)(Math.random()*0.5);
			// Each ball's x velocity is in [-1, -0.5) and its y velocity in [0, 1); it starts 5
			// units past the cannon's left edge, outside the cannon's own box.
			EnemyParticle p = new EnemyParticle(200,new Vector2f(-1+xd,yd),getX()-width/2-5,getY(),"cannonball.bmp","msk_cannonball.bmp",10);
			Main.world.add(p.body);
			Main.abstractObjectVector.add(p);
		}
	}
	
	public void setPositions(float xp, float yp){
		body.setPosition(xp,yp);
		x = (int)xp;
		y = (int)yp;
	}
	
	public void die() {
		HeartPotion potion = new HeartPotion((int)getX(), (int)getY());
		potion.setPositioned(true);
		Main.gameHandler.addAbstractObjectToWorldAndVector(potion);
	}
	
	public void update() {
		
		updateCharacter();
		x = (int)getX();
		y = (int)getY();
		
		updateActionArea();
		a_update(getX(),getY());
		shootTimeCounter++;
		
		if (Main.hero != null)
			if (shootTimeCounter > shootAtTime)
				if (actionArea.isPointinside(Main.hero.getX(),Main.hero.getY())){
					shoot();
					Main.sndPlayer.playSound(Main.gameHandler.cannonShoot);
					shootTimeCounter = 0;
				}
			
	}
	
}
