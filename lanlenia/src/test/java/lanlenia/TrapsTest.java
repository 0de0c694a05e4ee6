package lanlenia;

import static lanlenia.GameRun.*;
import static org.junit.Assert.*;

import org.junit.Test;

/**
 * G5's traps: a trap platform under the hero and a falling platform over him fall and come back
 * (the falling one hurts him), a spring throws a rock, a rock rolls down a slope, the spike ball
 * swings, a secret tile hides only while the hero is inside it.
 */
public class TrapsTest {
	@Test
	public void trapsFallAndReturnSpringsThrowRocksRollSpikeBallSwings() throws Exception {
		start(GROUND + hero(200, 100) + "<TrapPlatform xPosition='200' yPosition='40' width='100' height='20' rotation='0' imageName=''/>\n"
				+ "<FallingPlatform xPosition='200' yPosition='300' width='100' height='20' rotation='0' imageName=''/>\n"
				+ "<Spring xPosition='700' yPosition='20'/>\n<Rock xPosition='700' yPosition='200' size='15'/>\n"
				+ "<StaticObject xPosition='1100' yPosition='100' width='300' height='20' rotation='0.3'/>\n"
				+ "<Rock xPosition='1100' yPosition='200' size='15'/>\n<SpikeBall xPosition='1600' yPosition='400' size='10'/>\n"
				+ "<SECRETTILE xPosition='200' yPosition='100' width='200' height='300'/>\n"
				+ "<SECRETTILE xPosition='2000' yPosition='100' width='200' height='200'/>\n");
		TrapPlatform t = (TrapPlatform) of(TrapPlatform.class).get(0);
		FallingPlatform f = (FallingPlatform) of(FallingPlatform.class).get(0);
		Rock thrown = (Rock) of(Rock.class).get(0), rolling = (Rock) of(Rock.class).get(1);
		HangingSpikeBall s = (HangingSpikeBall) of(HangingSpikeBall.class).get(0);
		SecretTile in = (SecretTile) of(SecretTile.class).get(0), out = (SecretTile) of(SecretTile.class).get(1);

		assertTrue("trap falls", waitFor(20000, () -> t.body.getPosition().getY() < 25));
		assertTrue("falling platform falls", waitFor(10000, () -> f.body.getPosition().getY() < 250));
		assertTrue("and hurts", waitFor(10000, () -> Main.hero.getHealth() < 30));
		assertTrue("spring throws", waitFor(10000, () -> thrown.getY() > 300));
		assertTrue("spike ball swings", waitFor(10000, () -> s.body.getPosition().getX() < 1600));
		assertTrue(rolling.getX() < 1050);
		assertFalse(in.isVisible);
		assertTrue(out.isVisible);
		assertTrue("trap returns", waitFor(20000, () -> t.body.getPosition().getY() == 40));
		assertTrue("falling platform returns", waitFor(20000, () -> f.body.getPosition().getY() == 300));
	}
}
