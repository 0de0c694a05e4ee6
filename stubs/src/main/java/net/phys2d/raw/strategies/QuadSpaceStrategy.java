// Stand-in for Phys2D's net.phys2d.raw.strategies.QuadSpaceStrategy: jbox2d has its own broad phase, so the setting is only accepted.
package net.phys2d.raw.strategies;

public class QuadSpaceStrategy {
	public QuadSpaceStrategy(int maxInSpace, int maxLevels) {
	}
}
