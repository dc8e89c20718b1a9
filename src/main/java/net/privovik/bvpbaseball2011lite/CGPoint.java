/*
 * Holds a two-dimensional float point that starts at (0, 0).
 */
package net.privovik.bvpbaseball2011lite;

public class CGPoint {
	float x;
	float y;
	
	public CGPoint()
	{
		x = 0;
		y = 0;
	}
}
