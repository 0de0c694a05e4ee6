/*
 * A platform that drops after the hero touches it and then returns to its start. update pins the
 * body to its original spot until the hero's position enters a box offset 30 in y from the body. A
 * fall timer then runs: the platform becomes movable after 20 updates and, after 200, snaps back,
 * stops and waits again. getFallAlpha falls from 1 to 0 over that timer, reaching 0.5 at count
 * 100.
 */
package leveleditor;

import net.phys2d.math.ROVector2f;
import net.phys2d.math.Vector2f;

public class TrapPlatform extends DynamicObject {

    public BoundingBox bbox;
    private int falltime=0;
    private int maxFallTime=200;
    private boolean falling=false;
    public float originalX,originalY;
    private float oldx,oldy;
    private float adjustBBoxY=30;


    public TrapPlatform(String name, float w, float h, int x, int y) {
      create(name, w, h, x, y);
      setImage(g.loadTexture(Globals.GFXPath+"textuuribox.bmp"));
      bbox=new BoundingBox(x,y,w/2,h/2);
      body.setMoveable(false);
      originalX=x;
      originalY=y;
      body.setRotatable(false);
    }
  public float getFallAlpha()
  {
	  return (maxFallTime-falltime)/ (float) maxFallTime;
  }

    public void update()
    {
        a_update(getX(),getY());
        bbox.update(body.getPosition().getX(),
                body.getPosition().getY()+adjustBBoxY);
        // While idle, the whole position is pinned. While falling, only x is reset, so the
        // platform can drop straight but never drift sideways.
        if(!falling) body.setPosition(originalX, originalY);
        body.setPosition(originalX, body.getPosition().getY());
        if(Main.hero!=null)
        {
            if(bbox.isPointinside(Main.hero.body.getPosition().getX(),
                    Main.hero.body.getPosition().getY()))
            {
                // falling stays set until the reset, so if the hero is still inside the box at
                // reset, the next update starts another fall.
                falling=true;
            }

    }
        if(falling)
        {
           falltime++;
            if(falltime>20)
            {
                body.setMoveable(true);
            }
            if(falltime>maxFallTime)
            {
                falltime=0;
                ROVector2f ro=body.getLastVelocity();
                // Adding the negated last vertical velocity cancels the fall speed before the body
                // is put back.
                body.adjustVelocity(new Vector2f(0,ro.getY()*-1));
                body.setPosition(originalX, originalY);
                body.setRotation(0);
                body.setMoveable(false);
                falling=false;
            }
        }
   
    }



}
