/* Plain stand-in for the FengGUI interface org.fenggui.event.IEventListener: a global event listener. */
package org.fenggui.event;

public interface IEventListener {
	void processEvent(Event e);
}
