/*
 * Runnable that calls renderer.k() each time it runs; createViewport hands one to every viewport
 * it builds as its redraw callback.
 */
package com.google.android.libraries.navigation.internal.bitmapline;

import com.google.android.apps.gmm.renderer.j_2;

final class RendererRunnable implements Runnable {

	private final j_2 renderer;

	private RendererRunnable(j_2 renderer) {
		this.renderer = renderer;
	}

	static Runnable create(j_2 renderer) {
		return new RendererRunnable(renderer);
	}

	@Override
	public final void run() {
		renderer.k();
	}
}
