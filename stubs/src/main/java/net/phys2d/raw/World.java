// Stand-in for Phys2D's net.phys2d.raw.World: the bodies, joints and collision listeners, stepped by a jbox2d world.
package net.phys2d.raw;

import java.util.ArrayList;
import java.util.List;

import net.phys2d.math.Vector2f;
import net.phys2d.raw.strategies.QuadSpaceStrategy;

import org.jbox2d.callbacks.ContactImpulse;
import org.jbox2d.callbacks.ContactListener;
import org.jbox2d.collision.Manifold;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.contacts.Contact;

public class World {
	/** jbox2d metres per world unit: a 30-unit box is one metre to jbox2d. */
	static final float SCALE = 1 / 30f;
	/**
	 * World time advanced by one step(). At five steps a frame and 60 frames a second, gravity 5
	 * drops a body 280 units in about 1.2 seconds and a one-step force of 20000 on the hero lifts
	 * him about 160 units.
	 */
	static final float STEP = 0.03f;

	private final org.jbox2d.dynamics.World b2;
	private final int iterations;
	private final List<Body> bodies = new ArrayList<Body>();
	private final List<Joint> joints = new ArrayList<Joint>();
	private final List<CollisionListener> listeners = new ArrayList<CollisionListener>();
	/** Pairs of bodies that came into contact during the running step. */
	private final List<Body[]> newContacts = new ArrayList<Body[]>();

	public World(Vector2f gravity, int iterations, QuadSpaceStrategy strategy) {
		this.iterations = iterations;
		b2 = new org.jbox2d.dynamics.World(new Vec2(gravity.x * SCALE, gravity.y * SCALE));
		b2.setAllowSleep(false);
		b2.setContactListener(new ContactListener() {
			public void beginContact(Contact contact) {
				newContacts.add(new Body[] { (Body) contact.getFixtureA().getBody().getUserData(),
						(Body) contact.getFixtureB().getBody().getUserData() });
			}

			public void endContact(Contact contact) {
			}

			public void preSolve(Contact contact, Manifold oldManifold) {
			}

			public void postSolve(Contact contact, ContactImpulse impulse) {
			}
		});
	}

	public void add(Body body) {
		if (body.b2 == null || body.b2.getWorld() != b2) {
			body.addTo(b2);
			bodies.add(body);
		}
	}

	public void add(Joint joint) {
		if (!joints.contains(joint)) {
			joints.add(joint);
		}
	}

	public void remove(Body body) {
		if (body.b2 != null && body.b2.getWorld() == b2) {
			for (Joint joint : joints) {
				if (joint.getBody1() == body || joint.getBody2() == body) {
					dropJoint((FixedJoint) joint);
				}
			}
			b2.destroyBody(body.b2);
			body.b2 = null;
			bodies.remove(body);
		}
	}

	public void remove(Joint joint) {
		dropJoint((FixedJoint) joint);
		joints.remove(joint);
	}

	private void dropJoint(FixedJoint joint) {
		if (joint.b2 != null && joint.b2.getBodyA().getWorld() == b2) {
			b2.destroyJoint(joint.b2);
			joint.b2 = null;
		}
	}

	/**
	 * Advances the world by one step: each body's force acts for this step only, then every
	 * listener hears of each contact that began during it.
	 */
	public void step() {
		for (Joint joint : joints) {
			((FixedJoint) joint).addTo(b2);
		}
		// A body added to a newer world has left this one.
		for (int i = bodies.size() - 1; i >= 0; i--) {
			if (bodies.get(i).b2 == null || bodies.get(i).b2.getWorld() != b2) {
				bodies.remove(i);
			}
		}
		for (Body body : bodies) {
			body.beforeStep();
		}
		newContacts.clear();
		b2.step(STEP, iterations, iterations);
		for (Body body : bodies) {
			body.afterStep();
		}
		List<Body[]> pairs = new ArrayList<Body[]>(newContacts);
		for (Body[] pair : pairs) {
			for (CollisionListener listener : new ArrayList<CollisionListener>(listeners)) {
				listener.collisionOccured(new CollisionEvent(pair[0], pair[1]));
			}
		}
	}

	/** Lets jbox2d put bodies at rest to sleep; it judges rest by its own tolerances. */
	public void enableRestingBodyDetection(float hitTolerance, float rotationTolerance, float positionTolerance) {
		b2.setAllowSleep(true);
	}

	public void addListener(CollisionListener listener) {
		listeners.add(listener);
	}

	/** jbox2d drops a body's contacts itself when the body is removed, so nothing is held here. */
	public void clearArbiters(Body body) {
	}
}
