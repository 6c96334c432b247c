/*
 * Holds a VehicleDetails, a value of type am, a nested VehicleUpdate and a String token. It is the
 * first type argument of the method object built in VehicleServiceMethods. The class extends at,
 * and its a(int, Object) override answers numbered operations with new instances, a builder seeded
 * from the default instance, that default instance itself, or a single parser made on first
 * demand. Only token gets a starting value; the other three fields begin null.
 */
package com.google.android.libraries.navigation.internal.vehicle;

import com.google.android.libraries.navigation.internal.core.am;
import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class UpdateVehicleRequest extends at<UpdateVehicleRequest, UpdateVehicleRequest.UpdateVehicleRequestBuilder> implements ci {
    public static final UpdateVehicleRequest DEFAULT_INSTANCE;
    public VehicleDetails info;
    public am options;
    public VehicleUpdate request;
    public String token;
    private static volatile cp<UpdateVehicleRequest> PARSER;

    private UpdateVehicleRequest() {
        // Set to empty rather than left null, so reading token on a new instance or on the default
        // instance never yields null.
        token = "";
    }

    @Override
    protected final Object a(int operation, Object argument) {
        int index = operation - 1;
        Object[] objects;
        switch (index) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Four entries, one per public instance field.
                objects = new Object[]{"", "", "", ""};
                return at.a(DEFAULT_INSTANCE,
                        "",
                        objects);
            case 3:
                return new UpdateVehicleRequest();
            case 4:
                return new UpdateVehicleRequestBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                cp<UpdateVehicleRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (UpdateVehicleRequest.class) {
                        // This second read inside the lock catches a parser that another thread
                        // stored between the first check and acquiring the lock.
                        parser = PARSER;
                        if (parser == null) {
                            parser = new at.a<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
    
    public static final class UpdateVehicleRequestBuilder extends at.b<UpdateVehicleRequest, UpdateVehicleRequestBuilder> implements ci {
        UpdateVehicleRequestBuilder() {
            super(UpdateVehicleRequest.DEFAULT_INSTANCE);
        }
    }

    static {
        UpdateVehicleRequest updateVehicleRequest;
        updateVehicleRequest = new UpdateVehicleRequest();
        DEFAULT_INSTANCE = updateVehicleRequest;
        a(UpdateVehicleRequest.class, updateVehicleRequest);
    }
}
