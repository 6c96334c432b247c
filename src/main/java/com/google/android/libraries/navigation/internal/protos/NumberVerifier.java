/*
 * A singleton int check that accepts a number only when DeviceSource.forNumber returns a non-null
 * value for it.
 */
package com.google.android.libraries.navigation.internal.protos;

import com.google.android.libraries.navigation.internal.core.bd;

final class NumberVerifier implements bd {
	public static final bd INSTANCE = new NumberVerifier();

	private NumberVerifier() {
	}

	@Override
	public final boolean a(int i) {
		return DeviceSource.forNumber(i) != null;
	}
}
