/*
 * An enemy that flies back and forth and flips between two flight frames. It drops a particle when
 * the hero is inside its area and the shot timer has run out. All of update is skipped while
 * Main.simulateWorld is false, so movement, animation and the timer freeze together. On death it
 * leaves a placed FlyingPotion.
 */
package lanlenia;

import net.phys2d.math.Vector2f;
import net.phys2d.raw.StaticBody;
import net.phys2d.raw.shapes.Box;

public class Bird extends Character {

	public int shootAtTime = 350;
	public int shootTimeCounter = 0;	
	public int xFlyDirection = 1;
	public int flyRange = 300;
	public int flyCounter = 0;
	public int animCounter = 0;
	public int animLimit = 10;
	
	public ImagePair[] flyImage = new ImagePair[2];
	public int animFrame = 0;
	
	public Bird(int xp, int yp)
	{
		super();
		x = xp;
		y = yp;
		setOldX(x); setOldY(y);
		images = new ImagePair(Globals.GFXPath,"frog.bmp");
		flyImage[0] = new ImagePair(Globals.GFXPath,"lokki.bmp");
		flyImage[1] = new ImagePair(Globals.GFXPath,"lokki2.bmp");
		width = Globals.birdSize;
		height = Globals.birdSize;
		// Half-extents are 2 and 4 bird sizes, shifted 5 sizes down in y: with birdSize 10 at
		// (0,0) the area spans x -20..20 and y -90..-10.
		actionArea = new BoundingBox(x,y,Globals.birdSize*2,Globals.birdSize*4,0,-5*Globals.birdSize);
		body = new StaticBody("BIRD", new Box(width, height));
		body.setPosition(x,y);
		body.setRotatable(false);
		setCurrentImagePair(flyImage[0]);
		
	}
	
	public void shoot(){
		Main.sndPlayer.playSound(Main.gameHandler.birdAttack);
		EnemyParticle p = new EnemyParticle(200,new Vector2f(0,0),getX(),getY(),"poop.bmp","msk_poop.bmp");
		Main.world.add(p.body);
		Main.abstractObjectVector.add(p);
	}
	
	public void setPositions(float xp, float yp){
		body.setPosition(xp,yp);
		x = (int)xp;
		y = (int)yp;
	}
	
	public void die() {
		FlyingPotion flp = new FlyingPotion((int)getX(), (int)getY());
		flp.setPositioned(true);
		Main.gameHandler.addAbstractObjectToWorldAndVector(flp);
	}
	
	public void update() {
		if (Main.simulateWorld)
		{
		updateCharacter();
		x = (int)getX();
		y = (int)getY();
		
		flyCounter++;
		// The body moves one unit per update and the counter resets once it passes flyRange, so
		// each leg is about 301 units with the default 300.
		if (flyCounter > flyRange){
			flyCounter = 0;
			xFlyDirection *= -1;
		}
		
		animCounter++;
		if (animCounter > animLimit){
			animCounter = 0;
			
			if (getCurrentImagePair().equals(flyImage[0]))
				setCurrentImagePair(flyImage[1]);
			else
				setCurrentImagePair(flyImage[0]);
		}
		
		// The body alone moves here, so that a_update below sees the new x and recomputes the bounds.
		body.setPosition(getX()+xFlyDirection, getY());
		
		updateActionArea();
		
		a_update(getX(),getY());
		// Puts the body back on the int y read at the start of update, so only x changes from
		// frame to frame.
		body.setPosition(getX(),y);
		
		// The counter keeps running while the hero is away, so a hero who enters the area after
		// 350 updates is shot at at once.
		shootTimeCounter++;
		if (Main.hero != null)
			if (actionArea.isPointinside(Main.hero.getX(),Main.hero.getY())){
				if (shootTimeCounter > shootAtTime){
					shoot();
					shootTimeCounter = 0;
				}
				
			}
		}
	}
}
