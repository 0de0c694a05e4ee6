/*
 * A decoration that erupts on a timer. Each update counts up, and when the count passes 1000 it
 * resets, plays the volcano sound, and throws a random number of particles into the physics world
 * and Main.abstractObjectVector. Unplaced volcanoes follow the mouse.
 */
package leveleditor;

import net.phys2d.math.Vector2f;

public class Volcano extends DecorativeObject {

	public boolean selected=false;
	private ImagePair image;

	private int damage=10;
	private int shootDelay=1000;
	private int shootDelayCounter=0;
	public BoundingBox bbox;
	public Volcano(float xp, float yp, float wi, float he) {
		image=new ImagePair(Globals.GFXPath,"volcano.bmp");
		// A random start of 0 to 799 staggers volcanoes; one starting at 300 first erupts after
		// 701 updates.
		shootDelayCounter=(int) (Math.random()*800);
		x=(int)xp;
		y=(int)yp;
		width=(int)wi;
		height=(int)he;
		setImagePair(image);
		bbox=new BoundingBox(x,y,wi/2,he/2);
	}
	
	public void update()
	{
        if(!getIsPositioned())
        {
        x=(int) Main.getMouseX();
        y=(int) Main.getMouseY();
        bbox.update(x,y);
        }

		shootDelayCounter++;
		if(shootDelayCounter>shootDelay)
		{
			shootDelayCounter=0;
			Main.sndPlayer.playSound(GameHandler.volcanoSound);
			double amount=Math.random();
			// The count is 0 to 9, so an eruption can play its sound yet throw nothing.
			for(int i=0;i<(int) (amount*10);i++)
			{
			double life=Math.random()*1000;
			float xdir=(float) (Math.random()-0.5)*2 ;
			float ydir=(float) (Math.random()*2);
			int size=(int) ((Math.random()*20)+10);
			// Each particle gets a life below 1000, an x direction in [-1, 1), a y direction in
			// [0, 2) and a size of 10 to 29. It starts at the volcano's x, half its height from y.
			EnemyParticle ep=new EnemyParticle((int)life, new Vector2f(xdir,ydir),x,y+height/2,"ball2.bmp","msk_ball2.bmp",size);
            Main.world.add(ep.body);
            Main.abstractObjectVector.add(ep);
			}
		}
	}	

}
