// Stand-in for Phys2D's net.phys2d.raw.shapes.Circle: a circle centred on its body, handed to jbox2d as a circle shape.
package net.phys2d.raw.shapes;

import org.jbox2d.collision.shapes.CircleShape;

public class Circle implements Shape {
	private final float radius;

	public Circle(float radius) {
		this.radius = radius;
	}

	public org.jbox2d.collision.shapes.Shape createJBox2DShape(float scale) {
		CircleShape circle = new CircleShape();
		circle.m_radius = radius * scale;
		return circle;
	}
}
