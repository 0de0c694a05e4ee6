package lanlenia;

import static lanlenia.GameRun.*;
import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;

import org.junit.Test;

/**
 * G10: the effects come from their files in SOUNDS and are played on a jump; the music player is
 * started again each time it ends. With no sound device this is reported and the game goes on.
 */
public class G10SoundTest {
	@Test
	public void effectsAndMusicAreStartedFromTheirFilesAndTheGameGoesOn() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		start(GROUND + hero(200));
		for (Field f : GameHandler.class.getFields())
			if (f.getType() == File.class)
				assertTrue(f.getName(), ((File) f.get(null)).getPath().startsWith("SOUNDS/") && ((File) f.get(null)).exists());
		assertTrue(new File("SOUNDS/pelimusiikkia.mp3").exists());
		SoundPlayer music = Main.sPlayer;
		assertTrue(waitFor(5000, () -> Main.sPlayer != music));

		Thread.sleep(500);
		key(KeyEvent.VK_UP, 200);
		assertTrue("y " + Main.hero.getY() + " " + Main.hero.isJumping, waitFor(5000, () -> out.toString().contains("SOUNDS/bojoing.wav")));
		assertTrue(waitFor(5000, () -> Main.hero.getY() > 60));
		assertTrue("lands from " + Main.hero.getY(), waitFor(20000, () -> Main.hero.getY() < 40));
	}
}
