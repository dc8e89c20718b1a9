/*
 * Saves game settings and four best home-run counts to an app-private file through SFileWrite, and
 * reads them back through SFileRead. The order of writes in save must match the order of reads in
 * load exactly: one boolean byte, then five big-endian 4-byte ints, 21 bytes in all.
 */
package net.privovik.bvpbaseball2011lite;

import android.content.Context;

public class ConfigData {
    boolean soundOn;
    int difficulty;
    int bestHomeruns[] = new int[4];
    Context context;
    
    public ConfigData(Context CT) {
    	super();
    	context = CT;
	}
    
	boolean save(String file)
	{
		SFileWrite sfw = new SFileWrite(context);
		try	{
			if(sfw.wOpenF(file))
			{
				sfw.writeB(soundOn);
				sfw.writeI(difficulty);
				sfw.writeI(bestHomeruns[0]);
				sfw.writeI(bestHomeruns[1]);
				sfw.writeI(bestHomeruns[2]);
				sfw.writeI(bestHomeruns[3]);
				sfw.close();
			}
			else
				return false;
		}catch(Exception e)	{ try { sfw.close(); } catch (Exception ce) {;} return false;}
		
		return true;	
	}
	
	/**
	 * Returns false without touching the fields when the file can't be opened. A file shorter than
	 * 21 bytes throws partway through and returns false, but the fields read before that point
	 * keep their new values.
	 */
	boolean load(String file)
	{
		SFileRead sfr = new SFileRead(context);
		try	{
			if(sfr.rOpenF(file))
			{
				soundOn = sfr.readB();
				difficulty = sfr.readI();
				bestHomeruns[0] = sfr.readI();
				bestHomeruns[1] = sfr.readI();
				bestHomeruns[2] = sfr.readI();
				bestHomeruns[3] = sfr.readI();
				sfr.close();
			}
			else
				return false;
		}catch(Exception e)	{ return false;}
		
		return true;	
	}
}
