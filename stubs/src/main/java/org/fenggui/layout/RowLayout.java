/* Plain stand-in for the FengGUI class org.fenggui.layout.RowLayout: children at their minimum size, in
 * a row from the left (horizontal) or in a column from the top. */
package org.fenggui.layout;

import java.util.List;

import org.fenggui.Widget;

public class RowLayout extends LayoutManager {
	private final boolean horizontal;

	public RowLayout(boolean horizontal) {
		this.horizontal = horizontal;
	}

	public void doLayout(List<Widget> children, int left, int bottom, int width, int height) {
		int top = bottom + height;
		for (Widget w : children) {
			w.setSize(w.getMinWidth(), w.getMinHeight());
			if (horizontal) {
				w.setX(left);
				w.setY(top - w.getHeight());
				left += w.getWidth();
			} else {
				top -= w.getHeight();
				w.setX(left);
				w.setY(top);
			}
		}
	}

	public int getMinWidth(List<Widget> children) {
		int m = 0;
		for (Widget w : children) m = horizontal ? m + w.getMinWidth() : Math.max(m, w.getMinWidth());
		return m;
	}

	public int getMinHeight(List<Widget> children) {
		int m = 0;
		for (Widget w : children) m = horizontal ? Math.max(m, w.getMinHeight()) : m + w.getMinHeight();
		return m;
	}
}
