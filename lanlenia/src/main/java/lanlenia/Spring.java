/*
 * A fixed physics box that launches other objects. act replaces the given body's force with a
 * purely vertical SPRING_FORCE. The action area sits one spring height below the position, at a
 * third of the width and half the height. update only moves that area.
 */
package lanlenia;

import net.phys2d.raw.StaticBody;
import net.phys2d.raw.shapes.Box;

public class Spring extends GraphicObject {

        public ImagePair images;

        public ImagePair getCurrentImagePair(){
                return images;
        }

        public Spring(int x, int y) {

                setOldX(x);
                setOldY(y);
                images = new ImagePair(Globals.GFXPath, "bojoing.bmp");

                width = Globals.springWidth;
                height = Globals.springHeight;

                actionArea = new BoundingBox(x, y + Globals.springHeight,
                                Globals.springWidth / 3, Globals.springHeight / 2);

                body = new StaticBody("SPRING", new Box(width, height));
                body.setPosition(x, y);
        }

        public void act(AbstractObject b) {

                // setForce sets rather than adds, so any horizontal force on the body becomes 0 at
                // this moment.
                b.body.setForce(0, Globals.SPRING_FORCE);
        }

        public void update() {

                updateActionArea();

        }

}
