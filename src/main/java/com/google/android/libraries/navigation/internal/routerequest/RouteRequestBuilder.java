/*
 * Collects route request settings in mutable fields, mostly public and set directly, and turns
 * them into a RouteRequestData in one build call. Fields left unset reach the data as null, except
 * optionalSettings, defaultOptions and useTraffic, which start with values of their own.
 */
package com.google.android.libraries.navigation.internal.routerequest;

import com.google.android.libraries.navigation.internal.codes.ae;
import com.google.android.libraries.navigation.internal.codes.u;
import com.google.android.libraries.navigation.internal.clientinfo.r;
import com.google.android.libraries.navigation.internal.diagnostics2.ai;
import com.google.android.libraries.navigation.internal.diagnostics2.s;
import com.google.android.libraries.navigation.internal.diagnostics2.t;
import com.google.android.libraries.navigation.internal.zt.ah;
import com.google.android.libraries.navigation.internal.zt.ak;

public final class RouteRequestBuilder {
    public ae unitSystem;
    private u avoidanceSettings;
    public s vehicleProfile;
    public com.google.android.libraries.navigation.internal.tj.a context;
    public String language;
    public r.a preferencesBuilder;
    /**
     * Starts as the shared zt.b.a value, cast through the raw ah type so it fits the declared
     * element type.
     */
    public ah<com.google.android.libraries.navigation.internal.aan.i_2> optionalSettings = (ah<com.google.android.libraries.navigation.internal.aan.i_2>) (ah) com.google.android.libraries.navigation.internal.zt.b.a;
    public String name;
    private t defaultOptions = new t();
    public ai travelMode;
    public com.google.android.libraries.navigation.internal.aau.o_2 routeFilter;
    public String address;
    public String placeId;
    public boolean useTraffic = false;

    /**
     * avoidanceSettings is private, so this method is the only way to set it from outside.
     */
    public final synchronized RouteRequestBuilder setAvoidanceSettings(u avoidanceSettings) {
        this.avoidanceSettings = avoidanceSettings;
        return this;
    }

    /**
     * Only travelMode and context pass through ak.a; the other fields go in as they stand, and the
     * two nulls and the byte zero are the same on every call.
     */
    public final RouteRequestData build() {
        return new RouteRequestData(ak.a(this.travelMode),
                ak.a(context), preferencesBuilder, name, address, placeId, language, unitSystem, routeFilter,
                useTraffic, avoidanceSettings, vehicleProfile, optionalSettings,
                null, null,
                defaultOptions, (byte) 0);
    }
}
