// Stand-in for Phys2D's net.phys2d.raw.Joint: a joint between two bodies, handed to jbox2d.
package net.phys2d.raw;

public interface Joint {
	Body getBody1();

	Body getBody2();
}
