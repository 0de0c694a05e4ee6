/* Plain stand-in for the FengGUI interface org.fenggui.event.mouse.IMouseReleasedListener. */
package org.fenggui.event.mouse;

public interface IMouseReleasedListener {
	void mouseReleased(MouseReleasedEvent e);
}
