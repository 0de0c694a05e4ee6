package leveleditor;

import static org.junit.Assert.*;

import org.fenggui.RadioButton;
import org.fenggui.Widget;
import org.junit.Test;

public class E2CreateTest {

	@Test
	public void everyItemOfEveryDialogIsCreatedFollowsTheMouseAndIsPlacedByAClick() throws Exception {
		EditorDriver ed = new EditorDriver();
		ed.tile();
		String[] dialogs = { "Decorative objects", "Staattiset objektit", "Objektit", "Characters" };
		for (String dialog : dialogs) {
			ed.click(EditorDriver.find(dialog, "CREATE"));
		}
		assertEquals("CREATE with nothing chosen", 0, EditorDriver.objects());

		// Decoratives last, so that no later click lands on one of them.
		for (int d = dialogs.length - 1; d >= 0; d--) {
			boolean deco = d == 0;
			for (Widget item : EditorDriver.children(EditorDriver.window(dialogs[d]).getContentContainer())) {
				if (!(item instanceof RadioButton)) continue;
				// Each object goes to a world place of its own, far from the others.
				Main.camera.lookAtx -= 700;
				int before = EditorDriver.objects();
				ed.create(dialogs[d], (String) EditorDriver.get(item, "text"));
				EditorDriver.waitFor(EditorDriver.get(item, "text") + " created", () -> EditorDriver.objects() == before + 1);
				String name = (String) EditorDriver.get(item, "text");
				ed.moveTo(500, 560);
				ed.moveTo(520, 600);
				EditorDriver.waitFor(name + " following the mouse", () -> distance(deco, 520, 600) < 2);
				ed.click(520, 600, EditorDriver.LEFT);
				ed.moveTo(300, 700);
				EditorDriver.pause(500);
				// Placed, it stays behind (the bird flies on by itself) rather than following.
				assertTrue(name + " placed", distance(deco, 300, 700) > 50);
			}
		}
		assertEquals(9, Main.decorativeObjectVector.size());
		assertEquals(12 + 18 + 8, EditorDriver.objects() - 9);
	}

	/** How far the newest object stands from the desk point. */
	static double distance(boolean deco, float x, float y) {
		float ox = deco ? EditorDriver.lastDecorative().getX() : EditorDriver.lastObject().getX();
		float oy = deco ? EditorDriver.lastDecorative().getY() : EditorDriver.lastObject().getY();
		return Math.hypot(EditorDriver.deskX(ox) - x, EditorDriver.deskY(oy) - y);
	}
}
