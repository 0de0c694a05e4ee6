package lanlenia;

import static lanlenia.GameRun.*;
import static org.junit.Assert.*;

import java.awt.event.KeyEvent;

import org.junit.Test;

/**
 * G5: walking right the hero collects three books (a life), touches a spawn point, drinks a heart
 * potion (karma held at 30) and is killed by spears; he comes back at the spawn point.
 */
public class G5ItemsTest {
	@Test
	public void booksPotionSpawnPointAndSpears() throws Exception {
		start(GROUND + hero(100) + "<BOOK xPosition='250' yPosition='20'/>\n<BOOK xPosition='300' yPosition='20'/>\n"
				+ "<BOOK xPosition='350' yPosition='20'/>\n<SPAWNPOINT xPosition='450' yPosition='40' width='50' height='50'/>\n"
				+ "<HeartPotion xPosition='560' yPosition='20'/>\n"
				+ "<CHUCK_OF_SPEARS xPosition='750' yPosition='30' width='60' height='60'/>\n");
		Thread.sleep(500);
		robot.keyPress(KeyEvent.VK_RIGHT);
		boolean bookLife = waitFor(20000, () -> Main.lives == 4);
		assertTrue(waitFor(20000, () -> Main.magicWand.getKarma() == 30));
		assertTrue(waitFor(20000, () -> Main.lives == 3));
		robot.keyRelease(KeyEvent.VK_RIGHT);
		assertTrue("three books give a life", bookLife);
		assertEquals(0, Main.books);
		assertEquals(450, Main.respawnX, 0);
		assertTrue(waitFor(1000, () -> Main.hero.getX() < 500 && Main.hero.getX() > 400));
		assertEquals(30, Main.hero.getHealth());
	}
}
