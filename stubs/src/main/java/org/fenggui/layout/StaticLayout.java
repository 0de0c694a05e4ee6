/* Plain stand-in for the FengGUI class org.fenggui.layout.StaticLayout: children stay where they are put. */
package org.fenggui.layout;

import org.fenggui.Container;
import org.fenggui.Widget;

public class StaticLayout extends LayoutManager {

	/** Puts the widget in the middle of the container, keeping its size. */
	public static void center(Widget widget, Container container) {
		widget.setX((container.getWidth() - widget.getWidth()) / 2);
		widget.setY((container.getHeight() - widget.getHeight()) / 2);
	}
}
