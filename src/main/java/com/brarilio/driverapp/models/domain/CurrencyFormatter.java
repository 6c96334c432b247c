/*
 * Turns a cent count into a localized currency string, using string resources from the application
 * context.
 */
package com.brarilio.driverapp.models.domain;

import android.content.Context;

import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;

public abstract class CurrencyFormatter {

    /**
     * Read once when the class loads, so the application instance must already exist before any
     * method here is first used.
     */
    private static Context appContext = DoorDashApp.getInstance().getApplicationContext();

    public static String formatCurrency(int cents) {

        if (cents < 0) {
            // Negative amounts use a separate resource with the absolute value: -250 cents becomes
            // 2.5, and 1999 cents below becomes 19.99.
            return appContext.getString(R.string.number_format_currency_float_negative, -cents / (double) 100f);
        }

        return appContext.getString(R.string.number_format_currency_float, cents / (double) 100f);
    }
}
