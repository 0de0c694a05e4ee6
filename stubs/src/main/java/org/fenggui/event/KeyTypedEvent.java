/* Plain stand-in for the FengGUI class org.fenggui.event.KeyTypedEvent: a key gave a character. */
package org.fenggui.event;

import org.fenggui.Widget;

public class KeyTypedEvent extends Event {
	public KeyTypedEvent(Widget source, char key) {
	}
}
