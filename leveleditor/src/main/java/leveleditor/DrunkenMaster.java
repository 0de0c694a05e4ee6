/*
 * Enemy that paces back and forth, turns toward the hero while the hero is inside its action area,
 * and throws a projectile at fixed frame intervals. Each update() advances the shooting, walking
 * and animation counters and runs updateCharacter. It then shifts x one pixel in the facing
 * direction and syncs the action area and physics body to it. On death it adds a BeerPotion to the
 * world at its position.
 */
package leveleditor;

import net.phys2d.math.Vector2f;
import net.phys2d.raw.Body;
import net.phys2d.raw.shapes.Box;

public class DrunkenMaster extends Character {
	
	public int shootAtTime = 200; 
	public int shootTimeCounter = 0; 
	
	public int xWalkDirection = 1;
	
	public int walkRange = 300;
	public int walkCounter = 0;
	public int animCounter = 0;
	public int animLimit = 10;
	
	public ImagePair[] walkImage = new ImagePair[2];
	public int animFrame = 0;
	
	private int damage = 10;

	public DrunkenMaster(int xp, int yp) { 
		this.hitAtContact = true;
		this.x = xp;
		this.y = yp;
		this.setOldX(x);
		this.setOldY(y);
		this.setHealth(100);
		
		this.images = new ImagePair(Globals.GFXPath, "drunken_master.bmp");
		this.walkImage[0] = new ImagePair(Globals.GFXPath, "drunken_master.bmp");
		this.walkImage[1] = new ImagePair(Globals.GFXPath, "drunken_master2.bmp");
		
		this.width = Globals.drunkenMasterSize;
		this.height = Globals.drunkenMasterSize;
		
		// The box is three sizes wide and one high, so the hero is only detected in a flat
		// horizontal band.
		this.actionArea = new BoundingBox(x,y, Globals.drunkenMasterSize*3 , Globals.drunkenMasterSize );
		this.body = new Body("DRUNKENMASTER", new Box(width, height), 10f);
		this.body.setPosition(x, y);
		this.body.setRotatable(false);
		
		this.setCurrentImagePair(this.walkImage[0]);
	}
	
	public void setXDirection() {
		if(Main.hero!=null) {
			if(Main.hero.getX()<=this.getX())
				xWalkDirection = -1;
			if(Main.hero.getX()>this.getX())
				xWalkDirection = 1;
		}
	}
	 
	public void shoot() { 
		System.out.println("SHOOTING..");
		// The projectile starts 20 pixels ahead in the facing direction at half height and travels
		// along (±1, 0).
		EnemyParticle p = new EnemyParticle(200, new Vector2f(xWalkDirection, 0), getX()+xWalkDirection*20, getY()+height/2, "beer.bmp", "msk_potion.bmp", 20);
		Main.world.add(p.body);
		Main.abstractObjectVector.add(p);
		
		
	}
	public void setPositions(float xp, float yp) {
		
		this.body.setPosition(xp, yp);
		x=(int)xp;
		y=(int)yp;
	}

	@Override
	public void die() 
	{  
		BeerPotion potion = new BeerPotion((int)getX(), (int)getY());
		potion.setPositioned(true); 
		 
		Main.gameHandler.addAbstractObjectToWorldAndVector(potion);
	}
	
	public void update() {
		
		this.shootTimeCounter++; 
		if(Main.hero!=null) {
			if(this.actionArea.isPointinside(Main.hero.body.getPosition().getX(),Main.hero.body.getPosition().getY()))
			{   
				setXDirection();
			
				// The counter also grows while the hero is out of range, so a hero entering after
				// 200 idle updates is shot at right away.
				if(shootTimeCounter>shootAtTime) {
					shootTimeCounter=0;
					shoot();
				}
			
			}
		}
			
		updateCharacter();
		
		this.x = (int)this.getX();
		this.y = (int)this.getY();
		
		this.walkCounter++;
		
		// With walkRange 300 the direction flips every 301 updates, though setXDirection overrides
		// it each frame while the hero is in range.
		if(this.walkCounter>this.walkRange) { 
			this.walkCounter=0;
			this.xWalkDirection*=-1;
		}
		
		this.animCounter++;
		
		if(this.animCounter>this.animLimit) {
			animCounter=0;
			if(this.getCurrentImagePair().equals(this.walkImage[0]))
				this.setCurrentImagePair(this.walkImage[1]);
			
			
			else
				this.setCurrentImagePair(this.walkImage[0]);
		}
		
		
		this.setX(this.getX()+xWalkDirection); 
		this.updateActionArea();
		a_update(this.getX(),this.getY());
		this.body.setPosition(this.getX(), this.getY());
	
	}
	
}
