/*
 * Application subclass whose startup hook does no extra work.
 */
package com.ixnevik.diamond;

import android.app.Application;

public class CCAplication extends Application {
	@Override
	public void onCreate() {
	}
}
