package lanlenia;

import static org.junit.Assert.*;

import org.junit.Test;

/** A bouncer is made with the name, size and place it is given, and so is its copy. */
public class BouncerObjectTest {
	@Test
	public void aCopyStandsWhereItIsAskedWithTheOriginalsSizeAndTurn() {
		BouncerObject bouncer = new BouncerObject("bouncer", 30, 20, 100, 200);
		bouncer.body.setRotation(0.3f);
		BouncerObject copy = bouncer.copy(400, 300);
		assertEquals(400, copy.getX(), 0);
		assertEquals(300, copy.getY(), 0);
		assertEquals(30, copy.getWidth(), 0);
		assertEquals(20, copy.getHeight(), 0);
		assertEquals(0.3f, copy.getRotation(), 0.001f);
	}
}
