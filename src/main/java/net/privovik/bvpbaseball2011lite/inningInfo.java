/*
 * Holds an inning's scores, counts, bases, turn and special-mode flags as plain fields, with no
 * methods.
 */
package net.privovik.bvpbaseball2011lite;

public class inningInfo {
	int awayteamScore;
	int hometeamScore;
	
	int strikeCount;
	int ballCount; 
	int outCount;
	int awayteamBase;
	int hometeamBase;
	
	int inningNum;
	int inningTurn;
	
	// ÈÞÀÏ
	boolean homerundurbyOn;
	int homerundurbyWho;
	
	int homerunCount;
	
	boolean tournamentOn;
	boolean trainingOn;

}
