/* Plain stand-in for the FengGUI class org.fenggui.Container: a widget holding other widgets, placed
 * by its layout manager inside its padding. Later children are drawn over earlier ones. */
package org.fenggui;

import java.util.ArrayList;
import java.util.List;

import org.fenggui.layout.LayoutManager;
import org.fenggui.layout.StaticLayout;
import org.fenggui.util.Spacing;

public class Container extends Widget {
	protected final List<Widget> children = new ArrayList<Widget>();
	private LayoutManager layoutManager = new StaticLayout();

	public void addWidget(Widget widget) {
		children.add(widget);
		widget.parent = this;
	}

	public void setLayoutManager(LayoutManager layoutManager) {
		this.layoutManager = layoutManager;
	}

	public void updateMinSize() {
		for (Widget w : children) w.updateMinSize();
		Spacing p = getAppearance().padding;
		minWidth = layoutManager.getMinWidth(children) + 2 * p.leftRight;
		minHeight = layoutManager.getMinHeight(children) + 2 * p.topBottom;
	}

	public void layout() {
		Spacing p = getAppearance().padding;
		layoutManager.doLayout(children, p.leftRight, p.topBottom, width - 2 * p.leftRight, height - 2 * p.topBottom);
		for (Widget w : children) w.layout();
	}

	protected Widget getWidgetAt(int px, int py) {
		for (int i = children.size() - 1; i >= 0; i--) {
			Widget w = children.get(i).getWidgetAt(px, py);
			if (w != null) return w;
		}
		return null;
	}

	protected void paint() {
		for (Widget w : children) w.paint();
	}
}
