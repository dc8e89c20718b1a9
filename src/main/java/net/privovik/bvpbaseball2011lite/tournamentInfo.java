/*
 * Saves and loads tournament progress in this order: four header ints, then a record for each of
 * the MAX_TEAMS slots, then ten zero ints. Each team record is an int, a boolean, an int and an
 * int, 13 bytes, so a file is 16 + 32*13 + 40 = 472 bytes.
 */
package net.privovik.bvpbaseball2011lite;

import android.content.Context;

public class tournamentInfo implements Constants {

	// ÃÑ×î³âŽÜÀ§
	int round;
	
	// ÃÑ°ÔÀÓŸË
	int gamecount;
	
	// ÃÑÆÀŸË
	int teamcount;
	
	// »ý¾È·Î»ý ÆÀŸíß³âžðÀÎÁö
	int userTeamPos;
	
	// ÆÀÁÁŸË
	int team[] = new int[MAX_TEAMS]; // o?? ?m ? isa̡¾A. ?i®͵?®-?i ?o?? ??ii?
	boolean alive[] = new boolean[MAX_TEAMS];
	
	// ?i? õ?a ®c®Ͼe® 
	int win[] = new int[MAX_TEAMS];
	int lose[] = new int[MAX_TEAMS];
	
	Context context;
	
	public tournamentInfo(Context CT) {
		super();
		
		context = CT;
	}

	boolean save(String file)
	{
		int reserv[] = new int[10];
		SFileWrite sfw = new SFileWrite(context);
		
		try	{
			if(sfw.wOpenF(file))
			{
				sfw.writeI(round);
				sfw.writeI(gamecount);
				sfw.writeI(teamcount);
				sfw.writeI(userTeamPos);
				int i;
				// All 32 slots are written whatever teamcount holds, which keeps the file the same
				// size every time.
				for(i=0; i<MAX_TEAMS; i++)
				{
					sfw.writeI(team[i]);
					sfw.writeB(alive[i]);
					sfw.writeI(win[i]);
					sfw.writeI(lose[i]);
				}
				for(i=0; i<10; i++)
					reserv[i] = 0;
				sfw.writeIA(reserv);
				sfw.close();
		}
			else
				return false;
		}catch(Exception e)	{ try { sfw.close(); } catch (Exception ce) {;} return false;}
		
		return true;	
	}
	
	/**
	 * A missing file returns false with no change. A short file throws partway through and returns
	 * false, but the fields read before that point keep their new values.
	 */
	boolean load(String file)
	{
		int reserv[] = new int[10];
		SFileRead sfr = new SFileRead(context);
		
		try	{
			if(sfr.rOpenF(file))
			{
				round = sfr.readI();
				gamecount = sfr.readI();
				teamcount = sfr.readI();
				userTeamPos = sfr.readI();
				for(int i=0; i<MAX_TEAMS; i++)
				{
					team[i] = sfr.readI();
					alive[i] = sfr.readB();
					win[i] = sfr.readI();
					lose[i] = sfr.readI();
				}
				sfr.readIA(reserv);
				sfr.close();
			}
			else
				return false;
		}catch(Exception e)	{ return false;}
		
		return true;	
	}

}
