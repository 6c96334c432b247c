/*
 * Creating an instance injects its dependencies through the application singleton's component.
 */
package com.brarilio.driverapp.ui.common;

import com.brarilio.driverapp.DoorDashApp;

public class InjectedBase {

    public InjectedBase() {
        DoorDashApp.getInstance().getAppComponent().inject(this);
    }
}
