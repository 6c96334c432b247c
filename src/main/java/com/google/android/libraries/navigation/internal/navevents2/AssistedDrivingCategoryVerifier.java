/*
 * Accepts an int only when AssistedDrivingSettings.Category.AssistedDrivingCategory.fromNumber
 * gives back a non-null constant, and exposes that check through the single stateless INSTANCE.
 */
package com.google.android.libraries.navigation.internal.navevents2;

final class AssistedDrivingCategoryVerifier implements com.google.android.libraries.navigation.internal.aeq.bd {
	public static final com.google.android.libraries.navigation.internal.aeq.bd INSTANCE = new AssistedDrivingCategoryVerifier();

	/**
	 * The private constructor leaves INSTANCE as the only object of this class.
	 */
	private AssistedDrivingCategoryVerifier() {
	}

	@Override
	public final boolean a(int number) {
		AssistedDrivingSettings.Category.AssistedDrivingCategory category = AssistedDrivingSettings.Category.AssistedDrivingCategory.fromNumber(number);
		return category != null;
	}
}
