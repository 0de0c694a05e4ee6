/*
 * Links the game objects to the phys2d physics world and the OpenGL frame. The constructor fills
 * static sound-file fields. A collision listener maps each pair of colliding bodies back to its
 * owning AbstractObject and applies damage, potions and springs. Removal is deferred:
 * removeFromWorld only queues an object, and removeAllQueuedItems later takes it out of the world
 * and the object list. All shared state lives in static fields of Main, and loadNextLevel rebuilds
 * it in a fixed order: swap the lists, make a new World, attach the listener, then add the bodies.
 */
package leveleditor;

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

public class GameHandler
{
	/**
	 * Static, so the twelve handles stay null until a GameHandler has been constructed, and each
	 * new handler reassigns them all.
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
	
	public GameHandler()
	{
	    // Each handle is made from Globals.SOUNDPath followed by a bare file name, so that path
	    // must end with a separator.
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
	 * The listener is attached to the World instance that Main.world holds at this moment.
	 * loadNextLevel calls this again after it replaces the world, because a new World starts with
	 * no listeners.
	 */
	public void addWorldCollisionListener()
	{
      	Main.world.addListener(new CollisionListener() {
	      public void collisionOccured(CollisionEvent event) {
	      	
				// Both owners start null. A body that belongs to no active object keeps a null
				// owner, so every instanceof rule below simply skips it.
				Body bodyA = event.getBodyA();
				Body bodyB = event.getBodyB();
				AbstractObject ownerA = null;
				AbstractObject ownerB = null;
				Object legOrRootA = null;
				Object legOrRootB = null;
				Object legBodyObject = null;
				Object spikeBallRoot = null, spikeBallMiddle = null;
				HangingSpikeBall sb = null; 
				
				if(Main.debug) System.out.println("getting collisions at listener in Main..");
				
				 // Linear scan over all objects for each collision event. Inactive objects are
				 // never matched, so their contacts trigger no game rule.
				 for(int i = 0;i < Main.abstractObjectVector.size();i++)
				 {
				 		AbstractObject curr_abo = (AbstractObject)Main.abstractObjectVector.get(i);
				 		if(curr_abo.getIsActive())
				 		{
					 		Object curr_bodyobj = curr_abo.body;
					 		if(Main.debug) System.out.println("(Main) body casted..");
					 		if(curr_abo instanceof HangingSpikeBall) 
					 		{
								if(Main.debug) System.out.println("is spikeball..");
									// sb keeps the ball whose root was touched, not just the last ball.
									spikeBallRoot = ((HangingSpikeBall)curr_abo).root;
							 		if(spikeBallRoot.equals(bodyA)) { legOrRootA = spikeBallRoot; sb = (HangingSpikeBall)curr_abo; }
							 		if(spikeBallRoot.equals(bodyB)) { legOrRootB = spikeBallRoot; sb = (HangingSpikeBall)curr_abo; }
									if(Main.debug) System.out.println("end of is spikeball..");
								}
								
							// The hero's leg is a separate body from hero.body. A touch on the leg
							// is only recorded here and is turned into the hero after the scan.
							if(curr_abo instanceof Hero)
					 		{
					 			Hero h = (Hero)curr_abo;
					 			legBodyObject = h.leg;
					 			if(legBodyObject.equals(bodyA))
					 			{
					 				legOrRootA = legBodyObject;
					 			}
					 			if(legBodyObject.equals(bodyB))
					 			{
					 				legOrRootB = legBodyObject;
					 			} 
					 		}
								
					 		// Matches the object's main body; the leg and the spike-ball root
					 		// never equal a main body, so those parts are resolved in the next
					 		// step.
					 		if(curr_bodyobj.equals(bodyA)) ownerA = curr_abo;
					 		if(curr_bodyobj.equals(bodyB)) ownerB = curr_abo;
					 		
				 		}
				 		}
				 		// Secondary bodies are resolved after the scan: a leg becomes Main.hero
				 		// and a matching root becomes the spike ball sb. Without this, contacts on
				 		// those parts would have no owner.
				 		if(legOrRootA != null)
				 		{
				 			if(Main.hero != null && legOrRootA.equals(Main.hero.leg)) ownerA = Main.hero;
				 			if(sb != null)
				 			{
				 				if(legOrRootA.equals(sb.root)) ownerA = sb;
				 			}
				 		}
				 		if(legOrRootB != null)
				 		{
				 			if(Main.hero != null && legOrRootB.equals(Main.hero.leg)) ownerB = Main.hero;
				 			if(sb != null) 
				 			{
				 				if(legOrRootB.equals(sb.root)) ownerB = sb;
				 			}
				 		}
				 	 
				 
					 
					 
					//hitting a particle:
					if(ownerB instanceof Character && ownerA instanceof WandParticle)
					{
						// The particle is only queued here. It stays in the world until
						// removeAllQueuedItems runs and its canRemove allows removal.
						Character chr = (Character)ownerB;
	       				WandParticle wp = (WandParticle)ownerA;
	       				removeFromWorld(wp);
	       				chr.hit(wp.getDamage());
					}

						if(ownerA instanceof Character && ownerB instanceof WandParticle)
					{
						Character chr = (Character)ownerA;
	       				WandParticle wp = (WandParticle)ownerB;	       				
	       				chr.hit(wp.getDamage());	   
	       				removeFromWorld(wp);   				
					}
					
					// Hero rules always damage Main.hero, the hero most recently registered by one
					// of the add methods, not h.
					if(ownerA instanceof Hero)
					{
						Hero h = (Hero)ownerA;
						if(ownerB instanceof FallingPlatform)
						{
							FallingPlatform fp = (FallingPlatform)ownerB;
	       					// Damage only applies when the hero's position point lies inside the
	       					// platform's bbox. A side graze with that point outside the box does
	       					// nothing, and a hit also calls reset on the platform.
	       					if(fp.bbox.isPointinside(Main.hero.getX(),Main.hero.getY())) 
	       					{
								Main.hero.hit(fp.getDamage());
								fp.reset();
	       					}
						}
						// A wand particle touching the hero is marked for deletion but deals no
						// damage.
						if(ownerB instanceof WandParticle)
						{
							WandParticle w = (WandParticle)ownerB;
							w.prepareToDelete();
						}
						if(ownerB instanceof EnemyParticle)
						{
							EnemyParticle w = (EnemyParticle)ownerB;
							Main.hero.hit(w.getDamage());
							w.prepareToDelete();
						}
						// Damage is applied on every collision event the world reports for this
						// pair, not once per touch.
						if(ownerB instanceof HangingSpikeBall)
						{
							sb = (HangingSpikeBall)ownerB;
							Main.hero.hit(sb.getDamage());
						}
					}
						// Mirror of the block above for the hero as body B, so the order in which
						// phys2d reports the pair does not matter.
						if(ownerB instanceof Hero)
					{
						Hero h = (Hero)ownerB;
						if(ownerA instanceof EnemyParticle)
						{
							EnemyParticle w = (EnemyParticle)ownerA;
							Main.hero.hit(w.getDamage());
							w.prepareToDelete();
						}
						if(ownerA instanceof HangingSpikeBall)
						{
							sb = (HangingSpikeBall)ownerA;
							Main.hero.hit(sb.getDamage());
						}

						if(ownerA instanceof FallingPlatform)
						{
							FallingPlatform fp = (FallingPlatform)ownerA;
	       					if(fp.bbox.isPointinside(Main.hero.getX(),Main.hero.getY())) 
	       					{
								Main.hero.hit(fp.getDamage());
								fp.reset();
	       					}
	       						
						}

						if(ownerA instanceof WandParticle)
						{
							WandParticle w = (WandParticle)ownerA;
							w.prepareToDelete();
						}
					}
					//hitting a potion:					
					if(ownerA instanceof Potion)
					{ 
						// The potion acts on whatever the other owner is, which may be null when
						// the other body has no active owner.
						Potion hp = (Potion)ownerA;
	       				hp.act(ownerB);
					}
					if(ownerB instanceof Potion)
					{
						Potion hp = (Potion)ownerB;
	       				hp.act(ownerA);
					}
					
					//character actions:
					if(ownerA instanceof Character)
					{
						// Any contact at all sets touchesGround, whether the other body is floor,
						// wall or another object. Contact damage to the hero needs hitAtContact.
						Character chr = (Character)ownerA;
	       				chr.touchesGround = true;
	       				if(chr.hitAtContact)
	       				{
	       					if(ownerB instanceof Hero)
	       					{
	       						Main.hero.hit(chr.getDamage());
	       					}
	       				}
					}
					if(ownerB instanceof Character)
					{
						Character chr = (Character)ownerB;
	       				chr.touchesGround = true;
	       				if(chr.hitAtContact)
	       				{
	       					if(ownerA instanceof Hero)
	       					{
	       						Main.hero.hit(chr.getDamage());
	       					}
	       				}
					}
					
					//spring actions:
					if(ownerA instanceof Spring && ownerB != null)
					{
						// The spring acts only when the other object's body centre lies inside
						// actionArea. Because of the else-if, only A acts when both owners are
						// springs.
						Spring s = (Spring)ownerA;
						if(s.actionArea.isPointinside(ownerB.body.getPosition().getX(),ownerB.body.getPosition().getY()))
						{
							s.act(ownerB);	
						}
					}
					else if(ownerB instanceof Spring && ownerA != null)
					{
						Spring s = (Spring)ownerB;
						if(s.actionArea.isPointinside(ownerA.body.getPosition().getX(),ownerA.body.getPosition().getY()))
						{
							s.act(ownerA);
						}
					}
					
	      }});

	}
	
	/**
	 * Entries whose canRemove is still false stay queued and are checked again on the next call.
	 */
	public void removeAllQueuedItems()
	{
		for(int i = 0;i < Main.removeList.size();i++)
		 {
		 		AbstractObject ao = (AbstractObject)Main.removeList.get(i);
		 		if(ao.canRemove)
		 		{
		 			// The hero's leg and joint are extra world entries, so they are taken out
		 			// together with its main body.
		 			if(ao instanceof Hero)
		 			{
		 				Main.world.clearArbiters(Main.hero.leg);
		 				Main.world.remove(Main.hero.leg);
		 				Main.world.remove(Main.hero.joint);
		 			}

		 			Main.world.clearArbiters(ao.body);
		 			Main.removeList.remove(ao);			 			
		 			Main.abstractObjectVector.remove(ao);
		 			Main.world.remove(ao.body);				 			
		 			Main.removeList.remove(ao);
		 			// the next queued item has moved down to index i
		 			i--;
		 		}			 		
		}
	}
	
	/**
	 * Only queues the object. Calling this again before a flush adds another entry for the same
	 * object.
	 */
	public static void removeFromWorld(AbstractObject ao)
	{
		Main.removeList.add(ao);
	}
	
	/**
	 * Registers the body and appends the object to the list. A hero also becomes Main.hero and
	 * brings its leg and joint, and a spike ball brings its root and joint1. The collision
	 * listener's leg and root mapping only sees those parts once they are in the world.
	 */
	public void addAbstractObjectToWorldAndVector(AbstractObject abo)
	{
		 Main.world.add(abo.body);
		 Main.abstractObjectVector.add(abo);
		 if(abo instanceof Hero)
		 {
		 	Hero h  = (Hero)abo;
		 	Main.hero = h;
		 	Main.world.add(h.leg);
		 	Main.world.add(h.joint);
		 }if(abo instanceof HangingSpikeBall)
		 {
		 	HangingSpikeBall hsp  = (HangingSpikeBall)abo;
		 	Main.world.add(hsp.root);
		 	Main.world.add(hsp.joint1);
		 }
	}
	
	/**
	 * Same world setup as above, but it leaves abstractObjectVector alone, for objects already
	 * listed, such as a freshly loaded level.
	 */
	public void addAbstractObjectToWorld(AbstractObject abo)
	{
		 Main.world.add(abo.body);
		 if(abo instanceof Hero)
		 {
		 	Hero h  = (Hero)abo;
		 	Main.hero = h;
		 	Main.world.add(h.leg);
		 	Main.world.add(h.joint);
		 }if(abo instanceof HangingSpikeBall)
		 {
		 	HangingSpikeBall hsp  = (HangingSpikeBall)abo;
		 	Main.world.add(hsp.root);
		 	Main.world.add(hsp.joint1);
		 }
	}
	
	/**
	 * Decorative objects get no physics body (the empty branch). Only AbstractObjects are added.
	 */
	public void addVectorToWorld(Vector v)
	{
		for(int i = 0;i < v.size();i++)
		{
			Object o = v.get(i);
			if(o instanceof DecorativeObject){}
			if(o instanceof AbstractObject)
			{
				AbstractObject abo = (AbstractObject)o;
		    	addAbstractObjectToWorld(abo);
			} 
		}
	}
	
	/**
	 * Draws one frame in layers: background, then non-secret decoratives, then abstract objects,
	 * then secret tiles on top, then the HUD in screen space.
	 */
	public void loopAllObjects()
	{
		GL11.glLoadIdentity();								// Reset The View
		GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
		// Source-alpha and ONE gives additive blending, so overlapping sprites brighten each
		// other.
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA,GL11.GL_ONE);
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glEnable(GL11.GL_DEPTH_TEST);
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		
		 if(Main.camFollowHero)
		 {
		 	if(Main.hero != null)
		 	{
			 	// Centres the view on the hero. For a 800x600 desk and a hero at (1000, 400):
			 	// w=400, h=300, x=600, y=100, so lookAt becomes (-600, -100).
			 	int w = Main.desk.getWidth()/2;
			 	int h = Main.desk.getHeight()/2;
		 		float x = Main.hero.body.getPosition().getX() - w;
		 		float y = Main.hero.body.getPosition().getY() - h;
		 		Main.camera.lookAtx = -x;
		 		Main.camera.lookAty = -y;
		 	}
		 }
		
 		
 		// The background is drawn before the camera translation, so it does not scroll with the
 		// view.
 		Main.renderer.renderBG();			
 		GL11.glTranslatef(Main.camera.lookAtx,Main.camera.lookAty,0);
		
		//decorative items:
		
		 if(Main.decorativeObjectVector.size() > 0)
		 {
			for(int i = 0;i < Main.decorativeObjectVector.size();i++)
			{
			 		DecorativeObject deco = (DecorativeObject)Main.decorativeObjectVector.get(i);
			 		// Secret tiles are skipped in this pass and drawn after the abstract objects
			 		// so they cover them.
			 		if(!(deco instanceof SecretTile))
			 		{
			 			deco.update();
				 		Main.renderer.renderMaskedDecorative(deco);
				 		if(Main.showBoundingBoxes)
				 		{
				 			Main.renderer.renderBoundingBox(deco.bbox);
				 		}
				 		if(deco instanceof SpawnPoint)
				 		{
				 		}
				 		if(deco instanceof LevelEnd)
				 		{
				 			LevelEnd lend = (LevelEnd)deco;
				 			// Loading swaps Main.decorativeObjectVector during this loop. Later
				 			// iterations read the new list, because size and get read the static
				 			// field each time.
				 			if(lend.selected) Main.gameHandler.loadNextLevel();
				 		}
			 		}
			}
		}
		//abstractobjects
		if(Main.abstractObjectVector.size() > 0)
		{
		 for(int i = 0;i < Main.abstractObjectVector.size();i++)
		 {
		 		if(Main.debug) System.out.println("(loopAllObjects looping abstract objects..");
		 		Object o = Main.abstractObjectVector.get(i);
		 		AbstractObject abo = (AbstractObject)o;
		 		// An object below Globals.lowestLimit is queued again every frame until it is
		 		// actually removed.
		 		if(abo.getY() < Globals.lowestLimit)
		 		{
		 			removeFromWorld(abo);
		 		}
				 // These are independent ifs, so an object whose class matches more than one test
				 // is updated and drawn once per match.
				 if(o instanceof FallingPlatform)
				 {
				 	FallingPlatform so = (FallingPlatform)o;
				 	so.update();
					 // An object not yet positioned follows the mouse while it is being placed.
					 // For platforms, that spot is also stored in originalX/originalY.
					 if(!so.getPositioned())
					 {
					 	so.body.setPosition(Main.getMouseX(), Main.getMouseY());
						 so.originalX = Main.getMouseX();
						 so.originalY = Main.getMouseY();
					 }
					 if(so.getIsActive())
					 {
					 	Main.renderer.renderBox(so.body,so.getPositioned(),"TRAPPLATFORM",so);
					 	if(Main.showBoundingBoxes)
				 		{ 
				 			Main.renderer.renderBoundingBox(so.bbox);
				 		}
					 }
				 }
				 if(o instanceof TrapPlatform)
				 {
				 	TrapPlatform so = (TrapPlatform)o;
				 	so.update();
					 if(!so.getPositioned())
					 {
					 	so.body.setPosition(Main.getMouseX(), Main.getMouseY());
						 so.originalX = Main.getMouseX();
						 so.originalY = Main.getMouseY();
					 }
					 if(so.getIsActive())
					 {
					 	Main.renderer.renderBox(so.body,so.getPositioned(),"TRAPPLATFORM",so);
					 	if(Main.showBoundingBoxes)
				 		{ 
				 			Main.renderer.renderBoundingBox(so.bbox);
				 		}
					 }
				 }
				 if(o instanceof Particle)
				 {
				 	Particle p = (Particle)o;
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
					 	so.body.setPosition(Main.getMouseX(), Main.getMouseY());
					 }
					 if(so.getIsActive())
					 Main.renderer.renderCircle(so.body,so.getPositioned(),"CIRCLE",so);
 					if(Main.showBoundingBoxes)
 					Main.renderer.renderBoundingBox(so.bbox);
				 }
				 if(abo instanceof HangingSpikeBall)
				 {
				 	HangingSpikeBall so = (HangingSpikeBall)o;
				 	so.update();
					if(!so.getPositioned())
					 {
					 	so.setPositions();
					 }
					 //push it to keep rolling:
					 float xvel = so.body.getVelocity().getX();
					 // Keeps the ball moving. A horizontal speed below 2 in magnitude gets a 2000
					 // push in its current direction: xvel -1.5 gets (-2000, 0). A speed of
					 // exactly 0 gets no push.
					 if(Math.abs(xvel) < 2)
					 {
					 	if(xvel < 0) so.body.addForce(new Vector2f(-2000,0));
					 	if(xvel > 0) so.body.addForce(new Vector2f(2000,0));
					 }
					 if(so.getIsActive())
					 {
					 	 Main.renderer.renderJoint(so.joint1);
						 Main.renderer.renderMaskedImage(so.currentImage,so);
					 }
 					if(Main.showBoundingBoxes)
 					Main.renderer.renderBoundingBox(so.bbox);
					 
 				}
				// Characters are drawn whether or not they are active, and their shown box is
				// actionArea rather than bbox.
				if(o instanceof Character)
				{
					Character ch = (Character)o;
				 	ch.update();
					 if(!ch.getPositioned())
					 {
					 	ch.body.setPosition(Main.getMouseX(), Main.getMouseY());
					 }
					 Main.renderer.renderBox(ch.body,ch.getPositioned(),"CHARACTER",ch);
 					if(Main.showBoundingBoxes)
 					Main.renderer.renderBoundingBox(ch.actionArea);
				}
				if(o instanceof StaticObject)
				{
				 	StaticObject so = (StaticObject)o;
					 if(!so.getPositioned())
					 {
					 	so.body.setPosition(Main.getMouseX(), Main.getMouseY());
					 }
					 Main.renderer.renderBox(so.body,so.getPositioned(),"STATIC",so);
				}
				if(o instanceof DynamicObject)
				{
				 	DynamicObject so = (DynamicObject)o;
					 if(!so.getPositioned())
					 {
					 	so.body.setPosition(Main.getMouseX(), Main.getMouseY());
					 }
 					Main.renderer.renderBox(so.body,so.getPositioned(),"DYNAMIC",so);
					
				}
				if(o instanceof Spring)
				{
				 	Spring so = (Spring)o;
				 	so.update();
					 if(!so.getPositioned())
					 {
					 	so.body.setPosition(Main.getMouseX(), Main.getMouseY());
					 }
					 Main.renderer.renderBox(so.body,so.getPositioned(),"SPRING",so);
 					if(Main.showBoundingBoxes)
 					Main.renderer.renderBoundingBox(so.actionArea);
				}
				if(o instanceof Hero)
				{
				 	Hero so = (Hero)o;
				 	so.update();
					 if(!so.getPositioned())
					 {
					 	so.body.setPosition(Main.getMouseX(), Main.getMouseY());
					 	// While the hero is being placed, its leg is kept 20 units below the body
					 	// at the mouse.
					 	so.leg.setPosition(Main.getMouseX(), Main.getMouseY()-20);
					 }
					 Main.renderer.renderBox(so.body,so.getPositioned(),"HERO",so);
					 Main.renderer.renderBox(so.leg,so.getPositioned(),"HERO",so);
 					if(Main.showBoundingBoxes)
 					Main.renderer.renderBoundingBox(so.bbox);
				}
   			}
		}	
			// Second decorative pass: only secret tiles, drawn last in world space so they hide
			// the objects beneath.
			for(int i = 0;i < Main.decorativeObjectVector.size();i++)
			{
			 		DecorativeObject deco = (DecorativeObject)Main.decorativeObjectVector.get(i);
			 		if(deco instanceof SecretTile)
			 		{
			 			deco.update();
 						Main.renderer.renderMaskedDecorative(deco);
				 		if(Main.showBoundingBoxes)
				 		{
				 			Main.renderer.renderBoundingBox(deco.bbox);
				 		}
			 		}
			}

		// Resets the camera translation so the karma, health and lives meters draw at fixed screen
		// spots. Health and lives are placed relative to Main.width.
		GL11.glLoadIdentity();
		Main.renderer.renderMaskedDecorative(Main.karmaMeter);
		Main.renderer.renderKarmaMeter(Main.karmaMeter.getX()-10,Main.karmaMeter.getY()-20);

		Main.renderer.renderHealthMeter(Main.width - 100,50);
		Main.renderer.renderLives(Main.width-130,70);
		if(Main.desk != null)
		Main.desk.display();
	}
	
	/**
	 * The XMLTool's LevelGroupLoader handler collects the level names. Each level is loaded into a
	 * new group in the order the names were read.
	 */
	public LevelGroup loadLevels()
	{
		XMLTool tool = new XMLTool();	
		tool.loadLevelGroup();
		LevelGroupLoader lgl = (LevelGroupLoader)tool.xmlreader.getContentHandler();
		LevelGroup levelGroup = new LevelGroup();
		for(int i = 0;i < lgl.levelNames.size();i++)
		{
			System.out.println(i + ":" + lgl.levelNames.get(i));
			levelGroup.loadLevel((String)lgl.levelNames.get(i));
		}
		return levelGroup;
	}
	
	/**
	 * Returns the first object under the mouse, checking decoratives before abstract objects, or
	 * null if none.
	 */
	public Object getCursorBodyCollision()
	{
	 		Body b = null;
			AbstractObject ao = null;
			if(Main.debug)System.out.println("getting collision...");
			if(Main.decorativeObjectVector.size() > 0)
			{
		    	for(int i = 0;i < Main.decorativeObjectVector.size();i++)
		    	{
		    		
		    		DecorativeObject deco = (DecorativeObject)Main.decorativeObjectVector.get(i);
		    		// create() is run on every decorative before its bbox test, on every call.
		    		deco.create();
		    		if(deco.bbox.isPointinside(Main.getMouseX(),Main.getMouseY()))
		    		{
		    			if(Main.debug)System.out.println("returning deco.");
			 			return deco;
		    		}
		    		else
		    		{
		    			if(Main.debug)System.out.println("not returned...");
		    		}
		    		
		    	}
		    }
			if(Main.abstractObjectVector.size() > 0)
			{
		    	for(int i = 0;i < Main.abstractObjectVector.size();i++)
		    	{
		    		
		    		ao = (AbstractObject)Main.abstractObjectVector.get(i);
		    		Body bb = ao.body;
		    		if(Main.debug)System.out.println(" body selected is : " + ao.body);
		    		
		    		if(ao != null)
		    		{
		    			// Spike balls are picked by bbox regardless of their body shape.
		    			if(ao instanceof HangingSpikeBall) 
		    			{
		    				HangingSpikeBall sp = (HangingSpikeBall)ao;
		    				if(sp.bbox.isPointinside(Main.getMouseX(),Main.getMouseY())) 
			    			{
		    					return ao;
		    				}
		    			}
		    		}
		    		// Among circle bodies only spike balls and rocks can be picked. Other circular
		    		// objects never match.
		    		if(bb  != null)
		    		if(bb.getShape() instanceof Circle)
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
		    		} else 
		    		if(bb  != null)
		    		if(bb.getShape() instanceof Box)
		    		{
		    			Box box = (Box)bb.getShape();
		    			// Spike balls were already tested by bbox above.
		    			if(ao instanceof HangingSpikeBall) continue;
		    			if(Main.debug)System.out.println("returning abstractobject at getCursorBodyCollision..");
		    			// The corners are computed with the body's position and rotation, so a
		    			// rotated box is hit-tested by its real outline. The mouse coordinates are
		    			// truncated to int.
		    			Vector2f[] pts = box.getPoints(bb.getPosition(),bb.getRotation());
		    			if(Main.contactChecker.insidePoly(pts,(int)Main.getMouseX(),(int)Main.getMouseY()))		    			
		    			{
		    				return ao;
		    			}
		    			
		    		}
		    	}
		    }
		    if(Main.debug)System.out.println("returning null object from cursorcollision..");
		    return null;
	}
	
	/**
	 * A null next level leaves the current lists, theme and world unchanged.
	 */
	public void loadNextLevel()
	{
		System.out.println("loading");
		Level level = Main.levelGroup.getNextLevel();
		System.out.println("done loading");
		if(level != null)
		{
			System.out.println("not a null level..");
			Main.abstractObjectVector = level.abstracts;
			Main.decorativeObjectVector = level.decoratives;
			Main.currentTheme = level.theme;
			// Gravity of -5 on y pulls bodies toward lower y. The old world and its bodies are
			// dropped here, not removed one by one.
			Main.world = new World(new Vector2f(0.0f, -5.0f), 10,new QuadSpaceStrategy(20,5));
      		addWorldCollisionListener();
			Main.world.enableRestingBodyDetection(-0.5f, -0.5f,-0.5f );
			addVectorToWorld(Main.abstractObjectVector);
			// Only asks the JVM to collect the old world and level objects now.
			Runtime.getRuntime().gc();
			System.out.println("done setting world....");
		} else
		{
			System.out.println("NULL LEVEL..");
		}
	}
	
	/**
	 * Registers the hero's leg and joint and appends the hero to the list. The hero's main body is
	 * not added here.
	 */
	public void addHeroToWorld(Hero h)
	{
		Main.hero = h;
		Main.world.add(h.leg);
		Main.world.add(h.joint);
		Main.abstractObjectVector.add(h);
	}

}
