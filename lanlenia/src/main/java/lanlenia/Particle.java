package lanlenia;

import net.phys2d.math.Vector2f;

//======================================================================
/**
   Particles are lightweight Objects which are only strongly connected
   to an image. These objects also have a limited life time, they will
   be removed by the simple particle handler.
 **/
//======================================================================

public class Particle extends AbstractObject
{
    //=================================================
    /**
       Simple particles have an life and can also tested
       if they are alive or not
    **/
    //=================================================

    public int life;
    public boolean alive = true;

    //=================================================
    /**
       Each particle has a direction so we can also
       simulate simple blusetings with it
    **/
    //=================================================

    public Vector2f direction = new Vector2f();

    //=================================================
    /**
       The currently used texture
    **/
    //=================================================

    public ImagePair textures;

    //=================================================
    /**
       This alpha value is derived from the remaining
       life of the particle so it fades out
    **/
    //=================================================
    private float alpha = 1.0f;

    //=================================================
    /**
       reads the current image pair
    **/
    //=================================================
    
    public ImagePair getCurrentImagePair()
    {
        return textures;
    }

    //=================================================
    /**
       applies the direction as force on the body
    **/
    //=================================================

    public void shoot()
    {
        // setForce replaces the current force, so the length of direction is the force applied.
        body.setForce(direction.getX(), direction.getY());
    }
    
    //=================================================
    /**
       Maximum life time for the particle
    **/
    //=================================================

    public int maxlife = 200;

        //=================================================
    /**
       reads the alpha value
    **/
    //=================================================
    
    public float getAlpha()
    {
        return alpha;
    }

    //=================================================
    /**
       recalculates new alpha value
    **/
    //=================================================
    
    public void updateAlpha()
    {
        // Alpha follows the remaining life and is floored at 0.2. For example life 30 of 200 gives
        // 0.15, which becomes 0.2. Life above maxlife gives alpha above 1.
        alpha = (float)life/(float)maxlife;
        if(alpha < 0.2f)
        {
            alpha = 0.2f;
        }
    }
    
    //=================================================
    /**
       Each special particle has an code to remove
       the particle and its body if the life is down
    **/
    //=================================================

    public void prepareToDelete()
    {
        alive = false;
        setIsActive(false);
        // The body is moved far away so it stops touching anything before it leaves the world.
        body.setPosition(-99999,-99999);
        canRemove = true;
        GameHandler.removeFromWorld(this);
        
    }

    //=================================================
    /**
       Standard update method which reposiotns the particle
       and also checks if its life is 0.
       Its lifetime is also used to calculate the new
       alpha value
    **/
    //=================================================

    public void update()
    {
        updateAlpha();
        a_update(getX(),getY());
        
        life--;
        // Deletion happens only once life drops below 0, so a particle runs life + 1 updates.
        if(life < 0)
        {
            prepareToDelete();
        }
    }

}
