/*
 * Holds a hitter's stored values and name, with no behavior of its own.
 */
package net.privovik.bvpbaseball2011lite;

public class hitterDataInfo {
	int contact;
	int handside;
	
	int power;
	int powtype;
	
	String name;
}
