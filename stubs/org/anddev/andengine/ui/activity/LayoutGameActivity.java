// Stand-in for AndEngine (GLES1), which no registry serves: the activity side of the engine, no drawing.
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.scene.Scene;

public abstract class LayoutGameActivity extends Activity {
	protected Engine mEngine;
	private boolean mLoaded;

	protected abstract int getLayoutID();

	protected abstract int getRenderSurfaceViewID();

	public abstract Engine onLoadEngine();

	public abstract void onLoadResources();

	public abstract Scene onLoadScene();

	public abstract void onLoadComplete();

	public Engine getEngine() {
		return mEngine;
	}

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		mEngine = onLoadEngine();
		// Only the fullscreen option is applied here; AndEngine's activity also sets the requested
		// screen orientation from the options.
		if (mEngine.getEngineOptions().isFullscreen()) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		setContentView(getLayoutID());
		mEngine.setRenderView(findViewById(getRenderSurfaceViewID()));
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!mLoaded) {
			mLoaded = true;
			onLoadResources();
			mEngine.setScene(onLoadScene());
			onLoadComplete();
		}
		mEngine.start();
	}

	@Override
	protected void onPause() {
		mEngine.stop();
		super.onPause();
	}

	public void runOnUpdateThread(final Runnable pRunnable) {
		mEngine.runOnUpdateThread(pRunnable);
	}
}
