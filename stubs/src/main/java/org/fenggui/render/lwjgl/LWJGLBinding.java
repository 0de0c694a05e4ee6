/* Plain stand-in for the FengGUI class org.fenggui.render.lwjgl.LWJGLBinding: marks a desk drawn with LWJGL. */
package org.fenggui.render.lwjgl;

public class LWJGLBinding {
}
