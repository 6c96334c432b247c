/*
 * Pairs a String name with a vehicle value of type afj.a in a subclass of at, with a builder
 * started from the default instance. The a(int, Object) override handles numbered operations 1 to
 * 7. It creates instances and builders, returns the default instance, or builds the single parser
 * on first use.
 */
package com.google.android.libraries.navigation.internal.vehicle;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class VehicleRequest extends at<VehicleRequest, VehicleRequest.VehicleRequestBuilder> implements ci {
    public static final VehicleRequest DEFAULT_INSTANCE;
    public String name;
    public com.google.android.libraries.navigation.internal.afj.a vehicle;
    private static volatile cp<VehicleRequest> PARSER;

    private VehicleRequest() {
        // Only name is given a value; vehicle stays null until it is set.
        name = "";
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
                // Two entries, one per public instance field.
                objects = new Object[]{"", ""};
                return at.a(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new VehicleRequest();
            case 4:
                return new VehicleRequestBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                cp<VehicleRequest> parser = PARSER;
                // A null here only means no thread has stored a parser yet; the locked block then
                // decides which one is kept.
                if (parser == null) {
                    synchronized (VehicleRequest.class) {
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
    
    public static final class VehicleRequestBuilder extends at.b<VehicleRequest, VehicleRequestBuilder> implements ci {
        VehicleRequestBuilder() {
            super(VehicleRequest.DEFAULT_INSTANCE);
        }
    }

    static {
        VehicleRequest vehicleRequest;
        vehicleRequest = new VehicleRequest();
        DEFAULT_INSTANCE = vehicleRequest;
        // DEFAULT_INSTANCE is assigned just before this call, so builders made afterwards start
        // from a non-null object.
        a(VehicleRequest.class, vehicleRequest);
    }
}
