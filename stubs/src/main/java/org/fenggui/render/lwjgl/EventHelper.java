/* Plain stand-in for the FengGUI class org.fenggui.render.lwjgl.EventHelper: reads LWJGL's current
 * keyboard event and mouse button numbers as FengGUI keys and buttons. */
package org.fenggui.render.lwjgl;

import org.fenggui.event.Key;
import org.fenggui.event.mouse.MouseButton;
import org.lwjgl.input.Keyboard;

public class EventHelper {

	/** LWJGL numbers the left button 0 and the right button 1; other buttons have no MouseButton. */
	public static MouseButton getMouseButton(int lwjglButton) {
		if (lwjglButton == 0) return MouseButton.LEFT;
		if (lwjglButton == 1) return MouseButton.RIGHT;
		return null;
	}

	public static char mapKeyChar() {
		return Keyboard.getEventCharacter();
	}

	public static Key mapEventKey() {
		switch (Keyboard.getEventKey()) {
		case Keyboard.KEY_LEFT: return Key.LEFT;
		case Keyboard.KEY_RIGHT: return Key.RIGHT;
		case Keyboard.KEY_UP: return Key.UP;
		case Keyboard.KEY_RETURN: return Key.ENTER;
		case Keyboard.KEY_DELETE: return Key.DELETE;
		case Keyboard.KEY_HOME: return Key.HOME;
		case Keyboard.KEY_END: return Key.END;
		case Keyboard.KEY_INSERT: return Key.INSERT;
		case Keyboard.KEY_F4: return Key.F4;
		case Keyboard.KEY_F5: return Key.F5;
		case Keyboard.KEY_F6: return Key.F6;
		case Keyboard.KEY_F8: return Key.F8;
		case Keyboard.KEY_F9: return Key.F9;
		case Keyboard.KEY_F12: return Key.F12;
		default: return Key.UNDEFINED;
		}
	}
}
