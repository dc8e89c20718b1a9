package net.privovik.bvpbaseball2011lite;

/**
 * Stored team data: two pitcher and two hitter indices.
 */
public class teamDataInfo {
	
	// Âù ¼ø¹ø / Æ÷½ºÀ½ÀÇ °æ¿ì Æ¯Á¤ Å§ Ž©±¹ÀÏ¶§ŸŒá º¯°æ°¡ ÇÊ¿äÇÒ¼ö¹Û¿¡ ¾øÀ¸¹Ç·Î º¯°æÇÒ ºÒÇÊ¿ä ÀÚ±ÞÇÊ¿ä
	int rank;
	
	// ÆÀ ÀÌ¸§
	String name;

	// ÇÑŽÙÀÌŽž µë 2¸íŸž ÇÑÆÀ²öŸß ÀÚ±ÞÇÑŽÙ
	int pitcherlist[] = new int[2];
		
	// ŸðŸîžòž¶ŽÙ °ÔÀÓÇÔžž ÀõÀå
	int hitterlist[] = new int[2]; // 1¿î ·Î½Ã/ž®»ç/¿îÁî¸Þ 
}
