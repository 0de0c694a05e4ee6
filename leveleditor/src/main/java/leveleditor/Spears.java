/*
 * Spikes that kill the hero: while the hero's position is inside their box, update hits him for
 * one more than his remaining health. Unplaced spears follow the mouse.
 */
package leveleditor;

public class Spears extends DecorativeObject {

	public boolean selected=false;
	private ImagePair image;

	private int damage=10;
	public BoundingBox bbox;
	public Spears(float xp, float yp, float wi, float he) {
		image=new ImagePair(Globals.GFXPath,"spears.bmp");
		x=(int)xp;
		y=(int)yp;
		width=(int)wi;
		height=(int)he;
		setImagePair(image);
		bbox=new BoundingBox(x,y,wi/2,he/2);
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
				// Health plus one makes the hit larger than whatever health is left; a hero with
				// 30 health takes 31.
				Main.hero.hit(Main.hero.getHealth()+1);
			}
        }
		
	}
}
