/* Plain stand-in for the FengGUI class org.fenggui.menu.MenuItem: a line of a menu that fires a
 * MenuItemPressedEvent when chosen. */
package org.fenggui.menu;

import java.util.ArrayList;
import java.util.List;

import org.fenggui.event.IMenuItemPressedListener;
import org.fenggui.event.MenuItemPressedEvent;

public class MenuItem {
	final String text;
	private final List<IMenuItemPressedListener> listeners = new ArrayList<IMenuItemPressedListener>();

	public MenuItem(String text) {
		this.text = text;
	}

	public void addMenuItemPressedListener(IMenuItemPressedListener listener) {
		listeners.add(listener);
	}

	void fire() {
		for (IMenuItemPressedListener l : listeners) l.menuItemPressed(new MenuItemPressedEvent());
	}
}
