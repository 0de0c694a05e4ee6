/* Plain stand-in for the FengGUI interface org.fenggui.event.IButtonPressedListener. */
package org.fenggui.event;

public interface IButtonPressedListener {
	void buttonPressed(ButtonPressedEvent e);
}
