/*
 * Writes the given TaskManager into a TaskPickerFragment's dashRepository field from outside it.
 */
package com.brarilio.driverapp.ui.selfHelp;

import com.brarilio.driverapp.delivery.TaskManager;

public final class TaskPickerFragmentMembersInjector {
    public static void injectDashRepository(TaskPickerFragment instance, TaskManager dashRepository) {
        instance.dashRepository = dashRepository;
    }
}
