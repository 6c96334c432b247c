/*
 * Wraps one VehicleRequest in a subclass of at with its own builder, and is itself the type of the
 * route field in VehicleUpdate. Its a(int, Object) override answers numbered operations with a
 * byte 1, null, the at.a result for the default instance, a new instance, a new builder, the
 * default instance, or one lazily built parser.
 */
package com.google.android.libraries.navigation.internal.vehicle;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class VehicleWrapper extends at<VehicleWrapper, VehicleWrapper.VehicleWrapperBuilder> implements ci {
    public static final VehicleWrapper DEFAULT_INSTANCE;
    /**
     * Null in new instances, since the private constructor sets nothing.
     */
    public VehicleRequest vehicle;
    private static volatile cp<VehicleWrapper> PARSER;

    private VehicleWrapper() {
    }

    @Override
    protected final Object a(int operation, Object argument) {
        // Operation numbers start at 1, so operation 6 maps to case 5 and returns DEFAULT_INSTANCE
        // itself rather than a copy.
        int index = operation - 1;
        Object[] objects;
        switch (index) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                objects = new Object[]{""};
                return at.a(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new VehicleWrapper();
            case 4:
                return new VehicleWrapperBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                cp<VehicleWrapper> parser = PARSER;
                if (parser == null) {
                    synchronized (VehicleWrapper.class) {
                        parser = PARSER;
                        if (parser == null) {
                            // Each class keeps its own PARSER and lock, so this parser is made
                            // from VehicleWrapper's default instance only.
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
    
    public static final class VehicleWrapperBuilder extends at.b<VehicleWrapper, VehicleWrapperBuilder> implements ci {
        VehicleWrapperBuilder() {
            super(VehicleWrapper.DEFAULT_INSTANCE);
        }
    }

    static {
        VehicleWrapper vehicleWrapper;
        vehicleWrapper = new VehicleWrapper();
        DEFAULT_INSTANCE = vehicleWrapper;
        a(VehicleWrapper.class, vehicleWrapper);
    }
}
