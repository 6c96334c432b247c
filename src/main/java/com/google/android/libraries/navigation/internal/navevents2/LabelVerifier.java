/*
 * Accepts an int only when Restriction.Label.forNumber finds a constant for it, which holds just
 * for 0 and 1.
 */
package com.google.android.libraries.navigation.internal.navevents2;

import com.google.android.libraries.navigation.internal.core.EnumVerifier;

final class LabelVerifier implements EnumVerifier {

	public static final EnumVerifier INSTANCE;

	private LabelVerifier() {
	}
	static {
		INSTANCE = new LabelVerifier();
	}
	@Override
	public final boolean isValid(int number) {
		Restriction.Label label = Restriction.Label.forNumber(number);
		return label != null;
	}
}
