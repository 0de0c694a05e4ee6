/* Plain stand-in for the FengGUI class org.fenggui.Widget: a rectangle on the desk, placed in pixels
 * from its parent's lower left corner (y grows upward, as with LWJGL's mouse) and drawn with OpenGL.
 * A plain widget draws only its text, if it has any, and takes no mouse events. */
package org.fenggui;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import org.fenggui.appearance.DecoratorAppearance;
import org.fenggui.event.mouse.MouseButton;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public class Widget {
	private static final Font FONT = new Font("SansSerif", Font.PLAIN, 12);
	private static final FontMetrics METRICS =
			new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics().getFontMetrics(FONT);
	/** One texture per line of text drawn so far: {texture, width, height}. */
	private static final Map<String, int[]> TEXTURES = new HashMap<String, int[]>();

	protected int x, y, width, height, minWidth, minHeight;
	protected boolean shrinkable = true;
	protected Container parent;
	protected String text;
	private final DecoratorAppearance appearance = new DecoratorAppearance();

	public void setX(int x) {
		this.x = x;
	}

	public void setY(int y) {
		this.y = y;
	}

	/** A widget that is not shrinkable is never made smaller than its minimum size. */
	public void setSize(int width, int height) {
		setWidth(width);
		setHeight(height);
	}

	public void setWidth(int width) {
		this.width = shrinkable ? width : Math.max(width, minWidth);
	}

	public void setHeight(int height) {
		this.height = shrinkable ? height : Math.max(height, minHeight);
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public int getMinWidth() {
		return minWidth;
	}

	public int getMinHeight() {
		return minHeight;
	}

	/** The minimum size holds the text with a small margin around it. */
	public void updateMinSize() {
		minWidth = text == null ? 0 : textWidth(text) + 8;
		minHeight = text == null ? 0 : textHeight(text) + 6;
	}

	public void setSizeToMinSize() {
		updateMinSize();
		setSize(minWidth, minHeight);
	}

	public void setShrinkable(boolean shrinkable) {
		this.shrinkable = shrinkable;
	}

	public void layout() {
	}

	public DecoratorAppearance getAppearance() {
		return appearance;
	}

	protected int getDisplayX() {
		return parent == null ? x : parent.getDisplayX() + x;
	}

	protected int getDisplayY() {
		return parent == null ? y : parent.getDisplayY() + y;
	}

	/** Whether the desk point (px, py) lies on this widget. */
	protected boolean contains(int px, int py) {
		int dx = px - getDisplayX(), dy = py - getDisplayY();
		return dx >= 0 && dy >= 0 && dx < width && dy < height;
	}

	/** The widget at the desk point that takes the mouse there, or null. */
	protected Widget getWidgetAt(int px, int py) {
		return null;
	}

	protected void removeFromParent() {
		parent.children.remove(this);
		parent = null;
	}

	/* Mouse handling, in desk coordinates. The widget that took a press gets the drags and the release. */
	protected void mousePressed(int px, int py, MouseButton button) {
	}

	protected void mouseDragged(int px, int py) {
	}

	protected void mouseReleased(int px, int py, MouseButton button) {
	}

	/** Called when a press goes elsewhere after this widget took one. */
	protected void focusLost() {
	}

	protected void paint() {
		if (text != null) drawText(text, getDisplayX() + 4, getDisplayY() + 3);
	}

	protected static int textWidth(String s) {
		int w = 0;
		for (String line : s.split("\n", -1)) w = Math.max(w, METRICS.stringWidth(line));
		return w;
	}

	protected static int textHeight(String s) {
		return s.split("\n", -1).length * METRICS.getHeight();
	}

	protected static void fillRect(int x, int y, int w, int h, float r, float g, float b) {
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glColor4f(r, g, b, 1f);
		GL11.glBegin(GL11.GL_QUADS);
		GL11.glVertex2i(x, y);
		GL11.glVertex2i(x + w, y);
		GL11.glVertex2i(x + w, y + h);
		GL11.glVertex2i(x, y + h);
		GL11.glEnd();
	}

	/** Draws black text with its lower left corner at (x, y), each line from its cached texture. */
	protected static void drawText(String s, int x, int y) {
		String[] lines = s.split("\n", -1);
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		GL11.glTexEnvi(GL11.GL_TEXTURE_ENV, GL11.GL_TEXTURE_ENV_MODE, GL11.GL_MODULATE);
		GL11.glColor4f(1f, 1f, 1f, 1f);
		for (int i = 0; i < lines.length; i++) {
			int[] t = lineTexture(lines[i]);
			int top = y + (lines.length - i) * METRICS.getHeight();
			GL11.glBindTexture(GL11.GL_TEXTURE_2D, t[0]);
			GL11.glBegin(GL11.GL_QUADS);
			GL11.glTexCoord2f(0, 1);
			GL11.glVertex2i(x, top - t[2]);
			GL11.glTexCoord2f(1, 1);
			GL11.glVertex2i(x + t[1], top - t[2]);
			GL11.glTexCoord2f(1, 0);
			GL11.glVertex2i(x + t[1], top);
			GL11.glTexCoord2f(0, 0);
			GL11.glVertex2i(x, top);
			GL11.glEnd();
		}
		GL11.glDisable(GL11.GL_TEXTURE_2D);
	}

	/** Renders a line with the AWT font into a texture, once per string; row 0 is the top. */
	private static int[] lineTexture(String line) {
		int[] t = TEXTURES.get(line);
		if (t == null) {
			int w = Math.max(1, METRICS.stringWidth(line)), h = METRICS.getHeight();
			BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
			Graphics2D g = img.createGraphics();
			g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
			g.setFont(FONT);
			g.setColor(Color.BLACK);
			g.drawString(line, 0, METRICS.getAscent());
			g.dispose();
			ByteBuffer buf = BufferUtils.createByteBuffer(w * h * 4);
			for (int py = 0; py < h; py++) {
				for (int px = 0; px < w; px++) {
					int argb = img.getRGB(px, py);
					buf.put((byte) (argb >> 16)).put((byte) (argb >> 8)).put((byte) argb).put((byte) (argb >>> 24));
				}
			}
			buf.flip();
			int id = GL11.glGenTextures();
			GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
			GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
			GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
			GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, w, h, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, buf);
			t = new int[] { id, w, h };
			TEXTURES.put(line, t);
		}
		return t;
	}
}
