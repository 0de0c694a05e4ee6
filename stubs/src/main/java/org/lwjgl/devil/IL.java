// Stand-in for LWJGL's DevIL binding (org.lwjgl.devil.IL), which LWJGL 2 no longer ships:
// the image calls GraphicTool makes, decoding BMP and PNG files with javax.imageio.
package org.lwjgl.devil;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.lwjgl.BufferUtils;
import org.lwjgl.LWJGLException;

public class IL {

	public static final int IL_IMAGE_WIDTH = 0x0DE4;
	public static final int IL_IMAGE_HEIGHT = 0x0DE5;
	public static final int IL_RGBA = 0x1908;
	public static final int IL_BYTE = 0x1400;

	private static final Map<Integer, BufferedImage> images = new HashMap<Integer, BufferedImage>();
	private static int nextName = 1;
	private static int bound = 0;

	public static void create() throws LWJGLException {
	}

	public static void ilGenImages(IntBuffer names) {
		for (int i = names.position(); i < names.limit(); i++) {
			names.put(i, nextName++);
		}
	}

	public static void ilBindImage(int image) {
		bound = image;
	}

	public static void ilDeleteImages(IntBuffer names) {
		for (int i = names.position(); i < names.limit(); i++) {
			images.remove(names.get(i));
		}
	}

	/** Loads the file into the bound image; false, and an empty image, when it cannot be read. */
	public static boolean ilLoadImage(String path) {
		BufferedImage img = null;
		try {
			img = ImageIO.read(new File(path));
		} catch (Exception e) {
			img = null;
		}
		if (img == null) {
			images.remove(bound);
			return false;
		}
		images.put(bound, img);
		return true;
	}

	/** All images are held as RGBA bytes, so any conversion succeeds. */
	public static boolean ilConvertImage(int format, int type) {
		return images.containsKey(bound);
	}

	public static int ilGetInteger(int mode) {
		BufferedImage img = images.get(bound);
		if (img == null) {
			return 0;
		}
		return mode == IL_IMAGE_WIDTH ? img.getWidth() : mode == IL_IMAGE_HEIGHT ? img.getHeight() : 0;
	}

	/** The bound image as RGBA bytes, bottom row first (OpenGL's texture origin). */
	public static ByteBuffer ilGetData() {
		BufferedImage img = images.get(bound);
		if (img == null) {
			return BufferUtils.createByteBuffer(0);
		}
		int w = img.getWidth(), h = img.getHeight();
		ByteBuffer data = BufferUtils.createByteBuffer(w * h * 4);
		for (int y = h - 1; y >= 0; y--) {
			for (int x = 0; x < w; x++) {
				int argb = img.getRGB(x, y);
				data.put((byte) (argb >> 16)).put((byte) (argb >> 8)).put((byte) argb).put((byte) (argb >>> 24));
			}
		}
		data.flip();
		return data;
	}
}
