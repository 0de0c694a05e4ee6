/* Plain stand-in for the FengGUI class org.fenggui.composites.Window: a frame with a title bar above its
 * content container. It is dragged by the title bar and taken off the desk by its close box. */
package org.fenggui.composites;

import org.fenggui.Container;
import org.fenggui.Widget;
import org.fenggui.event.mouse.MouseButton;

public class Window extends Container {
	private static final int TITLE_HEIGHT = textHeight("") + 6;
	private final boolean closeButton;
	private final Container content = new Container();
	private String title = "";
	private boolean dragging, closing;
	private int grabX, grabY;

	/**
	 * The maximize and minimize flags are ignored in this stub, so such a window never gets those
	 * boxes, unlike FengGUI's Window, which adds the buttons when they are asked for.
	 */
	public Window(boolean closeButton, boolean maximizeButton, boolean minimizeButton) {
		this.closeButton = closeButton;
		addWidget(content);
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Container getContentContainer() {
		return content;
	}

	public void pack() {
		setSizeToMinSize();
		layout();
	}

	public void updateMinSize() {
		content.updateMinSize();
		minWidth = Math.max(content.getMinWidth(), textWidth(title) + 8 + (closeButton ? TITLE_HEIGHT : 0));
		minHeight = content.getMinHeight() + TITLE_HEIGHT;
	}

	public void layout() {
		content.setX(0);
		content.setY(0);
		content.setSize(width, height - TITLE_HEIGHT);
		content.layout();
	}

	protected Widget getWidgetAt(int px, int py) {
		Widget w = super.getWidgetAt(px, py);
		return w != null || !contains(px, py) ? w : this;
	}

	private boolean onTitleBar(int px, int py) {
		return contains(px, py) && py - getDisplayY() >= height - TITLE_HEIGHT;
	}

	private boolean onCloseBox(int px, int py) {
		return closeButton && onTitleBar(px, py) && px - getDisplayX() >= width - TITLE_HEIGHT;
	}

	protected void mousePressed(int px, int py, MouseButton button) {
		if (button != MouseButton.LEFT) return;
		closing = onCloseBox(px, py);
		dragging = !closing && onTitleBar(px, py);
		grabX = px - x;
		grabY = py - y;
	}

	protected void mouseDragged(int px, int py) {
		if (dragging) {
			setX(px - grabX);
			setY(py - grabY);
		}
	}

	protected void mouseReleased(int px, int py, MouseButton button) {
		if (closing && onCloseBox(px, py)) removeFromParent();
		dragging = closing = false;
	}

	protected void paint() {
		int dx = getDisplayX(), dy = getDisplayY(), ty = dy + height - TITLE_HEIGHT;
		fillRect(dx - 1, dy - 1, width + 2, height + 2, 0.3f, 0.3f, 0.3f);
		fillRect(dx, dy, width, height, 0.88f, 0.88f, 0.88f);
		fillRect(dx, ty, width, TITLE_HEIGHT, 0.6f, 0.7f, 0.9f);
		drawText(title, dx + 4, ty + 3);
		if (closeButton) {
			int bx = dx + width - TITLE_HEIGHT + 3;
			fillRect(bx, ty + 3, TITLE_HEIGHT - 6, TITLE_HEIGHT - 6, 0.8f, 0.4f, 0.4f);
			drawText("x", bx + (TITLE_HEIGHT - 6 - textWidth("x")) / 2, ty + 3);
		}
		super.paint();
	}
}
