/* Plain stand-in for the FengGUI enum org.fenggui.event.mouse.MouseButton. */
package org.fenggui.event.mouse;

public enum MouseButton {
	LEFT, RIGHT
}
