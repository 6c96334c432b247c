/*
 * Supplier whose a() calls the owner's createRenderSurface; MapViewComponent wraps it with zt.bw.a
 * and reads the render surface through d().
 */
package com.google.android.libraries.navigation.internal.bitmapline;

final class RenderSurfaceProvider implements com.google.android.libraries.navigation.internal.zt.bt {

	private final MapViewComponent owner;

	RenderSurfaceProvider(MapViewComponent owner) {
		this.owner = owner;
	}

	private final com.google.android.apps.gmm.renderer.s getRenderSurface() {
		return owner.createRenderSurface();
	}

	@Override
	public final Object a() {
		return getRenderSurface();
	}
}
