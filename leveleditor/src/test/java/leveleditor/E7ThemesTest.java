/*
 * Collects the theme names from the Themes dialog's radio buttons. It checks that a new box takes
 * the current theme's image. After the second theme is clicked and SELECT pressed, the next box
 * must take the new theme's image.
 */
package leveleditor;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.fenggui.RadioButton;
import org.fenggui.Widget;
import org.junit.Test;

public class E7ThemesTest {

	@Test
	public void theSelectedThemeGivesTheNextBoxesTheirImage() throws Exception {
		EditorDriver ed = new EditorDriver();
		ed.tile();
		List<String> names = new ArrayList<String>();
		for (Widget w : EditorDriver.children(EditorDriver.window("Themes").getContentContainer())) {
			if (w instanceof RadioButton) names.add((String) EditorDriver.get(w, "text"));
		}
		assertTrue(names.size() >= 2);
		// The editor starts on the first theme the dialog lists.
		assertEquals("the first theme of the file", names.get(0), Main.currentTheme.name);
		String firstImage = Main.currentTheme.dynamicImageName;
		ed.create("Objektit", "SmallEmptyBox");
		ed.place(500, 600);
		// lastObject skips Particle entries, so a shot fired meanwhile cannot stand in for the new
		// box.
		assertEquals(firstImage, ((DynamicObject) EditorDriver.lastObject()).getImageName());

		ed.click(EditorDriver.find("Themes", names.get(1)));
		ed.click(EditorDriver.find("Themes", "SELECT"));
		assertEquals(names.get(1), Main.currentTheme.name);
		// The two themes must differ in image, or the check on the second box would prove nothing.
		assertNotEquals(firstImage, Main.currentTheme.dynamicImageName);
		ed.create("Objektit", "MediumEmptyBox");
		ed.place(600, 600);
		DynamicObject box = (DynamicObject) EditorDriver.lastObject();
		assertEquals(Main.currentTheme.dynamicImageName, box.getImageName());
		assertNotEquals(0, box.getImage());
	}
}
