package lanlenia;

public class Character extends GraphicObject{

	private boolean isAlive = true;
	
	public boolean getIsAlive() { return isAlive;}
	public void setIsAlive(boolean alive){isAlive = alive;}
	
	private int health = 40;
	private int hitTime = 0;
	public ImagePair images;
	
	public boolean isHit;
	public boolean hitAtContact = false;
	public boolean touchesGround = false;
	public int damage = 10; // how much damage character deals when touching hero
	public boolean goodHit = true; // did hero hurt me or vice versa
	/**
	 * Hit 
	 * @param damage
	 */
	public void hit(int damage) {
		
		health -= damage;
		// isHit stays true for the next 20 updateCharacter calls.
		hitTime = 20;
		
		// Zero or negative damage sets goodHit false. Negative damage also raises health.
		if (damage > 0)
			goodHit = true;
		else
			goodHit = false;
	}
	
	public int getDamage() {return damage;}
	
	public int getHealth() { return health; }
	public void setHealth(int h) {health = h;}
	
	public void die() {
		
	}
	
	public void updateCharacter() {
		// I can be hit
		if (hitTime > 0) {
			isHit = true;
			hitTime--;
		}
		else
			isHit = false;
		// I can die
		if (health < 0)
		{		
			// die runs before removal, so loot can still read the body's position.
			die();
			Main.gameHandler.removeFromWorld(this);
			
		}
	}
}
