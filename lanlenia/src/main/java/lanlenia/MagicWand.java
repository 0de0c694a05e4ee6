package lanlenia;

import net.phys2d.math.Vector2f;

/**
 * Basic class for wand's etc. throwing objects
 */
public class MagicWand
{
    public float x = 0;
    public float y = 0;
    private float karma = 0;
    public Vector2f shootDirection = new Vector2f();
    private float changeAmount = 0;
    private int karmaDirection = 1;
    private float totalAmount;
    private float counter = 0;
    private int reloadTime = 25;
    private float time = 0;
    private boolean canShoot = true;
    private int maxKarmaTime = 0;

    /**
     * Updates the karma amount
     */
    private void updateKarma ()
    {
        double d = Math.random () - 0.5;
        // totalAmount is a whole number from -75 to 74, so d = 0.2 gives 30. Its sign sets the
        // direction karma starts moving.
        totalAmount = (int) (d * 150.0);
        if (d >= 0.0)
            karmaDirection = 1;
        else
            karmaDirection = -1;

        changeAmount = 0;
        counter = 0;
    }

    /**
     * Sets the direction where the wand shoots
     * @param mx float Mouse X
     * @param my float Mouse Y
     */
    public void setShootDirection (float mx, float my)
    {
        double xdiff = mx - x;
        double ydiff = my - y;
        double distance = Math.sqrt(xdiff * xdiff + ydiff * ydiff);
        // This is a unit vector toward the mouse, so a difference of (3, 4) gives (0.6, 0.8).
        if (distance > 0)
            shootDirection.set((float)(xdiff/distance), (float)(ydiff/distance));
    }

    /**
     * Sets the time during which the karma is held at its maximum
     * @param karmatime int Time
     */
    public void setMaxKarmaTime (int karmatime)
    {
        maxKarmaTime = karmatime;
    }

    /**
     * Timer update
     */
    public void update ()
    {
        // Reloadtime
        time += 0.33;

        // Time rises 0.33 per update, so with reloadTime 25 a shot is ready about 76 updates after
        // the last one, as fire() resets it. Time also keeps running while a shot is ready.
        if (time > reloadTime)
        {
            canShoot = true;
            time = 0;
        }

        // If this is enabled karma value is 30 all the time
        if (maxKarmaTime > 0)
        {
            maxKarmaTime--;
            karma = 30;

        } else
        {
            // The karma generating
            counter += 0.33;
            // A cycle lasts about |totalAmount| / 0.33 updates, so 30 gives about 91. Because
            // totalAmount starts at 0, the first update draws a new amount.
            if (counter >= Math.abs(totalAmount))
            {
                updateKarma();
            }
            changeAmount += karmaDirection * 0.33;
            // Check wether to toggle
            if (Math.abs(changeAmount) >= Math.abs(totalAmount) / 2.0f)
            {
                karmaDirection *= -1;
            }
            karma = changeAmount;
        }
    }

    /**
     * Sets the karma level
     * @param newkarma int New karma value
     */
    public void setKarma (int newkarma)
    {
        karma = newkarma;
    }

    /**
     * Gets the current karma value
     * @return float Karma value
     */
    public float getKarma ()
    {
        return karma;
    }

    /**
     * Fires a bolt
     */
    public void fire ()
    {
        if (canShoot)
        {
            Main.sndPlayer.playSound(GameHandler.shootWand);
            canShoot = false;
            time = 0;
            int limit = 1;
            int life = 100;

            // Positive bands are tested from the top down and negative ones from the bottom up, so
            // -22 gives 2 bolts with life 200. Holding karma at 30 lands in the 4-bolt band.
            if (karma > 30)
            {
                limit = 8;
                life = 550;
            } else if (karma > 20)
            {
                limit = 4;
                life = 300;
            } else if (karma >= 0)
            {
                limit = 1;
                life = 100;
            } else if (karma < -25)
            {
                limit = 3;
                life = 450;
            } else if (karma < -20)
            {
                limit = 2;
                life = 200;
            } else if (karma < 0)
            {
                limit = 1;
                life = 150;
            }

            boolean isGood;
            // Non-negative karma gives good shots
            if (karma >= 0)
                isGood = true;
            else
                isGood = false;

            // Create the particles
            for (int i = 0; i < limit; i++)
            {
                Vector2f shootCopy = new Vector2f();
                // Each axis gets its own jitter in [-0.5, 0.5), and the result is not rescaled to
                // unit length.
                shootCopy.set(shootDirection.getX() + (float)Math.random()-0.5f, shootDirection.getY() + (float)Math.random()-0.5f);

                // Bolts are stacked downward from the wand, each one wandShotHeight below the
                // previous.
                WandParticle p = new WandParticle(life,shootCopy, x, y+ i * Globals.wandShotHeight, isGood);
                p.updateGroups = true;
                Main.world.add (p.body);
                Main.abstractObjectVector.add(p);
                p = null;
            }
        }
    }


}
