/*
 * Runs one level of the game: it loads sounds, builds a physics world per level, handles
 * collisions, and updates and draws every object once per frame. setLevel swaps in a level's
 * object vectors, makes a new World, adds the collision listener and then the bodies, in that
 * order. Each frame, loopAllObjects updates and renders decoratives, then abstract objects, then
 * secret tiles, then the on-screen meters. Objects are never removed from the world mid-step:
 * removeFromWorld only queues them in Main.removeList, and removeAllQueuedItems takes them out
 * later. Shared state lives in static fields of Main, such as world, hero and the object vectors.
 */
package lanlenia;

import java.io.File;
import java.util.Vector;

import net.phys2d.math.Vector2f;
import net.phys2d.raw.Body;
import net.phys2d.raw.CollisionEvent;
import net.phys2d.raw.CollisionListener;
import net.phys2d.raw.World;
import net.phys2d.raw.shapes.Box;
import net.phys2d.raw.shapes.Circle;
import net.phys2d.raw.strategies.QuadSpaceStrategy;

import org.lwjgl.opengl.GL11;

public class GameHandler {
 
	/**
	 * Index into levelNames of the current level; -1 means none loaded yet, so the first
	 * loadNextLevel call moves it to 0.
	 */
	public int levelNumber = -1;
	
	/**
	 * Level names indexed by levelNumber; loadSameLevel and loadNextLevel read it, so it must be
	 * set before either runs.
	 */
	public Vector levelNames;
	
	/**
	 * Respawn point taken from the last selected SpawnPoint drawn, truncated to int (123.7 becomes
	 * 123); -1 until one is selected.
	 */
	public int heroRespawnX = -1;
	public int heroRespawnY = -1;
	
	/**
	 * Sound files are static so collision code and other classes can play them; each is null until
	 * a GameHandler is constructed, and every new instance assigns them again.
	 */
	public static File jumpSound;
	public static File frogJump;
	public static File drunkenMasterHit;
	public static File drinkPotion;
	public static File shootWand;
	public static File respawn;
	public static File heroIsHit;
	public static File birdAttack;
	public static File getBook;
	public static File hitEnemy;
	public static File cannonShoot;
	public static File volcanoSound;
	
	/**
	 * Builds each sound File from Globals.SOUNDPath plus a file name, using a temporary
	 * MySoundPlayer.
	 */
	public GameHandler()
	{
	    MySoundPlayer splayer = new MySoundPlayer();
	    frogJump = splayer.makeSoundFile(Globals.SOUNDPath +  "frog.wav");
	    drunkenMasterHit = splayer.makeSoundFile(Globals.SOUNDPath +  "drunken_master.wav");
	    drinkPotion = splayer.makeSoundFile(Globals.SOUNDPath +  "gulp2_.wav");
	    shootWand = splayer.makeSoundFile(Globals.SOUNDPath +  "wandshoot.wav");
	    jumpSound = splayer.makeSoundFile(Globals.SOUNDPath +  "bojoing.wav");
	    getBook = splayer.makeSoundFile(Globals.SOUNDPath +  "getbook.wav");
	    respawn = splayer.makeSoundFile(Globals.SOUNDPath +  "reborn.wav");
	    heroIsHit = splayer.makeSoundFile(Globals.SOUNDPath +  "hero_takes_hit2.wav");
	    birdAttack = splayer.makeSoundFile(Globals.SOUNDPath +  "bird.wav");
	    hitEnemy = splayer.makeSoundFile(Globals.SOUNDPath +  "hitenemy.wav");
	    cannonShoot = splayer.makeSoundFile(Globals.SOUNDPath +  "cannonshoot.wav");
	    volcanoSound = splayer.makeSoundFile(Globals.SOUNDPath +  "volcano.wav");
	}
	
	
	
	/**
	 * Registers a listener on the current Main.world, so it must be called again for each new
	 * World, as setLevel does; a World replaced later keeps no link to this listener.
	 */
	public void addWorldCollisionListener()
	{
	    //cycle through abstract objects to check collisions..
	   	Main.world.addListener(new CollisionListener() {
			
            // Maps both colliding bodies to their AbstractObject owners, then applies game rules
            // by owner type. One event can trigger several rules, for example a Character hit by a
            // WandParticle also gets touchesGround set. Either owner stays null when its body
            // belongs to no active object in Main.abstractObjectVector.
            public void collisionOccured(CollisionEvent event) {
                Body bodyA = event.getBodyA();
    	        Body bodyB = event.getBodyB();
    	        
    	        // legOrRootA/B record a collision with a hero leg or spike-ball root, bodies that
    	        // are not the object's main body, so they can be mapped to the owner after the
    	        // scan.
    	        int i = 0;
    	        AbstractObject ownerA = null;
    	        AbstractObject ownerB = null;
    	        Object legOrRootA = null;
    	        Object legOrRootB = null;
    	        Object legBodyObject = null;
    	        Object spikeBallRoot = null;
    	        Object spikeBallMiddle = null;
    	        HangingSpikeBall sb = null;

    	        if(Main.debug)System.out.println("getting collisions at listener in Main..");
    	        
    	        //find collision bodies in vectors.
    	        while(i < Main.abstractObjectVector.size())
    	        {
    	           // Inactive objects are skipped entirely, so their bodies never get an owner and
    	           // cause no game effects.
    	           AbstractObject curr_abo = (AbstractObject)Main.abstractObjectVector.get(i);
    	          
    	           if(curr_abo.getIsActive())
    	           {
    	               Object curr_bodyobj = curr_abo.body;

    	               if(Main.debug)System.out.println("(Main) body casted..");

    	               // A spike ball's main body is the ball itself; its root is a separate
    	               // anchor body, so it is checked on its own here.
    	               if(curr_abo instanceof HangingSpikeBall)
    	               {
    	                 if(Main.debug)System.out.println("is spikeball..");
    	                 //hero leg used for hero joint, root used for spikeball.
    	                 // sb keeps the ball whose root was touched, not just the last ball.
    	                 spikeBallRoot = ((HangingSpikeBall) curr_abo).root;

    	                 // Only a ball whose root matches is kept in sb; if both bodies are roots
    	                 // of different balls, the later one in the vector wins.
    	                 if(spikeBallRoot.equals(bodyA)) { legOrRootA = spikeBallRoot; sb = (HangingSpikeBall) curr_abo; }
    	                 if(spikeBallRoot.equals(bodyB)) { legOrRootB = spikeBallRoot; sb = (HangingSpikeBall) curr_abo; }
    	                 if(Main.debug)System.out.println("end of is spikeball..");
    	               }

    	               // The leg is compared for any Hero in the vector, but the mapping below
    	               // resolves it to Main.hero.
    	               if(curr_abo instanceof Hero)
    	               {
    	                 Hero h = (Hero)curr_abo;
    	                 legBodyObject =  h.leg;

    	                 if(legBodyObject.equals(bodyA)) legOrRootA = legBodyObject;
    	                 if(legBodyObject.equals(bodyB)) legOrRootB = legBodyObject;
    	               }

    	               // Main-body matches are set for every active object, including heroes and
    	               // spike balls, whose leg or root matches are added separately.
    	               if(curr_bodyobj.equals(bodyA)) ownerA = curr_abo;
    	               if(curr_bodyobj.equals(bodyB)) ownerB = curr_abo;
    	           }
    	           i++;
    	        }
    	        //map leg and root bodies to their owning objects.
    	        if(legOrRootA != null)
    	        {
    	          // Leg and root matches override any main-body owner found for the same side.
    	          if(legOrRootA.equals(Main.hero.leg)) 
    	          {
    	              ownerA = Main.hero;
    	          }
    	          // sb is null when no spike-ball root took part, so this check is skipped rather
    	          // than dereferencing null.
    	          if(sb != null)
    	          if(legOrRootA.equals(sb.root)) ownerA = sb;
    	        }
    	        if(legOrRootB != null)
    	        {
    	          if(legOrRootB.equals(Main.hero.leg)) 
    	          {
    	              ownerB = Main.hero;
    	          }
    	          if(sb != null)
    	          if(legOrRootB.equals(sb.root)) ownerB = sb;
    	        }
    	        //handle collisions...
    	        if(ownerB instanceof Character)//character_b
    	        {
    	            // A wand particle that reaches a Character is queued for removal and deals its
    	            // damage; the mirrored block below handles the same pair with the sides
    	            // swapped.
    	            if(ownerA instanceof WandParticle)
    	            {
    	                 Character chr = (Character) ownerB;
    	                 WandParticle wp = (WandParticle) ownerA;
    	                 removeFromWorld(wp);
    	                 chr.hit(wp.getDamage());
    	                 Main.sndPlayer.playSound(hitEnemy);
    	            }
    	        }
    	        if(ownerA instanceof Character)//character_a
    	        {
    	            if(ownerB instanceof WandParticle)
    	            {
    	                 Character chr = (Character) ownerA;
    	                 WandParticle wp = (WandParticle) ownerB;
    	                 chr.hit(wp.getDamage());
    	                 removeFromWorld(wp);
    	                 Main.sndPlayer.playSound(hitEnemy);
    	            }
    	        }
    	        // Hero rules come in two mirrored blocks, since the hero can be body A or body B
    	        // in the event.
    	        if(ownerA instanceof Hero)
    	        {
    	            Hero h = (Hero) ownerA;

    	            if(ownerB instanceof FallingPlatform)
    	            {
    	                FallingPlatform fp = (FallingPlatform) ownerB;

    	                // A falling platform only hurts the hero when the hero's position lies
    	                // inside the platform's bbox, not on any touch; after the hit the platform
    	                // is reset.
    	                if(fp.bbox.isPointinside(Main.hero.getX(), Main.hero.getY()))
    	                {
    	                    Main.hero.hit(fp.getDamage());
    	                    fp.reset();
    	                }
    	            }
    	            // A hero touching its own wand particle does not take damage; the particle is
    	            // only marked for deletion.
    	            if(ownerB instanceof WandParticle)
    	            {
    	                WandParticle w = (WandParticle) ownerB;
    	                w.prepareToDelete();
    	            }
    	            if(ownerB instanceof EnemyParticle)
    	            {
    	                EnemyParticle w = (EnemyParticle) ownerB;
    	                Main.hero.hit(w.getDamage());
    	                w.prepareToDelete();
    	            }
    	            // sb is reused here as a plain cast; touching the ball or its root both damage
    	            // the hero, since the root was mapped to its ball above.
    	            if(ownerB instanceof HangingSpikeBall)
    	            {
    	                 sb = (HangingSpikeBall) ownerB;
    	                 Main.hero.hit(sb.getDamage());
    	            }
    	        }
    	       // Mirror of the ownerA block; the EnemyParticle, spike ball, falling platform and
    	       // wand particle rules match it case for case.
    	       if(ownerB instanceof Hero)
    	       {
    	            Hero h = (Hero) ownerB;
    	            if(ownerA instanceof EnemyParticle)
    	            {
    	                EnemyParticle w = (EnemyParticle) ownerA;
    	                Main.hero.hit(w.getDamage());
    	                w.prepareToDelete();
    	            }
    	            if(ownerA instanceof HangingSpikeBall)
    	            {
    	                 sb = (HangingSpikeBall) ownerA;
    	                 Main.hero.hit(sb.getDamage());
    	            }
    	            if(ownerA instanceof FallingPlatform)
    	            {
    	                FallingPlatform fp = (FallingPlatform) ownerA;

    	                if(fp.bbox.isPointinside(Main.hero.getX(), Main.hero.getY()))
    	                {
    	                    Main.hero.hit(fp.getDamage());
    	                    fp.reset();
    	                }
    	            }
    	            if(ownerA instanceof WandParticle)
    	            {
    	                WandParticle w = (WandParticle) ownerA;
    	                w.prepareToDelete();
    	            }
    	        }
    	        // Potions decide for themselves what to do with the other owner, which may be null
    	        // if the other body has no active owner.
    	        if(ownerA instanceof Potion)
    	        {
    	            Potion hp = (Potion) ownerA;
    	            hp.act(ownerB);
    	        }
    	        if(ownerB instanceof Potion)
    	        {
    	            Potion hp = (Potion) ownerB;
    	            hp.act(ownerA);
    	        }
    	        // Any contact at all counts as touching ground, including walls and particles;
    	        // characters with hitAtContact also damage the hero on contact.
    	        if(ownerA instanceof Character)//character_a
    	        {
    	            Character chr = (Character)ownerA;
    	            chr.touchesGround = true;
    	            if(chr.hitAtContact && ownerB instanceof Hero)
    	            {
    	                Main.hero.hit(chr.getDamage());
    	            }
    	        }
    	        if(ownerB instanceof Character)//character_b
    	        {
    	            Character chr = (Character)ownerB;
    	            chr.touchesGround = true;
    	            if(chr.hitAtContact && ownerA instanceof Hero)
    	            {
    	                Main.hero.hit(chr.getDamage());
    	            }
    	        }
    	        // else-if means only one spring acts per event, and a spring needs a non-null
    	        // partner; with two springs, only the one on side A acts.
    	        if(ownerA instanceof Spring && ownerB != null)
    	        {
    	            Spring s = (Spring)ownerA;
    	            s.act(ownerB);
    	            Main.sndPlayer.playSound(jumpSound);
    	        }
    	        else if(ownerB instanceof Spring && ownerA != null)
    	        {
    	            Spring s = (Spring)ownerB;
    	            s.act(ownerA);
    	            Main.sndPlayer.playSound(jumpSound);
    	        }
            }
		});
	}
	
	/**
	 * Takes queued objects out of the world and Main.abstractObjectVector; objects whose canRemove
	 * is false stay queued and are checked again on a later call.
	 */
	public void removeAllQueuedItems()
	{
	    int i = 0;
        while(i < Main.removeList.size())
        {
           AbstractObject ao = (AbstractObject) Main.removeList.get(i);
           // On removal, i is not advanced because Vector.remove shifts the next item down;
           // advancing would skip it.
           if(ao.canRemove)
           {
               // A hero also owns a leg body and a joint, which must leave the world with it.
               if(ao instanceof Hero)
               {
                   Main.world.clearArbiters(Main.hero.leg);
                   Main.world.remove(Main.hero.leg);
                   Main.world.remove(Main.hero.joint);
               }
               // Arbiters hold contact state for a body; clearing them before the body leaves the
               // world drops contacts that still point at it.
               Main.world.clearArbiters(ao.body);
               Main.removeList.remove(ao);
               Main.abstractObjectVector.remove(ao);
               Main.world.remove(ao.body);
               Main.removeList.remove(ao);
               // the next queued item has moved down to index i
               continue;
           }
           i++;
        }
	}
	
	/**
	 * Only queues the object, so it is safe to call from the collision listener or the render loop
	 * while those are iterating.
	 */
	public static void removeFromWorld(AbstractObject ao)
	{
	    Main.removeList.add(ao);
	}
	
	
	/**
	 * Adds a body to both the world and the frame vector; the hero also becomes Main.hero, and its
	 * leg and joint are added, as are a spike ball's root and joint.
	 */
	public void addAbstractObjectToWorldAndVector(AbstractObject abo)
	{
    	    Main.world.add(abo.body);
    	    Main.abstractObjectVector.add(abo);
    	    // Heroes and spike balls are compound, so their extra bodies and joints must join the
    	    // world or they would not be simulated.
    	    if(abo instanceof Hero)
        	{
        	    Hero h = (Hero)abo;
        	    Main.hero = h;
        	    Main.world.add(h.leg);
        	    Main.world.add(h.joint);
        	}
        	if(abo instanceof HangingSpikeBall)
        	{
        	     HangingSpikeBall hsp = (HangingSpikeBall)abo;
        	     Main.world.add(hsp.root);
        	     Main.world.add(hsp.joint1);
        	}
	}
	
	/**
	 * Same as addAbstractObjectToWorldAndVector but without touching Main.abstractObjectVector;
	 * used when the object is already in that vector, as in setLevel.
	 */
	public void addAbstractObjectToWorld(AbstractObject abo)
    	{
        	    Main.world.add(abo.body);
        	    if(abo instanceof Hero)
            	{
            	    Hero h = (Hero)abo;
            	    Main.hero = h;
            	    Main.world.add(h.leg);
            	    Main.world.add(h.joint);
            	}
            	if(abo instanceof HangingSpikeBall)
            	{
            	     HangingSpikeBall hsp = (HangingSpikeBall)abo;
            	     Main.world.add(hsp.root);
            	     Main.world.add(hsp.joint1);
            	}
    }
	
	/**
	 * Adds every AbstractObject in v to the world; other entries, decoratives included, are left
	 * out since they have no physics body to add here.
	 */
	public void addVectorToWorld(Vector v)
	{
	    for(int i = 0; i < v.size(); i++)
    	{
    	    Object o = v.get(i);
    	    if(o instanceof DecorativeObject)
    	    {
    	    }
			if(o instanceof AbstractObject)
			{
				AbstractObject abo = (AbstractObject)o;
				addAbstractObjectToWorld(abo);
			}	
    	}
	}
	
	/**
	 * Draws one frame: the view is cleared and set up, the camera follows the hero, then objects
	 * are updated and rendered in three passes and the meters are drawn in screen space. Objects
	 * placed with getPositioned() false follow the mouse, which lets them be placed by hand.
	 * Level-end markers only set Main.loadNextLevel; the actual load happens elsewhere.
	 */
	public void loopAllObjects()
	{
		GL11.glLoadIdentity();
		GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
		// SRC_ALPHA with ONE is additive blending, so overlapping sprites brighten instead of
		// covering each other.
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glEnable(GL11.GL_DEPTH_TEST);
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		
		//set camera
		if(Main.camFollowHero && Main.hero != null)
		{
		    // The camera offset centres the hero: with width 800 and hero x 500, w is 400, x is
		    // 100 and lookAtx is -100, so the hero lands at screen x 400.
		    int w = Main.width / 2;
		    int h = Main.height / 2;
		    
		    
		    float x = Main.hero.body.getPosition().getX() - w;
			float y = Main.hero.body.getPosition().getY() - h;
			Main.camera.lookAtx = -x;
			Main.camera.lookAty = -y;
			
		}
		// The background is drawn before the camera translate, so it does not scroll with the
		// world.
		Main.renderer.renderBG();
		GL11.glTranslatef(Main.camera.lookAtx, Main.camera.lookAty, 0);
		
		// Secret tiles are skipped in this pass and drawn after all objects, so they cover
		// whatever is behind them.
		if(Main.decorativeObjectVector.size() > 0)
		for(int i = 0; i < Main.decorativeObjectVector.size(); i++)
		{
		   	DecorativeObject deco = (DecorativeObject)Main.decorativeObjectVector.get(i);
		   	if(deco instanceof SecretTile){}
		   	else
		   	{
		   	    deco.update();
		   		Main.renderer.renderMaskedDecorative(deco);
		   		if(Main.showBoundingBoxes)Main.renderer.renderBoundingBox(deco.bbox);
		   		// A SpawnPoint takes effect simply by being selected while drawn; it sets the
		   		// hero's respawn point.
		   		if(deco instanceof SpawnPoint)
		   		{
		   		    SpawnPoint p = (SpawnPoint)deco;
		   		    if(p.selected)
		   		    {
		   		        heroRespawnX = (int)p.getX();
		   		        heroRespawnY = (int)p.getY();
		   		    }
		   		}
		   		// Both AltharOfLove and LevelEnd only raise Main.loadNextLevel, leaving the level
		   		// swap to code outside this loop.
		   		if(deco instanceof AltharOfLove)
		   		{
		   		    AltharOfLove alo = (AltharOfLove)deco;
		   		    if(alo.selected)
		   		    {
		   		          Main.loadNextLevel = true;
		   		    }
		   		}
		   		
		   		if(deco instanceof LevelEnd)
		   		{
		   		    LevelEnd lend = (LevelEnd)deco;
		   		    if(lend.selected)
		   		    {
		   		          Main.loadNextLevel = true;
		   		    }
		   		}
		   	}
		}
		
		if(Main.abstractObjectVector.size() > 0)
		for(int i = 0; i < Main.abstractObjectVector.size(); i++)
		{
		    if(Main.debug)System.out.println("(loopAllObjects looping abstract objects..");
		   	Object o = Main.abstractObjectVector.get(i);
		   	AbstractObject abo = (AbstractObject)o;
			
		   	// Objects that fall below Globals.lowestLimit are queued for removal each frame; the
		   	// hero is exempt here and dies instead, at the end of its own branch.
		   	if(abo.getY() < Globals.lowestLimit)
		   	{
		   	    if(!abo.equals(Main.hero))
		   	    removeFromWorld(abo);
		   	}
		   	
			if(o instanceof FallingPlatform)
		   	{	
				FallingPlatform so = (FallingPlatform)o;
			   	so.update();
			   	
			   	// An object not yet positioned tracks the cursor, and originalX/Y track it too, so
			   	// they hold the spot where it was placed.
			   	if(!so.getPositioned())
			   	{
			   		so.body.setPosition(Main.getMouseX(),Main.getMouseY());
			   		so.originalX = Main.getMouseX();
					so.originalY = Main.getMouseY();
			   	}
			   	if(so.getIsActive())
			   	{
					Main.renderer.renderBox(so.body,so.getPositioned(),"TRAPPLATFORM",so);
					if(Main.showBoundingBoxes)Main.renderer.renderBoundingBox(so.bbox);
				}
		   	}
		   		
		   	if(o instanceof TrapPlatform)
		   	{	
				TrapPlatform so = (TrapPlatform)o;
			   	so.update();
			   	
			   	if(!so.getPositioned())
			   	{
			   		so.body.setPosition(Main.getMouseX(),Main.getMouseY());
			   		so.originalX = Main.getMouseX();
					so.originalY = Main.getMouseY();
			   	}
			   	if(so.getIsActive())
			   	{
					Main.renderer.renderBox(so.body,so.getPositioned(),"TRAPPLATFORM",so);
					if(Main.showBoundingBoxes)Main.renderer.renderBoundingBox(so.bbox);
				}
		   	}
		   		
		   	if(o instanceof Particle)
		   	{		   	     
		   		Particle p = (Particle) o;
		   		p.update();
		   		if(p.getIsActive())
		   		{
		   			Main.renderer.renderBox(p.body,p.getPositioned(),"WANDPARTICLE",p);
		   		}
		   	}
		   		
		   	if(o instanceof Potion)
		   	{	
				Potion so = (Potion)o;
			   	so.update();
			   	if(so.getIsActive())
			   	{
					Main.renderer.renderBox(so.body,so.getPositioned(),"POTION",so);
				}
		   	}
		   
			if(o instanceof Rock)
		   	{	
				Rock so = (Rock)o;
			   	so.update();
			   	if(!so.getPositioned())
			   	{
			   		so.body.setPosition(Main.getMouseX(),Main.getMouseY());
			   	}
			   	if(so.getIsActive())
			   	{
					Main.renderer.renderCircle(so.body,so.getPositioned(),"CIRCLE",so);
				}
				if(Main.showBoundingBoxes)Main.renderer.renderBoundingBox(
				so.bbox);
		   	}
			
			// A swinging ball slows as it nears the top of its arc; once its speed drops below 2
			// it is pushed with 2000 in the direction it is moving, for example xvel -1.5 gives a
			// force of -2000.
			if(abo instanceof HangingSpikeBall)
		   	{	
				HangingSpikeBall so = (HangingSpikeBall)o;
			   	so.update();
			   	if(!so.getPositioned())
			   	{
			   		so.setPositions();  	
			   	} 
			   	float xvel = so.body.getVelocity().getX();
			   	// At exactly zero speed neither branch runs, so a ball at rest gets no push.
			   	if (Math.abs(xvel) < 2)
			   	{
			   		if(xvel<0)so.body.addForce(new Vector2f(-2000,0));
			   		if(xvel>0)so.body.addForce(new Vector2f(2000,0));
			   	}
			   	if(so.getIsActive())
			   	{
			   		Main.renderer.renderJoint(so.joint1);
					Main.renderer.renderMaskedImage(so.currentImage,so);
				}
				if(Main.showBoundingBoxes)Main.renderer.renderBoundingBox(so.bbox);
		   	}
   	
			// Characters are rendered even when inactive, unlike platforms, particles and potions,
			// which check getIsActive first.
			if(o instanceof Character)
		   	{	
				Character ch = (Character)o;
				ch.update();
			   	if(!ch.getPositioned())
			   	{
			   		ch.body.setPosition(Main.getMouseX(),Main.getMouseY());
			   	} 
				Main.renderer.renderBox(ch.body,ch.getPositioned(),"CHARACTER",ch);
				if(Main.showBoundingBoxes)Main.renderer.renderBoundingBox(ch.actionArea);
		   	}	
		 
			if(o instanceof StaticObject)
		   	{	
				StaticObject so = (StaticObject)o; 
			   	if(!so.getPositioned())
			   	{
			   		so.body.setPosition(Main.getMouseX(),Main.getMouseY());
			   	}
				
					Main.renderer.renderBox(so.body,so.getPositioned(),"STATIC",so);
			   	
		   	}
			
		 
		 	if(o instanceof DynamicObject)
		   	{
				
				DynamicObject so = (DynamicObject)o;
			   	if(!so.getPositioned())
			   	{
			   		so.body.setPosition(Main.getMouseX(),Main.getMouseY());
			   	}
				Main.renderer.renderBox(so.body,so.getPositioned(),"DYNAMIC",so);
		   	}
	
			if(o instanceof Spring)
		   	{	
				Spring so = (Spring)o; 
			   	so.update();
			   	if(!so.getPositioned())
			   	{
			   		so.body.setPosition(Main.getMouseX(),Main.getMouseY());
			   	}
				Main.renderer.renderBox(so.body,so.getPositioned(),"SPRING",so);
				if(Main.showBoundingBoxes)Main.renderer.renderBoundingBox(so.actionArea);
		   	}
			
			// The hero is updated and drawn as two boxes, main body and leg, and dies rather than
			// being removed when it falls below the limit.
			if(o instanceof Hero)
		   	{	
				Hero so = (Hero)o; 
			   	so.update();
			   	if(!so.getPositioned())
			   	{
			   		so.body.setPosition(Main.getMouseX(),Main.getMouseY());
			   		// While placing the hero, the leg is kept 20 units lower in y than the body,
			   		// so the pair keeps its shape.
			   		so.leg.setPosition(Main.getMouseX(),Main.getMouseY() - 20);
			   	}

                Main.renderer.renderBox(so.body,so.getPositioned(),"HERO",so);
                Main.renderer.renderBox(so.leg,so.getPositioned(),"HERO",so);
                if(Main.showBoundingBoxes)Main.renderer.renderBoundingBox(so.bbox);
                if(Main.hero.getY() < Globals.lowestLimit) Main.hero.die();
		   	}	
		}
		
		//render secret tiles on top..
		for(int i = 0; i < Main.decorativeObjectVector.size(); i++)
		{
		   	// Final pass for secret tiles only, drawn over everything from the earlier passes.
		   	DecorativeObject deco = (DecorativeObject)Main.decorativeObjectVector.get(i);
		   	if(deco instanceof SecretTile)
		   	{
		   	    deco.update();
		   		Main.renderer.renderMaskedDecorative(deco);
		   		if(Main.showBoundingBoxes)Main.renderer.renderBoundingBox(deco.bbox);
		   	}
		}
		
        //render karma meter, health and lives.
		GL11.glLoadIdentity();
		// glLoadIdentity drops the camera translate, so the karma, health and lives meters are
		// placed in fixed screen coordinates.
		Main.renderer.renderMaskedDecorative(Main.karmaMeter);
		Main.renderer.renderKarmaMeter(Main.karmaMeter.getX() - 10, Main.karmaMeter.getY() - 20);
		Main.renderer.renderHealthMeter(Main.width - 100,50);
        Main.renderer.renderLives(Main.width-130,70);
        
       	// The GUI desk is optional and drawn last, over the meters.
       	if(Main.desk != null) 
       	{
       	    if(Main.debug) System.out.println("rendering gui..");
       	    Main.desk.display();
       	}
       	
	}

	
	
	/**
	 * Updates and draws the given vectors instead of Main's, with no screen clear or camera setup.
	 * It differs from loopAllObjects: LevelEnd calls loadNextLevel at once, AltharOfLove is
	 * ignored, the hero is also queued for removal below the limit, StaticObject and DynamicObject
	 * get update(), and no desk is drawn.
	 */
	public void loopVectorObjects(Vector abstracts, Vector decoratives)
	{
		
		if(decoratives.size() > 0)
		for(int i = 0; i < decoratives.size(); i++)
		{								   	
		   	Object o = decoratives.get(i);
		   	// Each decorative must also be an AbstractItem, and each abstract below likewise, or
		   	// the cast throws ClassCastException.
		   	AbstractItem ai = (AbstractItem)o;
		   	DecorativeObject deco = (DecorativeObject)o;
		   	if(deco instanceof SecretTile){}
		   	else
		   	{
		   	    deco.update();
		   		Main.renderer.renderMaskedDecorative(deco);
		   		if(Main.showBoundingBoxes)Main.renderer.renderBoundingBox(deco.bbox);
		   		
		   		if(deco instanceof SpawnPoint)
		   		{
		   		    SpawnPoint p = (SpawnPoint)deco;
		   		    
		   		    if(p.selected)
		   		    {
		   		        heroRespawnX = (int)p.getX();
		   		        heroRespawnY = (int)p.getY();
		   		    }
		   		}
		   
		   		// Loading here swaps Main's vectors and world in the middle of this loop, while
		   		// the loop keeps reading the vectors it was given.
		   		if(deco instanceof LevelEnd)
		   		{
		   		    LevelEnd lend = (LevelEnd)deco;
		   		    if(lend.selected)
		   		    {
		   		          this.loadNextLevel();
		   		    }
		   		}
		   	}
		}
		
		if(abstracts.size() > 0)
		for(int i = 0; i < abstracts.size(); i++)
		{
		    if(Main.debug)System.out.println("(loopAllObjects looping abstract objects..");
		   	Object o = abstracts.get(i);
		   	AbstractObject abo = (AbstractObject)o;
		   	AbstractItem ai = (AbstractItem)o;
		   	// Unlike loopAllObjects, there is no hero exemption here, so a fallen hero is queued
		   	// for removal like any other object.
		   	if(abo.getY() < Globals.lowestLimit)
		   	{
		   	    removeFromWorld(abo);
		   	}
		   	
		  
		    
			if(o instanceof FallingPlatform)
		   	{	
				FallingPlatform so = (FallingPlatform)o;
			   	so.update();
			   	
			   	if(!so.getPositioned())
			   	{
			   		so.body.setPosition(Main.getMouseX(),Main.getMouseY());
			   		so.originalX = Main.getMouseX();
					so.originalY = Main.getMouseY();
			   	}
			   	if(so.getIsActive())
			   	{
					Main.renderer.renderBox(so.body,so.getPositioned(),"TRAPPLATFORM",so);
					if(Main.showBoundingBoxes)Main.renderer.renderBoundingBox(so.bbox);
				}
		   	}
		   		
		   	if(o instanceof TrapPlatform)
		   	{	
				TrapPlatform so = (TrapPlatform)o;
			   	so.update();
			   	
			   	if(!so.getPositioned())
			   	{
			   		so.body.setPosition(Main.getMouseX(),Main.getMouseY());
			   		so.originalX = Main.getMouseX();
					so.originalY = Main.getMouseY();
			   	}
			   	if(so.getIsActive())
			   	{
					Main.renderer.renderBox(so.body,so.getPositioned(),"TRAPPLATFORM",so);
					if(Main.showBoundingBoxes)Main.renderer.renderBoundingBox(so.bbox);
				}
		   	}
		   		
		   	if(o instanceof Particle)
		   	{		   	     
		   		Particle p = (Particle) o;
		   		p.update();
		   		if(p.getIsActive())
		   		{
		   			Main.renderer.renderBox(p.body,p.getPositioned(),"WANDPARTICLE",p);
		   		}
		   	}
		   		
		   	if(o instanceof Potion)
		   	{	
				Potion so = (Potion)o;
			   	so.update();
			   	if(so.getIsActive())
			   	{
					Main.renderer.renderBox(so.body,so.getPositioned(),"POTION",so);
				}
		   	}
		   
			if(o instanceof Rock)
		   	{	
				Rock so = (Rock)o;
			   	so.update();
			   	if(!so.getPositioned())
			   	{
			   		so.body.setPosition(Main.getMouseX(),Main.getMouseY());
			   	}
			   	if(so.getIsActive())
			   	{
					Main.renderer.renderCircle(so.body,so.getPositioned(),"CIRCLE",so);
				}
				if(Main.showBoundingBoxes)Main.renderer.renderBoundingBox(
				so.bbox);
		   	}
			
			if(abo instanceof HangingSpikeBall)
		   	{	
				HangingSpikeBall so = (HangingSpikeBall)o;
			   	so.update();
			   	if(!so.getPositioned())
			   	{
			   		so.setPositions();  	
			   	} 
			   	float xvel = so.body.getVelocity().getX();
			   	if (Math.abs(xvel) < 2)
			   	{
			   		if(xvel<0)so.body.addForce(new Vector2f(-2000,0));
			   		if(xvel>0)so.body.addForce(new Vector2f(2000,0));
			   	}
			   	if(so.getIsActive())
			   	{
			   		Main.renderer.renderJoint(so.joint1);
					Main.renderer.renderMaskedImage(so.currentImage,so);
				}
				if(Main.showBoundingBoxes)Main.renderer.renderBoundingBox(so.bbox);
		   	}
   	
			if(o instanceof Character)
		   	{	
				Character ch = (Character)o;
				ch.update();
			   	if(!ch.getPositioned())
			   	{
			   		ch.body.setPosition(Main.getMouseX(),Main.getMouseY());
			   	} 
				Main.renderer.renderBox(ch.body,ch.getPositioned(),"CHARACTER",ch);
				if(Main.showBoundingBoxes)Main.renderer.renderBoundingBox(ch.actionArea);
		   	}	
		 
			// In this loop static and dynamic objects are also updated before drawing.
			if(o instanceof StaticObject)
		   	{	
				StaticObject so = (StaticObject)o; 
				so.update();
			   	if(!so.getPositioned())
			   	{
			   		so.body.setPosition(Main.getMouseX(),Main.getMouseY());
			   	}
				
				Main.renderer.renderBox(so.body,so.getPositioned(),"STATIC",so);   	
		   	}
			
		 
		 	if(o instanceof DynamicObject)
		   	{
				
				DynamicObject so = (DynamicObject)o;
				so.update();
			   	if(!so.getPositioned())
			   	{
			   		so.body.setPosition(Main.getMouseX(),Main.getMouseY());
			   	}
			   	
					Main.renderer.renderBox(so.body,so.getPositioned(),"DYNAMIC",so);
				
		   	}
	
			if(o instanceof Spring)
		   	{	
				Spring so = (Spring)o; 
			   	so.update();
			   	if(!so.getPositioned())
			   	{
			   		so.body.setPosition(Main.getMouseX(),Main.getMouseY());
			   	}
				Main.renderer.renderBox(so.body,so.getPositioned(),"SPRING",so);
				if(Main.showBoundingBoxes)Main.renderer.renderBoundingBox(so.actionArea);
		   	}
			
			if(o instanceof Hero)
		   	{	
				Hero so = (Hero)o; 
			   	so.update();
			   	if(!so.getPositioned())
			   	{
			   		so.body.setPosition(Main.getMouseX(),Main.getMouseY());
			   		so.leg.setPosition(Main.getMouseX(),Main.getMouseY() - 20);
			   	} 
				Main.renderer.renderBox(so.body,so.getPositioned(),"HERO",so);
				Main.renderer.renderBox(so.leg,so.getPositioned(),"HERO",so);
				if(Main.showBoundingBoxes)Main.renderer.renderBoundingBox(so.bbox);
		   	}	
		}
		
		//render secret tiles on top..
		for(int i = 0; i < decoratives.size(); i++)
		{
		   	DecorativeObject deco = (DecorativeObject)decoratives.get(i);
		   	if(deco instanceof SecretTile)
		   	{
		   	    deco.update();
		   		Main.renderer.renderMaskedDecorative(deco);
		   		if(Main.showBoundingBoxes)Main.renderer.renderBoundingBox(deco.bbox);
		   	}
		}
		
        //render karma meter, health and lives.
		GL11.glLoadIdentity();
		Main.renderer.renderMaskedDecorative(Main.karmaMeter);
		Main.renderer.renderKarmaMeter(Main.karmaMeter.getX() - 10, Main.karmaMeter.getY() - 20);
		Main.renderer.renderHealthMeter(Main.width - 100,50);
        Main.renderer.renderLives(Main.width-130,70);
	}
	
	/**
	 * Parses the level group with a fresh XMLTool and returns the names gathered by its
	 * LevelGroupLoader content handler; the result is not stored in levelNames.
	 */
	public Vector getLevelNames()
	{
	    XMLTool tool = new XMLTool();
	    tool.loadLevelGroup();
	    LevelGroupLoader lgl = (LevelGroupLoader)tool.xmlreader.getContentHandler();
	    return lgl.levelNames;
	}
	
	/**
	 * Returns the first object under the mouse, trying decoratives before abstract objects, or
	 * null if none matches. Decoratives and spike balls use their bbox, circle bodies are tested
	 * only if they are spike balls or rocks, and box bodies use their rotated corners.
	 */
	public Object getCursorBodyCollision()
	{
			Body b = null;
			AbstractObject ao = null;
			if(Main.debug)System.out.println("getting collision...");
			
			if(Main.decorativeObjectVector.size() > 0)
			for(int i = 0; i < Main.decorativeObjectVector.size(); i++)
			{
    		    // create() is called on each decorative before its bbox is tested against the
    		    // mouse.
    		    DecorativeObject deco = (DecorativeObject)Main.decorativeObjectVector.get(i);
    		    deco.create();
    		    if(deco.bbox.isPointinside(Main.getMouseX(),Main.getMouseY()))
    		    {
    			    if(Main.debug)System.out.println("returning deco.");
    			    return deco; //bbox item!
    		    } 
    		    else
    		    {
    		        if(Main.debug)System.out.println("not returned...");
    		    } 
			}
			
			if(Main.abstractObjectVector.size() > 0)
			for(int i = 0; i < Main.abstractObjectVector.size(); i++)
			{
    		    ao = (AbstractObject)Main.abstractObjectVector.get(i);
    		    Body bb = ao.body;
    		    
    		    if(Main.debug)System.out.println(" body selected is : " + ao.body);
    		    
    		    // Spike balls are tested by bbox first, whatever shape their body has, so they
    		    // return before the shape checks.
    		    if(ao != null && ao instanceof HangingSpikeBall)
    		    {
    		        HangingSpikeBall sp = (HangingSpikeBall)ao;
        		    if(sp.bbox.isPointinside(Main.getMouseX(),Main.getMouseY()))
        		    {
        		        return ao;
        		    }
    		    }
    		    
    		    // A circle body that is neither a spike ball nor a rock is never picked.
    		    if(bb != null && bb.getShape() instanceof Circle)
    		    {
    		        if(ao instanceof HangingSpikeBall)
    		        {
    		            HangingSpikeBall r = (HangingSpikeBall)ao;
    		            if(r.bbox.isPointinside(Main.getMouseX(),Main.getMouseY()))
        		        {
	                        return ao;
        		        }
    		        }
    		        if(ao instanceof Rock)
    		        {
    		            Rock r = (Rock)ao;
    		            if(r.bbox.isPointinside(Main.getMouseX(),Main.getMouseY()))
        		        {
	                        return ao;
        		        }
    		        }
    		    }
    		    

        		// Spike balls are excluded here so their box test does not replace the bbox test
        		// above.
        		if(bb != null && bb.getShape() instanceof Box)
        		{
        		    if(!(ao instanceof HangingSpikeBall))
        		    {
            		    Box box = (Box)bb.getShape();
            	        if(Main.debug)System.out.println("returning abstractobject at getCursorBodyCollision..");
            	        // getPoints gives the box corners in world space for its position and
            	        // rotation, so a rotated box is hit-tested by its true outline.
            	        Vector2f[] pts = box.getPoints(bb.getPosition(),bb.getRotation());	
            	        if(Main.contactChecker.insidePoly(pts, (int)Main.getMouseX(), (int)Main.getMouseY()))
            	        return ao;
        		    }
				}	   			
			} //end for
			if(Main.debug)System.out.println("returning null object from cursorcollision..");
			// Reached when nothing lies under the cursor, including when both vectors are empty.
			return null;
	}
	
	/**
	 * Returns the level from the level group without calling setLevel, so the world is not
	 * changed.
	 */
	public Level loadLevel(String levelname)
	{
	    Level l = Main.levelGroup.reloadLevel(levelname);
        return l;
	}
	
	/**
	 * Reloads the level at levelNumber and makes it current; if levelNumber is past the end of
	 * levelNames, the program exits instead.
	 */
	public Level loadSameLevel()
	{
	    
        if(levelNumber < levelNames.size())
	    {
	        Level l = Main.levelGroup.reloadLevel((String)levelNames.get(levelNumber));
	        
	        setLevel(l);
            return l;
        }
        else{
            System.out.println(" no more levels..");
            System.exit(0);
        }
        return null;
	}
	
	/**
	 * Moves to the next index before loading: from -1 the first call loads index 0. Past the last
	 * level it returns null, and levelNumber has still been incremented.
	 */
	public Level loadNextLevel()
	{
	    levelNumber++;
        if(levelNumber < levelNames.size())
	    {
	        Level l = Main.levelGroup.reloadLevel((String)levelNames.get(levelNumber));
	        setLevel(l);
	        return l;
        }
        else{
    	    System.out.println("error : no more levels..");
    	    return null;
        }
	    
	}
	
	/**
	 * Makes a level current; a null level ends the program. The order matters: the new World must
	 * exist before addWorldCollisionListener reads Main.world, and bodies are added last.
	 */
	public void setLevel(Level level)
	{
	    if(level != null)
    	{
    	   
    	    // Main's vectors take the level's own Vector objects, so changes to
    	    // Main.abstractObjectVector also change level.abstracts.
    	    Main.abstractObjectVector = level.abstracts;
    	    Main.decorativeObjectVector = level.decoratives;
    	    Main.currentTheme = level.theme;
    	    // Gravity is (0, -5), the second argument is the solver iteration count, and a
    	    // quad-tree strategy does the broad-phase collision tests.
    	    Main.world = new World(new Vector2f(0.0f, -5),10,new QuadSpaceStrategy(20,5)); 
            addWorldCollisionListener();
            Main.world.enableRestingBodyDetection(-0.5f,-0.5f,-0.5f);
            // Bodies are only added to the world here, because the vector entries already came
            // from the level.
            addVectorToWorld(Main.abstractObjectVector);
            
            // Asks the JVM to collect garbage after the old world and its bodies are dropped; it
            // is only a request.
            Runtime.getRuntime().gc();
            
    	}
    	else
    	{ 
    	    System.out.println("NULL LEVEL..");
    	    System.exit(0);
    	}
	}
	
	/**
	 * Sets Main.hero and adds the hero's leg, joint and vector entry; unlike
	 * addAbstractObjectToWorld, it does not add h.body to the world.
	 */
	public void addHeroToWorld(Hero h)
	{
	    Main.hero = h;
	    Main.world.add(h.leg);
	    Main.world.add(h.joint);
	    Main.abstractObjectVector.add(h);
	}
	
	/**
	 * Pairs abstract and decorative vectors; as a non-static inner class it can only be created
	 * through a GameHandler instance.
	 */
	public class VectorPair 
	
	{
		public Vector abstracts = new Vector();
		public Vector decoratives = new Vector();

		public VectorPair()
		{
		}

		/**
		 * Stores the given references as they are, so both vectors stay shared with the caller.
		 */
		public VectorPair(Vector abs, Vector deco)
		{
			this.abstracts = abs;
			this.decoratives = deco;
		} 
	}

}
