/* Plain stand-in for the FengGUI class org.fenggui.event.Event: the base of all events. */
package org.fenggui.event;

public class Event {
}
