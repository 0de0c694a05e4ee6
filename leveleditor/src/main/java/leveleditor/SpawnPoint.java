/*
 * A spawn point that switches to its lit image once the hero's position enters its box. Selection
 * stays on after the hero leaves. It is cleared only when another spawn point in
 * Main.decorativeObjectVector becomes selected, so at most one stays lit after an update.
 */
package leveleditor;

public class SpawnPoint extends DecorativeObject {

	public boolean selected=false;
	private ImagePair selectedImage=new ImagePair(Globals.GFXPath,"savepointOn.bmp");
	private ImagePair notSelectedImage=new ImagePair(Globals.GFXPath,"savepoint.bmp");
	public BoundingBox bbox;
	public SpawnPoint(float xp, float yp, float wi, float he) {
		x=(int)xp;
		y=(int)yp;
		width=(int)wi;
		height=(int)he;
		setImagePair(notSelectedImage);
		// The box is given half of width and height, so a 64 by 64 point passes 32 and 32.
		bbox=new BoundingBox(x,y,wi/2,he/2);
	}
	
	public void update()
	{
		if(Main.hero!=null)
        {
			if(bbox.isPointinside(Main.hero.getX(),Main.hero.getY()))
			{
				selected=true;
			}
        }
        if(!getIsPositioned())
        {
        x=(int) Main.getMouseX();
        y=(int) Main.getMouseY();
        bbox.update(x,y);
        }
		if(!selected)
		{
			setImagePair(notSelectedImage);
		}
		else
		{
			setImagePair(selectedImage);
			for(int i=0;i<Main.decorativeObjectVector.size();i++)
			{
				DecorativeObject d=(DecorativeObject) Main.decorativeObjectVector.get(i);
				if(d instanceof SpawnPoint)
				{
					SpawnPoint sp=(SpawnPoint)d;
					if(!sp.equals(this))
					{
					    sp.selected=false;
					}
				}
			}
		}
		
	}
	

}
