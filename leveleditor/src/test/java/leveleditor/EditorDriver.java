package leveleditor;

import java.awt.Robot;
import java.awt.event.InputEvent;
import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.fenggui.Widget;
import org.fenggui.composites.Window;
import org.fenggui.menu.MenuBar;

/**
 * Starts the editor as its main method does, with its frame loop on a thread of its own, and
 * works it through the X server's mouse and keyboard as a person would. Places are desk points:
 * pixels from the lower left corner, as LWJGL's mouse gives them.
 */
class EditorDriver {
	static final int LEFT = InputEvent.BUTTON1_DOWN_MASK, RIGHT = InputEvent.BUTTON3_DOWN_MASK;
	final Robot robot;
	static Thread loop;

	EditorDriver() throws Exception {
		Runtime.getRuntime().loadLibrary("lwjgl");
		loop = new Thread(() -> new Main(), "editor");
		loop.setDaemon(true);
		loop.start();
		robot = new Robot();
		waitFor("the editor's first frame", () -> Main.karmaMeter != null && Main.desk != null);
		pause(500);
	}

	static void pause(int ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	static void waitFor(String what, BooleanSupplier done) {
		for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean(); pause(50)) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
			if (loop != null && !loop.isAlive()) throw new AssertionError("the editor stopped, waiting for " + what);
		}
	}

	static Object get(Object o, String name) {
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(o);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		throw new IllegalArgumentException(name);
	}

	@SuppressWarnings("unchecked")
	static List<Widget> children(Object container) {
		return (List<Widget>) get(container, "children");
	}

	/** The last dialog on the desk with this title, or null. */
	static Window window(String title) {
		Window found = null;
		for (Widget w : children(Main.desk)) {
			if (w instanceof Window && title.equals(get(w, "title"))) found = (Window) w;
		}
		return found;
	}

	/** The widget under root showing this text, or null. */
	static Widget find(Widget root, String text) {
		if (text.equals(get(root, "text"))) return root;
		if (root instanceof org.fenggui.Container) {
			for (Widget w : children(root)) {
				Widget f = find(w, text);
				if (f != null) return f;
			}
		}
		return null;
	}

	static Widget find(String dialog, String text) {
		return find(window(dialog), text);
	}

	/** Puts the dialogs side by side along the bottom of the desk, so that none covers another. */
	void tile() {
		int x = 0;
		for (String t : new String[] { "Objektit", "Staattiset objektit", "Decorative objects", "Characters" }) {
			window(t).setX(x);
			window(t).setY(0);
			x += window(t).getWidth() + 2;
		}
		window("Themes").setX(x - window("Characters").getWidth() - 2);
		window("Themes").setY(window("Characters").getHeight() + 2);
		pause(200);
	}

	void moveTo(float x, float y) {
		robot.mouseMove(Math.round(x), Main.height - 1 - Math.round(y));
		pause(150);
	}

	void click(float x, float y, int button) {
		moveTo(x, y);
		robot.mousePress(button);
		pause(100);
		robot.mouseRelease(button);
		pause(300);
	}

	void click(Widget w) {
		int x = 0, y = 0;
		for (Object p = w; p != null; p = get(p, "parent")) {
			x += (Integer) get(p, "x");
			y += (Integer) get(p, "y");
		}
		click(x + w.getWidth() / 2, y + w.getHeight() / 2, LEFT);
	}

	/** Chooses the item in the dialog and presses its CREATE button. */
	void create(String dialog, String item) {
		click(find(dialog, item));
		click(find(dialog, "CREATE"));
	}

	/** Brings the mouse to the desk point and clicks there, as when placing a new object. */
	void place(float x, float y) {
		moveTo(x + 20, y + 20);
		moveTo(x, y);
		click(x, y, LEFT);
	}

	/** The desk point where a world point is drawn. */
	static float deskX(float worldX) {
		return worldX + Main.camera.lookAtx;
	}

	static float deskY(float worldY) {
		return worldY + Main.camera.lookAty;
	}

	void key(int keyCode) {
		robot.keyPress(keyCode);
		pause(100);
		robot.keyRelease(keyCode);
		pause(400);
	}

	void hold(int keyCode, int ms) {
		robot.keyPress(keyCode);
		pause(ms);
		robot.keyRelease(keyCode);
		pause(200);
	}

	/** Opens the menu bar's first (0) or last (1) menu and presses the item in the given row. */
	void menu(int menu, int row) {
		MenuBar bar = null;
		for (Widget w : children(Main.desk)) {
			if (w instanceof MenuBar) bar = (MenuBar) w;
		}
		int line = bar.getHeight(), top = Main.height - line;
		int x = menu == 0 ? 8 : bar.getMinWidth() - 8;
		click(x, top + line / 2, LEFT);
		click(x, top - line / 2 - row * line, LEFT);
	}

	/** The newest object that is not a shot (enemies shoot by themselves). */
	static AbstractObject lastObject() {
		for (int i = Main.abstractObjectVector.size() - 1; i >= 0; i--) {
			Object o = Main.abstractObjectVector.get(i);
			if (!(o instanceof Particle)) return (AbstractObject) o;
		}
		return null;
	}

	static WandParticle lastShot() {
		for (int i = Main.abstractObjectVector.size() - 1; i >= 0; i--) {
			Object o = Main.abstractObjectVector.get(i);
			if (o instanceof WandParticle) return (WandParticle) o;
		}
		return null;
	}

	/** How many objects, shots left out, and decoratives there are. */
	static int objects() {
		int n = Main.decorativeObjectVector.size();
		for (int i = 0; i < Main.abstractObjectVector.size(); i++) {
			if (!(Main.abstractObjectVector.get(i) instanceof Particle)) n++;
		}
		return n;
	}

	static DecorativeObject lastDecorative() {
		return (DecorativeObject) Main.decorativeObjectVector.get(Main.decorativeObjectVector.size() - 1);
	}
}
