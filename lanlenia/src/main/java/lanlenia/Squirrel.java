/*
 * A stationary enemy on a non-rotating static body that fires periodically. update counts frames
 * and calls shoot once the counter passes shootAtTime. shoot spawns two particles and sets
 * startShoot, which makes update show the shooting image for a short run of frames before
 * returning to the normal one.
 */
package lanlenia;

import net.phys2d.math.Vector2f;
import net.phys2d.raw.StaticBody;
import net.phys2d.raw.shapes.Box;

public class Squirrel extends Character {

        public int shootAtTime = 200;
        public int shootTimeCounter = 0;
        private ImagePair shootImage;
        private ImagePair normalImage;
        private int shootFrameTime = 20;
        private int shootFrameCounter = 0;
        private boolean startShoot = false;

        public Squirrel(int xp, int yp) {

                setHealth(20);

                // A random start between 0 and 99 keeps squirrels in one level from all firing on
                // the same frame.
                shootTimeCounter = (int) (Math.random() * 100);

                x = xp;
                y = yp;
                setOldX(x);
                setOldY(y);

                shootImage = new ImagePair(Globals.GFXPath, "orava2.bmp");
                normalImage = new ImagePair(Globals.GFXPath, "orava.bmp");

                setCurrentImagePair(normalImage);
                width = Globals.squirrelSize;
                height = Globals.squirrelSize;

                actionArea = new BoundingBox(x, y, Globals.squirrelSize,
                                Globals.squirrelSize);
                body = new StaticBody("SQUIRREL", new Box(width, height));
                body.setPosition(x, y);
                body.setRotatable(false);

        }

        public void shoot() {

                startShoot = true;

                // Each particle is added to both the physics world and Main.abstractObjectVector,
                // so it is simulated and also updated and drawn with the other objects.
                for (int i = 0; i < 2; i++) {

                        // The horizontal speed is spread over [-0.25, 0.25). A random value of 0.9
                        // gives (0.4) * 0.5 = 0.2.
                        float xd = (float) ((Math.random() - 0.5) * .5);
                        EnemyParticle p = new EnemyParticle(200, new Vector2f(xd, 0), getX()
                                        + width / 2, getY() - height, "poop.bmp", "msk_poop.bmp", 5);
                        Main.world.add(p.body);
                        Main.abstractObjectVector.add(p);
                        p = null;
                }
        }

        /**
         * The body and the cached int position are moved together, so later reads of x and y stay
         * in step with physics.
         */
        public void setPositions(float xp, float yp) {
                body.setPosition(xp, yp);
                x = (int) xp;
                y = (int) yp;
        }

        public void die() {

        }

        public void update() {

                if (startShoot) {
                        shootFrameCounter++;
                        setCurrentImagePair(shootImage);

                        // The test is strictly greater than 20, so the shooting image lasts 21
                        // updates.
                        if (shootFrameCounter > shootFrameTime) {
                                startShoot = false;
                                shootFrameCounter = 0;
                        }
                } else
                        setCurrentImagePair(normalImage);

                updateCharacter();
                // x and y are refreshed from the body after updateCharacter, so the action area
                // follows the physics position.
                x = (int) getX();
                y = (int) getY();

                updateActionArea();
                a_update(getX(), getY());

                // shootaus

                shootTimeCounter++;
                // With shootAtTime 200, a shot fires on the 201st increment after each reset. The
                // first shot comes sooner because of the random start.
                if (shootTimeCounter > shootAtTime) {
                        shoot();
                        shootTimeCounter = 0;
                }

        }

}
