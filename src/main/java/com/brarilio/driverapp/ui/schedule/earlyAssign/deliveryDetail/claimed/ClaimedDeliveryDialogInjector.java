/*
 * Assigns the dialog's package-private presenter field directly, for dependency injection.
 */
package com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryDetail.claimed;

public final class ClaimedDeliveryDialogInjector {

	public static void injectPresenter(ClaimedDeliveryDialog instance, EarlyAssignPresenter presenter){
		instance.presenter = presenter;
	}
}
