// Stand-in for Phys2D's net.phys2d.raw.BodyList: a list of bodies, here those touching a body in jbox2d.
package net.phys2d.raw;

import java.util.ArrayList;
import java.util.List;

public class BodyList {
	private final List<Body> bodies;

	BodyList(List<Body> bodies) {
		this.bodies = new ArrayList<Body>(bodies);
	}

	public int size() {
		return bodies.size();
	}
}
