/*
 * Places a physical object at the mouse position when its creation button is pressed, the kind
 * coming from the string value of the group's selected toggle. The method works in two stages:
 * first a chain of string tests builds the matching object into a local of its own type, then a
 * chain of null checks registers whichever local was filled. Registration adds it to
 * Main.abstractObjectVector, makes it main's current abstract and dynamic object and raises
 * lastWasAdded and lastWasDecorative. EditorEventListener reads those flags on later mouse
 * releases to drop the object and put its body in the physics world.
 */
package leveleditor;

import org.fenggui.ToggableGroup;
import org.fenggui.event.ButtonPressedEvent;
import org.fenggui.event.IButtonPressedListener;

class DynamicObjectButtonListener implements IButtonPressedListener {
    final ToggableGroup group;

    final Main main;

    DynamicObjectButtonListener(Main main, ToggableGroup group) {

        super();
        this.main = main;
        this.group = group;
    }

    /**
     * A press with no selected toggle returns without creating anything.
     */
    public void buttonPressed(ButtonPressedEvent e) {
        if (group.getSelectedItem() != null) {
            // One local per kind, all starting null; a non-null local after the tests marks which
            // kind was built. The box and pole kinds all share the single DynamicObject local sto.
            DynamicObject sto = null;
            Spring spring = null;
            Rock rock = null;
            HangingSpikeBall spikeBall = null;
            TrapPlatform trapPlatform = null;
            FallingPlatform fallingPlatform = null;
            HealingPotion healingPotion = null;
            FlyingPotion flyingPotion = null;
            BeerPotion beerPotion = null;
            HeartPotion heartPotion = null;
            JumpingPotion jumpPotion = null;
            // If the value matches none of the names below, every local stays null and the press
            // changes nothing.
            String s = group.getSelectedValue().toString();

            // The three pole and wide-box kinds use a fixed image file name, while the empty boxes
            // below take theirs from Main.currentTheme.dynamicImageName, so they follow whichever
            // theme ThemeButtonListener last selected.
            if (s.equals(Globals.XML_ELEMENT_WIDE_BOX))
                sto = new DynamicObject(s, Globals.HUGE_BOX_SIZE,
                        Globals.SMALL_BOX_SIZE, (int) Main.getMouseX(),
                        (int) Main.getMouseY(), "puu.bmp");
            // The long pole is the only kind given a literal size, 300, rather than a Globals
            // constant.
            if (s.equals(Globals.XML_ELEMENT_LONG_POLE))
                sto = new DynamicObject(s, 300, Globals.SMALL_BOX_SIZE,
                        (int) Main.getMouseX(), (int) Main.getMouseY(),
                        "puu.bmp");
            if (s.equals(Globals.XML_ELEMENT_GIGANTIC_POLE))
                sto = new DynamicObject(s, Globals.PLATFORM_HUGE_SIZE,
                        Globals.MEDIUM_BOX_SIZE, (int) Main.getMouseX(),
                        (int) Main.getMouseY(), "puu.bmp");
            // Empty boxes are square: the same Globals size goes into both size arguments, from
            // small up to huge.
            if (s.equals("SmallEmptyBox"))
                sto = new DynamicObject(s, Globals.SMALL_BOX_SIZE,
                        Globals.SMALL_BOX_SIZE, (int) Main.getMouseX(),
                        (int) Main.getMouseY(), Main.currentTheme.dynamicImageName);
            if (s.equals("LargeEmptyBox"))
                sto = new DynamicObject(s, Globals.LARGE_BOX_SIZE,
                        Globals.LARGE_BOX_SIZE, (int) Main.getMouseX(),
                        (int) Main.getMouseY(), Main.currentTheme.dynamicImageName);

            if (s.equals("MediumEmptyBox"))
                sto = new DynamicObject(s, Globals.MEDIUM_BOX_SIZE,
                        Globals.MEDIUM_BOX_SIZE, (int) Main.getMouseX(),
                        (int) Main.getMouseY(), Main.currentTheme.dynamicImageName);

            if (s.equals("HugeEmptyBox"))
                sto = new DynamicObject(s, Globals.HUGE_BOX_SIZE,
                        Globals.HUGE_BOX_SIZE, (int) Main.getMouseX(),
                        (int) Main.getMouseY(), Main.currentTheme.dynamicImageName);

            // Spring and the kinds after it have their own classes and take only the mouse
            // position plus, for some, one extra value.
            if (s.equals("Spring"))
                spring = new Spring((int) Main.getMouseX(), (int) Main.getMouseY());
            // Both rock kinds share one Rock class and the rock local; only the mass constant
            // passed in differs.
            if (s.equals("Large Rock"))
                rock = new Rock((int) Main.getMouseX(), (int) Main.getMouseY(),
                        Globals.LARGE_ROCK_MASS);
            if (s.equals("Medium Rock"))
                rock = new Rock((int) Main.getMouseX(), (int) Main.getMouseY(),
                        Globals.MEDIUM_ROCK_MASS);
            // The spike ball also carries a root body and a joint, which EditorEventListener adds
            // to the world when the ball is first dropped.
            if (s.equals("SpikeBall"))
                spikeBall = new HangingSpikeBall((int) Main.getMouseX(),
                        (int) Main.getMouseY(), Globals.HANGING_SPIKEBALL_SIZE);

            // Trap and falling platforms get the same medium and small platform sizes and differ
            // only by class.
            if (s.equals("TrapPlatform"))
                trapPlatform = new TrapPlatform(s, Globals.PLATFORM_MEDIUM_SIZE,
                        Globals.PLATFORM_SMALL_SIZE, (int) Main.getMouseX(),
                        (int) Main.getMouseY());

            if (s.equals("FallingPlatform"))
                fallingPlatform = new FallingPlatform(s,
                        Globals.PLATFORM_MEDIUM_SIZE, Globals.PLATFORM_SMALL_SIZE,
                        (int) Main.getMouseX(), (int) Main.getMouseY());

            // The potion kinds are matched against Globals XML element names and take only the
            // mouse position.
            if (s.equals(Globals.XML_ELEMENT_JUMPING_POTION))
                jumpPotion = new JumpingPotion((int) Main.getMouseX(), (int) Main
                        .getMouseY());

            if (s.equals(Globals.XML_ELEMENT_HEALING_POTION))
                healingPotion = new HealingPotion((int) Main.getMouseX(),
                        (int) Main.getMouseY());

            if (s.equals(Globals.XML_ELEMENT_FLYING_POTION))
                flyingPotion = new FlyingPotion((int) Main.getMouseX(), (int) Main
                        .getMouseY());
            if (s.equals(Globals.XML_ELEMENT_BEER_POTION))
                beerPotion = new BeerPotion((int) Main.getMouseX(), (int) Main
                        .getMouseY());
            if (s.equals(Globals.XML_ELEMENT_HEART_POTION))
                heartPotion = new HeartPotion((int) Main.getMouseX(), (int) Main
                        .getMouseY());
            // Each block below repeats the same registration steps. If more than one local were
            // non-null, every one would be added to the vector but only the last block's object,
            // the spring, would stay current.
            if (jumpPotion != null) {
                if(Main.debug)
                	System.out.println("adding new jumppotion..");
                Main.abstractObjectVector.add(jumpPotion);
                // The fresh AbstractObject is overwritten on the next line, so the potion itself
                // becomes the current object.
                main.currentAbstractObject = new AbstractObject();
                main.currentAbstractObject = jumpPotion;

                main.currentDynamicObject = jumpPotion;
                // lastWasDecorative makes EditorEventListener skip the release of this same click;
                // lastWasAdded makes the next handled release add the body to Main.world.
                main.lastWasAdded = true;
                main.lastWasDecorative = true;
            }
            if (healingPotion != null) {
                if(Main.debug)
                	System.out.println("adding new healintpotion..");
                Main.abstractObjectVector.add(healingPotion);
                main.currentAbstractObject = new AbstractObject();
                main.currentAbstractObject = healingPotion;

                main.currentDynamicObject = healingPotion;
                main.lastWasAdded = true;
                main.lastWasDecorative = true;
            }
            if (heartPotion != null) {
                if(Main.debug)
                	System.out.println("adding new hearttpotion..");
                Main.abstractObjectVector.add(heartPotion);
                main.currentAbstractObject = new AbstractObject();
                main.currentAbstractObject = heartPotion;

                main.currentDynamicObject = heartPotion;
                main.lastWasAdded = true;
                main.lastWasDecorative = true;
            }
            if (flyingPotion != null) {
                if(Main.debug)
                	System.out.println("adding new flyingpotion..");
                Main.abstractObjectVector.add(flyingPotion);
                main.currentAbstractObject = new AbstractObject();
                main.currentAbstractObject = flyingPotion;

                main.currentDynamicObject = flyingPotion;
                main.lastWasAdded = true;
                main.lastWasDecorative = true;
            }
            if (beerPotion != null) {
                if(Main.debug)
                	System.out.println("adding new beerpotion..");
                Main.abstractObjectVector.add(beerPotion);
                main.currentAbstractObject = new AbstractObject();
                main.currentAbstractObject = beerPotion;

                main.currentDynamicObject = beerPotion;
                main.lastWasAdded = true;
                main.lastWasDecorative = true;
            }
            // Falling and trap platforms register exactly like potions; nothing in this listener
            // adds their bodies to the world.
            if (fallingPlatform != null) {
                if(Main.debug)
                	System.out.println("adding new fallingPlatform..");
                Main.abstractObjectVector.add(fallingPlatform);
                main.currentAbstractObject = new AbstractObject();
                main.currentAbstractObject = fallingPlatform;

                main.currentDynamicObject = fallingPlatform;
                main.lastWasAdded = true;
                main.lastWasDecorative = true;
            }
            if (trapPlatform != null) {
                if(Main.debug)
                	System.out.println("adding new trapPlatform..");
                Main.abstractObjectVector.add(trapPlatform);
                main.currentAbstractObject = new AbstractObject();
                main.currentAbstractObject = trapPlatform;

                main.currentDynamicObject = trapPlatform;
                main.lastWasAdded = true;
                main.lastWasDecorative = true;
            }
            // Only the ball's own body is added here; its root and joint join the world in
            // EditorEventListener.
            if (spikeBall != null) {
                if(Main.debug)
                	System.out.println("adding new spikeball..");
                Main.abstractObjectVector.add(spikeBall);
                main.currentAbstractObject = new AbstractObject();
                main.currentAbstractObject = spikeBall;

                main.currentDynamicObject = spikeBall;
                main.lastWasAdded = true;
                main.lastWasDecorative = true;
            }
            // sto covers all seven box and pole kinds built as a plain DynamicObject.
            if (sto != null) {
                if(Main.debug)
                	System.out.println("adding new dynamicobject..");
                Main.abstractObjectVector.add(sto);
                main.currentAbstractObject = new AbstractObject();
                main.currentAbstractObject = sto;

                main.currentDynamicObject = sto;
                main.lastWasAdded = true;
                main.lastWasDecorative = true;
            }
            // Rocks of either mass register through this one block.
            if (rock != null) {
                if(Main.debug)
                	System.out.println("adding new rock..");
                Main.abstractObjectVector.add(rock);
                main.currentAbstractObject = new AbstractObject();
                main.currentAbstractObject = rock;
                main.currentDynamicObject = rock;
                main.lastWasAdded = true;
                main.lastWasDecorative = true;
            }
            // The spring block runs last, so its object would win as current if another local were
            // also set.
            if (spring != null) {
                if(Main.debug)
                	System.out.println("adding new spring ..");
                Main.abstractObjectVector.add(spring);
                main.currentAbstractObject = new AbstractObject();
                main.currentAbstractObject = spring;
                main.currentDynamicObject = spring;
                main.lastWasAdded = true;
                main.lastWasDecorative = true;
            }
        }

    }

}
