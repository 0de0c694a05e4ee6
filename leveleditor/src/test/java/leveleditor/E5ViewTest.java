/*
 * Checks, through real key presses and menu clicks, two things: holding D, A, W or S pans the
 * camera, and the camera stays still once the keys are up. It then checks that the first menu's
 * first two rows toggle bounding boxes and hero following.
 */
package leveleditor;

import static org.junit.Assert.*;

import java.awt.event.KeyEvent;

import org.junit.Test;

public class E5ViewTest {

	@Test
	public void wasdPanTheCameraAndTheOptionsMenuToggles() throws Exception {
		EditorDriver ed = new EditorDriver();
		ed.tile();
		Camera cam = Main.camera;
		float x = cam.lookAtx, y = cam.lookAty;
		ed.hold(KeyEvent.VK_D, 500);
		// D lowers lookAtx, and deskX adds lookAtx to a world x, so the scene is drawn further
		// left.
		assertTrue("d", cam.lookAtx < x);
		x = cam.lookAtx;
		ed.hold(KeyEvent.VK_A, 500);
		assertTrue("a", cam.lookAtx > x);
		ed.hold(KeyEvent.VK_W, 500);
		assertTrue("w", cam.lookAty < y);
		y = cam.lookAty;
		ed.hold(KeyEvent.VK_S, 500);
		assertTrue("s", cam.lookAty > y);
		x = cam.lookAtx;
		y = cam.lookAty;
		EditorDriver.pause(300);
		assertEquals("still after the keys are up", x, cam.lookAtx, 0);
		assertEquals(y, cam.lookAty, 0);

		// The first toggle turns bounding boxes off, so the editor starts with them shown.
		ed.menu(0, 0);
		assertFalse(Main.showBoundingBoxes);
		ed.menu(0, 0);
		assertTrue(Main.showBoundingBoxes);

		ed.create("Characters", "HERO");
		ed.place(700, 600);
		ed.menu(0, 1);
		assertTrue(Main.camFollowHero);
		// Following must bring the hero's drawn point within 2 pixels of the desk's centre on both
		// axes.
		EditorDriver.waitFor("the hero in the middle", () -> Math.abs(EditorDriver.deskX(Main.hero.getX()) - Main.width / 2) < 2
				&& Math.abs(EditorDriver.deskY(Main.hero.getY()) - Main.height / 2) < 2);
		ed.menu(0, 1);
		assertFalse(Main.camFollowHero);
	}
}
