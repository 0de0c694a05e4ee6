/*
 * Sets Main.currentTheme to the theme whose name equals the selected toggle's value; empty boxes
 * created afterwards take their image from it.
 */
package leveleditor;

import java.util.Vector;

import org.fenggui.ToggableGroup;
import org.fenggui.event.ButtonPressedEvent;
import org.fenggui.event.IButtonPressedListener;

class ThemeButtonListener implements IButtonPressedListener {
    final ToggableGroup group;

    final Vector themeVector;

    final Main main;

    ThemeButtonListener(Main main, ToggableGroup group, Vector themes) {

        super();
        this.main = main;
        this.group = group;
        themeVector = themes;
    }

    public void buttonPressed(ButtonPressedEvent e) {
        if (group.getSelectedItem() != null) {
            String s = group.getSelectedValue().toString();
            // The loop scans the whole vector without stopping, so if two themes share a name the
            // later one wins; no match keeps the current theme.
            for (int i = 0; i < themeVector.size(); i++) {
                Theme theme = (Theme) themeVector.get(i);
                if (s.equals(theme.name)) {
                    Main.currentTheme = theme;
                }

            }

        }

    }

}
