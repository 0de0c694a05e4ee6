/* Plain stand-in for the FengGUI class org.fenggui.composites.MessageWindow: a window showing a text. */
package org.fenggui.composites;

import org.fenggui.Widget;
import org.fenggui.layout.RowLayout;

public class MessageWindow extends Window {

	public MessageWindow(final String message) {
		super(true, false, false);
		getContentContainer().setLayoutManager(new RowLayout(false));
		getContentContainer().addWidget(new Widget() {
			{
				text = message;
			}
		});
	}
}
