/*
 * Callbacks the reopen-time presenter uses to drive the screen: picker display, label updates,
 * submit state, the past-time warning and navigation to the photo step.
 */
package com.brarilio.driverapp.ui.selfHelpV2.storeClosed;

interface StoreOpenAgainView {

    void showTimePicker();

    void updateSubmitEnabled();

    void showTimeWarning();

    void navigateToTakePhoto();

    void setDefaultLabels();

    void showLaterTodayTime(String time);

    void showDatePicker();

    void showLaterDayLabel(String label);
}
