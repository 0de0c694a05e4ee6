package lanlenia;

import static lanlenia.GameRun.*;
import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Vector;

import org.junit.Test;

/**
 * G10: the effects come from their files in SOUNDS and a jump plays its effect; the music plays and
 * is started again each time it ends. The tests play into ALSA's null device
 * (stubs/alsa-null.conf), so nothing may report a failure.
 */
public class G10SoundTest {
	@Test
	public void theJumpEffectAndTheMusicArePlayed() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		start(GROUND + hero(200));
		for (Field f : GameHandler.class.getFields())
			if (f.getType() == File.class)
				assertTrue(f.getName(), ((File) f.get(null)).getPath().startsWith("SOUNDS/") && ((File) f.get(null)).exists());
		Vector played = new Vector();
		Main.sndPlayer = new MySoundPlayer() {
			public void playSound(File soundFile) {
				played.add(soundFile);
				super.playSound(soundFile);
			}
		};
		SoundPlayer music = Main.sPlayer;
		assertTrue("music plays", waitFor(5000, () -> {
			SoundPlayer p = Main.sPlayer; // Main sets it to null before it makes the next one
			return p != null && p.isAlive();
		}));
		assertTrue("music starts again", waitFor(10000, () -> Main.sPlayer != music && !music.isAlive()));

		Thread.sleep(500);
		key(KeyEvent.VK_UP, 200);
		assertTrue("jump sound", waitFor(5000, () -> played.contains(GameHandler.jumpSound)));
		assertTrue(waitFor(5000, () -> Main.hero.getY() > 60));
		assertTrue("lands from " + Main.hero.getY(), waitFor(20000, () -> Main.hero.getY() < 40));
		assertFalse(out.toString(), out.toString().contains("error creating player"));
		assertFalse(out.toString(), out.toString().contains("error playing"));
	}
}
