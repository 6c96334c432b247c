/*
 * Sets the fragment's package-private presenter field directly, for dependency injection.
 */
package com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryList;

public final class EarlyAssignOrdersFragmentInjector {

	public static void injectPresenter(EarlyAssignOrdersFragment instance, EarlyAssignOrdersPresenter presenter){
		instance.presenter = presenter;
	}
}
