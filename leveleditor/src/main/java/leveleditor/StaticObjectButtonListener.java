/*
 * Creates a StaticObject at the mouse position when its creation button is pressed, its two size
 * arguments chosen by the selected toggle's name and the name itself passed on to the object. The
 * new object is registered the same way as dynamic ones: added to Main.abstractObjectVector and
 * made main's current abstract and dynamic object. lastWasAdded and lastWasDecorative are raised
 * so EditorEventListener skips this click's release and adds the body to the world on the next.
 */
package leveleditor;

import org.fenggui.ToggableGroup;
import org.fenggui.event.ButtonPressedEvent;
import org.fenggui.event.IButtonPressedListener;

class StaticObjectButtonListener implements IButtonPressedListener {
	final ToggableGroup group;

	final Main main;

	StaticObjectButtonListener(Main main, ToggableGroup group) {

		super();
		this.main = main;
		this.group = group;
	}

	public void buttonPressed(ButtonPressedEvent e) {
		if (group.getSelectedItem() != null) {

			StaticObject sto = null;
			String name = group.getSelectedValue().toString();
			// The selected value is printed on every press, whether or not Main.debug is set.
			System.out.println(group.getSelectedValue().toString());
			// Boxes are square, one size constant for both arguments; platforms pair two different
			// constants, e.g. HorizontalStaticPlatform uses the medium and tiny platform sizes.
			if (name.equals("SmallStaticBox"))
				sto = new StaticObject(name, Globals.SMALL_BOX_SIZE,
						Globals.SMALL_BOX_SIZE, (int) Main.getMouseX(),
						(int) Main.getMouseY());

			if (name.equals("MediumStaticBox"))
				sto = new StaticObject(name, Globals.MEDIUM_BOX_SIZE,
						Globals.MEDIUM_BOX_SIZE, (int) Main.getMouseX(),
						(int) Main.getMouseY());

			if (name.equals("LargeStaticBox"))
				sto = new StaticObject(name, Globals.LARGE_BOX_SIZE,
						Globals.LARGE_BOX_SIZE, (int) Main.getMouseX(),
						(int) Main.getMouseY());

			if (name.equals("HugeStaticBox"))
				sto = new StaticObject(name, Globals.HUGE_BOX_SIZE,
						Globals.HUGE_BOX_SIZE, (int) Main.getMouseX(),
						(int) Main.getMouseY());

			if (name.equals("HorizontalStaticPlatform"))
				sto = new StaticObject(name, Globals.PLATFORM_MEDIUM_SIZE,
						Globals.PLATFORM_TINY_SIZE, (int) Main.getMouseX(),
						(int) Main.getMouseY());

			if (name.equals("WideHorizontalStaticPlatform"))
				sto = new StaticObject(name, Globals.PLATFORM_HUGE_SIZE,
						Globals.PLATFORM_SMALL_SIZE, (int) Main.getMouseX(),
						(int) Main.getMouseY());

			if (name.equals("VerticalStaticPlatform"))
				sto = new StaticObject(name, Globals.SMALL_BOX_SIZE,
						Globals.MEDIUM_BOX_SIZE, (int) Main.getMouseX(),
						(int) Main.getMouseY());

			// Vertical platforms swap the order of the constants used by their horizontal
			// counterparts, e.g. tiny then huge here.
			if (name.equals("LargeVerticalStaticPlatform"))
				sto = new StaticObject(name, Globals.PLATFORM_TINY_SIZE,
						Globals.PLATFORM_HUGE_SIZE, (int) Main.getMouseX(),
						(int) Main.getMouseY());

			if (name.equals("FatHorizontalStaticPlatform"))
				sto = new StaticObject(name, Globals.PLATFORM_BIG_SIZE,
						Globals.PLATFORM_SMALL_SIZE, (int) Main.getMouseX(),
						(int) Main.getMouseY());

			if (name.equals("FatLargeHorizontalStaticPlatform"))
				sto = new StaticObject(name, Globals.PLATFORM_HUGE_SIZE,
						Globals.PLATFORM_BIG_SIZE, (int) Main.getMouseX(),
						(int) Main.getMouseY());

			if (name.equals("FatVerticalStaticPlatform"))
				sto = new StaticObject(name, Globals.PLATFORM_SMALL_SIZE,
						Globals.PLATFORM_BIG_SIZE, (int) Main.getMouseX(),
						(int) Main.getMouseY());

			if (name.equals("FatLargeVerticalStaticPlatform"))
				sto = new StaticObject(name, Globals.PLATFORM_BIG_SIZE,
						Globals.PLATFORM_HUGE_SIZE, (int) Main.getMouseX(),
						(int) Main.getMouseY());

			// An unknown name leaves sto null, so the press adds nothing.
			if (sto != null) {
				if(Main.debug)
					System.out.println("adding at 375..");
				Main.abstractObjectVector.add(sto);
				// The fresh AbstractObject is overwritten on the next line, so the new static
				// object is what stays current.
				main.currentAbstractObject = new AbstractObject();
				main.currentAbstractObject = sto;
				main.currentDynamicObject = sto;
				main.lastWasAdded = true;
				main.lastWasDecorative = true;
			}
		}

	}

}
