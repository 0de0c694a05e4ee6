package leveleditor;

//==================================================
/**
 * marks start and end locations
 */
//==================================================

public class LevelStart extends DecorativeObject
{
    //==================================================
    /**
       The texture that we want to use
    **/
    //==================================================
    
    private ImagePair selectedImage;
    
    //==================================================
    /**
       The bounding box for this level object
    **/
    //==================================================
    
    public  BoundingBox bbox;
    
    //==================================================
    /**
       The flag if the object is selected or not
    **/
    //==================================================
    
    public boolean selected = true;

    //==================================================
    /**
       The constructor needs width,height and position
       of the level start/end marker
    **/
    //==================================================


    public LevelStart( float xp, float yp, float wi, float he)
    {
	// Start and end markers both use endpoint.bmp.
	selectedImage = new ImagePair(Globals.GFXPath, "endpoint.bmp");
	
	x = (int)xp;
	y = (int)yp;
	// a_update gets the float position, while x and y keep only the truncated int part.
	a_update(xp,yp);
	width = (int)wi;
	height = (int)he;
	
	setImagePair(selectedImage);
	
	// The box gets half the width and height, e.g. a 40 x 20 marker passes 20 and 10.
	bbox = new BoundingBox(x,y,wi/2.0f,he/2.0f);
	
	
    }

    //==================================================
    /**
       The game loop iterates through all objects and 
       calls their update() function. In here we have
       to adjust our marker.
    **/
    //==================================================
    
    public void update()
    {
        // Until it is placed, the marker follows the mouse. Only then is the box moved.
        if(getIsPositioned() == false)
        {
            x = (int)Main.getMouseX();
            y = (int)Main.getMouseY();
			
            bbox.update(x,y);
        }
           
        a_update(x, y);
    }
}
