package leveleditor;

import net.phys2d.math.Vector2f;

/**
 * ContactChecker class is like the contactDetection 
 * class which is used to decide if the character is inside
 * a physics object
 * 
 *
 * 
 */
public class ContactChecker 
{
	/**
	 * checks if the given position is inside given object
	 * @param points points of the object
	 * @param x X position to be checked
	 * @param y Y position to be checked
	 * @return if the given point is inside the object
	 */
	public boolean insidePoly ( Vector2f[] points, int x, int y )
	{
		// This is the last index; the loop tests the edge from each point to the next, and the
		// closing edge from last to first is handled after the loop.
		int numofpoints = points.length - 1;
		float diff = 9999.0f;
		float yTop = 0.0f, yLow = 0.0f, xLeft = 0.0f, xRight = 0.0f;
		
		for ( int i = 0; i < numofpoints; i++ )
		{
			Vector2f point1 = points[i];
			Vector2f point2 = points[i + 1];
			
			float xp1 = point1.getX();
            float yp2 = point2.getY();
            float yp1 = point1.getY();
            float xp2 = point2.getX();

            // A vertical edge makes this slope infinite, and at x equal to its end the product is
            // NaN, so that edge never counts.
            float angle = (yp2-yp1) / (xp2-xp1);
            
            // Swapping makes xp1 the left end; the slope is unchanged because both differences
            // flip sign.
            if ( xp2 < xp1 )
            {
                  float tmp = xp2;
                  xp2 = xp1;
                  xp1 = tmp; 
                  
                  float tmp2 = yp2;
                  yp2 = yp1;
                  yp1 = tmp2; 
            }
            
            // Counters run 0, 1, 2, 1, 2: 1 means an odd number of edges on that side at this x,
            // and 2 an even non-zero number.
            if ( x > xp1 && x <= xp2 && y < yp1 + angle * ( x - xp1 ) )
            {
                yTop ++;
                if ( yTop == 3.0f )
                	yTop = 1.0f;
            }

            if ( x > xp1 && x <= xp2 && y > yp1 + angle * ( x - xp1 ) )
            {
                yLow ++;
                if ( yLow == 3.0f )
                	yLow = 1.0f;
            }
            	
		}
		
        float xp1 = points[0].getX();
        float xp2 = points[numofpoints].getX();
        float yp1 = points[0].getY();
        float yp2 = points[numofpoints].getY();
        
        // Zero and equal coordinates are nudged by different tiny amounts so the closing edge's
        // slope never has a zero denominator.
        if ( xp2 == 0 )
        	xp2 = 0.001f;
        if ( yp2 == 0 )
        	yp2 = 0.0001f;
        if ( xp1 == 0 )
        	xp1 = 0.00001f;
        if ( yp1 == 0 )
        	yp1 = 0.000001f;
        
        if ( yp2 == yp1 )
        	yp2 += 0.001f;
        
        if ( xp2 == xp1 )
        	xp1 += 0.001f;
        
        float angle = (yp2-yp1) / (xp2-xp1);
        
        if ( xp2 < xp1 )
        {
              float tmp = xp2;
              xp2 = xp1;
              xp1 = tmp; 
              
              float tmp2 = yp2;
              yp2 = yp1;
              yp1 = tmp2; 
        }
        
        
        
        // Every edge, this one too, takes x past its left end up to its right end, so a vertex
        // shared by two edges is counted once.
        if ( x > xp1 && x <= xp2 && y > yp1 + angle * ( x - xp1 ) )
        {
            yLow ++;
            if ( yLow == 3 )
            	yLow = 1;
        }
        
        if ( x > xp1 && x <= xp2 && y < yp1 + angle * ( x - xp1 ) )
        {
            yTop ++;
            if ( yTop == 3 )
            	yTop = 1;
        }
       
          
        // Inside only when an odd number of edges lies on each side at this x; a square has one
        // above and one below.
        if ( yLow == 1 && yTop == 1 )
        	return true;
        else
        	return false;
	}
	
}
