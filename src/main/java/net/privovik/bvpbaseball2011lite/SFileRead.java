/*
 * Reads an app-private file whole into a byte array, then decodes values from it in order, moving
 * a cursor, os. rOpenF must succeed before any read call. Each read advances os past the bytes it
 * used and decodes big-endian, the layout SFileWrite produces. Reading past the end throws
 * ArrayIndexOutOfBoundsException rather than returning a flag.
 */
package net.privovik.bvpbaseball2011lite;

import android.content.Context;
import android.os.Environment;

import java.io.FileInputStream;
import java.io.IOException;

public class SFileRead
{
	int pos, os, count;

	FileInputStream fins = null;
	byte[] data = null;
	int len;
	String sdpath = Environment.getDataDirectory().getAbsolutePath();
	Context context;

	public SFileRead(Context CT) {
		super();
		context = CT;
	}
	
	public boolean rOpenF(String f) throws IOException
	{
		try	{
			fins = context.openFileInput(f);
			if(fins != null)
			{
				pos = 0; os = 0;
				// available() is taken as the whole file length; if the read that follows returns
				// fewer bytes, the open fails and data is dropped.
				len = fins.available();
				
				data = new byte[len];
				if(fins.read(data) == len)
				{
					count = len;
					fins.close();
				}
				else
				{
					data = null;
					fins.close();
					return false;
				}
			}
			else
				return false;
		}catch(Exception e)	{ return false; }
		
		return true;
	}
	
	void close() throws Exception {
		if(fins != null)
			fins.close();
		if(data != null)
			data = null;
	}
	
	boolean readB() {
		// Any byte other than 1 decodes as false.
		int r = data[os++];
		return (r == 1);
	}
	
	byte readBy() {
		return data[os++];
	}

	int readI() {
		// Masking with 0xff stops sign extension; for example, bytes 00 00 01 2C give 300.
		int c1 = data[os++] & 0xff;
		int c2 = data[os++] & 0xff;
		int c3 = data[os++] & 0xff;
		int c4 = data[os++] & 0xff;

		int  i = (c1 << 24) + (c2 << 16) +
				 (c3 << 8 ) + (c4 <<  0);

		return i;
	}
	
	long readL() {
		// Each byte is widened to long before shifting, since an int shifted by 56 would wrap.
		long c1 = data[os++] & 0xff;
		long c2 = data[os++] & 0xff;
		long c3 = data[os++] & 0xff;
		long c4 = data[os++] & 0xff;
		long c5 = data[os++] & 0xff;
		long c6 = data[os++] & 0xff;
		long c7 = data[os++] & 0xff;
		long c8 = data[os++] & 0xff;

		long i = (c1 << 56) + (c2 << 48) + (c3 << 40) + (c4 << 32) +
				 (c5 << 24) + (c6 << 16) + (c7 << 8 ) + (c8 <<  0);

		return i;
	}
	
	void readBA(boolean[] b) {
		final int size = b.length;
		int i;
		for(i=0; i<size; i++)
			b[i] = readB();
	}
	
	void readByA(byte[] b) {
		final int size = b.length;
		int i;
		for(i=0; i<size; i++)
			b[i] = readBy();
	}

	void readSA(short[] b) {
		final int size = b.length;
		int i;
		for(i=0; i<size; i++)
			b[i] = readS();
	}

	void readIA(int[] b) {
		final int size = b.length;
		int i;
		for(i=0; i<size; i++)
			b[i] = readI();
	}
	
	void readLA(long[] b) {
		final int size = b.length;
		int i;
		for(i=0; i<size; i++)
			b[i] = readL();
	}

	short readS() {
		int c1 = data[os++] & 0xff;
		int c2 = data[os++] & 0xff;

		int  i = (c1 <<  8) + (c2 <<  0);

		// The cast back to short restores the sign; for example, FF FE gives -2.
		return (short)i;
	}
	
	String readString() {
		// A length of 0 or less returns null, so an empty string written by
		// SFileWrite.writeS(String) comes back as null. The bytes decode with the platform default
		// charset.
		int sLen = readI();
		
		String ret = null;
		
		if(sLen > 0)
		{
			ret = new String(data, os, sLen);
			os += sLen;
		}

		return ret;
	}

}
