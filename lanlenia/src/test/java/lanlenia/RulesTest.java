package lanlenia;

import static lanlenia.GameRun.*;
import static org.junit.Assert.*;

import java.awt.event.KeyEvent;

import org.junit.Test;

/** A death that leaves 0 lives still plays on; the end of the last level ends the game. */
public class RulesTest {
	@Test
	public void zeroLivesPlaysOnAndTheLastLevelEndsTheGame() throws Exception {
		start(GROUND + hero(200) + "<ENDPOINT xPosition='500' yPosition='40' width='60' height='60'/>\n");
		Main.lives = 1;
		Hero h = Main.hero;
		h.die();
		assertTrue(waitFor(5000, () -> Main.lives == 0 && Main.hero != h));
		Thread.sleep(1000);
		assertNull(exitStatus);
		assertFalse(shows(512, 384, "ART/death.bmp"));

		robot.keyPress(KeyEvent.VK_RIGHT);
		boolean ended = waitFor(15000, () -> exitStatus != null);
		robot.keyRelease(KeyEvent.VK_RIGHT);
		assertTrue(ended);
		assertEquals(0, (int) exitStatus);
		assertEquals(1, Main.gameHandler.levelNumber);
	}
}
