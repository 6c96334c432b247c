/*
 * Contract for filling a PersonalDetailsFragment's dependencies, implemented by the component.
 */
package com.brarilio.driverapp.ui.directDeposit.account.personal;

public interface PersonalDetailsInjector {
    void inject(PersonalDetailsFragment fragment);
}
