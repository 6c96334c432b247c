/*
 * Adapts the settings object to the agp.a interface: a() calls source.d() on every request rather
 * than storing the value once at construction.
 */
package com.google.android.libraries.navigation.internal.bitmapline;

import com.google.android.libraries.navigation.internal.settings.p;

final class ProviderD implements com.google.android.libraries.navigation.internal.agp.a {

	private final p source;

	private ProviderD(p settings) {
		source = settings;
	}

	static com.google.android.libraries.navigation.internal.agp.a create(p settings) {
		return new ProviderD(settings);
	}

	@Override
	public final Object a() {
		return source.d();
	}
}
