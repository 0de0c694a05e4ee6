/*
 * Queues three bodies for removal, one with canRemove false, and checks that a removal pass drops
 * only the removable ones from the object list, while the blocked one stays both listed and queued
 * until a later pass.
 */
package lanlenia;

import static org.junit.Assert.*;

import net.phys2d.raw.Body;
import net.phys2d.raw.shapes.Box;

import org.junit.Test;

/** Objects queued by GameHandler.removeFromWorld leave the world and the object list at the next removal pass. */
public class QueuedRemovalTest {
	@Test
	public void everyRemovableQueuedObjectLeavesInOnePassOthersWait() {
		AbstractObject a = object(), b = object(), c = object();
		c.canRemove = false;
		GameHandler.removeFromWorld(a);
		GameHandler.removeFromWorld(b);
		GameHandler.removeFromWorld(c);
		Main.gameHandler.removeAllQueuedItems();
		assertEquals(1, Main.abstractObjectVector.size());
		assertSame(c, Main.abstractObjectVector.get(0));
		// The blocked object stays queued rather than being dropped, so the second pass removes it
		// once canRemove is true.
		assertEquals(1, Main.removeList.size());
		c.canRemove = true;
		Main.gameHandler.removeAllQueuedItems();
		assertTrue(Main.abstractObjectVector.isEmpty());
		assertTrue(Main.removeList.isEmpty());
	}

	static AbstractObject object() {
		AbstractObject o = new AbstractObject();
		o.body = new Body("BOX", new Box(10, 10), 1);
		Main.world.add(o.body);
		Main.abstractObjectVector.add(o);
		return o;
	}
}
