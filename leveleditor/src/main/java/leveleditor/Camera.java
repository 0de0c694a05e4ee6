package leveleditor;

/**
 * Holds the camera X Y position
 * 
 *
 * 
 */
public class Camera
{
	/**
	 * camera looks at x
	 */
	public float lookAtx;
	/**
	 * camera's up down view
	 */
	public float lookAty;
	/**
	 * camera's right left view
	 */
	public float lookAtz;
	public boolean movingLeft = false, movingRight = false, movingUp = false, movingDown = false;
	
	/**
	 * Constructor of the camera class
	 */
	public Camera()
	{
		lookAtx = 0.0f;
		lookAty = 0.0f;
		lookAtz = 0.0f;	
	}
	/**
	 * moves the camera left
	 * @param amount camera speed
	 */
	public void moveLeft(float amount)
	{
		 // Left adds to lookAtx and right subtracts; up subtracts from lookAty and down adds.
		 lookAtx += amount;
	}
	
	public void moveRight(float amount)
	{
		lookAtx -= amount;
	}
	
	public void moveUp(float amount)
	{
		lookAty -= amount;
	}
	
	public void moveDown(float amount)
	{
		lookAty += amount;
	}
	
	/**
	 * Camera moves to a said position
	 * @param x the x position of the camera
	 * @param y the y position of the camera
	 * @param z the z position of the camera
	 */
	public void move(float x, float y, float z)
	{
		// Sets the position outright, unlike the move methods, which add offsets.
		lookAtx = x;
		lookAty = y;
		lookAtz = z;
	}
}
