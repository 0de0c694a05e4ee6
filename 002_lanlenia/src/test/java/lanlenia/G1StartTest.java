package lanlenia;

import static lanlenia.GameRun.*;
import static org.junit.Assert.*;

import java.awt.event.KeyEvent;

import org.junit.Test;

/** G1: the window opens, the first level of the level group loads, its start images show one by one until Return. */
public class G1StartTest {
	@Test
	public void firstLevelLoadsAndShowsItsStartImagesUntilReturn() throws Exception {
		start("<STARTIMAGE imageName='level1_start.bmp'/>\n<STARTIMAGE imageName='death.bmp'/>\n" + GROUND + hero(200),
				GROUND + hero(200));
		assertEquals("Erk - Ele", org.lwjgl.opengl.Display.getTitle());
		assertTrue(Main.currentLevel.filename.endsWith("level0.xml"));
		assertTrue(waitFor(5000, () -> shows(512, 384, "ART/level1_start.bmp")));
		Thread.sleep(500);
		assertTrue(shows(20, 20, "ART/level1_start.bmp"));
		key(KeyEvent.VK_ENTER, 150);
		assertTrue(waitFor(3000, () -> shows(512, 384, "ART/death.bmp")));
		assertEquals(2, Main.currentLevel.startImages.size());
		key(KeyEvent.VK_ENTER, 150);
		assertTrue(waitFor(3000, () -> Main.currentLevel.startImages.isEmpty()));
		assertFalse(waitFor(1000, () -> shows(20, 20, "ART/death.bmp")));
	}
}
