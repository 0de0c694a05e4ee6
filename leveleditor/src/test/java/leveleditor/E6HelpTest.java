/*
 * Checks that the last menu's first row opens a Help dialog that was absent before. Its first
 * widget's text must start with the heading and hold each listed key line.
 */
package leveleditor;

import static org.junit.Assert.*;

import org.fenggui.Widget;
import org.fenggui.composites.Window;
import org.junit.Test;

public class E6HelpTest {

	@Test
	public void helpCommandsOpensTheKeyList() throws Exception {
		EditorDriver ed = new EditorDriver();
		assertNull(EditorDriver.window("Help"));
		ed.menu(1, 0);
		Window help = EditorDriver.window("Help");
		assertNotNull(help);
		// The shown text is read from the widget's text field by reflection, through
		// EditorDriver.get.
		Widget text = EditorDriver.children(help.getContentContainer()).get(0);
		String t = (String) EditorDriver.get(text, "text");
		assertTrue(t, t.startsWith("LevelEditor 1.0 Help"));
		for (String line : new String[] { "Home = rotate selected object left", "Insert = insert a copy of previous object",
				"F5 = open static objects - window", "F6 = open dynamic objects window", "Left, Right, Up keys to move Hero" }) {
			assertTrue(line, t.contains(line));
		}
	}
}
