// Stand-in for Phys2D's net.phys2d.raw.CollisionListener: told of each new contact found by jbox2d during World.step().
package net.phys2d.raw;

public interface CollisionListener {
	void collisionOccured(CollisionEvent event);
}
