package lanlenia;

import net.phys2d.math.ROVector2f;
import net.phys2d.math.Vector2f;

/**
 * A platform that hangs still until the hero walks under it, then falls. It hurts the hero it
 * lands on and goes back to its start point.
 */
public class FallingPlatform extends DynamicObject {

    public BoundingBox bbox;
    private int damage = 10;
    private int falltime = 0;
    private int maxFallTime = 200;
    private boolean falling = false;
    public float originalX, originalY;
    /**
     * The trigger box reaches this far below the platform.
     */
    private float triggerDepth = 300;
    private float adjustBBoxY;

    public FallingPlatform(String name, float w, float h, int x, int y) {
      create(name, w, h, x, y);
      setImage(g.loadTexture(Globals.GFXPath+"textuuribox.bmp"));
      // The box spans from the platform's bottom edge down by triggerDepth.
      adjustBBoxY = -(h / 2 + triggerDepth / 2);
      bbox = new BoundingBox(x, y + adjustBBoxY, w / 2, triggerDepth / 2);
      body.setMoveable(false);
      originalX = x;
      originalY = y;
      body.setRotatable(false);
    }

    public int getDamage()
    {
        return damage;
    }

    /**
     * Puts the platform back to its start point, still and fixed.
     */
    public void reset()
    {
        falltime = 0;
        falling = false;
        ROVector2f ro = body.getVelocity();
        body.adjustVelocity(new Vector2f(ro.getX() * -1, ro.getY() * -1));
        body.setPosition(originalX, originalY);
        body.setRotation(0);
        body.setMoveable(false);
    }

    public void update()
    {
        a_update(getX(), getY());
        bbox.update(body.getPosition().getX(),
                body.getPosition().getY() + adjustBBoxY);
        // While idle, the platform is pinned to its start point; while falling only x is pinned.
        if(!falling) body.setPosition(originalX, originalY);
        body.setPosition(originalX, body.getPosition().getY());
        if(Main.hero != null)
        {
            if(bbox.isPointinside(Main.hero.body.getPosition().getX(),
                    Main.hero.body.getPosition().getY()))
            {
                falling = true;
                body.setMoveable(true);
            }
        }
        if(falling)
        {
            falltime++;
            if(falltime > maxFallTime)
            {
                reset();
            }
        }
    }

}
