/* Plain stand-in for the FengGUI class org.fenggui.appearance.DecoratorAppearance: holds the padding of a widget. */
package org.fenggui.appearance;

import org.fenggui.util.Spacing;

public class DecoratorAppearance {
	public Spacing padding = new Spacing(0, 0);

	public void setPadding(Spacing padding) {
		this.padding = padding;
	}
}
