/*
 * Gives a drawable object an image pair and an action area that updateActionArea keeps moving with
 * its physics body.
 */
package leveleditor;

public class GraphicObject extends AbstractObject {

	private ImagePair image = null;
	
	public BoundingBox actionArea = null;
	private int[] actionImage;

	public GraphicTool graphicTool = new GraphicTool();
	
	private float oldx;
	private float oldy;
	
	
	
	public GraphicObject(){
		
	}
	
	public ImagePair getCurrentImagePair(){
		return image;
	}
	
	public void setCurrentImagePair(ImagePair ip){
		image = ip;
	}
	
	@Override
	public float getWidth()
	{
		return width;
	}
	
	@Override
	public float getHeight(){
		return height;
	}
	
	public void setWidth(float w){
		width = (int)w;
	}
	
	public void setHeight(float h){
		height = (int)h;
	}
	
	

	public float getOldX()
	{
		return oldx;
	}
	public float getOldY()
	{
		return oldy;
	}
	
	public void setOldY(float y){
		oldy = y;
	}
	
	public void setOldX(float x){
		oldx = x;
	}
	
	/**
	 * Shifts all four edges by the body's movement since the last call, then records the new
	 * position. For example, old (100,50) and body now at (104,48) moves each edge by +4 in x and
	 * -2 in y. oldx/oldy must start at the spawn point.
	 */
	public void updateActionArea(){
		actionArea.x = body.getPosition().getX();
		actionArea.y = body.getPosition().getY();
		
		float xdiff = (actionArea.x - oldx);
		float ydiff = (actionArea.y - oldy);
		actionArea.xright += xdiff;
		actionArea.xleft += xdiff;
		actionArea.ytop += ydiff;
		actionArea.ylow += ydiff;
		
		oldx = body.getPosition().getX();
		oldy = body.getPosition().getY();
	}
}
