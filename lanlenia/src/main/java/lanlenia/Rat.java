/*
 * A rat enemy that walks through three image frames and charges the hero once he comes near. Each
 * update reverses direction when touchesGround is set, moves the animation on by one frame every
 * animLimit+1 ticks, then refreshes the action area. If the hero's body lies inside that area, the
 * rat turns toward him, cancels its sideways speed and pushes toward him with a force of 15000.
 */
package lanlenia;

import net.phys2d.math.Vector2f;
import net.phys2d.raw.Body;
import net.phys2d.raw.shapes.Box;

//======================================================================
/**
This class inherits Chatacter to simulate a simple walking rat
 **/
//======================================================================

public class Rat extends Character
{
    //=================================================
    /**
       The attack counters
    **/
    //=================================================
    
    public int shootAtTime = 200;
    public int shootTimeCounter = 0;

    //=================================================
    /**
       the walking direction
    **/
    //=================================================
    
    public int xWalkDirection = 1;

    //=================================================
    /**
       The walking range
    **/
    //=================================================
    
    public int walkRange = 300;


    //=================================================
    /**
       Walk counter
    **/
    //=================================================
    
    public int walkCounter = 0;
    /**
     * animCounter counts ticks and the frame only changes once it exceeds animLimit, so with 10
     * the frame changes every 11 ticks.
     */
    public int animCounter = 0;
    public int animLimit = 10;
    
    //=================================================
    /**
       The walking images
    **/
    //=================================================
    
    public ImagePair[] walkImage = new ImagePair[4];
    
    //=================================================
    /**
       The counters for animation
    **/
    //=================================================
    
    public int animFrame = 0;

    private int damage = 10;

    //=================================================
    /**
       Constructor
    **/
    //=================================================
    
    public Rat(int xp, int yp)
    {
        hitAtContact = true;
        x = xp;
        y = yp;

        setOldX(x);
        setOldY(y);

        setHealth(20);

        width = Globals.ratSize;
        height = Globals.ratSize;
        
        // Only slots 0 to 2 are filled, and update cycles through just those three, so slot 3
        // stays null.
        walkImage[0] = new ImagePair(Globals.GFXPath, "rat.bmp");
        walkImage[1] = new ImagePair(Globals.GFXPath, "rat2_1.bmp");
        walkImage[2] = new ImagePair(Globals.GFXPath, "rat3_2.bmp");
        
        // The action area is given fifteen times the rat's width but only its own height, so it
        // reaches far to the sides and little above or below.
        actionArea = new BoundingBox(x,y, width*15, height);
	
        // The body's mass is a fixed 10, whatever ratSize is.
        body = new Body("RAT",new Box(width,height),10.0f);
    
        body.setPosition(x,y);
        
        // The body cannot rotate, so the rat stays upright while it is pushed and while it
        // collides.
        body.setRotatable(false);
        setCurrentImagePair(walkImage[0]);
        
    }

    //=================================================
    /**
       setting xdirection
    **/
    //=================================================
    
     public void setXDirection()
     {
           //check x direction of hero relative to rat
           
           if(Main.hero != null)
           {
               // The two tests cover every case, and a hero at exactly the rat's x counts as being
               // to the left, which gives -1.
               if(Main.hero.getX() <= getX())
               {
                   xWalkDirection = -1;
               }
               
               if(Main.hero.getX() > getX())
               {
                   xWalkDirection = 1;
               }
               
           }
     }
    
    //=================================================
    /**
       used for setting position on level load
    **/
    //=================================================
    
    public void setPositions(float xp, float yp)
    {
        // The physics body and the integer fields move together, and the fields truncate, so xp
        // 10.7 stores x as 10.
        body.setPosition(xp,yp);
        x = (int)xp;
        y = (int)yp;
    }
    
    //=================================================
    /**
       The update loop called by the superklass game
       handler
    **/
    //=================================================
        
    public void update()
    {
        updateCharacter();
        x = (int)getX();
        y = (int)getY();
        
        //check collisions
        
        if(touchesGround)
        {
            // touchesGround is cleared after use, so each time it is set the direction flips only
            // once.
            xWalkDirection *= -1;
            touchesGround = false;
        }
      
           
           animCounter++;
           if(animCounter > animLimit)
           {
               animCounter = 0;
                
               // ImagePair has no equals of its own, so these checks compare references, and a
               // current pair outside the three frames is left unchanged.
               if(getCurrentImagePair().equals(walkImage[0]))
               {
                   setCurrentImagePair(walkImage[1]);
               }
               else if(getCurrentImagePair().equals(walkImage[1]))
               {
                   setCurrentImagePair(walkImage[2]);
               }
               else if(getCurrentImagePair().equals(walkImage[2]))
               {
                   setCurrentImagePair(walkImage[0]);
               }
           }
           
           //calculate new actionArea
          
           a_update(getX(),getY());
           updateActionArea();
           
           //check if hero is close and run toward him
   
           if(Main.hero != null && actionArea.isPointinside(Main.hero.body.getPosition().getX(), Main.hero.body.getPosition().getY()))
           {
               //check x direction of hero relative to rat
               setXDirection();
          
               // phys2d adds this delta to the body's velocity, so the sideways speed drops to
               // zero and the vertical speed is kept before the new push.
               body.adjustVelocity(new Vector2f(body.getVelocity().getX()*-1.0f, 0.0f));
               
               // For example, a hero to the left gives a force of (-15000, 0), and the push is set
               // again on every tick while he stays in the area.
               body.setForce(xWalkDirection*15000, 0);
           }
    }
    
}
