package lanlenia;

import static lanlenia.GameRun.*;
import static org.junit.Assert.*;

import org.junit.Test;

/** G9: the karma meter with its bar, the health bar and one icon per life in Main.lives are drawn over the level. */
public class G9HudTest {
	@Test
	public void karmaHealthAndLivesAreDrawn() throws Exception {
		start(hero(200) + "<StaticObject xPosition='200' yPosition='-10' width='100' height='20' rotation='0'/>\n");
		Main.magicWand.setMaxKarmaTime(1000000);
		Thread.sleep(1000);
		assertTrue(shows(1000, Main.height - 140, "GFX/meter.bmp"));
		assertFalse("karma bar", alike(966, 1000, 100));
		assertFalse("health bar", alike(934, 1000, 175));
		assertTrue(shows(904, Main.height - 60, "GFX/life.bmp"));
		assertTrue(shows(904, Main.height - 110, "GFX/life.bmp"));
		assertFalse(shows(904, Main.height - 135, "GFX/life.bmp"));

		Main.hero.hit(10);
		assertTrue(waitFor(5000, () -> alike(934, 1000, 175)));
		assertFalse(alike(934, 1000, 125));
		Main.lives = 4;
		assertTrue(waitFor(5000, () -> shows(904, Main.height - 135, "GFX/life.bmp")));
	}
}
