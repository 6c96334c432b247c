/*
 * Stores five strings (label, model, make, licensePlate and color) in a subclass of at with a
 * builder. Numbered operations arrive through the a(int, Object) override and return a new
 * instance, a new builder, the default instance or the shared parser. The static block builds the
 * default instance, whose five strings are all empty.
 */
package com.google.android.libraries.navigation.internal.vehicle;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class VehicleDetails extends at<VehicleDetails, VehicleDetails.VehicleDetailsBuilder> implements ci {
    public static final VehicleDetails DEFAULT_INSTANCE;
    public String color;
    public String label;
    public String licensePlate;
    public String make;
    public String model;
    private static volatile cp<VehicleDetails> PARSER;

    private VehicleDetails() {
        // Each string starts empty, not null, so a freshly made instance or the default one needs
        // no null check on these fields.
        label = "";
        model = "";
        make = "";
        licensePlate = "";
        color = "";
    }

    @Override
    protected final Object a(int operation, Object argument) {
        Object[] objects;
        // With operation - 1, operation 4 maps to case 3 and returns a fresh VehicleDetails, while
        // operation 8 falls through to the exception.
        int index = operation - 1;
        switch (index) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                objects = new Object[]{"", "", "", "", ""};
                return at.a(DEFAULT_INSTANCE,
                        "",
                        objects);
            case 3:
                return new VehicleDetails();
            case 4:
                return new VehicleDetailsBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                cp<VehicleDetails> parser = PARSER;
                if (parser == null) {
                    synchronized (VehicleDetails.class) {
                        parser = PARSER;
                        if (parser == null) {
                            // Assigned only here, under the lock, so one parser object serves
                            // every later call.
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
    
    public static final class VehicleDetailsBuilder extends at.b<VehicleDetails, VehicleDetailsBuilder> implements ci {
        VehicleDetailsBuilder() {
            super(VehicleDetails.DEFAULT_INSTANCE);
        }
    }

    static {
        VehicleDetails vehicleDetails;
        vehicleDetails = new VehicleDetails();
        DEFAULT_INSTANCE = vehicleDetails;
        a(VehicleDetails.class, vehicleDetails);
    }
}
