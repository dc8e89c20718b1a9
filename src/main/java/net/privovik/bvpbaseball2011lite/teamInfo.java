package net.privovik.bvpbaseball2011lite;

/**
 * Per-game team state. Every array of 2 shares its first index with pitcherlist or hitterlist.
 */
public class teamInfo implements Constants {
	
	boolean userCtrl;
	
	// ÇÖÅ¶ÀÌŽÙ ÇöÀç ŸîÁŠ ÇÖÅ¶ÀÎÁö
	int whoPitching;
	// ÇÖÅ¶ÀÌŽÙ ÇöÀç ŸîÁŠ ÇÖÅ¶ÀÎÁö
	int whoHitting;  
	
	int whichteam;
		
	// ÇÑŽÙÀÌŽž µë 2¸íŸž ÇÑÆÀ²öŸß ÀÚ±ÞÇÑŽÙ
	int pitcherlist[] = new int[2];
	// ÇöÁŠŸÆÀÌÀÇ ÄÁµð¼Ç°ª
	int pcondition[] = new int[2];
	// ÇöÀç ÆÀ¿¡ŽëÇÑ ÀÌ¹ù°ÔÀÓÀÇ ŸùŽÙÀÌÆÀ¾÷º¯°æÄ¡  
	int padjall[][] = new int[2][MAX_HAVEPITCHTYPE]; // 4±¸Á¾³ç°Ì ´ë±Ø±â±¸
	
	// ŸðŸîžòž¶ŽÙ °ÔÀÓÇÔžž ÀõÀå
	int hitterlist[] = new int[2]; // 1¿î ·Î½Ã/ž®»ç/¿îÁî¸Þ 
	
	// ÇöÀç ŸÆÀÌÀÇ ÄÁµð¼Ç°ª
	int hcondition[] = new int[2];
	// ÇöÀç ŽÙÀÌŽÙ¾÷º¯°æÄ¡  
	int hadjpower[] = new int[2];
	int hadjctrl[] = new int[2];
	
	float pitchspdAdj[][] = new float[2][MAX_HAVEPITCHTYPE];
	float pitchmovAdj[][] = new float[2][MAX_HAVEPITCHTYPE];
}
