package lanlenia;

import static lanlenia.GameRun.*;
import static org.junit.Assert.*;

import java.awt.event.KeyEvent;

import org.junit.Test;

/** G8: a death with no lives left shows the death image until Return, then the game ends. */
public class G8GameOverTest {
	@Test
	public void deathImageUntilReturnThenTheGameEnds() throws Exception {
		start(GROUND + hero(200));
		Main.lives = 0;
		key(KeyEvent.VK_F4, 100);
		assertTrue(waitFor(3000, () -> shows(512, 384, "ART/death.bmp")));
		Thread.sleep(1000);
		assertTrue(shows(20, 20, "ART/death.bmp"));
		assertNull(exitStatus);
		key(KeyEvent.VK_ENTER, 150);
		assertTrue(waitFor(3000, () -> exitStatus != null));
		assertEquals(0, (int) exitStatus);
	}
}
