/* Plain stand-in for the FengGUI class org.fenggui.event.mouse.MousePressedEvent: a mouse button went down. */
package org.fenggui.event.mouse;

import org.fenggui.Widget;
import org.fenggui.event.Event;

public class MousePressedEvent extends Event {
	public MousePressedEvent(Widget source, int x, int y, MouseButton button, int clickCount) {
	}
}
