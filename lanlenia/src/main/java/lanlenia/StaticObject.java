/*
 * An immovable textured box. create loads the texture, stores the size truncated to ints and
 * builds a StaticBody of the exact float size at the given position. The named constructor just
 * calls create. copy makes a new box of the same size and rotation at another spot.
 */
package lanlenia;

import net.phys2d.raw.StaticBody;
import net.phys2d.raw.shapes.Box;

public class StaticObject extends AbstractObject {

        private int image;

        public float getWidth() {
                return width;
        }

        public float getHeight() {

                return height;
        }

        public void setWidth(float w) {
                // The width is truncated, so 10.9 becomes 10, but an existing body keeps the size
                // it was built with.
                width = (int) w;
        }

        public void setHeight(float h) {
                height = (int) h;
        }

        public int getImage() {

                return image;

        }

        /**
         * The body stays null until create is called, so update or rotate calls before then have
         * no body to use.
         */
        public StaticObject() {

        }

        public void create(String name, float w, float h, int xp, int yp) {

                GraphicTool g = new GraphicTool();
                image = g.loadTexture(Globals.GFXPath + "textuuribox.bmp");

                width = (int) w;
                height = (int) h;

                x = xp;
                y = yp;

                body = new StaticBody(name, new Box(w, h));
                body.setPosition(x, y);

        }

        public StaticObject(String name, float w, float h, int x, int y) {

                create(name, w, h, x, y);
        }

        public StaticObject copy(int x, int y) {
                // The copy's name gains "_copy", and its size comes from the truncated int width
                // and height.
                StaticObject so = new StaticObject(getName() + "_copy", getWidth(),
                                getHeight(), x, y);
                so.body.setRotation(body.getRotation());
                return so;
        }

        public void RotateRight() {
                // phys2d rotations are in radians, so each call turns the body about 11.5 degrees.
                body.setRotation(body.getRotation() + 0.2f);
        }

}
