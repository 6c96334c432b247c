/*
 * Defines a message of five public fields: accuracy_ and bitField_ as int, bearing_ and speed_ as
 * double, and latLng_ as a Coordinate reference. Like the other messages, it answers numbered
 * operations in a(int, Object), with operation 1 always reporting 1. It passes DEFAULT_INSTANCE to
 * at.a at class load and seeds every Builder from that default.
 */
package com.google.android.libraries.navigation.internal.state;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.geo.Coordinate;

public final class Location2 extends at<Location2, Location2.Builder> implements ci {

    private Location2 () {
    }

    // Runtime hooks of the message, selected by operation number.
    @Override
    protected final Object a(int methodToInvoke, Object arg0) {
        switch (methodToInvoke - 1) {
            case 0:
                Object obj = Byte.valueOf((byte)1);
                return obj;
            case 1:
                return null;
            case 2:
                Object[] objArr = new Object[5];
                objArr[0] = "";
                objArr[1] = "";
                objArr[2] = "";
                objArr[3] = "";
                objArr[4] = "";
                Object obj2 = at.a(DEFAULT_INSTANCE, "", objArr);
                return obj2;
            case 3:
                return new Location2();
            case 4:
                return new Location2.Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                cp parser = PARSER;
                if (parser == null) {
                    synchronized (Location2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new at.a<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
        throw new UnsupportedOperationException();
    }

    public int accuracy_;
    public double bearing_;
    public int bitField_;
    /**
     * The only reference field here. It starts null on every new instance, DEFAULT_INSTANCE
     * included, so reading through it needs a null check.
     */
    public Coordinate latLng_;
    public double speed_;
    public static final Location2 DEFAULT_INSTANCE = new Location2();

    private static volatile cp<Location2> PARSER;

    static {
        // Runs after DEFAULT_INSTANCE is assigned, because static initializers run in source
        // order. Placing this block above that field would hand null to at.a.
        at.a(Location2.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends at.b<Location2, Location2.Builder> implements ci {

        Builder () {
            super(Location2.DEFAULT_INSTANCE);
        }
    }
}
