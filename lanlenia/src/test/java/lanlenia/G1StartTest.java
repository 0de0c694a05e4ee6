package lanlenia;

import static lanlenia.GameRun.*;
import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;

/** G1: the window opens, the first level of the level group loads, its start images show one by one until Return. */
public class G1StartTest {
	@Test
	public void firstLevelLoadsAndShowsItsStartImagesUntilReturn() throws Exception {
		offerMode(800, 600);
		start("<STARTIMAGE imageName='level1_start.bmp'/>\n<STARTIMAGE imageName='death.bmp'/>\n" + GROUND + hero(200),
				GROUND + hero(200));
		assertEquals("Erk - Ele", org.lwjgl.opengl.Display.getTitle());
		// 1024x768 comes first of the modes the game looks for.
		assertEquals(1024, Main.width);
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

	/** Puts width x height first in the X server's list of modes, as LWJGL reads it from xrandr. */
	static void offerMode(int width, int height) throws Exception {
		org.lwjgl.opengl.Display.getAvailableDisplayModes();
		Class<?> xrandr = Class.forName("org.lwjgl.opengl.XRandR"), screen = Class.forName("org.lwjgl.opengl.XRandR$Screen");
		Constructor<?> make = screen.getDeclaredConstructor(String.class, int.class, int.class, int.class, int.class, int.class);
		make.setAccessible(true);
		Field screens = xrandr.getDeclaredField("screens");
		screens.setAccessible(true);
		for (Map.Entry<String, Object[]> e : ((Map<String, Object[]>) screens.get(null)).entrySet()) {
			Object[] modes = (Object[]) Array.newInstance(screen, e.getValue().length + 1);
			System.arraycopy(e.getValue(), 0, modes, 1, e.getValue().length);
			modes[0] = make.newInstance(e.getKey(), width, height, 60, 0, 0);
			e.setValue(modes);
		}
	}
}
