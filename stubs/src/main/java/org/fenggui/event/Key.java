/* Plain stand-in for the FengGUI enum org.fenggui.event.Key: the kind of a key. */
package org.fenggui.event;

public enum Key {
	UNDEFINED, LEFT, RIGHT, UP, ENTER, DELETE, HOME, END, INSERT, F4, F5, F6, F8, F9, F12
}
