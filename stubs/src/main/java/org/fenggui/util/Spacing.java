/* Plain stand-in for the FengGUI class org.fenggui.util.Spacing: space around the inside of a widget. */
package org.fenggui.util;

public class Spacing {
	public final int topBottom;
	public final int leftRight;

	public Spacing(int topBottom, int leftRight) {
		this.topBottom = topBottom;
		this.leftRight = leftRight;
	}
}
