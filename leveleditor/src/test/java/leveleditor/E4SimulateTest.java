/*
 * Places a wide platform and the hero, turns simulation on with Simuloi, then waits for the hero
 * to land, walk right, jump and fire a wand shot toward the mouse. A second Simuloi click turns
 * simulation off again.
 */
package leveleditor;

import static org.junit.Assert.*;

import java.awt.event.KeyEvent;

import org.junit.Test;

public class E4SimulateTest {

	@Test
	public void simuloiRunsThePhysicsAndTheHeroWalksJumpsAndShoots() throws Exception {
		EditorDriver ed = new EditorDriver();
		ed.tile();
		ed.create("Staattiset objektit", "WideHorizontalStaticPlatform");
		ed.place(500, 480);
		ed.create("Characters", "HERO");
		ed.place(500, 650);
		Hero hero = Main.hero;
		assertNotNull(hero);

		ed.click(EditorDriver.find(Main.desk, "Simuloi"));
		assertTrue(Main.simulateWorld);
		// It lands on the platform: 30 above its middle, then half its own height.
		EditorDriver.waitFor("the hero landing", () -> Math.abs(EditorDriver.deskY(hero.getY()) - 536) < 6);
		EditorDriver.pause(500);

		float x = hero.getX();
		ed.robot.keyPress(KeyEvent.VK_RIGHT);
		// Walking is checked in world units: x must grow by more than 10.
		EditorDriver.waitFor("walking right", () -> hero.getX() > x + 10);
		ed.robot.keyRelease(KeyEvent.VK_RIGHT);
		EditorDriver.pause(500);
		float y = hero.getY();
		ed.robot.keyPress(KeyEvent.VK_UP);
		ed.robot.keyRelease(KeyEvent.VK_UP);
		// A jump raises world y, so getY must climb more than 20 above the resting value.
		EditorDriver.waitFor("the jump", () -> hero.getY() > y + 20);

		// As after a heart potion, karma stays at 30: each shot then lives 200 frames, not as few as 50.
		Main.magicWand.setMaxKarmaTime(1000000);
		ed.moveTo(900, 540);
		ed.key(KeyEvent.VK_DELETE);
		// Delete fires the shot; lastShot stays null until one exists.
		EditorDriver.waitFor("a shot", () -> EditorDriver.lastShot() != null);
		Particle shot = EditorDriver.lastShot();
		float sx = shot.getX();
		EditorDriver.waitFor("the shot flying to the mouse", () -> shot.getX() > sx + 10);

		// The same button toggles, so this second click stops simulation.
		ed.click(EditorDriver.find(Main.desk, "Simuloi"));
		assertFalse(Main.simulateWorld);
	}
}
