package leveleditor;

import org.fenggui.Display;
import org.fenggui.event.KeyPressedEvent;
import org.fenggui.event.KeyReleasedEvent;

/**
 * Both key handlers are overridden with empty bodies, so this display drops key events.
 */
public class MyDisplay extends Display
{
    public void keyPressed(KeyPressedEvent keyPressedEvent)
    {
        /* key events are ignored */
    }

    public void keyReleased(KeyReleasedEvent keyReleasedEvent)
    {
        /* key events are ignored */
    }
}
