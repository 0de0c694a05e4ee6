/* Plain stand-in for the FengGUI class org.fenggui.menu.Menu: the items a menu bar name opens. */
package org.fenggui.menu;

import java.util.ArrayList;
import java.util.List;

public class Menu {
	final List<MenuItem> items = new ArrayList<MenuItem>();

	public void addItem(MenuItem item) {
		items.add(item);
	}
}
