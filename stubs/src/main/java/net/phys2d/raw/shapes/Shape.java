// Stand-in for Phys2D's net.phys2d.raw.shapes.Shape: the shape of a body, handed to jbox2d as a fixture shape.
package net.phys2d.raw.shapes;

public interface Shape {
	/** The jbox2d shape for this one, its lengths multiplied by scale. */
	org.jbox2d.collision.shapes.Shape createJBox2DShape(float scale);
}
