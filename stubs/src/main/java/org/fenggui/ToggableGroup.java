/* Plain stand-in for the FengGUI class org.fenggui.ToggableGroup: radio buttons of which one is chosen. */
package org.fenggui;

public class ToggableGroup {
	RadioButton selected;

	public Object getSelectedItem() {
		return selected;
	}

	public Object getSelectedValue() {
		return selected == null ? null : selected.value;
	}
}
