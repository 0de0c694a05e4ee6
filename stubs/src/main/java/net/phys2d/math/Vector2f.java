// Stand-in for Phys2D's net.phys2d.math.Vector2f: a 2D vector with public x and y.
package net.phys2d.math;

public class Vector2f implements ROVector2f {
	public float x;
	public float y;

	public Vector2f() {
	}

	public Vector2f(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void set(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}
}
