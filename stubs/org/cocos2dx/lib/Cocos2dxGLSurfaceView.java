/*
 * Stand-in for the cocos2d-x engine's GL view, which is not rebuilt here: a GLSurfaceView that
 * asks for OpenGL ES 2 and hands the engine's renderer on to setRenderer.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

/**
 * This view has no touch or key handling, unlike cocos2d-x's view.
 */
public class Cocos2dxGLSurfaceView extends GLSurfaceView {
	public Cocos2dxGLSurfaceView(Context context) {
		super(context);
		setEGLContextClientVersion(2);
	}

	public void setCocos2dxRenderer(Cocos2dxRenderer renderer) {
		setRenderer(renderer);
	}
}
