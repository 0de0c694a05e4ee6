/* Plain stand-in for the FengGUI class org.fenggui.event.KeyReleasedEvent: a key went up. */
package org.fenggui.event;

import org.fenggui.Widget;

public class KeyReleasedEvent extends Event {
	private final Key keyClass;

	public KeyReleasedEvent(Widget source, char key, Key keyClass) {
		this.keyClass = keyClass;
	}

	public Key getKeyClass() {
		return keyClass;
	}
}
