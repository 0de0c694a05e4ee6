/*
 * A decorative tile drawn with the current theme's static image. Its update makes it follow the
 * mouse until placed, and it sets isVisible to false only while the hero's position lies inside
 * its box.
 */
package leveleditor;

public class SecretTile extends DecorativeObject {

    public boolean isVisible;

	public SecretTile(int xp, int yp, int w,int h) {
		width=w;
		height=h;
        x=xp;
		y=yp;
		bbox=new BoundingBox(x,y,width,height);
		// Main.currentTheme must be set before a tile is built, since the theme's static image
		// name is read here.
		ImagePair ip=new ImagePair(Globals.GFXPath,Main.currentTheme.staticImageName,"msk_rock.bmp");
		setImagePair(ip);
	}
	
	public void update()
	{
		if(!getIsPositioned())
		{
		x=(int) Main.getMouseX();
		y=(int) Main.getMouseY();
	    bbox.update(x,y);
		}
        if(Main.hero!=null)
        {
            if(bbox.isPointinside(Main.hero.getX(),Main.hero.getY()))
            {
                isVisible=false;
            }
            else
            {
              isVisible=true;
            }
	}
        else
        {
            isVisible=true;
        }


}

}
