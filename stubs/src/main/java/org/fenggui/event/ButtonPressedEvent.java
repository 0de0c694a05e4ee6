/* Plain stand-in for the FengGUI class org.fenggui.event.ButtonPressedEvent: a button was pressed. */
package org.fenggui.event;

public class ButtonPressedEvent extends Event {
}
