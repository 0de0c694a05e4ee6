/* Plain stand-in for the FengGUI class org.fenggui.event.mouse.MouseReleasedEvent: a mouse button went up. */
package org.fenggui.event.mouse;

import org.fenggui.Widget;
import org.fenggui.event.Event;

public class MouseReleasedEvent extends Event {
	private final MouseButton button;

	public MouseReleasedEvent(Widget source, int x, int y, MouseButton button, int clickCount) {
		this.button = button;
	}

	public MouseButton getButton() {
		return button;
	}
}
