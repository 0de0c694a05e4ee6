package leveleditor;

/**
 * Character is a basic class for all the characters in the game
 * 
 *
 * 
 */
public class Character extends GraphicObject
{
	/**
	 * Is the object alive
	 */
	private boolean isAlive = true;
	/**
	 * Objects current health status
	 */
	private int health = 40;
	/**
	 * if the object is hit
	 */
	private int hitTime = 0;
	/**
	 * The images for the character
	 */
	public ImagePair images;
	/**
	 * checks if the character is hit
	 */
	public boolean isHit;
	
	/**
	 * Gets objects isAlive value
	 * @return current isAlive status
	 */
	public boolean getIsAlive()
	{
		return isAlive;
	}
	
	/**
	 * Sets a new Alive status to the object
	 * @param alive Boolean value which tell if the object is alive
	 */
	public void setIsAlive(boolean alive)
	{
		isAlive = alive;
	}
	/**
	 * if the character hits at contact
	 */
	public boolean hitAtContact = false;
	/**
	 * if the object touches the ground
	 */
	public boolean touchesGround = false;
	/**
	 * the damage the character inflicts
	 */
	public int damage = 0;
	
	/**
	 * Hit method reduces the objects health
	 * @param damage The amount caused to object
	 */
	public void hit(int damage)
	{
		// There is no lower bound, so health can go negative; each hit restarts the 20-tick hit
		// window.
		health -= damage;
		hitTime = 20;
	}
	
	/**
	 * gets the current damage amount of the character
	 * @return objects damage inflicting current amount
	 */
	public int getDamage()
	{
		return damage;
	}
	
	/**
	 * gets the objects current health amount
	 * @return current health amount
	 */
	public int getHealth()
	{
		return health;
	}
	
	/**
	 * sets the objects new health amount
	 * @param h the new h amount for the object
	 */
	public void setHealth(int h)
	{
		health = h;
	}

	/**
	 * objects death method
	 */
	public void die()
	{
		
	}
	
	/**
	 * updates the object
	 */
	public void updateCharacter()
	{
		// isHit stays true for the 20 updates that follow a hit.
		if (hitTime > 0)
		{
			isHit = true;
			hitTime--;
		}
		else
		isHit = false;
		
		// The test is strictly below zero: with 40 health a hit of 40 leaves 0 and the character
		// lives.
		if (health < 0)
		{
			die();
			// die runs before removal, so subclasses can still read the body's position to place
			// their drops.
			GameHandler.removeFromWorld(this);
		}
	}

}
