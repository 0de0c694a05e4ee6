/*
 * Enemy that hops at fixed intervals, aiming each hop sideways at the hero as last seen inside an
 * action area six widths wide. update() refreshes the aim, the area and the base character, then
 * picks the airborne or grounded image from the touchesGround flag. Every 101 updates it calls
 * jump(), which pushes the body only when that flag is set and then clears it. On death it leaves
 * a JumpingPotion.
 */
package leveleditor;

import net.phys2d.raw.Body;
import net.phys2d.raw.BodyList;
import net.phys2d.raw.shapes.Box;

public class Frog extends Character {
	
	
	private ImagePair jumpImages;
	
	
	private int jumpInterval = 100;
	private int jumpCounter = 0;
	public boolean isJumping = true;
	/**
	 * Horizontal distance to the hero in pixels, kept from the last time the hero was in range; it
	 * scales the jump's sideways force.
	 */
	public float jumpXdir= 0f;
	
	private ImagePair images;
	private ImagePair currentImages;
 
	
	private int damage = 10;
	
	public ImagePair getCurrentImagePair() { return this.currentImages; }
	public int getDamage() { return this.damage; } 
	
	public Frog(int x, int y) {
		this.hitAtContact = true;
		
		this.setOldX(x);
		this.setOldY(y);
		this.x = x;
		this.y = y;
		this.images = new ImagePair(Globals.GFXPath, "frog.bmp");
		this.jumpImages = new ImagePair(Globals.GFXPath, "frog2.bmp");
		this.width = Globals.frogWidth;
		this.height = Globals.frogHeight;
		
		this.actionArea = new BoundingBox(x,y, Globals.frogWidth*6 , Globals.frogHeight );
		this.body = new Body("FROG", new Box(width, height), 10f);
		this.body.setPosition(x, y);
		this.body.setRotatable(false);
		this.body.setFriction(1000f);
	}
	
	/**
	 * Unlike the other constructor, this one sets health to 100 and makes the frog a square of the
	 * given size.
	 */
	public Frog(int x, int y, int size) {
		this.hitAtContact = true;
		
		this.setOldX(x);
		this.setOldY(y);
		this.x = x;
		this.y = y;
		this.images = new ImagePair(Globals.GFXPath, "frog.bmp");
		this.jumpImages = new ImagePair(Globals.GFXPath, "frog2.bmp");
		this.setHealth(100);
		this.width = size;
		this.height = size;
		
		this.actionArea = new BoundingBox(x, y, width*6 , height);
		this.body = new Body("FROG", new Box(width, height), 10f);
		this.body.setPosition(x, y);
		this.body.setRotatable(false);
		this.body.setFriction(1000f);
	}
	
	/**
	 * True when the physics body touches any other body.
	 */
	public boolean touchesGround() {
		BodyList bl = body.getTouching();
		
		if(bl.size()>0)
			return true;
		
		return false;
	}
	
	public void jump() {
		if(touchesGround)
		body.setForce(jumpXdir*50,20000);
		touchesGround = false;
	}
	
	@Override
	public void die() 
	{ 
		JumpingPotion potion = new JumpingPotion((int)getX(), (int)getY());
		potion.setPositioned(true); 
		 
		Main.gameHandler.addAbstractObjectToWorldAndVector(potion);
	}
	
	
	public void update() {
		
		// jump towards the hero while it is inside the action area
		if(Main.hero!=null) {
			if(this.actionArea.isPointinside(Main.hero.body.getPosition().getX(),Main.hero.body.getPosition().getY()))
			{  
				this.jumpXdir = Main.hero.body.getPosition().getX() - this.body.getPosition().getX() ;
			}
		}
	
		this.updateActionArea();
		this.updateCharacter();
	
		a_update(this.getX(),this.getY());
		
		if(!touchesGround)
			currentImages = jumpImages;
		if(touchesGround)
			currentImages = images;
		
		jumpCounter++;
		if(jumpCounter>jumpInterval) { 
			jumpCounter=0;
			jump();
		}
	}

}
