/*
 * Lazily builds and caches one method object of type cj, typed on UpdateVehicleRequest and
 * VehicleUpdate, that names UpdateVehicle on maps.fleetengine.v1.VehicleService.
 */
package com.google.android.libraries.navigation.internal.vehicle;

import com.google.android.libraries.navigation.internal.afv.cj;

public final class VehicleServiceMethods {
    private static volatile cj<UpdateVehicleRequest, VehicleUpdate> updateVehicleMethod;

    /**
     * Private, so the class is used only through its static getter.
     */
    private VehicleServiceMethods() {
    }

    public static cj<UpdateVehicleRequest, VehicleUpdate> getUpdateVehicleMethod() {
        cj<UpdateVehicleRequest, VehicleUpdate> method = updateVehicleMethod;
        if (method == null) {
            synchronized (VehicleServiceMethods.class) {
                method = updateVehicleMethod;
                if (method == null) {
                    // Configured only on the first call; later calls return the cached object
                    // without locking.
                    cj.a builder = cj.a((cj.c) null, (cj.c) null);
                    builder.c = cj.b.UNARY;
                    builder.d = cj.a("maps.fleetengine.v1.VehicleService", "UpdateVehicle");
                    builder.f = true;
                    builder.a = com.google.android.libraries.navigation.internal.agd.a.a(UpdateVehicleRequest.DEFAULT_INSTANCE);
                    builder.b = com.google.android.libraries.navigation.internal.agd.a.a(VehicleUpdate.DEFAULT_INSTANCE);
                    method = builder.a();
                    // Stored only after builder.a() returns, so the volatile field never holds an
                    // object that is still being configured.
                    updateVehicleMethod = method;
                }
            }
        }
        return method;
    }
    
}
