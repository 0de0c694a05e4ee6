/* Plain stand-in for the FengGUI class org.fenggui.menu.MenuBar: menu names side by side. Pressing a
 * name opens its menu below the bar; releasing the mouse on an item fires it and closes the menu. */
package org.fenggui.menu;

import java.util.ArrayList;
import java.util.List;

import org.fenggui.Widget;
import org.fenggui.event.mouse.MouseButton;

public class MenuBar extends Widget {
	private static final int LINE = textHeight("") + 6;
	private final List<Menu> menus = new ArrayList<Menu>();
	private final List<String> names = new ArrayList<String>();
	private int open = -1;

	public void registerSubMenu(Menu menu, String name) {
		menus.add(menu);
		names.add(name);
	}

	public void updateMinSize() {
		minWidth = nameX(names.size());
		minHeight = LINE;
	}

	/** Distance from the bar's left edge to the name at index i. */
	private int nameX(int i) {
		int w = 0;
		for (int k = 0; k < i; k++) w += textWidth(names.get(k)) + 16;
		return w;
	}

	private int popupWidth() {
		int w = 0;
		for (MenuItem item : menus.get(open).items) w = Math.max(w, textWidth(item.text) + 16);
		return w;
	}

	private int nameAt(int px, int py) {
		int dx = px - getDisplayX(), dy = py - getDisplayY();
		if (dy < 0 || dy >= height) return -1;
		for (int i = 0; i < names.size(); i++) {
			if (dx >= nameX(i) && dx < nameX(i + 1)) return i;
		}
		return -1;
	}

	private MenuItem itemAt(int px, int py) {
		if (open < 0) return null;
		int dx = px - getDisplayX() - nameX(open), row = (getDisplayY() - 1 - py) / LINE;
		List<MenuItem> items = menus.get(open).items;
		if (dx < 0 || dx >= popupWidth() || py >= getDisplayY() || row >= items.size()) return null;
		return items.get(row);
	}

	protected Widget getWidgetAt(int px, int py) {
		return contains(px, py) || itemAt(px, py) != null ? this : null;
	}

	protected void mousePressed(int px, int py, MouseButton button) {
		int i = nameAt(px, py);
		if (i >= 0) open = open == i ? -1 : i;
	}

	protected void mouseReleased(int px, int py, MouseButton button) {
		MenuItem item = itemAt(px, py);
		if (item != null) {
			open = -1;
			item.fire();
		}
	}

	protected void focusLost() {
		open = -1;
	}

	protected void paint() {
		int dx = getDisplayX(), dy = getDisplayY();
		fillRect(dx, dy, width, height, 0.85f, 0.85f, 0.85f);
		fillRect(dx, dy, width, 1, 0.3f, 0.3f, 0.3f);
		for (int i = 0; i < names.size(); i++) {
			if (i == open) fillRect(dx + nameX(i), dy + 1, nameX(i + 1) - nameX(i), height - 1, 0.6f, 0.7f, 0.9f);
			drawText(names.get(i), dx + nameX(i) + 8, dy + 3);
		}
		if (open >= 0) {
			List<MenuItem> items = menus.get(open).items;
			int px = dx + nameX(open), w = popupWidth(), h = items.size() * LINE;
			fillRect(px - 1, dy - h - 1, w + 2, h + 1, 0.3f, 0.3f, 0.3f);
			fillRect(px, dy - h, w, h, 0.95f, 0.95f, 0.95f);
			for (int k = 0; k < items.size(); k++) drawText(items.get(k).text, px + 8, dy - (k + 1) * LINE + 3);
		}
	}
}
