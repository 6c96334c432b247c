/*
 * Builds the scheduled-orders feature introduction dialog: a title and three steps are added to a
 * FeatureIntroductionDialog builder in slide order, each step pairing a localized string with a
 * drawable, and the result is then built.
 */
package com.brarilio.driverapp.ui.common.featureIntroDialog;

import android.content.Context;

import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;

public class ScheduledOrdersIntroFactory {
    public static FeatureIntroductionDialog createScheduledOrdersIntro() {
        FeatureIntroductionDialog.Builder introBuilder = new FeatureIntroductionDialog.Builder();
        introBuilder.setTitle(getAppContext().getString(R.string.feature_intro_scheduled_orders_title));
        introBuilder.addStep(getAppContext().getString(R.string.feature_intro_scheduled_orders_1), R.drawable.scheduled_orders_slide_1);
        introBuilder.addStep(getAppContext().getString(R.string.feature_intro_scheduled_orders_2), R.drawable.scheduled_orders_slide_2);
        introBuilder.addStep(getAppContext().getString(R.string.feature_intro_scheduled_orders_3), R.drawable.scheduled_orders_slide_3);

        return introBuilder.build();
    }

    /**
     * Strings are resolved through the application singleton's application context, so callers
     * need no Context of their own.
     */
    private static Context getAppContext() {
        return DoorDashApp.getInstance().getApplicationContext();
    }
}
