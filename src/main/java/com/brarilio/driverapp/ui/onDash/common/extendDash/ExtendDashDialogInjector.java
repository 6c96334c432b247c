/*
 * Sets ExtendDashDialog's package-private presenter field; injection uses this to supply its
 * DashManager.
 */
package com.brarilio.driverapp.ui.onDash.common.extendDash;

import com.brarilio.driverapp.delivery.DashManager;

public final class ExtendDashDialogInjector {
    public static void injectPresenter(ExtendDashDialog target, DashManager presenter) {
        target.presenter = presenter;
    }
}
