/*
 * Generic event listener whose processEvent discards every event without reading it or the stored
 * main.
 */
package leveleditor;

import org.fenggui.event.Event;
import org.fenggui.event.IEventListener;

class NoOpEventListener implements IEventListener {
    final Main main;

    NoOpEventListener(Main main) {

        super();
        this.main = main;
    }

    public void processEvent(Event e) {

    }

}
