// Stand-in for AndEngine (GLES1), which no registry serves: keeps the sounds loaded.
package org.anddev.andengine.audio.music;

import java.util.ArrayList;

public class MusicManager {
	private final ArrayList<Music> mMusicsLoaded = new ArrayList<Music>();

	void add(final Music pMusic) {
		mMusicsLoaded.add(pMusic);
	}
}
