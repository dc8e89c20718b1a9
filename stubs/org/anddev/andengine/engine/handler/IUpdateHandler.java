// Stand-in for AndEngine (GLES1), which no registry serves: what the scene calls on each update.
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);
}
