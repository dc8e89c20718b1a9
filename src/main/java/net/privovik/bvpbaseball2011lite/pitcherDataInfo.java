package net.privovik.bvpbaseball2011lite;

/**
 * Stored attributes of one pitcher. The four pitch arrays are parallel: index i describes the same
 * pitch in each one.
 */
public class pitcherDataInfo implements Constants
{
	int throwtype; 
	int handside;
	
	int pitchtype[] = new int[MAX_HAVEPITCHTYPE]; // ±¸Áú, ÆÐ½ºÆ®, ŒŒÄ¿³­, Ä¿ºê, Ä¿ÅÍ, ÅõŒîÀå
	int pitchspd[] = new int[MAX_HAVEPITCHTYPE]; // ±¸Áú, ÆÐ½ºÆ®, ŒŒÄ¿³­, Ä¿ºê, Ä¿ÅÍ, ÅõŒîÀå
	int pitchmov[] = new int[MAX_HAVEPITCHTYPE]; // ±¸Áú, ÆÐ½ºÆ®, ŒŒÄ¿³­, Ä¿ºê, Ä¿ÅÍ, ÅõŒîÀå
	int pitchctrl[] = new int[MAX_HAVEPITCHTYPE]; // ±¸Áú, ÆÐ½ºÆ®, ŒŒÄ¿³­, Ä¿ºê, Ä¿ÅÍ, ÅõŒîÀå
	
	String name;
}
