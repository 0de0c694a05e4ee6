/* Plain stand-in for the FengGUI class org.fenggui.event.MenuItemPressedEvent: a menu item was pressed. */
package org.fenggui.event;

public class MenuItemPressedEvent extends Event {
}
