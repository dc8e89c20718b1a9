package net.privovik.bvpbaseball2011lite;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;

/**
 * Runtime state of the pitcher and the ball in flight.
 */
public class pitcherInfo implements Constants {
	int who;
	
	float accuracy; // ÀÌµ¿ ¹æÇâ
	float accuracyLimit; // ÃÖŽë ÀÌµ¿ ¹æÇâ

	int accuracyDir; // ÀÌµ¿ ¹æÇâ
	int accuracyCheck; // ÃÊÁ¡ ÀÌµ¿ Ã¼Å©
	
	int pitchtype;
	int pitchtypeI;
	float pitchtypeSpd;
	float pitchtypeMov;
	float pitchtypeCtrl; // ÆÐ½ºÆ®, Ã¼ÀÎÁö, Ä¿ºê, ŒŒºí±â, ¿øŒÃ, ÅõŒîÀå, Ä¿ÅÍ, ÇÓ¸®ÄÃ 
	
	int throwtype; // ·çÅ°³¯ÄÝÅ°³½,¹öÆ°ÁöŸÁÅë°ú½Ã ŒÖ¹èÇÃŸæ ÀúÀå 
	
	int handside;
	
	boolean on;
	
	int state;
	
	float mouCX; // ¸¶¿ì½º ŒÒÀÌÀüÀ§ÃÄ XÀÇ ÃÊ±â°ª
	float mouCY;// ¸¶¿ì½º ŒÒÀÌÀüÀ§ÃÄ YÀÇ ÃÊ±â°ª
	
	
	// ÇÖÅ¶À» ´øÁø ÁÂÇ¥
	float pitX, pitY;
	
	Sprite spr_pitchcircle; // Sprite Ã¼Å©°¡ »õ±â À§ÇÏ¿©
	
	float pitchBSX, pitchBSY;
	
	// ·±³Ê Ãâ¹ßÁ¡
	float bx, by;
	float bsx, bsy; // »ý¼ºÇÏ¿©¹ö/»ý¼ºÇÑ°ÅÀÇ Ãâ¹ß/ÆÄÆ®³Ê°¡ ÇÑÀ§Ä¡
	
	Sprite spr_ball; // œÂŸî break½Ã ÁÖÀÚ À§Ä¡ Sprite Variable
	Sprite spr_ballshadow; // œÂŸî break½Ã ÁÖÀÚ À§Ä¡ Sprite Variable
	Sprite spr_balltarget;
	
	// °øÀÇ Sprite
	float ballSx, ballSy;
	float ballDx, ballDy;
	
	// ±×¸²ÀÚ Sprite
	float shadowSy;
	float shadowDy;
	
	int ballstate; // ¿Þ¿ÀÀÓ, ¿ì¿ÀÀÓ, œÂŸî, ¹«¸®ÃÊ±¸ÁúÀÎÁöŸ¦ °áÁ¤
	float ballFrame;
	float ballFrameSpd; // º¯È­¿ÜÀÇ ±âº»ŽÜÀ§´Â 1À¸·Î
	float ballFrameMax;
	
	/**
	 * The fixed length 16 caps the number of pitcher pose sprites.
	 */
	Sprite spr[] = new Sprite[16]; 
	
	int actCount;
	int actNum;
	
	int spr_cnt;
	
	Text name_txt;
	
	/**
	 * Five check-font sprites.
	 */
	Sprite spr_checkfont[] = new Sprite[5]; // ÄšÆ®ŸË Ã¼Å©ÆùÆ® ½ºÇÁ¶óÀÌÆ®
	
	/**
	 * One label per pitch slot, sized like the pitch arrays in pitcherDataInfo.
	 */
	Text pitchtype_txt[] = new Text[MAX_HAVEPITCHTYPE];
	
}
