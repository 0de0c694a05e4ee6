/*
 * Menu listener that flips the static Main.camFollowHero flag on each press; the flag lives on
 * Main, so every instance shares it.
 */
package leveleditor;

import org.fenggui.event.IMenuItemPressedListener;
import org.fenggui.event.MenuItemPressedEvent;

class CamFollowToggleListener implements IMenuItemPressedListener {
    final Main main;

    CamFollowToggleListener(Main main) {

        super();
        this.main = main;
    }

    public void menuItemPressed(MenuItemPressedEvent menuItemPressedEvent) {
        Main.camFollowHero = !Main.camFollowHero;
    }

}
