// Stand-in for Phys2D's net.phys2d.raw.Body: a body with its own state, handed to a jbox2d body while in a World.
package net.phys2d.raw;

import java.util.ArrayList;
import java.util.List;

import net.phys2d.math.ROVector2f;
import net.phys2d.math.Vector2f;
import net.phys2d.raw.shapes.Shape;

import org.jbox2d.collision.shapes.MassData;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.FixtureDef;
import org.jbox2d.dynamics.contacts.ContactEdge;

public class Body {
	/** Friction of a body whose friction is never set. */
	private static final float DEFAULT_FRICTION = 1f;

	private final Shape shape;
	private final float mass;
	private final Vector2f position = new Vector2f();
	private float rotation;
	private final Vector2f velocity = new Vector2f();
	private final Vector2f lastVelocity = new Vector2f();
	private final Vector2f force = new Vector2f();
	private boolean moveable = true;
	private boolean rotatable = true;
	private float friction = DEFAULT_FRICTION;

	/** The jbox2d body standing for this one while it is in a world, else null. */
	org.jbox2d.dynamics.Body b2;

	/**
	 * The name is not kept in this stub, while Phys2D's Body keeps it as the body's name.
	 */
	public Body(String name, Shape shape, float mass) {
		this.shape = shape;
		this.mass = mass;
	}

	/** True for bodies that never move. */
	boolean isStatic() {
		return false;
	}

	private BodyType type() {
		return isStatic() || !moveable ? BodyType.STATIC : BodyType.DYNAMIC;
	}

	/** Makes the jbox2d body for this one in the given jbox2d world, from this body's state. */
	void addTo(org.jbox2d.dynamics.World world) {
		BodyDef def = new BodyDef();
		def.type = type();
		def.position.set(position.x * World.SCALE, position.y * World.SCALE);
		def.angle = rotation;
		def.linearVelocity.set(velocity.x * World.SCALE, velocity.y * World.SCALE);
		def.fixedRotation = !rotatable;
		def.userData = this;
		b2 = world.createBody(def);
		// Phys2D moves bodies with its own solver. This stub instead gives the body a jbox2d
		// fixture whose density is the given mass divided by the shape's mass at density 1, so
		// jbox2d sees the same mass.
		FixtureDef fixture = new FixtureDef();
		fixture.shape = shape.createJBox2DShape(World.SCALE);
		MassData unit = new MassData();
		fixture.shape.computeMass(unit, 1);
		fixture.density = unit.mass > 0 ? mass / unit.mass : 0;
		fixture.friction = friction;
		b2.createFixture(fixture);
	}

	/** Applies the force and remembers the velocity before a step. */
	void beforeStep() {
		lastVelocity.set(velocity.x, velocity.y);
		if (b2.getType() == BodyType.DYNAMIC && (force.x != 0 || force.y != 0)) {
			b2.applyForceToCenter(new Vec2(force.x * World.SCALE, force.y * World.SCALE));
		}
	}

	/** Takes the jbox2d body's state after a step; the force is spent. */
	void afterStep() {
		force.set(0, 0);
		if (b2.getType() != BodyType.DYNAMIC) {
			return;
		}
		Vec2 p = b2.getPosition();
		position.set(p.x / World.SCALE, p.y / World.SCALE);
		rotation = b2.getAngle();
		Vec2 v = b2.getLinearVelocity();
		velocity.set(v.x / World.SCALE, v.y / World.SCALE);
	}

	private void pushVelocity() {
		if (b2 != null && b2.getType() == BodyType.DYNAMIC) {
			b2.setLinearVelocity(new Vec2(velocity.x * World.SCALE, velocity.y * World.SCALE));
			b2.setAwake(true);
		}
	}

	private void pushTransform() {
		if (b2 != null) {
			b2.setTransform(new Vec2(position.x * World.SCALE, position.y * World.SCALE), rotation);
			if (b2.getType() == BodyType.DYNAMIC) {
				b2.setAwake(true);
			}
		}
	}

	public ROVector2f getPosition() {
		return position;
	}

	public void setPosition(float x, float y) {
		position.set(x, y);
		pushTransform();
	}

	public float getRotation() {
		return rotation;
	}

	public void setRotation(float rotation) {
		this.rotation = rotation;
		pushTransform();
	}

	public ROVector2f getVelocity() {
		return velocity;
	}

	public ROVector2f getLastVelocity() {
		return lastVelocity;
	}

	public void adjustVelocity(Vector2f delta) {
		velocity.set(velocity.x + delta.x, velocity.y + delta.y);
		pushVelocity();
	}

	public void addForce(Vector2f f) {
		force.set(force.x + f.x, force.y + f.y);
	}

	public void setForce(float x, float y) {
		force.set(x, y);
	}

	public void setMoveable(boolean moveable) {
		this.moveable = moveable;
		if (!moveable) {
			velocity.set(0, 0);
		}
		if (b2 != null && b2.getType() != type()) {
			b2.setType(type());
			pushVelocity();
		}
	}

	public void setRotatable(boolean rotatable) {
		this.rotatable = rotatable;
		if (b2 != null) {
			b2.setFixedRotation(!rotatable);
		}
	}

	public void setFriction(float friction) {
		this.friction = friction;
		if (b2 != null) {
			b2.getFixtureList().setFriction(friction);
		}
	}

	public BodyList getTouching() {
		List<Body> touching = new ArrayList<Body>();
		if (b2 != null) {
			for (ContactEdge edge = b2.getContactList(); edge != null; edge = edge.next) {
				if (edge.contact.isTouching() && edge.other.getUserData() instanceof Body) {
					touching.add((Body) edge.other.getUserData());
				}
			}
		}
		return new BodyList(touching);
	}

	public Shape getShape() {
		return shape;
	}
}
