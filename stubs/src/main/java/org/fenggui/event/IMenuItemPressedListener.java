/* Plain stand-in for the FengGUI interface org.fenggui.event.IMenuItemPressedListener. */
package org.fenggui.event;

public interface IMenuItemPressedListener {
	void menuItemPressed(MenuItemPressedEvent e);
}
