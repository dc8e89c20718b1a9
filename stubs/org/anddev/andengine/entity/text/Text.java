// Stand-in for AndEngine (GLES1), which no registry serves: a string in a font at a place; nothing is drawn.
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

public class Text extends Entity {
	private final Font mFont;
	private final HorizontalAlign mHorizontalAlign;
	protected String mText;

	public Text(final float pX, final float pY, final Font pFont, final String pText) {
		this(pX, pY, pFont, pText, HorizontalAlign.LEFT);
	}

	public Text(final float pX, final float pY, final Font pFont, final String pText, final HorizontalAlign pHorizontalAlign) {
		super(pX, pY);
		mFont = pFont;
		mText = pText;
		mHorizontalAlign = pHorizontalAlign;
	}

	public String getText() {
		return mText;
	}

	/** The widest line of the text. */
	@Override
	public float getWidth() {
		float width = 0;
		for (final String line : mText.split("\n", -1)) {
			width = Math.max(width, mFont.getStringWidth(line));
		}
		return width;
	}

	@Override
	public float getHeight() {
		return mText.split("\n", -1).length * mFont.getLineHeight();
	}
}
