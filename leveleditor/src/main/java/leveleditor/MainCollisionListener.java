/*
 * Handles each phys2d collision by finding the level objects that own the two bodies and applying
 * the game effects between them. Owners are found by scanning Main.abstractObjectVector for active
 * objects whose body matches. The hero's leg and a hanging spike ball's root are separate bodies,
 * so they are mapped back to Main.hero or to that ball. The pair is then tested in both orders for
 * hero damage, wand particle removal, potions, frogs and springs. Inactive objects, and bodies not
 * in the list, leave their owner null.
 */
package leveleditor;

import net.phys2d.raw.Body;
import net.phys2d.raw.CollisionEvent;
import net.phys2d.raw.CollisionListener;

class MainCollisionListener  implements CollisionListener
{ 
	final Main main;
	
    MainCollisionListener(Main main)
    {        
       this.main = main;
    }
    
    public void collisionOccured( CollisionEvent event)
    {        
    	Body bodyA = event.getBodyA(); 
    	Body bodyB = event.getBodyB();
    	AbstractObject ownerA = null;
    	AbstractObject ownerB = null;
    	Object legBodyObject = null;
    	Object legOrRootA = null;
		Object legOrRootB = null;
		Object spikeBallRoot = null;
		Object spikeBallMiddle = null;
		HangingSpikeBall sb = null;
		if(Main.debug) {System.out.println("getting collisions at listener in Main..");}
    	Object curr_bodyobj = null;
    	AbstractObject curr_abo = null;
    	// The scan is linear in the number of objects and runs on every collision event.
    	for(int i=0; i<Main.abstractObjectVector.size(); i++) { 
    		
    		curr_abo = (AbstractObject) Main.abstractObjectVector.get(i); 
    		if(curr_abo.getIsActive() == true) { 
    			curr_bodyobj = curr_abo.body;
    		     				
    			
    			if(Main.debug) { System.out.println("(Main) body casted..");}
    		
    			if(curr_abo instanceof HangingSpikeBall) { 
    				if(Main.debug) { System.out.println("is spikeball..");}
    				// sb keeps the ball whose root was touched, not just the last ball.
    				spikeBallRoot = ((HangingSpikeBall) curr_abo).root;
    			
    				if(spikeBallRoot.equals(bodyA)) {
    					legOrRootA = spikeBallRoot;
    					sb = (HangingSpikeBall) curr_abo;
    				}
    				if(spikeBallRoot.equals(bodyB)) {
    					legOrRootB = spikeBallRoot; 
    					sb = (HangingSpikeBall) curr_abo;
    				}
    				if(Main.debug) { System.out.println("end of is spikeball..");}
    			} 
    			if(curr_abo instanceof Hero)
    			{
    				Hero h = (Hero) curr_abo;
    			
    				legBodyObject = h.leg;
    			
    				if(legBodyObject.equals(bodyA)) { 
    					legOrRootA = legBodyObject; 
    				}
    				if(legBodyObject.equals(bodyB)) { 
    					legOrRootB = legBodyObject; 
    				}
    			}
    		
    			if(curr_bodyobj.equals(bodyA)) { 
    				ownerA = curr_abo; 
    			} 
    			if(curr_bodyobj.equals(bodyB)) { 
    				ownerB = curr_abo; 
    			} 
    			
    		}
    	}
    	   	
    	// A leg or root match sets the owner after the scan, so touching the leg counts as
    	// touching the hero.
    	if(legOrRootA != null) {
    		if(Main.hero != null && legOrRootA.equals(Main.hero.leg)) { 
    			ownerA = Main.hero;
    		}
    		if(sb != null && legOrRootA.equals(sb.root)) { 
    			ownerA = sb;
    		}
    		
    	}
    	if(legOrRootB != null) {
    		if(Main.hero != null && legOrRootB.equals(Main.hero.leg)) { 
    			ownerB = Main.hero;
    		}
    		if(sb != null && legOrRootB.equals(sb.root)) { 
    			ownerB = sb;
    		}
    	}
	
    	
    	// falling platform
    	
		if(ownerA instanceof Hero) {
			Hero h = (Hero) ownerA;
			if(ownerB instanceof FallingPlatform) {
				FallingPlatform fp = (FallingPlatform) ownerB;
				// The hero is hurt only if its position lies inside the platform's box; the
				// platform is then reset.
				if(fp.bbox.isPointinside(Main.hero.getX(),Main.hero.getY()) == true) { 
					Main.hero.hit(fp.getDamage()); 
					fp.reset();
				}
			}
			if(ownerB instanceof WandParticle) { 
				WandParticle w = (WandParticle) ownerB;
				w.prepareToDelete(); 			
			}
			if(ownerB instanceof  HangingSpikeBall) { 
				sb = (HangingSpikeBall) ownerB;
				Main.hero.hit(sb.getDamage());
			}
		}
		if(ownerB instanceof Hero) {
			Hero h = (Hero) ownerB;
			if(ownerA instanceof  HangingSpikeBall) { 
				sb = (HangingSpikeBall) ownerA;
				Main.hero.hit(sb.getDamage());
			}
			if(ownerA instanceof FallingPlatform) {
				FallingPlatform fp = (FallingPlatform) ownerA;
				if(fp.bbox.isPointinside(Main.hero.getX(),Main.hero.getY()) == true) { 
					Main.hero.hit(fp.getDamage());
					fp.reset();
				}
			}
			if(ownerA instanceof WandParticle) { 
				WandParticle w = (WandParticle) ownerA;
				w.prepareToDelete(); 			
			}
		}
		
		// potions 
		
		if( ownerA instanceof Potion) {
			Potion hp = (Potion) ownerA;
			// act receives the other owner, which is null when that body has no active owner.
			hp.act(ownerB);
		}
		if( ownerB instanceof Potion) {
			Potion hp = (Potion) ownerB;
			hp.act(ownerA);
		}
		
		if( ownerA instanceof Frog) {
			Frog f = (Frog) ownerA; 
			// Any contact ends a frog's jump; only a contact with the hero also hurts the hero.
			f.isJumping = false;
			if( ownerB instanceof Hero) {  
				Main.hero.hit(f.getDamage());
				System.out.println("hero is hit..");
			}
		}
		if( ownerB instanceof Frog) {
			Frog f = (Frog) ownerB;
			f.isJumping = false; 
			if( ownerA instanceof Hero) {  
				System.out.println("hero is hit..");
				Main.hero.hit(f.getDamage());
			}
		}
		 
		// Because of the else, only the first spring acts when both bodies are springs. The other
		// object's body position must also lie inside the spring's action area.
		if( ownerA instanceof Spring && ownerB != null) {
			Spring s = (Spring) ownerA;
			if(s.actionArea.isPointinside(ownerB.body.getPosition().getX(), ownerB.body.getPosition().getY() ))   { 
				s.act(ownerB);
			}
		} else 
		if( ownerB instanceof Spring && ownerA != null) {
			Spring s = (Spring) ownerB;
			if(s.actionArea.isPointinside(ownerA.body.getPosition().getX(), ownerA.body.getPosition().getY() ))   { 
				s.act(ownerA);
			}
		}
		
		
        
    }
}
