/* Plain stand-in for the FengGUI class org.fenggui.FengGUI: makes ready-made widgets. */
package org.fenggui;

import org.fenggui.composites.Window;

public class FengGUI {

	/** A window with a close box, put on the desk. */
	public static Window createDialog(Display display) {
		Window w = new Window(true, false, false);
		display.addWidget(w);
		return w;
	}
}
