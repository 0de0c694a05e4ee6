package leveleditor;

import net.phys2d.raw.Body;
import net.phys2d.raw.CollisionEvent;
import net.phys2d.raw.CollisionListener;

/**
 * Maps the two colliding phys2d bodies back to editor objects and applies game effects: damage,
 * potions, frog landings and springs.
 */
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
    	Object ao = bodyA;
    	Object bo = bodyB;
    	AbstractObject abstractobject_a = null;
    	AbstractObject abstractobject_b = null;
    	Object legBodyObject = null;
    	Object object_a = null;
		Object object_b = null;
		Object spikeBallRoot = null;
		Object spikeBallMiddle = null;
		HangingSpikeBall sb = null;
		if(Main.debug) {System.out.println("getting collisions at listener in Main..");}
    	Object curr_o = null;
    	Object curr_bodyobj = null;
    	AbstractObject curr_abo = null;
    	// Every collision scans abstractObjectVector. Inactive objects are skipped, so collisions
    	// with their bodies have no effect here.
    	for(int i=0; i<Main.abstractObjectVector.size(); i++) { 
    		
    		curr_o = Main.abstractObjectVector.get(i); 
    		curr_abo = (AbstractObject) curr_o; 
    		if(curr_abo.getIsActive() == true) { 
    			curr_bodyobj = curr_abo.body;
    		     				
    			
    			if(Main.debug) { System.out.println("(Main) body casted..");}
    		
    			// A spike ball's root and a hero's leg are bodies separate from the main body, so
    			// they are noted here and mapped to their owner below.
    			if(curr_abo instanceof HangingSpikeBall) { 
    				if(Main.debug) { System.out.println("is spikeball..");}
    				// sb keeps the ball whose root was touched, not just the last ball.
    				spikeBallRoot = ((HangingSpikeBall) curr_abo).root;
    			
    				if(spikeBallRoot.equals(ao)) {
    					object_a = spikeBallRoot;
    					sb = (HangingSpikeBall) curr_abo;
    				}
    				if(spikeBallRoot.equals(bo)) {
    					object_b = spikeBallRoot; 
    					sb = (HangingSpikeBall) curr_abo;
    				}
    				if(Main.debug) { System.out.println("end of is spikeball..");}
    			} 
    			if(curr_abo instanceof Hero)
    			{
    				Hero h = (Hero) curr_abo;
    			
    				legBodyObject = h.leg;
    			
    				if(legBodyObject.equals(ao)) { 
    					object_a = legBodyObject; 
    				}
    				if(legBodyObject.equals(bo)) { 
    					object_b = legBodyObject; 
    				}
    			}
    		
    			if(curr_bodyobj.equals(ao)) { 
    				abstractobject_a = curr_abo; 
    			} 
    			if(curr_bodyobj.equals(bo)) { 
    				abstractobject_b = curr_abo; 
    			} 
    			
    		}
    	}
    	   	
    	// A collision with the hero's leg counts as a collision with the hero.
    	if(object_a != null) {
    		if(Main.hero != null && object_a.equals(Main.hero.leg)) { 
    			abstractobject_a = Main.hero;
    		}
    		if(sb != null && object_a.equals(sb.root)) { 
    			abstractobject_a = sb;
    		}
    		
    	}
    	if(object_b != null) {
    		if(Main.hero != null && object_b.equals(Main.hero.leg)) { 
    			abstractobject_b = Main.hero;
    		}
    		if(sb != null && object_b.equals(sb.root)) { 
    			abstractobject_b = sb;
    		}
    	}
	
    	
    	// falling platform
    	
		if(abstractobject_a instanceof Hero) {
			Hero h = (Hero) abstractobject_a;
			if(abstractobject_b instanceof FallingPlatform) {
				FallingPlatform fp = (FallingPlatform) abstractobject_b;
				// The platform hurts the hero only when the hero's position lies inside its bbox,
				// and the platform is then reset.
				if(fp.bbox.isPointinside(Main.hero.getX(),Main.hero.getY()) == true) { 
					Main.hero.hit(fp.getDamage()); 
					fp.reset();
				}
			}
			// A wand particle that touches the hero is marked for deletion.
			if(abstractobject_b instanceof WandParticle) { 
				WandParticle w = (WandParticle) abstractobject_b;
				w.prepareToDelete(); 			
			}
			if(abstractobject_b instanceof  HangingSpikeBall) { 
				sb = (HangingSpikeBall) abstractobject_b;
				Main.hero.hit(sb.getDamage());
			}
		}
		if(abstractobject_b instanceof Hero) {
			Hero h = (Hero) abstractobject_b;
			if(abstractobject_a instanceof  HangingSpikeBall) { 
				sb = (HangingSpikeBall) abstractobject_a;
				Main.hero.hit(sb.getDamage());
			}
			if(abstractobject_a instanceof FallingPlatform) {
				FallingPlatform fp = (FallingPlatform) abstractobject_a;
				if(fp.bbox.isPointinside(Main.hero.getX(),Main.hero.getY()) == true) { 
					Main.hero.hit(fp.getDamage());
					fp.reset();
				}
			}
			if(abstractobject_a instanceof WandParticle) { 
				WandParticle w = (WandParticle) abstractobject_a;
				w.prepareToDelete(); 			
			}
		}
		
		// potions 
		
		if( abstractobject_a instanceof Potion) {
			Potion hp = (Potion) abstractobject_a;
			hp.act(abstractobject_b);
		}
		if( abstractobject_b instanceof Potion) {
			Potion hp = (Potion) abstractobject_b;
			hp.act(abstractobject_a);
		}
		
		if( abstractobject_a instanceof Frog) {
			Frog f = (Frog) abstractobject_a; 
			// Any contact ends a frog's jump, whatever the frog hits.
			f.isJumping = false;
			if( abstractobject_b instanceof Hero) {  
				Main.hero.hit(f.getDamage());
				System.out.println("hero is hit..");
			}
		}
		if( abstractobject_b instanceof Frog) {
			Frog f = (Frog) abstractobject_b;
			f.isJumping = false; 
			if( abstractobject_a instanceof Hero) {  
				System.out.println("hero is hit..");
				Main.hero.hit(f.getDamage());
			}
		}
		 
		if( abstractobject_a instanceof Spring && abstractobject_b != null) {
			Spring s = (Spring) abstractobject_a;
			// A spring acts only when the other body's position lies in its actionArea. Because of
			// the else, a spring touching a spring tests only the first one.
			if(s.actionArea.isPointinside(abstractobject_b.body.getPosition().getX(), abstractobject_b.body.getPosition().getY() ))   { 
				s.act(abstractobject_b);
			}
		} else 
		if( abstractobject_b instanceof Spring && abstractobject_a != null) {
			Spring s = (Spring) abstractobject_b;
			if(s.actionArea.isPointinside(abstractobject_a.body.getPosition().getX(), abstractobject_a.body.getPosition().getY() ))   { 
				s.act(abstractobject_a);
			}
		}
		
		
        
    }
}
