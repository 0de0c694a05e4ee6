package leveleditor;

import java.nio.ByteBuffer;
import java.nio.IntBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.devil.IL;
import org.lwjgl.opengl.GL11;

/**
 * Loads image files into OpenGL textures through DevIL. IL.create() and the GL display must
 * exist before loadTexture is called.
 */
public class GraphicTool {

	public GraphicTool() {
	}

	/**
	 * Returns the GL texture id, or 0 when the file cannot be loaded.
	 */
	public int loadTexture(String path) {
		IntBuffer image = BufferUtils.createIntBuffer(1);
		IL.ilGenImages(image);
		IL.ilBindImage(image.get(0));
		if (!IL.ilLoadImage(path)) {
			System.out.println("error loading " + path);
			IL.ilDeleteImages(image);
			return 0;
		}
		IL.ilConvertImage(IL.IL_RGBA, IL.IL_BYTE);
		int width = IL.ilGetInteger(IL.IL_IMAGE_WIDTH);
		int height = IL.ilGetInteger(IL.IL_IMAGE_HEIGHT);
		ByteBuffer data = IL.ilGetData();

		IntBuffer texture = BufferUtils.createIntBuffer(1);
		GL11.glGenTextures(texture);
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture.get(0));
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
		GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, width, height, 0,
				GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, data);
		IL.ilDeleteImages(image);
		return texture.get(0);
	}
}
