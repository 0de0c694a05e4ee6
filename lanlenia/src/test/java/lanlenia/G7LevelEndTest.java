/*
 * Plays three generated levels: walking right into level 0's end point must show its end image
 * while the level number stays 0, Return must then load level1.xml, and walking into level 1's
 * altar must reach level 2.
 */
package lanlenia;

import static lanlenia.GameRun.*;
import static org.junit.Assert.*;

import java.awt.event.KeyEvent;

import org.junit.Test;

/** G7: touching the level end shows the level's end images, then the next level loads; so does the altar of love. */
public class G7LevelEndTest {
	@Test
	public void levelEndAndAltarLoadTheNextLevel() throws Exception {
		start("<ENDIMAGE imageName='level1_end.bmp'/>\n<ENDPOINT xPosition='400' yPosition='40' width='60' height='60'/>\n"
				+ GROUND + hero(200), "<ALTHAR_OF_LOVE xPosition='500' yPosition='100'/>\n" + GROUND + hero(200), GROUND + hero(200));
		Thread.sleep(500);
		robot.keyPress(KeyEvent.VK_RIGHT);
		boolean ended = waitFor(15000, () -> shows(512, 384, "ART/level1_end.bmp"));
		robot.keyRelease(KeyEvent.VK_RIGHT);
		assertTrue(ended);
		Thread.sleep(500);
		// The end image holds the level, so the number may change only after Return.
		assertEquals(0, Main.gameHandler.levelNumber);
		key(KeyEvent.VK_ENTER, 150);
		assertTrue(waitFor(3000, () -> Main.gameHandler.levelNumber == 1));
		assertTrue(Main.currentLevel.filename.endsWith("level1.xml"));
		Thread.sleep(500);
		assertEquals(1, Main.gameHandler.levelNumber);
		robot.keyPress(KeyEvent.VK_RIGHT);
		// The altar at x 500 is 300 units right of the hero, and no Return is pressed, so touching
		// it alone must advance the level.
		boolean altar = waitFor(15000, () -> Main.gameHandler.levelNumber == 2);
		robot.keyRelease(KeyEvent.VK_RIGHT);
		assertTrue(altar);
	}
}
