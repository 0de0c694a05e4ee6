/*
 * Places a lava hazard that follows the mouse until it is positioned. After that, each update
 * advances a firing counter. Once the counter passes the delay and the hero stands inside the
 * volcano's widened box, it plays a sound and throws up to two random enemy balls into the physics
 * world and the shared object list.
 */
package lanlenia;

import net.phys2d.math.Vector2f;

public class Volcano extends DecorativeObject {

	public boolean selected = false;
	private ImagePair image;
	private int damage = 10;
    private int shootDelay = 1000;
    private int shootDelayCounter = 0;
    public BoundingBox bbox;

	public Volcano(float xPos, float yPos, float wide, float high) {
		this.image = new ImagePair(Globals.GFXPath, "volcano.bmp");
		// Starts the counter at a random value from 0 to 799, so volcanoes placed together reach
		// their first eruption at different times.
		shootDelayCounter  = (int)(Math.random()*800);
		this.x = (int) xPos;
		this.y = (int) yPos;
		this.width = (int) wide;
		this.height = (int) high;
		this.setImagePair(image);
		// The trigger box is three times as wide as the image.
		bbox = new BoundingBox(x,y,wide*3,high);
	}

	@Override
	public void update() {
		if(getIsPositioned() == false) {
			this.x = (int) Main.getMouseX();
			this.y = (int) Main.getMouseY();
			bbox.update(x,y);
		}
		
		boolean canFire = false;
		shootDelayCounter++;
		if(Main.hero!=null && bbox.isPointinside(Main.hero.getX(), Main.hero.getY())) {
			canFire = true;
		}
        
		// The counter keeps climbing while the hero is away. Past 1000, the volcano therefore
		// fires on the first update in which the hero is inside the box.
		if(shootDelayCounter > shootDelay && canFire) {
			shootDelayCounter = 0;
            Main.sndPlayer.playSound(GameHandler.volcanoSound);
            
            // spawn up to two lava balls
            double amount = Math.random();
            // The count is (int)(amount*3): 0.2 gives 0 balls, 0.5 gives 1 and 0.9 gives 2.
            for(int i = 0; i < (int)(amount*3); i++) {
            	double life = (Math.random()*1000);
                float xdir = (float)(Math.random()-0.5)*2;
                float ydir = (float)(Math.random()*2.0f);
                int size = (int)(Math.random()*20+10);
                EnemyParticle ep = new EnemyParticle((int)life,new Vector2f(xdir,ydir),x,(float)y+height/2,"ball2.bmp","msk_ball2.bmp",size);
                Main.world.add(ep.body);
                Main.abstractObjectVector.add(ep);
            }
		}
	}
	
}
