/* Plain stand-in for the FengGUI class org.fenggui.RadioButton: a box and a text; pressing it makes it
 * its group's choice. */
package org.fenggui;

import org.fenggui.event.mouse.MouseButton;

/**
 * In this stub, a left press makes this button its group's choice, and the chosen one draws a dark
 * square in its box.
 */
public class RadioButton extends Widget {
	private static final int BOX = 10;
	private final ToggableGroup group;
	final Object value;

	public RadioButton(String text, ToggableGroup group, Object value) {
		this.text = text;
		this.group = group;
		this.value = value;
	}

	public void updateMinSize() {
		super.updateMinSize();
		minWidth += BOX + 4;
	}

	protected Widget getWidgetAt(int px, int py) {
		return contains(px, py) ? this : null;
	}

	protected void mousePressed(int px, int py, MouseButton button) {
		if (button == MouseButton.LEFT) group.selected = this;
	}

	protected void paint() {
		int bx = getDisplayX() + 4, by = getDisplayY() + (height - BOX) / 2;
		fillRect(bx, by, BOX, BOX, 0.3f, 0.3f, 0.3f);
		fillRect(bx + 1, by + 1, BOX - 2, BOX - 2, 1f, 1f, 1f);
		if (group.selected == this) fillRect(bx + 3, by + 3, BOX - 6, BOX - 6, 0.1f, 0.1f, 0.1f);
		drawText(text, bx + BOX + 4, getDisplayY() + 3);
	}
}
