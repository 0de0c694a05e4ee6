/*
 * Starts the editor and checks its startup state: five dialogs found by title, a Simuloi button on
 * the desk, and level1.xml then level2.xml as the group's first two levels.
 */
package leveleditor;

import static org.junit.Assert.*;

import java.awt.Color;

import org.fenggui.Button;
import org.junit.Test;

public class E1StartTest {

	@Test
	public void editorOpensWithItsDialogsAndTheLevelsOfTheGroup() throws Exception {
		EditorDriver ed = new EditorDriver();
		for (String title : new String[] { "Decorative objects", "Staattiset objektit", "Objektit", "Characters", "Themes" }) {
			assertNotNull(title, EditorDriver.window(title));
		}
		assertTrue(EditorDriver.find(Main.desk, "Simuloi") instanceof Button);
		assertEquals("level1.xml", Main.levelGroup.getLevel(0).filename);
		assertEquals("level2.xml", Main.levelGroup.getLevel(1).filename);
		// The background is drawn where no dialog lies.
		Color bg = ed.robot.getPixelColor(10, Main.height / 2);
		// The pixel sampled is at x 10, halfway down the screen.
		assertNotEquals(Color.BLACK, bg);
	}
}
