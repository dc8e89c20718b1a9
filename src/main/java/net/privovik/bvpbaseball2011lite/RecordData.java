/*
 * Stores one high score in an app-private file as a big-endian int followed by ten zero ints, 44
 * bytes in all.
 */
package net.privovik.bvpbaseball2011lite;

import android.content.Context;

public class RecordData implements Constants
{
	int hi_score;
	Context context;

	public RecordData(Context CT) {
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
				sfw.writeI(hi_score);
				for(int i=0; i<10; i++)
					reserv[i] = 0;
				sfw.writeIA(reserv);
				sfw.close();
			}
			else
				return false;
		}catch(Exception e)	{ try { sfw.close(); } catch (Exception ce) {;} return false;}

		return true;
	}

	boolean load(String file)
	{
		// The ten trailing ints are read into this local array and dropped, so load and save must
		// agree on a count of ten.
		int reserv[] = new int[10];
		SFileRead sfr = new SFileRead(context);

		try	{
			if(sfr.rOpenF(file))
			{
				hi_score = sfr.readI();

				sfr.readIA(reserv);
				sfr.close();
			}
			else
				return false;
		}catch(Exception e)	{ return false;}

		return true;	
	}
}
