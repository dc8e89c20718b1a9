// Stand-in for AndEngine (GLES1), which no registry serves: keeps the textures loaded.
package org.anddev.andengine.opengl.texture;

import java.util.ArrayList;
import java.util.Arrays;

public class TextureManager {
	private final ArrayList<Texture> mTexturesLoaded = new ArrayList<Texture>();

	public void loadTexture(final Texture pTexture) {
		if (!mTexturesLoaded.contains(pTexture)) {
			mTexturesLoaded.add(pTexture);
		}
	}

	public void loadTextures(final Texture... pTextures) {
		for (final Texture texture : Arrays.asList(pTextures)) {
			loadTexture(texture);
		}
	}
}
