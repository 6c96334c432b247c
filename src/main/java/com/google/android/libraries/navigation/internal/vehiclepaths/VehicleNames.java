/*
 * Produces a vehicle resource path by handing the template providers/%s/vehicles/%s, the provider
 * id and then the vehicle id to the inherited e_2.a.
 */
package com.google.android.libraries.navigation.internal.vehiclepaths;

import com.google.android.libraries.navigation.internal.auth.e_2;
import com.google.android.libraries.navigation.internal.zv.dy;

import java.util.regex.Pattern;

public class VehicleNames extends e_2 {

    public static String formatVehiclePath(String providerId, String vehicleId) {
        return e_2.a("providers/%s/vehicles/%s", providerId, vehicleId);
    }

    static {
        Pattern.compile("providers/([\\S]+)/vehicles/([\\S]+)");
        dy.g();
    }
}
