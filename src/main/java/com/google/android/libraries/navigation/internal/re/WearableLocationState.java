/*
 * Carries one public, mutable flag for whether wearable location is in use; a() always returns
 * true and toString reports the flag's value.
 */
package com.google.android.libraries.navigation.internal.re;

import com.google.android.libraries.navigation.internal.zt.ae;

@com.google.android.libraries.navigation.internal.mr.a
public class WearableLocationState extends com.google.android.libraries.navigation.internal.qr.c {
    public boolean isUsingWearableLocation;

    @Override
    public final boolean a() {
        return true;
    }

    @Override
    public String toString() {
        return ae.a(this).a("isUsingWearableLocation", this.isUsingWearableLocation).toString();
    }
}
