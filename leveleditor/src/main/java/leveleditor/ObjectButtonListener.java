/*
 * Creates a decorative object at the mouse position when its creation button is pressed, the kind
 * taken from the selected toggle's string value. Unlike the physical-object listeners, each branch
 * requires main.currentAbstractObject to be null, so nothing is created while a physical object is
 * still waiting to be dropped. A created object goes into Main.decorativeObjectVector, not the
 * abstract vector, and becomes main's current decorative object. Raising lastWasDecorative and
 * lastWasAdded lets EditorEventListener skip this click's release and fix the object in place on
 * the next handled release with the cursor over a decorative.
 */
package leveleditor;

import org.fenggui.ToggableGroup;
import org.fenggui.event.ButtonPressedEvent;
import org.fenggui.event.IButtonPressedListener;

class ObjectButtonListener implements IButtonPressedListener {
    final ToggableGroup group;

    final Main main;

    ObjectButtonListener(Main main, ToggableGroup group) {

        super();
        this.main = main;
        this.group = group;
    }

    /**
     * A value matching no branch, or any press while an abstract object is current, leaves
     * everything unchanged.
     */
    public void buttonPressed(ButtonPressedEvent e) {
        if (group.getSelectedItem() != null) {
            String s = group.getSelectedValue().toString();

            if (s.equals(Globals.XML_ELEMENT_VOLCANO)
                    && main.currentAbstractObject == null) {
                // Volcano width and height both come from Globals.volcanoSize, so it is square;
                // spears likewise use spearsSize twice.
                Volcano v = new Volcano((int) Main.getMouseX(),
                        (int) Main.getMouseY(), Globals.volcanoSize,
                        Globals.volcanoSize);
                if(Main.debug)
                	System.out.println("adding new volcano.");
                // The fresh DecorativeObject is replaced by the volcano on the next call, so the
                // volcano is what stays current.
                main.setCurrentDecorativeObject(new DecorativeObject());
                main.setCurrentDecorativeObject(v);
                Main.decorativeObjectVector.add(v);
                // Both flags are read by EditorEventListener: the first makes it skip this click's
                // release, the second marks the decorative as still to be fixed in place.
                main.lastWasDecorative = true;
                main.lastWasAdded = true;
            }
            if (s.equals(Globals.XML_ELEMENT_BOOK)
                    && main.currentAbstractObject == null) {
                // Book and the next kind take only the mouse position; their size is not passed in
                // here.
                Book sp = new Book((int) Main.getMouseX(), (int) Main.getMouseY());
                if(Main.debug)
                	System.out.println("adding new book.");
                main.setCurrentDecorativeObject(new DecorativeObject());
                main.setCurrentDecorativeObject(sp);
                Main.decorativeObjectVector.add(sp);
                main.lastWasDecorative = true;
                main.lastWasAdded = true;
            }
            if (s.equals(Globals.XML_ELEMENT_ALTHAR_OF_LOVE)
                    && main.currentAbstractObject == null) {
                AltharOfLove sp = new AltharOfLove((int) Main.getMouseX(), (int) Main.getMouseY());
                if(Main.debug)
                	System.out.println("adding new altharofl\u00f6\u00f6v.");
                main.setCurrentDecorativeObject(new DecorativeObject());
                main.setCurrentDecorativeObject(sp);
                Main.decorativeObjectVector.add(sp);
                main.lastWasDecorative = true;
                main.lastWasAdded = true;
            }
            if (s.equals("FIRE") && main.currentAbstractObject == null) {
                // Fire, spawn, end and start points pass the mouse coordinates without an int cast
                // and use two fixed sizes of 100.
                Fire sp = new Fire(Main.getMouseX(), Main.getMouseY(), 100, 100);
                if(Main.debug)
                	System.out.println("adding new fire.");
                main.setCurrentDecorativeObject(new DecorativeObject());
                main.setCurrentDecorativeObject(sp);
                Main.decorativeObjectVector.add(sp);
                main.lastWasDecorative = true;
                main.lastWasAdded = true;
            }

            if (s.equals(Globals.XML_ELEMENT_SECRETTILE)
                    && main.currentAbstractObject == null) {
                // The secret tile is sized from two platform constants, cast to int like the
                // coordinates.
                SecretTile sp = new SecretTile((int) Main.getMouseX(), (int) Main.getMouseY(), (int) Globals.PLATFORM_BIG_SIZE,
                        (int) Globals.PLATFORM_HUGE_SIZE);
                if(Main.debug)
                	System.out.println("adding new fire.");
                main.setCurrentDecorativeObject(new DecorativeObject());
                main.setCurrentDecorativeObject(sp);
                Main.decorativeObjectVector.add(sp);
                main.lastWasDecorative = true;
                main.lastWasAdded = true;
            }

            if (s.equals(Globals.XML_ELEMENT_SPEARS)
                    && main.currentAbstractObject == null) {
                Spears sp = new Spears(Main.getMouseX(), Main.getMouseY(), Globals.spearsSize,
                        Globals.spearsSize);
                if(Main.debug)
                	System.out.println("adding new spears.");
                main.setCurrentDecorativeObject(new DecorativeObject());
                main.setCurrentDecorativeObject(sp);
                Main.decorativeObjectVector.add(sp);
                main.lastWasDecorative = true;
                main.lastWasAdded = true;
            }
            // Spawn, end and start points differ only in class; all three share the same fixed
            // size arguments.
            if (s.equals("SPAWNPOINT") && main.currentAbstractObject == null) {
                SpawnPoint sp = new SpawnPoint(Main.getMouseX(), Main.getMouseY(), 100, 100);
                if(Main.debug)
                	System.out.println("adding new spawnpoint..");
                main.setCurrentDecorativeObject(new DecorativeObject());
                main.setCurrentDecorativeObject(sp);
                Main.decorativeObjectVector.add(sp);
                main.lastWasDecorative = true;
                main.lastWasAdded = true;
            }
            if (s.equals("ENDPOINT") && main.currentAbstractObject == null) {
                LevelEnd sp = new LevelEnd(Main.getMouseX(), Main.getMouseY(), 100, 100);
                if(Main.debug)
                	System.out.println("adding new endpoint..");
                main.setCurrentDecorativeObject(new DecorativeObject());
                main.setCurrentDecorativeObject(sp);
                Main.decorativeObjectVector.add(sp);
                main.lastWasDecorative = true;
                main.lastWasAdded = true;
            }
            if (s.equals("STARTPOINT") && main.currentAbstractObject == null) {
                LevelStart sp = new LevelStart(Main.getMouseX(), Main.getMouseY(), 100, 100);
                if(Main.debug)
                	System.out.println("adding new endpoint..");
                main.setCurrentDecorativeObject(new DecorativeObject());
                main.setCurrentDecorativeObject(sp);
                Main.decorativeObjectVector.add(sp);
                main.lastWasDecorative = true;
                main.lastWasAdded = true;
            }

        }

    }

}
