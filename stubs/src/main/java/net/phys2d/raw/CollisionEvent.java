// Stand-in for Phys2D's net.phys2d.raw.CollisionEvent: the two bodies of a new contact found by jbox2d.
package net.phys2d.raw;

public class CollisionEvent {
	private final Body bodyA;
	private final Body bodyB;

	CollisionEvent(Body bodyA, Body bodyB) {
		this.bodyA = bodyA;
		this.bodyB = bodyB;
	}

	public Body getBodyA() {
		return bodyA;
	}

	public Body getBodyB() {
		return bodyB;
	}
}
