package lanlenia;

/**
 * Holds a look-at point; move sets it outright, while the step methods shift it.
 */
public class Camera {

	public float lookAtx;
	public float lookAty;
	public float lookAtz;
	
	public boolean movingLeft = false;
	public boolean movingRight = false;
	public boolean movingUp = false;
	public boolean movingDown = false;
	
	public Camera(){
		lookAtx = 0;
		lookAty = 0;
		lookAtz = 0;
		
	}
	
	public void moveLeft(float amount){
		// Subtracting the negated amount adds it, so moveLeft raises lookAtx and moveRight lowers
		// it; moveUp lowers lookAty and moveDown raises it.
		lookAtx -= -amount;
		
	}
	
	public void moveRight(float amount){
		lookAtx -= amount;
		
	}
	
	public void moveUp(float amount){
		lookAty -= amount;
		
	}
	
	public void moveDown(float amount){
		lookAty -= -amount;
		
	}
	
	public void move(float x, float y, float z){
		lookAtx = x;
		lookAty = y;
		lookAtz = z;
	}
}
