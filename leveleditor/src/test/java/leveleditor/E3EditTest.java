/*
 * Drives one editing session through EditorDriver. A static box is picked up, moved, rotated and
 * dropped. Insert copies it at the mouse with the same rotation, and a right click deletes only
 * the copy. A spawn point is then moved, a new box is placed over it, and a right click there
 * removes the spawn point. Positions are checked in desk pixels through near.
 */
package leveleditor;

import static org.junit.Assert.*;

import java.awt.event.KeyEvent;

import org.junit.Test;

public class E3EditTest {

	@Test
	public void clickPicksUpAndDropsHomeEndRotateInsertCopiesRightClickDeletes() throws Exception {
		EditorDriver ed = new EditorDriver();
		ed.tile();
		ed.create("Staattiset objektit", "LargeStaticBox");
		ed.place(500, 600);
		AbstractObject box = EditorDriver.lastObject();

		ed.click(500, 600, EditorDriver.LEFT);
		ed.moveTo(580, 610);
		ed.moveTo(600, 620);
		EditorDriver.waitFor("the box following the mouse", () -> near(box.getX(), box.getY(), 600, 620));
		ed.key(KeyEvent.VK_HOME);
		ed.key(KeyEvent.VK_HOME);
		ed.key(KeyEvent.VK_END);
		// 0.2 is the rotation left after two Home presses and one End press; the 0.001 tolerance
		// absorbs float rounding.
		assertEquals(0.2f, box.getRotation(), 0.001f);
		ed.click(600, 620, EditorDriver.LEFT);
		ed.moveTo(400, 700);
		// The mouse moves away before the check, so a box still following it would fail the drop
		// test.
		EditorDriver.pause(500);
		assertTrue("dropped", near(box.getX(), box.getY(), 600, 620));

		int objects = EditorDriver.objects();
		ed.moveTo(750, 650);
		ed.key(KeyEvent.VK_INSERT);
		// The copy appears at the mouse point, 750, 650, not at the original's place.
		EditorDriver.waitFor("a copy", () -> EditorDriver.objects() == objects + 1);
		AbstractObject copy = EditorDriver.lastObject();
		assertTrue(copy instanceof StaticObject);
		assertTrue(near(copy.getX(), copy.getY(), 750, 650));
		assertEquals(0.2f, copy.getRotation(), 0.001f);
		ed.click(750, 650, EditorDriver.RIGHT);
		EditorDriver.waitFor("the copy deleted", () -> !Main.abstractObjectVector.contains(copy));
		// The original box at 600, 620 must survive the right click that removed its copy.
		assertTrue(Main.abstractObjectVector.contains(box));

		ed.create("Decorative objects", "SpawnPoint");
		ed.place(250, 650);
		DecorativeObject spawn = EditorDriver.lastDecorative();
		ed.click(250, 650, EditorDriver.LEFT);
		ed.moveTo(280, 670);
		ed.moveTo(300, 680);
		EditorDriver.waitFor("the spawn point following the mouse", () -> near(spawn.getX(), spawn.getY(), 300, 680));
		ed.click(300, 680, EditorDriver.LEFT);
		ed.moveTo(400, 700);
		EditorDriver.pause(500);
		assertTrue("dropped", near(spawn.getX(), spawn.getY(), 300, 680));
		// A new object dropped over a decorative enters the world and leaves the decorative where it is.
		ed.create("Staattiset objektit", "LargeStaticBox");
		ed.place(300, 680);
		AbstractObject over = EditorDriver.lastObject();
		// The new box counts as placed only if its body is in the world's bodies list.
		assertTrue(((java.util.List) EditorDriver.get(Main.world, "bodies")).contains(over.body));
		assertTrue(over.getPositioned());
		assertTrue(spawn.getIsPositioned());
		// This right click lands where both the spawn point and the new box stand, and the wait
		// expects the spawn point to go.
		ed.click(300, 680, EditorDriver.RIGHT);
		EditorDriver.waitFor("the spawn point deleted", () -> !Main.decorativeObjectVector.contains(spawn));
	}

	/**
	 * True only when both desk coordinates lie strictly within 2 pixels of the target.
	 */
	static boolean near(float worldX, float worldY, float deskX, float deskY) {
		return Math.abs(EditorDriver.deskX(worldX) - deskX) < 2 && Math.abs(EditorDriver.deskY(worldY) - deskY) < 2;
	}
}
