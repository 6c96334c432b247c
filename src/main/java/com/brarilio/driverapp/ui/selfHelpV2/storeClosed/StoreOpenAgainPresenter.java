/*
 * Presenter contract for the reopen-time screen: init must come first, then the view forwards
 * option changes, picker results and the submit tap.
 */
package com.brarilio.driverapp.ui.selfHelpV2.storeClosed;

import android.content.Context;
import android.widget.RadioGroup;

interface StoreOpenAgainPresenter {

    void init(StoreOpenAgainView view, Context context, StoreClosureData data);

    void onCheckedChanged(RadioGroup group, int checkedId);

    void onDateSet(int year, int month, int dayOfMonth);

    void onTimeSet(int hourOfDay, int minute);

    void onBackClicked();
}
