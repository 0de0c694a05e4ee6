/*
 * Menu listener that flips the static Main.showBoundingBoxes flag on each press, so two presses
 * restore the earlier setting.
 */
package leveleditor;

import org.fenggui.event.IMenuItemPressedListener;
import org.fenggui.event.MenuItemPressedEvent;

class BoundingBoxToggleListener implements IMenuItemPressedListener {
    final Main main;

    BoundingBoxToggleListener(Main main) {

        super();
        this.main = main;
    }

    public void menuItemPressed(MenuItemPressedEvent menuItemPressedEvent) {
        Main.showBoundingBoxes = !Main.showBoundingBoxes;
    }

}
