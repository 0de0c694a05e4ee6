/* Plain stand-in for the FengGUI class org.fenggui.Button: a framed text; a left press and release on it
 * fires a ButtonPressedEvent. */
package org.fenggui;

import java.util.ArrayList;
import java.util.List;

import org.fenggui.event.ButtonPressedEvent;
import org.fenggui.event.IButtonPressedListener;
import org.fenggui.event.mouse.IMouseReleasedListener;
import org.fenggui.event.mouse.MouseButton;
import org.fenggui.event.mouse.MouseReleasedEvent;

/**
 * In this stub, the pressed listeners fire only when the left button goes down and comes back up
 * inside the button. The release listeners hear any release inside it, whichever button was used.
 */
public class Button extends Widget {
	private final List<IButtonPressedListener> pressedListeners = new ArrayList<IButtonPressedListener>();
	private final List<IMouseReleasedListener> releasedListeners = new ArrayList<IMouseReleasedListener>();
	private boolean down;

	public Button(String text) {
		this.text = text;
	}

	public void addButtonPressedListener(IButtonPressedListener listener) {
		pressedListeners.add(listener);
	}

	public void addMouseReleasedListener(IMouseReleasedListener listener) {
		releasedListeners.add(listener);
	}

	protected Widget getWidgetAt(int px, int py) {
		return contains(px, py) ? this : null;
	}

	protected void mousePressed(int px, int py, MouseButton button) {
		down = button == MouseButton.LEFT;
	}

	protected void mouseReleased(int px, int py, MouseButton button) {
		boolean pressed = down && contains(px, py);
		down = false;
		if (contains(px, py)) {
			for (IMouseReleasedListener l : releasedListeners) l.mouseReleased(new MouseReleasedEvent(this, px, py, button, 1));
		}
		if (pressed) {
			for (IButtonPressedListener l : pressedListeners) l.buttonPressed(new ButtonPressedEvent());
		}
	}

	protected void paint() {
		int dx = getDisplayX(), dy = getDisplayY();
		fillRect(dx, dy, width, height, 0.3f, 0.3f, 0.3f);
		float c = down ? 0.6f : 0.8f;
		fillRect(dx + 1, dy + 1, width - 2, height - 2, c, c, c);
		drawText(text, dx + (width - textWidth(text)) / 2, dy + (height - textHeight(text)) / 2);
	}
}
