// Stand-in for Phys2D's net.phys2d.raw.shapes.Box: a box centred on its body, handed to jbox2d as a polygon.
package net.phys2d.raw.shapes;

import net.phys2d.math.ROVector2f;
import net.phys2d.math.Vector2f;

import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.common.Vec2;

public class Box implements Shape {
	private final float width;
	private final float height;

	public Box(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public org.jbox2d.collision.shapes.Shape createJBox2DShape(float scale) {
		// The corners are cut a little, so that a body sliding along boxes laid side by side
		// passes over their meeting edges instead of catching on them.
		float hw = width * scale / 2;
		float hh = height * scale / 2;
		float c = Math.min(Math.min(hw, hh) / 2, 2 * scale);
		PolygonShape polygon = new PolygonShape();
		polygon.set(new Vec2[] { new Vec2(-hw + c, -hh), new Vec2(hw - c, -hh), new Vec2(hw, -hh + c),
				new Vec2(hw, hh - c), new Vec2(hw - c, hh), new Vec2(-hw + c, hh), new Vec2(-hw, hh - c),
				new Vec2(-hw, -hh + c) }, 8);
		return polygon;
	}

	public Vector2f[] getPoints(ROVector2f position, float rotation) {
		float cos = (float) Math.cos(rotation);
		float sin = (float) Math.sin(rotation);
		float hw = width / 2;
		float hh = height / 2;
		float[][] corners = { { -hw, -hh }, { hw, -hh }, { hw, hh }, { -hw, hh } };
		Vector2f[] points = new Vector2f[4];
		for (int i = 0; i < 4; i++) {
			float cx = corners[i][0];
			float cy = corners[i][1];
			points[i] = new Vector2f(position.getX() + cx * cos - cy * sin, position.getY() + cx * sin + cy * cos);
		}
		return points;
	}
}
