/*
 * Presenter type for the bank details screen; it adds nothing to the lifecycle callbacks it
 * extends.
 */
package com.brarilio.driverapp.ui.directDeposit.l;

import com.brarilio.driverapp.analytics.LifecycleCallbacks;

interface BankDetailsPresenter extends LifecycleCallbacks {

}
