package lanlenia;

import static lanlenia.GameRun.*;
import static org.junit.Assert.*;

import org.junit.Test;

/** G3: the left button fires wand particles toward the cursor; hits hurt an enemy, which goes when out of health. */
public class G3WandTest {
	@Test
	public void wandParticlesFlyToTheCursorAndKillTheEnemy() throws Exception {
		start(GROUND + hero(200) + "<CANNON xPosition='500' yPosition='50'/>\n");
		Thread.sleep(1000);
		Main.magicWand.setMaxKarmaTime(1000000);
		Cannon c = (Cannon) of(Cannon.class).get(0);
		assertTrue(fireAt(c.getX(), c.getY(), 5000, () -> of(WandParticle.class).size() > 0));
		WandParticle p = (WandParticle) of(WandParticle.class).get(0);
		assertTrue(p.direction.getX() > 0);
		assertTrue(fireAt(c.getX(), c.getY(), 30000, () -> !Main.abstractObjectVector.contains(c)));
		assertTrue(c.getHealth() < 0);
		assertEquals(1, of(HeartPotion.class).size());
	}
}
