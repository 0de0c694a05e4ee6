/*
 * Mouse-release listener that ignores every event; registering it gives a widget a release handler
 * that has no effect.
 */
package leveleditor;

import org.fenggui.event.mouse.IMouseReleasedListener;
import org.fenggui.event.mouse.MouseReleasedEvent;

class MouseReleasedNoOpListener implements IMouseReleasedListener {
    final Main main;

    MouseReleasedNoOpListener(Main main) {

        super();
        this.main = main;
    }

    public void mouseReleased(MouseReleasedEvent mouseReleasedEvent) {

    }

}
