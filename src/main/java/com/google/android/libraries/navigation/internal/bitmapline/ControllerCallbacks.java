/*
 * Adapts MapViewComponent to TaskQueue: isIdle and post fetch the presenter on every call, so this
 * object can be built before the presenter exists.
 */
package com.google.android.libraries.navigation.internal.bitmapline;

final class ControllerCallbacks implements TaskQueue {
	private final MapViewComponent owner;

	ControllerCallbacks(MapViewComponent owner) {
		this.owner = owner;
	}

	@Override
	public final boolean isIdle() {
		return owner.getPresenter().isReady();
	}

	@Override
	public final void post(Runnable runnable) {
		owner.getPresenter().runOrDefer(runnable);
	}
}
