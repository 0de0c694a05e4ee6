/*
 * A platform pinned in place until the hero's position enters its box. The box is shifted down by
 * adjustBBoxY. After 20 falling updates the body becomes movable and drops. Past maxFallTime
 * updates it is reset: vertical velocity cancelled, returned to its original position with zero
 * rotation, and made immovable again.
 */
package lanlenia;

import net.phys2d.math.ROVector2f;
import net.phys2d.math.Vector2f;

public class TrapPlatform extends DynamicObject {

	public BoundingBox bbox;
	private int falltime = 0;
	private int maxFallTime = 200;
	
	private boolean falling = false;
	public float originalX;
	public float originalY;
	private float oldx;
	private float oldy;
	private float adjustBBoxY = 30;

	public TrapPlatform(String name, float w, float h, int x, int y) {

		create(name, w, h, x, y);

		setImage(g.loadTexture(Globals.GFXPath + "textuuribox.bmp"));

		bbox = new BoundingBox(x, y, w / 2, h / 2);
		
		body.setMoveable(false);
		originalX = x;
		originalY = y;
		
		body.setRotatable(false);
	}

	public float getFallAlpha() {

		 		  // Goes from 1 at falltime 0 down toward 0. falltime 100 gives (200 - 100) / 200
		 		  // = 0.5.
		 		  return ((maxFallTime - falltime) / (float) maxFallTime );
	}

	public void update() {

		
		a_update(getX(), getY());
		bbox.update(body.getPosition().getX(), body.getPosition().getY() + adjustBBoxY);

		if(!falling) body.setPosition(originalX, originalY);
		// x is forced back to the original every update, so even while falling the platform only
		// moves vertically.
		body.setPosition(originalX, body.getPosition().getY());
		
		if (Main.hero != null
				&& bbox.isPointinside(Main.hero.body.getPosition().getX(),
						Main.hero.body.getPosition().getY())) {

			falling = true;
		}

		if (falling) {
			falltime++;

			if (falltime > 20)
				body.setMoveable(true);

			// The test is strictly greater than, so the reset happens on the 201st falling update.
			if (falltime > maxFallTime) {
				falltime = 0;
				ROVector2f ro = body.getLastVelocity();

					// Adds the negated last vertical velocity to cancel the fall speed before the
					// platform is put back.
					body.adjustVelocity(new Vector2f(0, ro.getY() * -1));
					body.setPosition(originalX, originalY);
					body.setRotation(0);

					body.setMoveable(false);

				falling = false;
			}

		}

	}

}
