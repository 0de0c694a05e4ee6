/*
 * Starts the hero at -440 with 9 lives. F4, F10 and walking left off the ground each cost a life,
 * and each time he must come back at -440.
 */
package lanlenia;

import static lanlenia.GameRun.*;
import static org.junit.Assert.*;

import java.awt.event.KeyEvent;

import org.junit.Test;

/** G6: F4, F10 and falling below the level each cost a life; the hero restarts at the respawn place. */
public class G6DeathTest {
	@Test
	public void f4F10AndFallingCostALifeAndRestartTheHero() throws Exception {
		start(GROUND + hero(-440));
		Main.lives = 9;
		Thread.sleep(500);
		// He first moves right so that his return to -440 can be seen.
		assertTrue(holdUntil(KeyEvent.VK_RIGHT, 10000, () -> Main.hero.getX() > -430));
		key(KeyEvent.VK_F4, 100);
		assertTrue(waitFor(5000, () -> Main.lives < 9));
		assertTrue(waitFor(2000, () -> Math.abs(Main.hero.getX() + 440) < 5));
		int lives = Main.lives;
		Hero before = Main.hero;
		key(KeyEvent.VK_F10, 100);
		// F10 also makes a new hero object, not just a moved one.
		assertTrue(waitFor(5000, () -> Main.lives < lives && Main.hero != before));
		Thread.sleep(300);
		int left = Main.lives;
		Hero h = Main.hero;
		assertTrue(holdUntil(KeyEvent.VK_LEFT, 10000, () -> h.getY() < -100));
		assertTrue(waitFor(30000, () -> Main.lives < left));
		// The hero's fall below lowestLimit is what costs this life.
		assertTrue(h.getY() < Globals.lowestLimit);
		assertTrue(waitFor(2000, () -> Main.hero != h && Math.abs(Main.hero.getX() + 440) < 5));
	}
}
