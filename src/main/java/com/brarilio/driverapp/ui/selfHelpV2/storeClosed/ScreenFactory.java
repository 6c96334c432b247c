/*
 * Contract for building the store-closed screens by numeric id; init supplies the context and
 * delivery and must come before createScreen.
 */
package com.brarilio.driverapp.ui.selfHelpV2.storeClosed;

import android.content.Context;

import com.brarilio.driverapp.models.domain.Delivery;
import com.brarilio.driverapp.ui.BaseDialogFragment;

interface ScreenFactory {

    void init(Context context, Delivery delivery);

    BaseDialogFragment createScreen(int id);
}
