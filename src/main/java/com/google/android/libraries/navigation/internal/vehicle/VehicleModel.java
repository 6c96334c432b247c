/*
 * Holds twenty-three public fields in a subclass of at. They include three points of type afj.a,
 * each with a dt time and an int mode, plus several ae measures, four av counts and two o_2 flags.
 * As in its sibling classes, the a(int, Object) override answers numbered operations with a new
 * instance, a builder, the default instance or a parser created once. The default instance is made
 * in the static block and keeps every field at its Java default.
 */
package com.google.android.libraries.navigation.internal.vehicle;

import com.google.android.libraries.navigation.internal.core.ae;
import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.av;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.dt;
import com.google.android.libraries.navigation.internal.core.o_2;

public final class VehicleModel extends at<VehicleModel, VehicleModel.VehicleModelBuilder> implements ci {
    public static final VehicleModel DEFAULT_INSTANCE;
    /**
     * All reference fields start null and the three int modes start at 0, since the constructor
     * assigns nothing.
     */
    public com.google.android.libraries.navigation.internal.afj.a point;
    public ae firstMeasure;
    public av firstCount;
    public ae secondMeasure;
    public ae thirdMeasure;
    public ae fourthMeasure;
    public av secondCount;
    public ae fifthMeasure;
    public ae sixthMeasure;
    public dt time;
    public int mode;
    public o_2 firstFlag;
    public o_2 secondFlag;
    public av thirdCount;
    public av fourthCount;
    public com.google.android.libraries.navigation.internal.afj.a secondaryPoint;
    public dt secondaryTime;
    public int secondaryMode;
    public ae secondaryMeasure;
    public com.google.android.libraries.navigation.internal.afj.a tertiaryPoint;
    public dt tertiaryTime;
    public int tertiaryMode;
    public ae tertiaryMeasure;
    private static volatile cp<VehicleModel> PARSER;

    private VehicleModel() {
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
                // Thirteen entries on the first line and ten on the second give twenty-three, the
                // number of public instance fields.
                objects = new Object[]{"", "", "", "", "", "", "", "", "", "", "", "", "",
                        "", "", "", "", "", "", "", "", "", ""};
                return at.a(DEFAULT_INSTANCE,
                        "",
                        objects);
            case 3:
                return new VehicleModel();
            case 4:
                return new VehicleModelBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                cp<VehicleModel> parser = PARSER;
                // Double-checked: the unlocked read serves the usual case, and the re-read under
                // the lock stops two racing threads from each storing a parser.
                if (parser == null) {
                    synchronized (VehicleModel.class) {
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
    
    public static final class VehicleModelBuilder extends at.b<VehicleModel, VehicleModelBuilder> implements ci {
        VehicleModelBuilder() {
            super(VehicleModel.DEFAULT_INSTANCE);
        }
    }

    static {
        VehicleModel vehicleModel;
        vehicleModel = new VehicleModel();
        DEFAULT_INSTANCE = vehicleModel;
        // Runs after DEFAULT_INSTANCE is assigned, so the inherited static a receives the finished
        // default object.
        a(VehicleModel.class, vehicleModel);
    }
}
