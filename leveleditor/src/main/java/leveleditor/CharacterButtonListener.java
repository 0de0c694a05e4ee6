/*
 * Creates a character at the current mouse position when a creation button is pressed, choosing
 * the kind from the string value of the selected toggle in the group. Each match adds the new
 * object to Main.abstractObjectVector and makes it main's current abstract and dynamic object,
 * then raises lastWasAdded and lastWasDecorative. Those two flags hand off to EditorEventListener:
 * the release of this same click is skipped, and the next handled release drops the object in
 * place and adds its body to Main.world.
 */
package leveleditor;

import org.fenggui.ToggableGroup;
import org.fenggui.event.ButtonPressedEvent;
import org.fenggui.event.IButtonPressedListener;

class CharacterButtonListener implements IButtonPressedListener {
    final ToggableGroup group;

    final Main main;

    CharacterButtonListener(Main main, ToggableGroup group) {

        super();
        this.main = main;
        this.group = group;
    }

    /**
     * The kind checks are separate ifs, each comparing the same string; a value that matches no
     * branch leaves main and the vector untouched.
     */
    public void buttonPressed(ButtonPressedEvent e) {
        // With nothing selected the press does nothing, and getSelectedValue is only read once an
        // item is selected.
        if (group.getSelectedItem() != null) {
            String s = group.getSelectedValue().toString();

            if (s.equals(Globals.XML_ELEMENT_CANNON))
            {
                // Mouse coordinates are cast to int here and in every branch, so any fractional
                // part is dropped.
                Cannon c = new Cannon((int) Main.getMouseX(), (int) Main.getMouseY());
                if(Main.debug)
                	System.out.println("adding a cannon..");
                Main.abstractObjectVector.add(c);
                // The fresh AbstractObject is overwritten on the next line, so the cannon itself
                // is what stays current.
                main.currentAbstractObject = new AbstractObject();
                main.currentAbstractObject = c;
                main.currentDynamicObject = c;
                // lastWasAdded tells EditorEventListener that the next handled release must add
                // this body to Main.world; lastWasDecorative makes it ignore the release of this
                // button click.
                main.lastWasAdded = true;
                main.lastWasDecorative = true;
            }
            if (s.equals("BIRD"))
            {
            	Bird d = new Bird((int) Main.getMouseX(), (int) Main.getMouseY());
            	if(Main.debug)
            		System.out.println("adding a bird..");
            	Main.abstractObjectVector.add(d);
            	main.currentAbstractObject = new AbstractObject();
            	main.currentAbstractObject = d;
            	main.currentDynamicObject = d;
            	main.lastWasAdded = true;
            	main.lastWasDecorative = true;
            }
            if (s.equals("RAT"))
            {
            	Rat d = new Rat((int) Main.getMouseX(), (int) Main.getMouseY());
            	if(Main.debug)
            		System.out.println("adding a bird..");
            	Main.abstractObjectVector.add(d);
            	main.currentAbstractObject = new AbstractObject();
            	main.currentAbstractObject = d;
            	main.currentDynamicObject = d;
            	main.lastWasAdded = true;
            	main.lastWasDecorative = true;
            }
            if (s.equals("SQUIRREL"))
            {
            	Squirrel d = new Squirrel((int) Main.getMouseX(), (int) Main.getMouseY());
            	if(Main.debug)
            		System.out.println("adding a squirrel..");
            	Main.abstractObjectVector.add(d);
            	main.currentAbstractObject = new AbstractObject();
            	main.currentAbstractObject = d;
            	main.currentDynamicObject = d;
            	main.lastWasAdded = true;
            	main.lastWasDecorative = true;
            }
            if (s.equals(Globals.XML_ELEMENT_DRUNKENMASTER))
            {
            	DrunkenMaster d = new DrunkenMaster((int) Main.getMouseX(), (int) Main.getMouseY());
            	if(Main.debug)
            		System.out.println("adding a drunken master..");
            	Main.abstractObjectVector.add(d);
            	main.currentAbstractObject = new AbstractObject();
            	main.currentAbstractObject = d;
            	main.currentDynamicObject = d;
            	main.lastWasAdded = true;
            	main.lastWasDecorative = true;
            }
            if (s.equals("FROG"))
            {
                Frog h = new Frog((int) Main.getMouseX(), (int) Main.getMouseY());
                if(Main.debug)
                	System.out.println("adding a frog..");
                Main.abstractObjectVector.add(h);
                main.currentAbstractObject = new AbstractObject();
                main.currentAbstractObject = h;
                main.currentDynamicObject = h;
                main.lastWasAdded = true;
                main.lastWasDecorative = true;
            }
            if (s.equals("GIANTFROG"))
            {
                // GIANTFROG builds the same Frog class with a third constructor argument of 80,
                // the only branch here that passes more than the two coordinates.
                Frog h = new Frog( (int) Main.getMouseX(), (int) Main.getMouseY(),80);
                if(Main.debug)
                	System.out.println("adding a frog..");
                	Main.abstractObjectVector.add(h);
                    main.currentAbstractObject = new AbstractObject();
                    main.currentAbstractObject = h;
                    main.currentDynamicObject = h;
                    main.lastWasAdded = true;
                    main.lastWasDecorative = true;
            }
            // A hero is only created while Main.hero is null, so a HERO press with a hero already
            // placed does nothing.
            if (s
                    .equals("HERO")
                    && Main.hero == null) {
                Hero h = new Hero((int) Main.getMouseX(), (int) Main.getMouseY());
                if(Main.debug)
                	System.out.println("adding hero..");
                Main.abstractObjectVector.add(h);
                main.currentAbstractObject = new AbstractObject();
                main.currentAbstractObject = h;
                // Main.hero is what EditorEventListener reads when it adds the hero's leg and
                // joint to the world along with its body.
                Main.hero = h;
                
                main.currentDynamicObject = h;
                main.lastWasAdded = true;
                main.lastWasDecorative = true;
            }

        }

    }

}
