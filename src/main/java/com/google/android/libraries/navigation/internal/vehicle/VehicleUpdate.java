/*
 * Bundles eleven public fields in a subclass of at. Among them are a LocationUpdate, a PowerInfo,
 * a VehicleWrapper, a VehicleModel, two Strings named token and name, two ints, a dt and two av
 * values. The a(int, Object) override returns, per numbered operation, a new instance, a builder,
 * the default instance or a parser created once. The same type is the second type argument of the
 * method object in VehicleServiceMethods and the type of the request field in
 * UpdateVehicleRequest.
 */
package com.google.android.libraries.navigation.internal.vehicle;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.av;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.dt;

public final class VehicleUpdate extends at<VehicleUpdate, VehicleUpdate.VehicleUpdateBuilder> implements ci {
    public static final VehicleUpdate DEFAULT_INSTANCE;
    public dt endTime;
    public LocationUpdate driver;
    public int flags;
    public int count;
    public String token;
    public String name;
    public PowerInfo vehicleInfo;
    public VehicleWrapper route;
    public VehicleModel state;
    public av startTime;
    public av updateTime;
    private static volatile cp<VehicleUpdate> PARSER;

    private VehicleUpdate() {
        // Both strings start empty so they are never null on a new instance; the other nine fields
        // keep their Java defaults.
        name = "";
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
                // Eleven entries, matching the eleven public instance fields.
                objects = new Object[]{"", "", "", "", "", "", "", "", "", "", ""};
                return at.a(DEFAULT_INSTANCE,
                        "",
                        objects);
            case 3:
                return new VehicleUpdate();
            case 4:
                return new VehicleUpdateBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                cp<VehicleUpdate> parser = PARSER;
                if (parser == null) {
                    // The lock is taken only while PARSER is still null, so once the first parser
                    // is stored no call locks again.
                    synchronized (VehicleUpdate.class) {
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
    
    public static final class VehicleUpdateBuilder extends at.b<VehicleUpdate, VehicleUpdateBuilder> implements ci {
        VehicleUpdateBuilder() {
            super(VehicleUpdate.DEFAULT_INSTANCE);
        }
    }

    static {
        VehicleUpdate vehicleUpdate;
        vehicleUpdate = new VehicleUpdate();
        DEFAULT_INSTANCE = vehicleUpdate;
        a(VehicleUpdate.class, vehicleUpdate);
    }
}
