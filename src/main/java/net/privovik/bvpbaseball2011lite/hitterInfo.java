package net.privovik.bvpbaseball2011lite;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;

/**
 * Runtime state of the hitter on screen, including sprites, pose counters and touch coordinates.
 */
public class hitterInfo
{
	int who;
	
	// ÁÂ¿ì, »óÇÏ ÆØ
	int guessPos; // ÃßÃø ¹æÇâ(ÁÂ¿ì,»óÇÏ)
	
	// ÆÄ¿ö¸·/ÄÁÅÃÆ® ¸¸È­¿œÀÎÁö
	int powtype;
	
	// ÁÂÅ¸ÀÔ
	int handside;
	
	Sprite spr_guesszone;
	
	// Ä³ÁýÅÍ Åž¾÷ÁŠ
	Sprite spr_hitmark; // Ä³ÁýÅÍ Åž¾÷ÁŠ ½ºÇÁ¶óÀÌÆ®
	
	// ÆÄ¿öÇÚÅÍÀÏ °æ¿ì¿¡ºÎÅÍ²ö Ç¥œÃ
	Sprite spr_powermark; // Ä³ÁýÅÍ Åž¾÷ÁŠ ½ºÇÁ¶óÀÌÆ®
	
	boolean on;
	
	int state; // ÇöÀç »óÅÂ
	
	// Ä³ÁýÅÍ ½ºÀÏ¶óŒÇ
	// Player Sprite
	Sprite spr[] = new Sprite[11]; 
	
	// ÇÖÅ¶ ¿öÅý Sprite
	Sprite spr_bat; // ¹æÇâ
	int spr_cnt; // Sprite °¹¼ö
	
	// ÇÖÅž ¿öÅý Sprite
	Sprite spr_ready[] = new Sprite[9]; // ¹æÇâ
	
	int spr_ready_cnt; // Ready Sprite °¹¼ö
	int spr_swing_cnt; // Swing Sprite °¹¼ö
	
	float batX, batY; // ÇÖ ¿öÅý ½ÃÀÛÁÂÇ¥
	float x, y; // ÆäÀÌÁî ÁÂÃø ÀÌµ¿ÁÂÇ¥ 
	
	Text name_txt;
	
	float Cx, Cy; // ¾îÇÃ½Ã ¿ø¸ð¾ç ÁÂÇ¥
	
	int actCount;
	int actNum;
	
	float mouCX; // ¸¶¿ì½º ŒÒÀÌÀüÀ§ÃÄ XÀÇ ÃÊ±â°ª

	float mouCY;// ¸¶¿ì½º ŒÒÀÌÀüÀ§ÃÄ YÀÇ ÃÊ±â°ª
	
	// Å¸°Ý ÁÂÇ¥
	float hitX;
	float hitY;
}
