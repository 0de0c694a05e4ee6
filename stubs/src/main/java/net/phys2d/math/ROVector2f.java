// Stand-in for Phys2D's net.phys2d.math.ROVector2f: a read-only 2D vector.
package net.phys2d.math;

public interface ROVector2f {
	float getX();

	float getY();
}
