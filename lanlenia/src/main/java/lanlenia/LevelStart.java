/*
 * Marks a level start drawn with endpoint.bmp. Until it is positioned, update moves it to the
 * mouse each frame and keeps its bounding box in step.
 */
package lanlenia;

/**
 * Class for the player's starting point
 */
public class LevelStart extends DecorativeObject
{
    private ImagePair selectedImage;
    public BoundingBox bbox;
    public boolean selected = true;

    public LevelStart (float xp, float yp, float wi, float he)
    {
        selectedImage = new ImagePair(Globals.GFXPath, "endpoint.bmp");
        x = (int) xp;
        y = (int) yp;
        a_update (xp,yp);
        width = (int) wi;
        height = (int) he;

        setImagePair (selectedImage);
        // Bounding box
        bbox = new BoundingBox (x, y, wi/2, he/2);
    }

    @Override
    public void update()
    {
            // The bounding box moves only while the marker follows the mouse; once positioned, x
            // and y stay fixed.
            if (!getIsPositioned())
            {
                x = (int) Main.getMouseX();
                y = (int) Main.getMouseY();
                bbox.update(x,y);
            }
        a_update (x,y);
    }

}
