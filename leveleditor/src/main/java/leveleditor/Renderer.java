/*
 * Draws the editor's scene with immediate-mode OpenGL 1.1: background, sprites, physics bodies,
 * joints, outlines and HUD meters. Most sprites use two passes over the same quad. The mask
 * texture is drawn with GL_DST_COLOR/GL_ZERO, which multiplies what is already on screen by the
 * mask, and then the colour image is added with GL_ONE/GL_ONE. Every method sets its own blend,
 * depth and texture state, because each relies on state that another method may have left behind.
 * renderBox picks a drawing path from a type string and hands most sprite types to
 * renderMaskedImage.
 */
package leveleditor;

import net.phys2d.math.Vector2f;
import net.phys2d.raw.Body;
import net.phys2d.raw.FixedJoint;
import net.phys2d.raw.Joint;
import net.phys2d.raw.shapes.Box;

import static org.lwjgl.opengl.GL11.*;
import org.lwjgl.util.glu.Cylinder;
import org.lwjgl.util.glu.GLU;

public class Renderer {

	/**
	 * Covers the whole Main.width by Main.height area with the theme background. Depth testing is
	 * off so nothing drawn earlier can hide it.
	 */
	public void renderBG() {

		// Full-screen background image
		glDisable(GL_DEPTH_TEST);
		glEnable(GL_TEXTURE_2D);
		glColor4f(1, 1, 1, 1);
		glBindTexture(GL_TEXTURE_2D, Main.currentTheme.bgImage);
		glBegin(GL_QUADS);
		glTexCoord2f(0, 0);
		glVertex2f(0, 0);
		glTexCoord2f(0, 1);
		glVertex2f(0, Main.height);
		glTexCoord2f(1, 1);
		glVertex2f(Main.width, Main.height);
		glTexCoord2f(1, 0);
		glVertex2f(Main.width, 0);
		glEnd();
		}

	public void renderBoundingBox(BoundingBox bbox) {

		float xl = bbox.xleft;
		float xr = bbox.xright;
		float yt = bbox.ytop;
		float yl = bbox.ylow;

		glDisable(GL_TEXTURE_2D);
		glBlendFunc(GL_SRC_ALPHA, GL_ONE);
		glEnable(GL_BLEND);
		glEnable(GL_DEPTH_TEST);

		glColor3f(0.3f, 0.1f, 0.9f);

		// Line mode turns the quad into an outline. Fill mode is restored at the end so later
		// quads in other methods are drawn solid again.
		glPolygonMode(GL_FRONT_AND_BACK, GL_LINE);

		glBegin(GL_QUADS);
		glVertex2f(xl, yt);
		glVertex2f(xr, yt);
		glVertex2f(xr, yl);
		glVertex2f(xl, yl);
		glEnd();

		glPolygonMode(GL_FRONT_AND_BACK, GL_FILL);

	}

	public void renderMaskedDecorative(DecorativeObject decorative) {

		glEnable(GL_BLEND);
		glDisable(GL_DEPTH_TEST);
		glEnable(GL_TEXTURE_2D);

		// The object's x and y are its centre, so the edges are half the width and height away.
		// For example, x=100 and width=40 give xleft=80 and xright=120.
		float xleft = decorative.getX()
				- decorative.getWidth() / 2.0f;
		float xright = decorative.getX() + decorative.getWidth() / 2.0f;
		float ytop = decorative.getY() + decorative.getHeight() / 2.0f;
		float ylow = decorative.getY() - decorative.getHeight() / 2.0f;

		glColor4f(1, 1, 1, 1);
		// In the mask pass the screen is multiplied by the mask texture, which darkens the pixels
		// that the image then fills.
		glBlendFunc(GL_DST_COLOR, GL_ZERO);
		
		boolean hide = false;
		boolean secretTile = false;
		
		if (decorative instanceof SecretTile) {
			
			SecretTile st = (SecretTile)decorative;
			
			secretTile = true;
			
			if (!st.isVisible) {
				hide = true;
			}
		}

		// Mask pass is skipped for hidden secret tiles
		if (!hide) {
			glBindTexture(GL_TEXTURE_2D, decorative.getImagePair()
					.getImageMask());
			glBegin(GL_QUADS);
			glTexCoord2f(0, 0);
			glVertex2f(xleft, ylow);
			glTexCoord2f(0, 1);
			glVertex2f(xleft, ytop);
			glTexCoord2f(1, 1);
			glVertex2f(xright, ytop);
			glTexCoord2f(1, 0);
			glVertex2f(xright, ylow);
			glEnd();
		}

		// The additive pass adds the image on top of the masked area. Without the mask pass, as
		// for a hidden secret tile, the image just brightens whatever is already there.
		glBlendFunc(GL_ONE, GL_ONE);
		glBindTexture(GL_TEXTURE_2D, decorative.getImagePair().getImage());
		
		if (secretTile) {
			// This replaces the decorative's own texture, so every secret tile shows the theme's
			// static image.
			glBindTexture(GL_TEXTURE_2D, Main.currentTheme.staticImage);
		}

		glBegin(GL_QUADS);
		glTexCoord2f(0, 0);
		glVertex2f(xleft, ylow);
		glTexCoord2f(0, 1);
		glVertex2f(xleft, ytop);
		glTexCoord2f(1, 1);
		glVertex2f(xright, ytop);
		glTexCoord2f(1, 0);
		glVertex2f(xright, ylow);
		glEnd();

		glEnable(GL_DEPTH_TEST);
		
	}

	public void renderMaskedImage(
			ImagePair images, AbstractObject object) {

		if (Main.debug) System.out.println("(renderMaskedImage) getting shape of body");
		Box box = null;
		Body body = null;
		

		// The cast assumes the body's shape is a Box; any other shape throws ClassCastException.
		box = (Box) object.body.getShape();
		body = object.body;
		
		
		float alpha = 1.0f;

		
		if (Main.debug) System.out.println("(renderMaskedImage)");
		
		// Returns the four corners after rotation, so the textured quad turns with the body.
		Vector2f[] pts = box.getPoints(body.getPosition(), body.getRotation());
		
		Vector2f v1 = pts[0];
		Vector2f v2 = pts[1];
		Vector2f v3 = pts[2];
		Vector2f v4 = pts[3];

		glEnable(GL_BLEND);
		glDisable(GL_DEPTH_TEST);
		glEnable(GL_TEXTURE_2D);

		if (Main.debug) System.out.println("(renderMaskedImage) starting to render..");

		 glColor4f(1,1,1, 1);
		 glBlendFunc(GL_DST_COLOR, GL_ZERO);
												
		glBindTexture(GL_TEXTURE_2D, images.getImageMask());
		glBegin(GL_QUADS);
		glTexCoord2f(0, 0);
		glVertex2f(v1.x, v1.y);
		glTexCoord2f(1, 0);
		glVertex2f(v2.x, v2.y);
		glTexCoord2f(1, 1);
		glVertex2f(v3.x, v3.y);
		glTexCoord2f(0, 1);
		glVertex2f(v4.x, v4.y);
		glEnd();

		// The colour chosen here applies only to the additive image pass, not to the mask pass.
		glColor4f(1, 1, 1, alpha);

		if (object instanceof Hero) {
			
			if(Main.hero.isInvicible) { // if the hero is invincible render him differently :)
				glColor4f(1, 0, 0, 0.5f);
			}
			
		}
		// This check runs after the hero check, so a hit Character's red colour overrides the
		// half-alpha red of an invincible hero.
		if (object instanceof Character) {

			Character ch = (Character) object;
			if (ch.isHit == true) {
				glColor3f(1, 0, 0);
			}
		}

		glBlendFunc(GL_ONE, GL_ONE);
		glBindTexture(GL_TEXTURE_2D, images.getImage());

		glBegin(GL_QUADS);
		glTexCoord2f(0, 0);
		glVertex2f(v1.x, v1.y);
		glTexCoord2f(1, 0);
		glVertex2f(v2.x, v2.y);
		glTexCoord2f(1, 1);
		glVertex2f(v3.x, v3.y);
		glTexCoord2f(0, 1);
		glVertex2f(v4.x, v4.y);
		glEnd();

		glEnable(GL_DEPTH_TEST);

	}
	
	/**
	 * (x, y) is the top-left corner and the quad extends down by height. For example, x=10, y=100,
	 * width=20, height=20 covers x 10 to 30 and y 80 to 100.
	 */
	public void renderMaskedImage(
			float x, float y, float width, float height, ImagePair images) {


		glEnable(GL_BLEND);
		glDisable(GL_DEPTH_TEST);
		glEnable(GL_TEXTURE_2D);
                                
								glColor4f(1, 1, 1, 1);
								glBlendFunc(GL_DST_COLOR, GL_ZERO);
				
		glBindTexture(GL_TEXTURE_2D, images.getImageMask());
		glBegin(GL_QUADS);
		glTexCoord2f(0, 0);
		glVertex2f(x, y - height);
		glTexCoord2f(0, 1);
		glVertex2f(x, y);
		glTexCoord2f(1, 1);
		glVertex2f(x + width, y);
		glTexCoord2f(1, 0);
		glVertex2f(x + width, y - height);
		glEnd();


		glBlendFunc(GL_ONE, GL_ONE);
		glBindTexture(GL_TEXTURE_2D, images.getImage());

		glBegin(GL_QUADS);
		glTexCoord2f(0, 0);
		glVertex2f(x, y - height);
		glTexCoord2f(0, 1);
		glVertex2f(x, y);
		glTexCoord2f(1, 1);
		glVertex2f(x + width, y);
		glTexCoord2f(1, 0);
		glVertex2f(x + width, y - height);
		glEnd();

		glEnable(GL_DEPTH_TEST);

	}

	
	public void renderJoint(Joint joint) {

		glDisable(GL_TEXTURE_2D);
		glBlendFunc(GL_SRC_ALPHA, GL_ONE);
		glEnable(GL_BLEND);
		glEnable(GL_DEPTH_TEST);

		glColor4f(1, 1, 1, 1);
		
		// This is the half-width of the bar, so the drawn link is 2 units wide, centred on the
		// line between the bodies.
		float width = 1.0f;
		
		float x1 = 0;
		float y1 = 0;

		float x2 = 0;
		float y2 = 0;

		// Only a FixedJoint sets the endpoints from its two bodies' positions.
		if (joint instanceof FixedJoint) {
		
	    x1 = joint.getBody1().getPosition().getX();
		x2 = joint.getBody2().getPosition().getX();
		
		y1 = joint.getBody1().getPosition().getY();
		y2 = joint.getBody2().getPosition().getY();
		
		}
		
		glBegin(GL_QUADS);
	    glVertex2f(x1-width, y1);
		glVertex2f(x1+width, y1);
		glVertex2f(x2+width, y2);
		glVertex2f(x2-width, y2);
				
		glEnd();

		glPolygonMode(GL_FRONT_AND_BACK, GL_FILL);

	}

	public void renderCircle(Body body, boolean alpha, String type, AbstractObject abo) {
		glEnable(GL_TEXTURE_2D);
		glBlendFunc(GL_SRC_ALPHA, GL_ZERO);
		glEnable(GL_BLEND);
		glDisable(GL_DEPTH_TEST);
		
		glColor4f(1, 1, 1, 1);

		// The push/pop pair keeps the translate and rotate from leaking into later drawing.
		glPushMatrix();
		glTranslatef(body.getPosition().getX(), body.getPosition().getY(), 0.0f);
		
		Cylinder cylinder = new Cylinder();
		
		cylinder.setNormals(GLU.GLU_SMOOTH);
		cylinder.setTextureFlag(true);
		// GL takes degrees; the body's rotation is in radians.
		glRotatef((float)Math.toDegrees(body.getRotation()),0,0,1.0f);

		if (abo instanceof Rock) {

		Rock r = (Rock) abo;
										glBlendFunc(GL_DST_COLOR, GL_ZERO);

		glBindTexture(GL_TEXTURE_2D, r.currentTexture.getImageMask());
		// With top radius 0 and height 0, the cylinder is drawn as a flat disc of radius r.size
		// with 16 slices. It is drawn twice, first with the mask and then with the image.
		cylinder.draw(r.size, 0, 0, 16, 16);
		
										glBlendFunc(GL_ONE, GL_ONE);
		
		glBindTexture(GL_TEXTURE_2D, r.currentTexture.getImage());
		cylinder.draw(r.size, 0, 0, 16, 16);
		
		
		}
		

		if (abo instanceof HangingSpikeBall) {

		HangingSpikeBall r = (HangingSpikeBall) abo;
		
										// The spike ball gets a single pass with no mask.
										glBlendFunc(GL_SRC_ALPHA, GL_ZERO);

		glBindTexture(GL_TEXTURE_2D, r.image);
		cylinder.draw(r.getSize(), 0, 0, 16, 16);
		}
		
		glPopMatrix();
		
		
	}
	
	/**
	 * Draws a bar 20 units wide whose height is 5 units per health point. Health 10 gives a bar
	 * from y to y+50. Nothing is drawn when there is no hero.
	 */
	public void renderHealthMeter(float x, float y) {

		if (Main.hero != null) {

		glColor4f(1.0f, 0.1f, 0.0f, 1.0f);

		int h = Main.hero.getHealth();

		glBegin(GL_QUADS);
		glVertex2f(x, y + h * 5.0f);
		glVertex2f(x + 20, y + h * 5.0f);
		glVertex2f(x + 20, y);
		glVertex2f(x, y);
		glEnd();

		}
	}

	public void renderBox(Body body, boolean alpha, String type, AbstractObject abo) {

		// Because alpha is set to false here, the STATIC and DYNAMIC paths below always start with
		// colour alpha 0.5.
		alpha = false;

		if (Main.debug) System.out.println("(renderBox) rendering...");

		Box box = (Box) body.getShape();
		
		Vector2f[] pts = box.getPoints(body.getPosition(), body.getRotation());
		
		Vector2f v1 = pts[0];
		Vector2f v2 = pts[1];
		Vector2f v3 = pts[2];
		Vector2f v4 = pts[3];
		
	
		glEnable(GL_DEPTH_TEST);
		glDisable(GL_BLEND);

		// These type strings are compared one after another. Each one casts abo to the class for
		// that type, so a type string must match the object's real class.
		if (type.equals("POTION")) { 

			GraphicObject go = (GraphicObject)abo;

			renderMaskedImage(go.getCurrentImagePair(), go);
		}

		if(type.equals("CHARACTER")) { 

			Character c = (Character)abo;

			renderMaskedImage(c.getCurrentImagePair(), c);
		}

		if (type.equals("HERO")){

			renderMaskedImage(Main.hero.getCurrentImagePair(), Main.hero);
		}

		if (type.equals("WANDPARTICLE")) {

			Particle w = (Particle)abo;

			renderMaskedImage(w.getCurrentImagePair(), w);
		}

		if (type.equals("STATIC")) {

			if(!alpha)
				glColor4f(1, 1, 1, 0.5f);
			else
				glColor4f(1, 1, 1, 1f);

			StaticObject sto = (StaticObject)abo;

			glEnable(GL_TEXTURE_2D);

			glBindTexture(GL_TEXTURE_2D, Main.currentTheme
							.staticImage);

			glBegin(GL_QUADS);
			glTexCoord2f(0, 0);
			glVertex2f(v1.x, v1.y);
			glTexCoord2f(1, 0);
			glVertex2f(v2.x, v2.y);
			glTexCoord2f(1, 1);
			glVertex2f(v3.x, v3.y);
			glTexCoord2f(0, 1);
			glVertex2f(v4.x, v4.y);
			glEnd();

		}

		if (type.equals("SPRING")) {

			Spring sto = (Spring)abo;

			renderMaskedImage(sto.getCurrentImagePair(), sto);
		}

		if (type.equals("DYNAMIC") || type.equals("TRAPPLATFORM")) {

			if(!alpha)
				glColor4f(1, 1, 1, 0.5f);
			else
				glColor4f(1, 1, 1, 1f);

			DynamicObject sto = (DynamicObject)abo;

			glEnable(GL_TEXTURE_2D);

			glBindTexture(GL_TEXTURE_2D, sto.getImage());

			// A TrapPlatform turns off depth testing, fades by its fall alpha and uses the theme's
			// static texture. Depth testing is turned back on at the end of the method.
			if (abo instanceof TrapPlatform) {
				

				glEnable(GL_BLEND);
				glDisable(GL_DEPTH_TEST);
				glBlendFunc(GL_SRC_ALPHA, GL_ZERO);
										
				TrapPlatform tp = (TrapPlatform)abo;
				
				float fallAlpha = tp.getFallAlpha();
				
				glColor4f(1,1,1,fallAlpha);

				glBindTexture(GL_TEXTURE_2D, Main.currentTheme
						.staticImage);
			}
			
			if (abo instanceof FallingPlatform) {


				glEnable(GL_BLEND);
				glDisable(GL_DEPTH_TEST);
				glBlendFunc(GL_SRC_ALPHA, GL_ZERO);

				FallingPlatform tp = (FallingPlatform)abo;

				glColor4f(1, 1, 1, 1);
				glBindTexture(GL_TEXTURE_2D, Main.currentTheme
						.staticImage);
			}

			glBegin(GL_QUADS);
			glTexCoord2f(0, 0);
			glVertex2f(v1.x, v1.y);
			glTexCoord2f(1, 0);
			glVertex2f(v2.x, v2.y);
			glTexCoord2f(1, 1);
			glVertex2f(v3.x, v3.y);
			glTexCoord2f(0, 1);
			glVertex2f(v4.x, v4.y);
			glEnd();

		}

		// This restores the depth test that the TrapPlatform path turned off.
		if (abo instanceof TrapPlatform) {
			glEnable(GL_DEPTH_TEST);
			}
				
		}

	public void renderKarmaMeter(float x, float y) {
		glDisable(GL_TEXTURE_2D);
		float blue = 0.0f;
		float red = 0.0f;
		
		// Colour intensity is karma divided by 30. Karma 15 gives blue 0.5, and karma -30 gives
		// red 1.
		if (Main.magicWand.getKarma() >= 0) {
			blue = Main.magicWand.getKarma() / 30.0f;
			red = 0.0f;
		}

		if (Main.magicWand.getKarma() < 0) {
			red = Math.abs(Main.magicWand.getKarma()) / 30.0f;
			blue = 0.0f;
		}

		glColor4f(red, 0.1f, blue, 1.0f);
		glBegin(GL_QUADS);
		// Bar height equals karma, so negative karma draws the bar downward from y.
		glVertex2f(x, y + (Main.magicWand.getKarma()));
		glVertex2f(x + 5, y + (Main.magicWand.getKarma()));
		glVertex2f(x + 5, y);
		glVertex2f(x, y);
		glEnd();
	}

	public void renderLives(int x, int y) {
		if (Main.hero != null) {

			// Each life icon is 20 by 20 and placed 25 units above the previous one, leaving a
			// 5-unit gap. Three lives put icons at y, y+25 and y+50.
			for (int i = 0; i < Main.hero.getLives(); i++) {
				renderMaskedImage(x, y + i * 25.0f, 20.0f, 20.0f,
						Main.livesImage);
			}

		}
	}
	

	public void renderImage(int image) {

		// Resets the current matrix, so the full-screen quad is drawn without any transform
		// applied earlier.
		glLoadIdentity();

		glBlendFunc(GL_SRC_ALPHA, GL_ONE);
		glDisable(GL_DEPTH_TEST);
		glEnable(GL_TEXTURE_2D);
									
		glColor4f(1, 1, 1, 1f);

		glBindTexture(GL_TEXTURE_2D, image);
		
		glBegin(GL_QUADS);
		glTexCoord2f(0, 0);
		glVertex2f(0, 0);
		glTexCoord2f(0, 1);
		glVertex2f(0, Main.height);
		glTexCoord2f(1, 1);
		glVertex2f(Main.width, Main.height);
		glTexCoord2f(1, 0);
		glVertex2f(Main.width, 0);
		glEnd();
		
	}

}
