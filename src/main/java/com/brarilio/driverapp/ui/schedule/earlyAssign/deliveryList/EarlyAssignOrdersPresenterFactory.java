/*
 * Builds an EarlyAssignOrdersPresenter from its three dependencies through a public entry point to
 * its package-private constructor.
 */
package com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryList;

import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.GlobalVariableManager;
import com.brarilio.driverapp.delivery.ItemRepository;


public final class EarlyAssignOrdersPresenterFactory {

	public static EarlyAssignOrdersPresenter create(ItemRepository repo, DasherStateManager dashMgr, GlobalVariableManager globalVars){
		return new EarlyAssignOrdersPresenter(repo, dashMgr, globalVars);
	}
}
