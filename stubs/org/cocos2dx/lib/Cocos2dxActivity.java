/*
 * Stand-in for the cocos2d-x engine's activity, which is not rebuilt here: it shows the view that
 * the onCreateView() hook returns, with the engine's renderer, and pauses and resumes it.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public abstract class Cocos2dxActivity extends Activity {
	private Cocos2dxGLSurfaceView mGLSurfaceView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mGLSurfaceView = onCreateView();
		mGLSurfaceView.setCocos2dxRenderer(new Cocos2dxRenderer());
		// The view itself becomes the content. cocos2d-x instead nests it in a FrameLayout with a
		// text field.
		setContentView(mGLSurfaceView);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mGLSurfaceView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mGLSurfaceView.onPause();
	}

	public abstract Cocos2dxGLSurfaceView onCreateView();
}
