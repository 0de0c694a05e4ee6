/* Plain stand-in for the FengGUI class org.fenggui.Display: the desk, as large as the LWJGL display.
 * It draws its widgets with OpenGL over the program's own drawing and hands them the mouse. */
package org.fenggui;

import java.util.ArrayList;
import java.util.List;

import org.fenggui.event.Event;
import org.fenggui.event.IEventListener;
import org.fenggui.event.mouse.MouseButton;
import org.fenggui.event.mouse.MouseReleasedEvent;
import org.fenggui.render.lwjgl.LWJGLBinding;
import org.lwjgl.opengl.GL11;

public class Display extends Container {
	private final List<IEventListener> globalListeners = new ArrayList<IEventListener>();
	/** The widget that took the last press; it gets the drags and the release. */
	private Widget focus;

	public Display() {
		width = org.lwjgl.opengl.Display.getDisplayMode().getWidth();
		height = org.lwjgl.opengl.Display.getDisplayMode().getHeight();
	}

	public Display(LWJGLBinding binding) {
		this();
	}

	public void addGlobalEventListener(IEventListener listener) {
		globalListeners.add(listener);
	}

	public void fireGlobalEventListener(Event event) {
		for (IEventListener l : new ArrayList<IEventListener>(globalListeners)) l.processEvent(event);
	}

	/* Each fire method returns whether a widget took the event. */

	public boolean fireMouseMovedEvent(int x, int y) {
		return getWidgetAt(x, y) != null;
	}

	public boolean fireMouseDraggedEvent(int x, int y, MouseButton button) {
		if (focus == null) return false;
		focus.mouseDragged(x, y);
		return true;
	}

	/** The pressed widget's top-level widget comes to the front. */
	public boolean fireMousePressedEvent(int x, int y, MouseButton button, int clickCount) {
		Widget w = getWidgetAt(x, y);
		if (focus != null && focus != w) focus.focusLost();
		focus = w;
		if (w == null) return false;
		Widget top = w;
		while (top.parent != this) top = top.parent;
		children.remove(top);
		children.add(top);
		w.mousePressed(x, y, button);
		return true;
	}

	/** The release goes to the widget that took the press, then to the global listeners. */
	public boolean fireMouseReleasedEvent(int x, int y, MouseButton button, int clickCount) {
		if (focus != null) focus.mouseReleased(x, y, button);
		fireGlobalEventListener(new MouseReleasedEvent(this, x, y, button, clickCount));
		return focus != null;
	}

	public boolean fireMouseWheel(int x, int y, boolean up, int amount) {
		return getWidgetAt(x, y) != null;
	}

	/** Draws the widgets in desk pixels and gives back the GL state as it found it. */
	public void display() {
		GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS);
		GL11.glMatrixMode(GL11.GL_PROJECTION);
		GL11.glPushMatrix();
		GL11.glLoadIdentity();
		GL11.glOrtho(0, width, 0, height, -1, 1);
		GL11.glMatrixMode(GL11.GL_MODELVIEW);
		GL11.glPushMatrix();
		GL11.glLoadIdentity();
		GL11.glViewport(0, 0, width, height);
		GL11.glDisable(GL11.GL_DEPTH_TEST);
		GL11.glDisable(GL11.GL_LIGHTING);
		GL11.glDisable(GL11.GL_CULL_FACE);
		GL11.glDisable(GL11.GL_ALPHA_TEST);
		GL11.glPolygonMode(GL11.GL_FRONT_AND_BACK, GL11.GL_FILL);
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		paint();
		GL11.glMatrixMode(GL11.GL_MODELVIEW);
		GL11.glPopMatrix();
		GL11.glMatrixMode(GL11.GL_PROJECTION);
		GL11.glPopMatrix();
		GL11.glPopAttrib();
	}
}
