/*
 * An enemy on a static, non-rotating body that throws two particles on a timer and shows its
 * throwing image afterward. update counts frames, and when shootTimeCounter passes shootAtTime it
 * calls shoot. shoot sets startShoot and adds each particle to both the physics world and
 * Main.abstractObjectVector. The following updates show shootImage until shootFrameCounter passes
 * shootFrameTime, after which normalImage returns.
 */
package leveleditor;

import net.phys2d.math.Vector2f;
import net.phys2d.raw.StaticBody;
import net.phys2d.raw.shapes.Box;

public class Squirrel extends Character {

    public int shootAtTime=200;
    public int shootTimeCounter = 0;
    private ImagePair shootImage;
    private ImagePair normalImage;
    private int shootFrameTime=20;
    private int shootFrameCounter=0;
    private boolean startShoot=false;

    public Squirrel(int xp, int yp) {
        setHealth(20);
        // random start so that squirrels don't all shoot at the same time
        shootTimeCounter = (int) (Math.random()*100);
        x=xp;
        y=yp;
        setOldX(x);
        setOldY(y);
        shootImage= new ImagePair(Globals.GFXPath, "orava2.bmp");
        normalImage=new ImagePair(Globals.GFXPath, "orava.bmp");
        setCurrentImagePair(normalImage);
        width = Globals.squirrelSize;
        height = Globals.squirrelSize;
        actionArea=new BoundingBox(x,y,Globals.squirrelSize,Globals.squirrelSize);
        body=new StaticBody("SQUIRREL",new Box(width,height));
        body.setPosition(x,y);
        body.setRotatable(false);
    }

    public void shoot()
    {
        startShoot=true;
        for(int i=0;i<2;i++)
        {
        // Horizontal speed is random in [-0.25, 0.25) and vertical speed is zero. Each particle
        // lives 200, has size 5 and starts at the body's centre x, one height away from y.
        float xd=(float)((Math.random()-0.5)*0.5);
        EnemyParticle p=new EnemyParticle(200,new Vector2f(xd,0),getX()+width/2,
                getY()-height, "poop.bmp","msk_poop.bmp",5);
        Main.world.add(p.body);
        Main.abstractObjectVector.add(p);
        }
    }

    /**
     * Moves the body and the stored x and y together, so drawing and physics stay in step.
     */
    public void setPositions(float xp, float yp) {
        body.setPosition(xp, yp);
        x=(int) xp;
        y=(int) yp;
    }

    public void die() {

    }

    public void update()
    {
       if(startShoot){
           shootFrameCounter++;
           setCurrentImagePair(shootImage);
         // The throwing image shows for 21 updates, since the counter must exceed 20.
         if(shootFrameCounter>shootFrameTime){
             startShoot=false;
       shootFrameCounter=0;
         }
       }
       else{
      setCurrentImagePair(normalImage);
       }
      updateCharacter();
        // x and y are refreshed from the body after the character update, so the action area
        // follows the physics position.
        x=(int) getX();
        y=(int) getY();
        updateActionArea();
        a_update(getX(), getY());
        shootTimeCounter++;
        if(shootTimeCounter>shootAtTime) {
            shoot();
            shootTimeCounter=0;
        }
    }
}
