// Stand-in for Phys2D's net.phys2d.raw.FixedJoint: a rod that keeps two bodies' centres at the distance they had
// when joined, free to swing about the first body's centre; handed to a jbox2d revolute joint while in a World.
package net.phys2d.raw;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.joints.RevoluteJointDef;

public class FixedJoint implements Joint {
	private final Body body1;
	private final Body body2;
	/** Where body1's centre lies in body2's own frame when joined. */
	private final float anchorX;
	private final float anchorY;
	private final float angle;

	/** The jbox2d joint standing for this one while both bodies are in a world, else null. */
	org.jbox2d.dynamics.joints.Joint b2;

	public FixedJoint(Body body1, Body body2) {
		this.body1 = body1;
		this.body2 = body2;
		float dx = body1.getPosition().getX() - body2.getPosition().getX();
		float dy = body1.getPosition().getY() - body2.getPosition().getY();
		float cos = (float) Math.cos(body2.getRotation());
		float sin = (float) Math.sin(body2.getRotation());
		anchorX = dx * cos + dy * sin;
		anchorY = -dx * sin + dy * cos;
		angle = body2.getRotation() - body1.getRotation();
	}

	/** Makes the jbox2d joint once both bodies stand in the given jbox2d world. */
	void addTo(org.jbox2d.dynamics.World world) {
		boolean made = b2 != null && b2.getBodyA().getWorld() == world;
		if (!made && body1.b2 != null && body2.b2 != null && body1.b2.getWorld() == world
				&& body2.b2.getWorld() == world) {
			RevoluteJointDef def = new RevoluteJointDef();
			def.bodyA = body1.b2;
			def.bodyB = body2.b2;
			def.localAnchorA = new Vec2();
			def.localAnchorB = new Vec2(anchorX * World.SCALE, anchorY * World.SCALE);
			def.referenceAngle = angle;
			b2 = world.createJoint(def);
		}
	}

	public Body getBody1() {
		return body1;
	}

	public Body getBody2() {
		return body2;
	}
}
