/*
 * An axis-aligned box stored as its four edges around a centre, with w and h as half-extents and
 * an optional offset of the edges from the centre.
 */
package lanlenia;

public class BoundingBox {

	public float x;
	public float y;
	
	public float w;
	public float h;
	
	public float xleft;
	public float xright;
	
	public float ytop;
	public float ylow;
	
	public float oldx;
	public float oldy;
	
	public BoundingBox() {
		
	}
	
	/**
	 * Shifts the edges by the move since the last call, which keeps both the size and the offset:
	 * a box at 10 with xleft 5 that moves to 15 gets xleft 10.
	 */
	public void update(float xp, float yp){
		x = xp; y = yp;
		float xdiff = x - oldx;
		float ydiff = y - oldy;
		xright += xdiff;
		xleft += xdiff;
		ytop += ydiff;
		ylow += ydiff;
		
		oldx = x;
		oldy = y;
	}
	
	public BoundingBox(float xp, float yp, float width, float height, float adjustX, float adjustY) {
		x = xp; y = yp;
		w = width; h = height;
		
		ytop = adjustY+yp+height;
		ylow = adjustY+yp-height;
		xleft = adjustX+xp-width;
		xright = adjustX+xp+width;
		
		oldx = xp;
		oldy = yp;
		
	}
	
	public BoundingBox(float xp, float yp, float width, float height) {
		x = xp; y = yp;
		w = width; h = height;
		
		ytop = yp+height;
		ylow = yp-height;
		xleft = xp-width;
		xright = xp+width;
		
		oldx = xp;
		oldy = yp;
		
	}
	
	/**
	 * The comparisons are strict, so a point lying on an edge counts as outside.
	 */
	public boolean isPointinside(float pointX, float pointY){
		if (pointX > xleft && pointX < xright)
			if (pointY > ylow && pointY < ytop)
				return true;
		
		return false;
	}
}
