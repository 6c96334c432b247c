/*
 * Gives access to strings, plurals, colors and arrays through the application context, so no
 * shorter-lived context is held.
 */
package com.brarilio.driverapp.util;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import androidx.core.content.ContextCompat;

public class ResourceProvider {

    private Context appContext;

    public ResourceProvider(Application application) {
        appContext = application.getApplicationContext();
    }


    public String[] getStringArray3(int arrayResId) {
        return appContext.getResources().getStringArray(arrayResId);
    }

    public int getColor(int resourceId) {
        // ContextCompat resolves the color against the context's theme where the platform supports
        // it.
        return ContextCompat.getColor(appContext, resourceId);
    }

    public final String getQuantityText(int resourceId, int quantity, Object... args) {
        // Android picks the plural form for quantity and then formats it with args; quantity is
        // not added to args by itself.
        return appContext.getResources().getQuantityString(resourceId, quantity, args);
    }

    public Resources getResources() {
        return appContext.getResources();
    }

    public String getString(int resourceId) {
        return appContext.getString(resourceId);
    }

    public final String getFormattedString(int resourceId, Object... args) {
        return appContext.getString(resourceId, args);
    }
}
