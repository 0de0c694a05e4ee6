/*
 * Shows a help window listing the editor's mouse and key controls each time its menu item is
 * pressed.
 */
package leveleditor;

import org.fenggui.composites.MessageWindow;
import org.fenggui.event.IMenuItemPressedListener;
import org.fenggui.event.MenuItemPressedEvent;
import org.fenggui.layout.StaticLayout;

class HelpMenuListener implements IMenuItemPressedListener {
    final Main main;

    HelpMenuListener(Main main) {

        super();
        this.main = main;
    }

    public void menuItemPressed(MenuItemPressedEvent menuItemPressedEvent) {
        String t = "LevelEditor 1.0 Help"
                + "\n"
                + "-----------------------"
                + "\nLeft mouse button = select object under mouse cursor"
                + "\nRight mouse button = delete selected object"
                + "\n\nHome = rotate selected object left"
                + "\nEnd = rotate selected object Right"
                + "\nInsert = insert a copy of previous object"
                + "\nF5 = open static objects - window"
                + "\nF6 = open dynamic objects window"
                + "\nLeft, Right, Up keys to move Hero";
        // Each press builds and adds a new window; none is reused.
        MessageWindow mw = new MessageWindow(t);
        mw.setTitle("Help");
        mw.updateMinSize();
        // The minimum size is computed first so the window can be made 100 wider than its text
        // needs; it is laid out, added to Main.desk, then centered there.
        mw.setSize(mw.getMinWidth() + 100, mw.getMinHeight());
        mw.layout();
        Main.desk.addWidget(mw);
        StaticLayout.center(mw, Main.desk);
    }

}
