/*
 * Supplier whose a() calls the owner's createRenderContext; MapViewComponent wraps it with zt.bw.a
 * and reads it through getRenderContext.
 */
package com.google.android.libraries.navigation.internal.bitmapline;

final class RenderContextProvider implements com.google.android.libraries.navigation.internal.zt.bt {

	private final MapViewComponent owner;

	RenderContextProvider(MapViewComponent owner) {
		this.owner = owner;
	}

	private final MapRenderContext getNewRenderContext() {
		return owner.createRenderContext();
	}

	@Override
	public final Object a() {
		return getNewRenderContext();
	}
}
