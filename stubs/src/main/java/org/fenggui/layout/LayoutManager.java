/* Plain stand-in for the FengGUI class org.fenggui.layout.LayoutManager: places a container's children
 * inside the area (left, bottom, width, height) and tells the room they need. As it stands it leaves
 * the children where they were put. */
package org.fenggui.layout;

import java.util.List;

import org.fenggui.Widget;

public abstract class LayoutManager {

	public void doLayout(List<Widget> children, int left, int bottom, int width, int height) {
	}

	public int getMinWidth(List<Widget> children) {
		return 0;
	}

	public int getMinHeight(List<Widget> children) {
		return 0;
	}
}
