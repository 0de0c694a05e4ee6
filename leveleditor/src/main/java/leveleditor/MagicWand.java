package leveleditor;

import net.phys2d.math.Vector2f;

//======================================================================
/**
   This class stores all object which represent the Wand from the player
 **/
//======================================================================

public class MagicWand
{
    //=================================================
    //the x,y position of the wand
    //=================================================
    
    public float x = 0.0f,y = 0.0f;

    //=================================================
    /**
       karma of the player
    **/
    //=================================================
    
    private float karma = 0.0f;

    //=================================================
    /**
       vector which stores the shoosting direction which 
       is defined by the mouse position
    **/
    //=================================================
    
    public Vector2f shootDirection = new Vector2f();

    //=================================================
    /**
       the changing amount of karma
    **/
    //=================================================
    
    private float changeAmount = 0.0f;
    
    //=================================================
    /**
       stores the prognosed direction (-1,1) for the 
       karma to change
    **/
    //=================================================
    
    private int karmaDirection = 1;

    //=================================================
    /**
       the total value of karma if it reaches the min 
       or maximum of the range
    **/
    //=================================================
    
    private float totalAmount;

    //=================================================
    /**
       counter which checks if the karma is getting 
       changed
    **/
    //=================================================
    
    private float counter = 0.0f;


    //=================================================
    /**
       the counter whether the wand is reloaded or not
    **/
    //=================================================
    
    private int reloadTime = 25;
    
    //=================================================
    /**
       timer which checks reloading type
    **/
    //=================================================
    
    private float time = 0.0f;
    
    //=================================================
    /**
       flag which checks if the wand is reloaded
    **/
    //=================================================
    
    private boolean canShoot = true;

    //=================================================
    /**
       the maximum karma , if there was used one of 
       the karmapotions
    **/
    //=================================================
    
    private int maxKarmaTime = 0;

    //=================================================
    /**
       this function calculates a new amount and range
       for the karma
    **/
    //=================================================
    
    private void updateKarma()
    {
        // d lies in [-0.5, 0.5), so totalAmount is -75 to 74. For example d = 0.3 gives 45 with
        // direction +1.
        double d = (Math.random() - 0.5);
        totalAmount = (int)(d * 150);
        if (d >= 0.0f)
        {
            karmaDirection = 1;
        }
        else
            karmaDirection = -1;

        changeAmount = 0;
        counter = 0;
    }

    //=================================================
    /**
       each time the mouse is moved, this function tells
       the wand the new direction of its user :)
    **/
    //=================================================
    
    public void setShootDirection(float mx,float my)
    {
        // The direction is scaled to unit length, e.g. a difference of (3, 4) gives (0.6, 0.8).
        double xdiff = mx - x;
        double ydiff = my - y;
        
        double distance = Math.sqrt((xdiff*xdiff)+(ydiff*ydiff));
        
        if (distance > 0)
            shootDirection.set((float)(xdiff/distance),(float)(ydiff/distance));
    }

    //=================================================
    /**
       sets the maximum karmatime
    **/
    //=================================================
    
    public void setMaxKarmaTime(int karmatime)
    {
        
        maxKarmaTime = karmatime;
        
    }
    
    //=================================================
    /**
       the controlling function , which calculates the 
       karma for each frame + its possibility to shoot 
       the wand after a time
    **/
    //=================================================
    
    public void update()
    {
        //increasing the reloadtime
        time += 0.33;
        
        // At 0.33 per update, a reload time of 25 is passed after about 76 updates. fire() resets
        // time, so the reload counts from the shot.
        if(time > reloadTime)
        {
            canShoot = true;
            time = 0.0f;
        }
        
        //if the user collected one of the karmapotions lets give him some bonuses
        if(maxKarmaTime > 0)
        {
            // While potion time lasts, karma is pinned at 30 and the swing counters are frozen. In
            // fire(), 30 falls in the (20, 30] band, which gives 4 shots.
            maxKarmaTime--;
            karma = 30;
        }
        else
        {
            
            counter += 0.33;
            // totalAmount starts at 0, so the first update always picks a new swing.
            if(counter >= Math.abs(totalAmount))
            {
                updateKarma();
            }
            //check if the karma has reached its maximum of the range
            changeAmount += (karmaDirection * 0.33);
            // The direction reverses at half of |totalAmount|, so karma stays near +/- half of it.
            // For example a total of 45 swings to about 22.5.
            if(Math.abs(changeAmount) >= Math.abs(totalAmount)/2.0f)
            {
                karmaDirection *= -1;
            }
            
            karma = changeAmount;
        }
    }
    
    //=================================================
    /**
       sets karma
    **/
    //=================================================
    
    public void setKarma(int newkarma)
    {
        // update() overwrites karma on its next call.
        karma = newkarma;
    }
    
    //=================================================
    /**
       reads karma
    **/
    //=================================================
    
    public float getKarma()
    {
        return karma;
    }

    //=================================================
    /**
       Shoots the wand, creates a wandparticle which 
       consists of 1-8 seaparted wandparticles 
       depending on the karma
    **/
    //=================================================
    
    public void fire()
    {
	if(canShoot)
	{
            Main.sndPlayer.playSound(GameHandler.shootWand);
           
            // Only update() sets canShoot back, once the reload time has passed.
            canShoot = false;
            time = 0.0f;
            
            //depending on the karma , the wash creates more little balls into different directions
            int limit = 1;
	    int life = 100;

	    // The branch order matters: < -25 must be tested before < -20. The bands are >30: 8/250,
	    // (20,30]: 4/200, [0,20]: 1/100, <-25: 3/150, [-25,-20): 2/100, (-20,0): 1/50.
	    if(karma > 30)
	    {
		limit = 8;
		life = 250;
	    }
	    else if(karma > 20)
	    {
		limit = 4;
		life = 200;
	    }
	    else if(karma >= 0)
	    {
		limit = 1;
		life = 100;
	    }
	    else if(karma < -25)
	    {
		limit = 3;
		life = 150;
	    }
	    else if(karma < -20)
	    {
		limit = 2;
		life = 100;
	    }
	    else if(karma < 0)
	    {
		limit = 1;
		life = 50;
	    }
            
            //ok lets check if its good (/white) or bad (/black) karma
            boolean isGood;
	    if(karma >= 0)
	    {
		isGood = true;
	    }
	    else
		isGood = false;
            
            //finally lets loop until limit is matched, create the ball and shoot it into the world
	    for(int i=0;i<limit;i++)
	    {
        Vector2f shootCopy = new Vector2f();

        // Each component is shifted by up to +/-0.5, so the shots spread out and are no longer
        // unit length.
        shootCopy.set(shootDirection.getX()+(float)Math.random()-0.5f,shootDirection.getY()+(float)Math.random()-0.5f);
        
        // Shots are stacked downward by wandShotHeight for each index.
        WandParticle p = new WandParticle(life,shootCopy,x,y + i*Globals.wandShotHeight,isGood);
        
        Main.world.add(p.body);
        Main.abstractObjectVector.add(p);
	    }
	}
    }
}
