/*
 * Button listener that flips the static Main.simulateWorld flag on each press, so the flag
 * alternates between true and false with each click.
 */
package leveleditor;

import org.fenggui.event.ButtonPressedEvent;
import org.fenggui.event.IButtonPressedListener;

class SimulationToggleListener implements IButtonPressedListener {
    final Main main;

    SimulationToggleListener(Main main) {

        super();
        this.main = main;
    }

    public void buttonPressed(ButtonPressedEvent e) {
        if (Main.simulateWorld) {
            Main.simulateWorld = false;
        }
        else {
            Main.simulateWorld = true;
        }
    }

}
