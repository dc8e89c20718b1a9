/*
 * Writes primitive values and arrays to an app-private file, high byte first, in the format
 * SFileRead decodes. wOpenF opens the stream, each write call sends its bytes straight to it, and
 * close ends it. Calling a write before a successful wOpenF finds fouts null. Values carry no type
 * tags or array lengths, so a reader must ask for the same types in the same order and already
 * know every array size.
 */
package net.privovik.bvpbaseball2011lite;

import android.content.Context;
import android.os.Environment;

import java.io.FileOutputStream;
import java.io.IOException;

public class SFileWrite
{
	int pos, os, count;

	FileOutputStream fouts = null;
	byte[] data = null;
	int len;

	String sdpath = Environment.getDataDirectory().getAbsolutePath();
	Context context;

	public SFileWrite(Context CT) {
		super();
		
		context = CT;
	}

	public boolean wOpenF(String f) throws IOException
	{
		try	{
			// Mode 0 is Context.MODE_PRIVATE, which replaces any existing file of that name rather
			// than appending to it.
			fouts = context.openFileOutput(f,0);
			
		}catch(Exception e)	{
			e.printStackTrace();
			return false;
		}
		
		return true;
	}
	
	void close() throws Exception {
		if(fouts != null)
			fouts.close();
		
		if(data != null)
			data = null;
	}

	/**
	 * setInt and writeData work on the data buffer, which nothing in this class allocates, so a
	 * caller must set data first.
	 */
	void setInt(int i, int off) {
		// off is the first of four bytes; for example, off 4 fills data[4] to data[7].
		data[off + 0] = (byte) (((i >>> 24) & 0xff));
		data[off + 1] = (byte) (((i >>> 16) & 0xff));
		data[off + 2] = (byte) (((i >>>  8) & 0xff));
		data[off + 3] = (byte) (((i >>>  0) & 0xff));
	}
	
	void writeData() throws Exception {
		 fouts.write(data, 0, data.length);
	}
	
	/**
	 * true is stored as byte 1 and false as 0, one byte each.
	 */
	void writeB(boolean b) throws Exception {
		byte[] bytes =new byte[1];
		
		if(b)
			bytes[0] = 1;
		else
			bytes[0] = 0;
		
		fouts.write(bytes, 0, 1);
	}
	
	void writeBy(byte b) throws Exception {
		byte[] bytes =new byte[1];
		
		bytes[0] = b;
		
		fouts.write(bytes, 0, 1);
	}

	void writeI(int i) throws Exception {
		byte[] buf = new byte[4];

		// The high byte goes first, and >>> followed by the mask takes each 8-bit slice; for
		// example, 300 becomes 00 00 01 2C.
		buf[0] = (byte) (((i >>> 24) & 0xff));
		buf[1] = (byte) (((i >>> 16) & 0xff));
		buf[2] = (byte) (((i >>>  8) & 0xff));
		buf[3] = (byte) (((i >>>  0) & 0xff));
		fouts.write(buf, 0, 4);
	}

	void writeS(short i) throws Exception {
		byte[] buf = new byte[2];

		// >> is enough here because the sign bits it shifts in are masked off; for example, -2
		// becomes FF FE.
		buf[0] = (byte) (((i >>  8) & 0xff));
		buf[1] = (byte) (((i >>  0) & 0xff));
		fouts.write(buf, 0, 2);
	}
	
	void writeL(long i) throws Exception {
		byte[] buf = new byte[8];

		// Eight bytes, most significant first, matching SFileRead.readL.
		buf[0] = (byte) (((i >>> 56) & 0xff));
		buf[1] = (byte) (((i >>> 48) & 0xff));
		buf[2] = (byte) (((i >>> 40) & 0xff));
		buf[3] = (byte) (((i >>> 32) & 0xff));
		buf[4] = (byte) (((i >>> 24) & 0xff));
		buf[5] = (byte) (((i >>> 16) & 0xff));
		buf[6] = (byte) (((i >>>  8) & 0xff));
		buf[7] = (byte) (((i >>>  0) & 0xff));
		fouts.write(buf, 0, 8);
	}
	
	void writeBA(boolean[] b) throws Exception {
		final int size = b.length;
		// All elements go out in a single write, one byte each.
		byte[] bytes =new byte[size];
		int i;
		for(i=0; i<size; i++)
		{
			if(b[i] == true)
				bytes[i] = 1;
			else
				bytes[i] = 0;
		}
		fouts.write(bytes, 0, size);
	}
	
	void writeByA(byte[] b) throws Exception {
		final int size = b.length;
		byte[] bytes =new byte[size];
		int i;
		for(i=0; i<size; i++)
			bytes[i] = b[i];
		fouts.write(bytes, 0, size);
	}

	void writeSA(short[] b) throws Exception {
		final int size = b.length;
		// Element i fills buf[2i] and buf[2i+1], high byte first.
		byte[] buf = new byte[size * 2];
		int i;
		for(i=0; i<size; i++)
		{
			buf[i * 2 + 0] = (byte) (((b[i] >>  8) & 0xff));
			buf[i * 2 + 1] = (byte) (((b[i] >>  0) & 0xff));
		}
		fouts.write(buf, 0, size * 2);
	}

	void writeIA(int[] b) throws Exception {
		final int size = b.length;
		// Each int fills four slots starting at i*4, so a ten-element array becomes one 40-byte
		// write with no length in front of it.
		byte[] buf = new byte[size * 4];
		int i;
		for(i=0; i<size; i++)
		{
			buf[i * 4 + 0] = (byte) (((b[i] >>> 24) & 0xff));
			buf[i * 4 + 1] = (byte) (((b[i] >>> 16) & 0xff));
			buf[i * 4 + 2] = (byte) (((b[i] >>>  8) & 0xff));
			buf[i * 4 + 3] = (byte) (((b[i] >>>  0) & 0xff));
		}
		fouts.write(buf, 0, size * 4);
	}

	void writeLA(long[] b) throws Exception {
		final int size = b.length;
		byte[] buf = new byte[size * 8];
		int i;
		for(i=0; i<size; i++)
		{
			buf[i * 8 + 0] = (byte) (((b[i] >>> 56) & 0xff));
			buf[i * 8 + 1] = (byte) (((b[i] >>> 48) & 0xff));
			buf[i * 8 + 2] = (byte) (((b[i] >>> 40) & 0xff));
			buf[i * 8 + 3] = (byte) (((b[i] >>> 32) & 0xff));
			buf[i * 8 + 4] = (byte) (((b[i] >>> 24) & 0xff));
			buf[i * 8 + 5] = (byte) (((b[i] >>> 16) & 0xff));
			buf[i * 8 + 6] = (byte) (((b[i] >>>  8) & 0xff));
			buf[i * 8 + 7] = (byte) (((b[i] >>>  0) & 0xff));
		}
		fouts.write(buf, 0, size * 8);
	}

    /**
     * This overload writes a 4-byte length and then the bytes in the platform default charset.
     * Null and empty both write length 0, which SFileRead.readString turns into null.
     */
    void writeS(String m) throws Exception {
    	if(m == null || "".equals(m))
    	{
    		writeI(0);
    	}
    	else
    	{
		    byte[] data = m.getBytes();
		    int len = data.length;
		    
		    // The length counts encoded bytes, not characters, so a string with non-ASCII letters
		    // can take more bytes than it has characters.
		    writeI(len);
		    
		    fouts.write(data, 0, len);
    	}
    }    	

}
