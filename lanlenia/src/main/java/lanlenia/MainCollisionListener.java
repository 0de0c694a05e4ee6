/*
 * Handles a physics collision event by mapping each of its two bodies to the game object that owns
 * it, then applying game rules to the pair. Owners are found by scanning Main.abstractObjectVector
 * for active objects whose main body matches. A hero's leg body or a hanging spike ball's root
 * body can also claim the owner. The rules then hurt the hero on contact with spike balls, frogs
 * and falling platforms whose box holds the hero's position, and delete wand particles that touch
 * the hero. Frogs stop jumping on any contact, and a spring acts on an object standing in its
 * action area.
 */
package lanlenia;

import net.phys2d.raw.Body;
import net.phys2d.raw.CollisionEvent;
import net.phys2d.raw.CollisionListener;

class MainCollisionListener implements CollisionListener {
	final Main main;

	MainCollisionListener(Main main) {
		this.main = main;
	}

	public void collisionOccured(CollisionEvent event) {

		Body bodyA = event.getBodyA();
		Body bodyB = event.getBodyB();

		// objects owning the colliding bodies
		Object ownerA = null;
		Object ownerB = null;

		// These hold the leg or root body matched on each side, so the owner can be resolved once
		// the scan is done.
		Object legOrRootA = null;
		Object legOrRootB = null;
		Object legBodyObject = null;

		Object spikeBallRoot = null;
		Object spikeBallMiddle = null;

		HangingSpikeBall sb = null;

		if (Main.debug)
			System.out.println("getting collisions at listener in Main..");

		for (int i = 0; i < Main.abstractObjectVector.size(); i++) {

			AbstractObject curr_abo = (AbstractObject) Main.abstractObjectVector.get(i);

			// Inactive objects are skipped, so a body owned only by them leaves that side's owner
			// null and no rule fires.
			if (curr_abo.getIsActive()) {

				Object curr_bodyobj = curr_abo.body;
				if (Main.debug)
					System.out.println("(Main) body casted..");

				if (curr_abo instanceof HangingSpikeBall) {
					if (Main.debug)
						System.out.println("is spikeball..");

					// sb keeps the ball whose root was touched, not just the last ball.
					spikeBallRoot = ((HangingSpikeBall) curr_abo).root;

					if (spikeBallRoot.equals(bodyA)) {
						legOrRootA = spikeBallRoot;
						sb = (HangingSpikeBall) curr_abo;
					}
					if (spikeBallRoot.equals(bodyB)) {
						legOrRootB = spikeBallRoot;
						sb = (HangingSpikeBall) curr_abo;
					}

					if (Main.debug)
						System.out.println("end of is spikeball..");

				}

				if (curr_abo instanceof Hero) {
					Hero h = (Hero) curr_abo;
					
					legBodyObject = h.leg;
					if (legBodyObject.equals(bodyA))
						legOrRootA = legBodyObject;
					if (legBodyObject.equals(bodyB))
						legOrRootB = legBodyObject;

				}

				// If several objects match, the later one in the vector wins.
				if (curr_bodyobj.equals(bodyA))
					ownerA = curr_abo;

				if (curr_bodyobj.equals(bodyB))
					ownerB = curr_abo;

			}

		}

		// A leg or root match overrides the main-body owner, so a hit on the hero's leg counts as
		// a hit on the hero.
		if (legOrRootA != null) {

			if (legOrRootA.equals(Main.hero.leg)) {
				ownerA = Main.hero;
			}
			
			if(sb!=null){
				
			
			if (legOrRootA.equals(sb.root)) {
				
				ownerA = sb;
			
			}
			}
		}

		if (legOrRootB != null) {

			if (legOrRootB.equals(Main.hero.leg)) {
				ownerB = Main.hero;
			}

			if(sb!=null){
			if (legOrRootB.equals(sb.root)) {
				ownerB = sb;

			}
			}
		}

		// ------
		if (ownerA instanceof Hero) {

			Hero h = (Hero) ownerA;

			if (ownerB instanceof FallingPlatform) {
				FallingPlatform fp = (FallingPlatform) ownerB;

				// The platform hurts the hero and resets only when the hero's position is inside
				// the platform's box.
				if (fp.bbox.isPointinside(Main.hero.getX(), Main.hero.getY())) {
					Main.hero.hit(fp.getDamage());
					fp.reset();

				}
			}

			if (ownerB instanceof WandParticle) {
				WandParticle w = (WandParticle) ownerB;

				w.prepareToDelete();

			}
			
			

			if (ownerB instanceof HangingSpikeBall) {
				sb = (HangingSpikeBall) ownerB;
				Main.hero.hit(sb.getDamage());
			}

		}
		
		if (ownerB instanceof Hero ) {
			
			Hero h = (Hero) ownerB;
			
			if (ownerA instanceof HangingSpikeBall) {
				sb = (HangingSpikeBall) ownerA;
				Main.hero.hit(sb.getDamage());
			}
			
			if (ownerA instanceof FallingPlatform) {
				FallingPlatform fp = (FallingPlatform) ownerA;

				if (fp.bbox.isPointinside(Main.hero.getX(), Main.hero.getY())) {
					Main.hero.hit(fp.getDamage());
					fp.reset();

				}
			}
			
		
			
			if (ownerA instanceof WandParticle) {
				WandParticle w = (WandParticle) ownerA;

				w.prepareToDelete();

			}

		}

		

		// frog collision
		
		if (ownerA instanceof Frog) {
			Frog f = (Frog) ownerA;
			f.isJumping = false;
			
			if(ownerB instanceof Hero){
				Main.hero.hit(f.getDamage());
				System.out.println("hero is hit..");
			}
		}

		if (ownerB instanceof Frog) {
			Frog f = (Frog) ownerB;
			f.isJumping = false;
			
			if(ownerA instanceof Hero){
				System.out.println("hero is hit..");
				Main.hero.hit(f.getDamage());
			}
		}

		// spring collision
		if (ownerA instanceof Spring && ownerB != null) {
			Spring s = (Spring) ownerA;

			if (s.actionArea.isPointinside(((AbstractObject) ownerB).body.getPosition().getX(),
					((AbstractObject) ownerB).body.getPosition().getY())) {
				s.act((AbstractObject) ownerB);

				} 
			
		} else if (ownerB instanceof Spring && ownerA != null) {
			Spring s = (Spring) ownerB;

			if (s.actionArea.isPointinside(((AbstractObject) ownerA).body.getPosition().getX(),
					((AbstractObject) ownerA).body.getPosition().getY())) {
				s.act((AbstractObject) ownerA);
			}

		}

	}
}
