/*
 * Supplier whose a() calls the owner's createViewport; MapViewComponent wraps it with zt.bw.a and
 * reads the viewport through b().
 */
package com.google.android.libraries.navigation.internal.bitmapline;

import com.google.android.libraries.navigation.internal.camera3.y;

final class ViewportProvider implements com.google.android.libraries.navigation.internal.zt.bt {

	private final MapViewComponent owner;

	ViewportProvider(MapViewComponent owner) {
		this.owner = owner;
	}

	private final y getViewport() {
		return owner.createViewport();
	}

	@Override
	public final Object a() {
		return getViewport();
	}
}
