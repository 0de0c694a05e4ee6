// Stand-in for Phys2D's net.phys2d.raw.StaticBody: a body that never moves, handed to jbox2d as a static body.
package net.phys2d.raw;

import net.phys2d.raw.shapes.Shape;

public class StaticBody extends Body {
	public StaticBody(String name, Shape shape) {
		super(name, shape, 0);
	}

	boolean isStatic() {
		return true;
	}
}
