/*
 * The player character: a non-rotating 50x50 box with a thin foot body fixed under it, moved by
 * forces and drawn from left- and right-facing frame sets. Each update counts down the jump,
 * invincibility, drunk and flying timers and decides from the foot's contacts whether the hero is
 * airborne. It then picks an image from the body's last velocity. Input calls moveLeft, moveRight
 * and jump, and the class also tracks damage, healing, books and lives.
 */
package lanlenia;

import net.phys2d.math.Vector2f;
import net.phys2d.raw.Body;
import net.phys2d.raw.BodyList;
import net.phys2d.raw.FixedJoint;
import net.phys2d.raw.shapes.Box;

public class Hero extends AbstractObject {

	private Vector2f moveleftvec = new Vector2f(-500, 0);
	private Vector2f moverightvec = new Vector2f(500, 0);
	private Vector2f movejumpvec = new Vector2f(0, 20000);
	private Vector2f movehighjumpvec = new Vector2f(0, 50000);
	/**
	 * A 48x1 box 26 below the centre, just under the 25-unit half-height, so that only contacts at
	 * the feet count as ground.
	 */
	public Body leg;
	public FixedJoint joint;
	public BoundingBox bbox;
	private float oldx;
	private float oldy;
	public boolean isJumping;

	private int books = 0;

	private ImagePair[] texture_move;
	private ImagePair texture_jump_up;
	private ImagePair texture_jump_down;
	private ImagePair texture_zap_wand;

	public boolean died = false;

	private ImagePair currentImage;

	private int frameCounter = 0;
	private int frameCounterLimit = 10;
	private int frameIteratorNumber = 0;

	private int health = 30;
	private int maxhealth = 30;
	
	public int getHealth(){
		return health;
	}

	private int flyTime = 0;
	private int drunkTime = 0;
	public int lives = Globals.heroLivesAtStart;
	private int invicibleTime = 0;
	public boolean isInvicible = false;
	
	/**
	 * These are declared here at 50 and set before the constructor body runs, so the body, the
	 * foot and the bounding box all use 50x50.
	 */
	public int width = 50;
	public int height = 50;
	
	/**
	 * Counts down once per update; while it is above zero, a jump from the ground is a high jump.
	 */
	private int jumpTime = 0;
	
	public void setCanFly(int amount){
		flyTime = amount;
	}
	
	public void setJumpTime(int time) {
		jumpTime = time;
	}
	
	public int getLives(){
		return lives;
	}
	
	/**
	 * Each call counts one book; with bookLimit 3, the third call resets the count and adds a
	 * life.
	 */
	public void addBooks(int amount){
		books++;
		if (books >= Globals.bookLimit){
			books = 0;
			lives++;
		}
	}
	
	public void setIsDrunk(int amount ){
		drunkTime = amount;
	}
	
	public void addHealth(int amount){
		health += amount;
		if (health > maxhealth){
			health = maxhealth;
		}
	}

	/**
	 * Marks the hero dead; Main takes the life and restarts the level.
	 */
	public void die() {
		died = true;
	}

	public void setInvicible(int time){
		invicibleTime = time;
	}
	
	/**
	 * Each landed hit gives 200 updates of invincibility. Death needs health below zero, so
	 * starting from 30, three hits of 10 leave 0 and a fourth hit kills.
	 */
	public void hit(int damage) {
		if (!isInvicible) {
			Main.sndPlayer.playSound(GameHandler.heroIsHit);
			setInvicible(200);
			health = health - damage;
			if (health < 0) {
				died = true;
			}
		}
	}

	public ImagePair getCurrentImagePair(){
		return currentImage; 
	}
	
	public int getCurrentImage(){
		return currentImage.getImage();
	}
	
	public int getCurrentImageMask(){
		return currentImage.getImageMask();
	}

	public int direction = Globals.right;

	private ImagePair[] texture_move_left;
	private ImagePair texture_jump_up_left;
	private ImagePair texture_jump_down_left;

	@Override
	public float getX() {
		return body.getPosition().getX();
	}

	@Override
	public float getY() {
		return body.getPosition().getY();
	}

	/**
	 * Moves on one frame every 11 calls and cycles through the two walk images; the frame number
	 * wraps after 10000 to stay small.
	 */
	public void updateFrame() {
		frameCounter++;
		if (frameCounter > frameCounterLimit) {
			frameCounter = 0;
			frameIteratorNumber++;
			if (direction == Globals.right) {
				currentImage = texture_move[frameIteratorNumber
						% texture_move.length];
			} else if (direction == Globals.left) {
				currentImage = texture_move_left[frameIteratorNumber
						% texture_move.length];
			}
			if (frameIteratorNumber > 10000) {
				frameIteratorNumber = 0;
			}
		}
	}

	@Override
	public void update() {
		if (jumpTime > 0) {
			jumpTime--;
		}
		
		a_update(getX(), getY());
		// A death (died) is left to Main, which takes the life and restarts the level.
		bbox.update(body.getPosition().getX(), body.getPosition().getY());

		// The flag stays true for invicibleTime updates after a hit, and hit checks it before
		// doing any damage.
		if (invicibleTime > 0) {
			isInvicible = true;
			invicibleTime--;
		} else {
			isInvicible = false;
		}

		if (touchesGround()) {
			isJumping = false;
		} else {
			isJumping = true;
		}

		if (drunkTime > 0) {
			drunkTime--;
		}

		// Flying runs after the ground check and forces isJumping to false, so jump works in
		// mid-air while flyTime lasts.
		if (flyTime > 0) {
			isJumping = false;
			flyTime--;
		}

		// Falling faster than 2 shows the falling image and rising faster than 2 shows the rising
		// one. Otherwise, a horizontal speed under 1 shows the standing frame, and any faster
		// speed animates the walk.
		if (direction == Globals.left && body != null) {
			if (body.getLastVelocity().getY() < -2) {
				currentImage = texture_jump_down_left;
			} 
			else 
			if (body != null){
					if (body.getLastVelocity().getY() > 2) {
						currentImage = texture_jump_up_left;
					} else 
					if (body != null){
						if (Math.abs(body.getLastVelocity().getX()) < 1) {
							currentImage = texture_move_left[0];
						} else {
							updateFrame();
						}
					}
			}
		}

		if (direction == Globals.right && body != null) {
			
			if (body.getLastVelocity().getY() < -2) {
				currentImage = texture_jump_down;
			}
			else
			 if (body != null) {
				if (body.getLastVelocity().getY() > 2) {
					currentImage = texture_jump_up;
				} 
				else 
					if (body != null){
				
						if (Math.abs(body.getLastVelocity().getX()) < 1) {
							currentImage = texture_move[0];
						} else {
							updateFrame();
						}
					 }
			}
		}		
	}

	public void loadImages() {
		GraphicTool g = new GraphicTool();

		texture_move = new ImagePair[2];
		texture_move_left = new ImagePair[2];

		texture_move[0] = new ImagePair(Globals.GFXPath, "hero2.bmp");
		texture_move[1] = new ImagePair(Globals.GFXPath, "hirou.bmp");

		texture_move_left[0] = new ImagePair(Globals.GFXPath, "hero2left.bmp");
		texture_move_left[1] = new ImagePair(Globals.GFXPath, "hirouleft.bmp");

		texture_jump_up = new ImagePair(Globals.GFXPath, "herojump.bmp");
		texture_jump_down = new ImagePair(Globals.GFXPath, "herojump2.bmp");

		texture_jump_up_left = new ImagePair(Globals.GFXPath,
				"herojumpleft.bmp");
		texture_jump_down_left = new ImagePair(Globals.GFXPath,
				"herojumpleft2.bmp");

	}

	public Hero(int xp, int yp) {
		oldx = xp;
		oldy = yp;
		body = new Body("HERO", new Box(width, height), 10f);
		body.setPosition(xp, yp);
		body.setRotatable(false);

		leg = new Body("HERO", new Box(width - 2, 1), 5f);
		leg.setPosition(xp, yp - 26);
		joint = new FixedJoint(leg, body);

		bbox = new BoundingBox(xp, yp, width/2, height/2);

		loadImages();
		
		x = xp;
		y = yp;

	}

	public void moveLeft() {
		if (drunkTime > 0) {
			double dir = 0;
			// While drunk, the push is a random value between -1500 and 1500 whichever key is
			// held, and the facing direction stays the same.
			dir = Math.random() - 0.5;
			dir = dir * 3000;
			body.setForce((float) dir, 0);
		} else {
			body.setForce(-500, 0);
			direction = Globals.left;
		}
	}

	public void moveRight() {
		if (drunkTime > 0) {
			double dir = 0;
			dir = Math.random() - 0.5;
			dir = dir * 3000;
			body.setForce((float) dir, 0);
		} else {
			body.setForce(500, 0);
			direction = Globals.right;
		}
	}

	 public boolean touchesGround() {
		 BodyList bl = leg.getTouching(); 
		 if (bl.size() > 0) { 
			 return true; 
		 } 
		 return false; 
	 }

	/**
	 * With jumpTime left, the jump pushes 50000 upward instead of 20000; both kinds of jump need
	 * the hero to be on the ground or flying.
	 */
	public void jump() {
		if(!isJumping && jumpTime > 0) {
			Main.sndPlayer.playSound(GameHandler.jumpSound);
			body.addForce(movehighjumpvec);
		} else {
			if(!isJumping){
				if (GameHandler.jumpSound != null){
					Main.sndPlayer.playSound(GameHandler.jumpSound);
				}
				body.addForce(movejumpvec);
			
			}
		}
	}
}
