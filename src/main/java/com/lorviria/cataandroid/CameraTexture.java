/*
 * A SurfaceTexture built on a newly generated GL texture name, then detached from the current GL
 * context during construction.
 */
package com.lorviria.cataandroid;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;

public class CameraTexture extends SurfaceTexture {
	public CameraTexture() {
		super(genTexture());
		detach();
	}

	public static int genTexture() {
		final int[] tex = new int[1];
		GLES20.glGenTextures(1, tex, 0);
		return tex[0];
	}

	private void detach() {
		detachFromGLContext();
	}
}
