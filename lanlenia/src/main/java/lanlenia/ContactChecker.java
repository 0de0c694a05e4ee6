/*
 * A point-in-polygon test that walks the edges from points[i] to points[i+1], then the closing
 * edge from the last point back to the first. For each edge whose x span holds the point, it
 * counts whether the edge lies above or below the point.
 */
package lanlenia;

import net.phys2d.math.Vector2f;

public class ContactChecker {

	
	public boolean insidePoly(Vector2f[] points, int x, int y)
	{
		int numofpoints = points.length-1;
		
		float diff = 9999;
		
		float yTop=0, yLow=0, xLeft=0, xRight=0;
		
		for (int i = 0; i < numofpoints; i++){


			Vector2f point1 = points[i];
			Vector2f point2 = points[i+1];
			
			
			float xp1 = point1.x;
			float yp2 = point2.y;
			float yp1 = point1.y;
			float xp2 = point2.x;	
			
			float angle = (yp2-yp1)/(xp2-xp1);
			
			if (xp2 < xp1)
			{
				float tmp = xp2;
				xp2 = xp1;
				xp1 = tmp;
				
				tmp = yp2;
				yp2 = yp1;
				yp1 = tmp;
			}
			
			// The counters run 1, 2, 1, 2, so a value of 1 means an odd number of edges; a
			// vertical edge never passes the x test, so its undefined slope is never used.
			if (x > xp1 && x <= xp2 && y < yp1 + angle*(x-xp1)) {yTop += 1;
			if (yTop == 3) {yTop = 1;}
			}
			if (x > xp1 && x <= xp2 && y > yp1 + angle*(x-xp1)) {yLow += 1;
			if (yLow == 3) {yLow = 1;}
			}
			
		}
		
		float xp1 = points[0].x;
		float xp2 = points[numofpoints].x;
		
		float yp1 = points[0].y;
		float yp2 = points[numofpoints].y;
		
		// Zero coordinates and equal endpoints are nudged by small amounts before the slope is
		// taken, which shifts the closing edge slightly.
		if (xp2 == 0) xp2 = 0.001f;
		if (yp2 == 0) yp2 = 0.0001f;
		if (xp1 == 0) xp1 = 0.00001f;
		if (yp1 == 0) yp1 = 0.000001f;
		
		if (yp2 == yp1) yp2 += 0.001f;
		if (xp2 == xp1) xp1 += 0.001f;
		
		float angle = (yp2-yp1)/(xp2-xp1);
		
		if (xp2 < xp1)
		{
			float tmp = xp2;
			xp2 = xp1;
			xp1 = tmp;
			
			tmp = yp2;
			yp2 = yp1;
			yp1 = tmp;
		}
		
		// Every edge, this one too, takes x past its left end up to its right end, so a vertex
		// shared by two edges is counted once.
		if (x > xp1 && x <= xp2 && y > yp1 + angle*(x-xp1)) {yLow += 1;
		if (yLow == 3) {yLow = 1;}
		}
		if (x > xp1 && x <= xp2 && y < yp1 + angle*(x-xp1)) {yTop += 1;
		if (yTop == 3) {yTop = 1;}
		}
		
		// The point is inside when the counts above and below are both odd: the triangle
		// (0,0),(10,0),(5,10) with point (5,5) has one edge below and the closing edge above, so
		// it returns true.
		if (yLow == 1 && yTop == 1) return true;
		else return false;
	}
}
