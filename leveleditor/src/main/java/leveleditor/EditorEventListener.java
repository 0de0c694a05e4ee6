/*
 * Handles keyboard and mouse-release events for the editor view. Arrow keys set the hero's
 * movement flags on main, and the w, a, s and d keys set the camera's movement flags. A mouse
 * release either drops the object that a creation button or an earlier left click made current,
 * adding its physics bodies to Main.world the first time, or else selects, toggles or deletes the
 * object reported under the cursor by Main.gameHandler. Decorative objects and physical objects
 * take separate paths, through DecorativeObject positioning and AbstractObject positioning.
 */
package leveleditor;

import net.phys2d.math.ROVector2f;
import net.phys2d.math.Vector2f;

import org.fenggui.event.Event;
import org.fenggui.event.IEventListener;
import org.fenggui.event.Key;
import org.fenggui.event.KeyPressedEvent;
import org.fenggui.event.KeyReleasedEvent;
import org.fenggui.event.mouse.MouseButton;
import org.fenggui.event.mouse.MouseReleasedEvent;

class EditorEventListener implements IEventListener {
    /**
     * The main object of the current instance.
     */
    final Main main;

    /**
     * @param main
     *            The main object of the current instance.
     */
    EditorEventListener(Main main) {

        super();
        this.main = main;
    }

    public void processEvent(Event e) {
        if (e instanceof KeyPressedEvent) {
            KeyPressedEvent ke = (KeyPressedEvent) e;
            // Hero movement is matched by key class, so the arrow keys work whatever character
            // they report.
            if (ke.getKeyClass() == Key.LEFT)
                main.setMoveHeroLeft(true);
            if (ke.getKeyClass() == Key.RIGHT)
                main.setMoveHeroRight(true);
            // Camera keys are matched by character, so only the lower-case letters move it.
            if (ke.getKey() == 'd') {
                Main.camera.movingRight = true;
            }
            if (ke.getKey() == 'a')
                Main.camera.movingLeft = true;
            if (ke.getKey() == 'w')
                Main.camera.movingUp = true;
            if (ke.getKey() == 's')
                Main.camera.movingDown = true;
        }
        if (e instanceof KeyReleasedEvent) {
            KeyReleasedEvent ke = (KeyReleasedEvent) e;
            // Only LEFT and RIGHT clear hero movement, and only the side whose key was released.
            if (ke.getKeyClass() == Key.LEFT)
                main.setMoveHeroLeft(false);
            if (ke.getKeyClass() == Key.RIGHT)
                main.setMoveHeroRight(false);
            // Any key release stops all four camera directions, not just the released key's, so
            // releasing w while holding d also stops the sideways pan.
            Main.camera.movingRight = false;
            Main.camera.movingLeft = false;
            Main.camera.movingUp = false;
            Main.camera.movingDown = false;
        }
        if (e instanceof MouseReleasedEvent) {

            // A creation button sets lastWasDecorative, so the release that belongs to that click
            // is skipped. The end of this method resets the flag after every event.
            if (main.lastWasDecorative == false) {

                // The object from getCursorBodyCollision is tested against both DecorativeObject
                // and AbstractObject below; null leaves deco and abstractObj both null.
                Object cursorObject = Main.gameHandler
                        .getCursorBodyCollision();
                AbstractObject abstractObj = null;
                DecorativeObject deco = null;
                if(Main.debug)
                	System.out.println("mousereleasedevent..");
                if (cursorObject != null && cursorObject instanceof DecorativeObject){
                	if(Main.debug)
                		System.out.println("deco casting..");
                    deco = (DecorativeObject) cursorObject;
                }
                if (deco != null) {
                	if(Main.debug)
                		System.out.println("deco != null..");
                    // The first handled release after a decorative is added fixes it in place,
                    // and does nothing else. A just added physical object keeps the flag for
                    // itself below.
                    if (main.lastWasAdded && main.currentAbstractObject == null) {
                        main.lastWasAdded = false;
                        main.getCurrentDecorativeObject().setIsPositioned(true);
                        deco = null;
                    }
                	if(Main.debug)
                		System.out.println("decorative positioned..");
                }
                if (cursorObject != null
                        && cursorObject instanceof AbstractObject) {
                    abstractObj = (AbstractObject) cursorObject;
                }
                MouseReleasedEvent me = (MouseReleasedEvent) e;
                if(Main.debug)
                	System.out.println("abstrakti");
                // A current abstract object exists right after a creation button or a left-click
                // selection, and this release drops it in place whichever button was released.
                if (main.currentAbstractObject != null) {
                	if(Main.debug)
                		System.out.println("CO != null");
                    main.currentAbstractObject.setPositioned(true);
                    // lastWasAdded is still true only for a newly created object, so its body
                    // joins Main.world once; picking up and dropping an existing object skips
                    // this.
                    if (main.lastWasAdded) {

                        main.lastWasAdded = false;
                        Main.world
                                .add(main.currentAbstractObject.body);
                        // A hero needs its leg and joint in the world along with its body; these
                        // are read through Main.hero, which CharacterButtonListener sets to the
                        // same hero it creates.
                        if(main.currentAbstractObject instanceof Hero)
                        {
                        	Main.world
                            .add(Main.hero.leg);
                        	Main.world
                            .add(Main.hero.joint);
                        }
                        if(main.currentAbstractObject instanceof HangingSpikeBall){
                        	System.out.println("ADDING..");
                        	// The cast is safe because of the instanceof test just above.
                        	HangingSpikeBall sp = ((HangingSpikeBall)main.currentAbstractObject);
                        	Main.world
                            .add(sp.root);
                        	Main.world.add(sp.joint1);
                        	// The root body is made immovable after it is added, so joint1 hangs
                        	// the ball from a fixed point.
                        	sp.root.setMoveable(false);
                        	
                        }

                    }
                    if(Main.debug)
                    	System.out.println("setting co to null, ab to null");
                    // Clearing these means a release that drops an object never also selects or
                    // deletes one, not even a decorative under it.
                    main.currentAbstractObject = null;
                    abstractObj = null;
                    deco = null;
                }
                // Right release deletes: a decorative is removed from Main.decorativeObjectVector
                // directly, while a physical object goes through gameHandler.removeFromWorld.
                if (me.getButton() == MouseButton.RIGHT) {
                    if (deco != null) {
                        Main.decorativeObjectVector.remove(deco);
                    } else if (abstractObj != null) {
                    	if(Main.debug)
                    		System.out.println("removing item..");
                        Main.gameHandler.removeFromWorld(abstractObj);
                    }
                }
                if (me.getButton() == MouseButton.LEFT) {
                	if(Main.debug)
                		System.out.println("***  left button pressed..");
                    // A left click on a decorative makes it main's current decorative object and
                    // flips its positioned flag.
                    if (deco != null) {
                        main.setCurrentDecorativeObject(deco);
                        if (deco.getIsPositioned() == false) {
                            deco.setIsPositioned(true);
                        }
                        else if (deco.getIsPositioned()) {
                            deco.setIsPositioned(false);
                        }
                    }
                    if (abstractObj != null) {
                        // The body's velocity is adjusted by its own negation, e.g. a velocity of
                        // (3, -2) gets (-3, 2) added, bringing it to zero before it is picked up.
                        ROVector2f mirror = abstractObj.body.getVelocity();
                        Vector2f m = new Vector2f();
                        m.set(mirror.getX() * -1, mirror.getY() * -1);
                        abstractObj.body.adjustVelocity(m);
                        // Making it current means the next handled release drops it through the
                        // block above.
                        main.currentAbstractObject = abstractObj;
                        // The positioned flag is flipped, so two clicks on the same object restore
                        // its earlier state.
                        if (abstractObj.getPositioned() == false) {
                            abstractObj.setPositioned(true);
                        }
                        else if (abstractObj.getPositioned()) {
                            abstractObj.setPositioned(false);
                        }
                    }
                    if(Main.debug)
                    	System.out.println("*** Done ..");
                }
            }

        }
        main.lastWasDecorative = false;
        
    }
}
