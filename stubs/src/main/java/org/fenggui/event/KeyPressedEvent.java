/* Plain stand-in for the FengGUI class org.fenggui.event.KeyPressedEvent: a key went down. */
package org.fenggui.event;

import org.fenggui.Widget;

public class KeyPressedEvent extends Event {
	private final char key;
	private final Key keyClass;

	public KeyPressedEvent(Widget source, char key, Key keyClass) {
		this.key = key;
		this.keyClass = keyClass;
	}

	public char getKey() {
		return key;
	}

	public Key getKeyClass() {
		return keyClass;
	}
}
