/*
 * Drops the hero from 300 onto a platform at height 150. He walks right off it, walks back left
 * and jumps, and the test checks that the camera follows him.
 */
package lanlenia;

import static lanlenia.GameRun.*;
import static org.junit.Assert.*;

import java.awt.event.KeyEvent;

import org.junit.Test;

/** G2: the hero stands on a platform, Right walks him off it, Up jumps, the camera follows him. */
public class G2MoveTest {
	@Test
	public void heroStandsWalksJumpsAndTheCameraFollows() throws Exception {
		start(GROUND + hero(200, 300) + "<StaticObject xPosition='200' yPosition='150' width='100' height='20' rotation='0'/>\n");
		// He counts as resting when he is below 200 and his vertical speed is under 0.5.
		assertTrue(waitFor(10000, () -> Main.hero.getY() < 200 && Math.abs(Main.hero.body.getVelocity().getY()) < 0.5));
		float y = Main.hero.getY();
		assertTrue("on the platform: " + y, y > 160);
		Thread.sleep(500);
		assertEquals(y, Main.hero.getY(), 1);

		assertTrue("walks off", holdUntil(KeyEvent.VK_RIGHT, 10000, () -> Main.hero.getY() < 40));
		float x = Main.hero.getX();
		assertTrue("walked right: " + x, x > 225);
		// The camera's x is half the screen width minus the hero's x, within 30.
		assertEquals(Main.width / 2 - x, Main.camera.lookAtx, 30);

		assertTrue(holdUntil(KeyEvent.VK_LEFT, 10000, () -> Main.hero.getX() < x - 20));
		key(KeyEvent.VK_UP, 200);
		assertTrue(waitFor(5000, () -> Main.hero.getY() > 100));
		assertEquals(Main.height / 2 - Main.hero.getY(), Main.camera.lookAty, 30);
	}
}
