/*
 * Places a frog, squirrel, bird, rat and drunken master in one level. Then it waits for the frog
 * to jump, the squirrel to shoot and the hero's health to fall below 30.
 */
package lanlenia;

import static lanlenia.GameRun.*;
import static org.junit.Assert.*;

import org.junit.Test;

/** G4: enemies act (frog jumps, bird flies, rat runs, drunken master walks, squirrel shoots); the hero loses health. */
public class G4EnemiesTest {
	@Test
	public void enemiesActShootAndHurtTheHero() throws Exception {
		start(GROUND + hero(200) + "<FROG xPosition='330' yPosition='20' health='25'/>\n<SQUIRREL xPosition='200' yPosition='250'/>\n"
				+ "<BIRD xPosition='900' yPosition='400'/>\n<RAT xPosition='450' yPosition='20'/>\n"
				+ "<DRUNKEN_MASTER xPosition='2000' yPosition='60'/>\n");
		Bird b = (Bird) of(Bird.class).get(0);
		Rat r = (Rat) of(Rat.class).get(0);
		DrunkenMaster d = (DrunkenMaster) of(DrunkenMaster.class).get(0);
		Frog f = (Frog) of(Frog.class).get(0);
		assertEquals(25, f.getHealth());
		assertEquals(40, f.getWidth(), 0);
		assertTrue("frog jumps", waitFor(15000, () -> f.getY() > 80));
		assertTrue("squirrel shoots", waitFor(15000, () -> of(EnemyParticle.class).size() > 0));
		assertTrue("hero is hurt", waitFor(15000, () -> Main.hero.getHealth() < 30));
		// With a delta, this fails if the bird is still within 5 of its start at 900.
		assertNotEquals(900, b.getX(), 5);
		// The rat starts at 450 and must have moved over 10 toward the hero at 200.
		assertTrue("rat runs at the hero", r.getX() < 440);
		assertNotEquals(2000, d.getX(), 5);
	}
}
