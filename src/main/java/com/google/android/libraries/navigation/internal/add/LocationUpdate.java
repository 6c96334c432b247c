/*
 * Defines a location update message with a Point3, float speed, bearing, accuracy and altitude, a
 * validity flag, int status and count, a Long-to-LagTiming map and a float sample list. The
 * builder appends samples, running ensureSamplesMutable on the held message before each append.
 * The dispatch method a returns instances, builders, the default instance or a lazily created
 * parser. For method 3 it returns the at.a result over an array that includes the map's default
 * entry.
 */
package com.google.android.libraries.navigation.internal.add;

import com.google.android.libraries.navigation.internal.core.as;
import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bc;
import com.google.android.libraries.navigation.internal.core.by;
import com.google.android.libraries.navigation.internal.core.ca;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ej;

public final class LocationUpdate extends at<LocationUpdate, LocationUpdate.LocationUpdateBuilder> implements ci {
    private static volatile cp<LocationUpdate> PARSER;
    public static final LocationUpdate DEFAULT_INSTANCE = new LocationUpdate();
    public int bitField0;
    public Point3 point;
    public float speed;
    public float bearing;
    public float accuracy;
    public float altitude;
    public boolean valid;
    public int status;
    public int count;
    /**
     * Starts as the static ca.b object, shared by every new instance.
     */
    public ca<Long, LagTiming> lagTimings = ca.b;
    /**
     * Also shared at first; the builder's appends give ensureSamplesMutable the chance to replace
     * it before writing.
     */
    public bc samples = as.b;

    static {
        at.a(LocationUpdate.class, DEFAULT_INSTANCE);
    }

    private LocationUpdate() {
    }

    /**
     * Swaps samples for at.a(samples) only when a() on the current object returns false; otherwise
     * the existing object stays.
     */
    final void ensureSamplesMutable() {
        bc currentSamples = this.samples;
        if (!currentSamples.a()) {
            this.samples = at.a(currentSamples);
        }
    }

    // Dispatches the message's generic operations by method index.
    @Override
    protected final Object a(int method, Object obj) {
        int i = method - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 1) {
            return null;
        }
        if (i == 2) {
            // Reading MapDefaults.DEFAULT_ENTRY here first initializes the nested MapDefaults
            // class, so the entry is built only once this branch runs.
            Object[] objArr = {"", "", "", "", "", "", "", "", MapDefaults.DEFAULT_ENTRY, "", "", ""};
            return at.a(DEFAULT_INSTANCE, "", objArr);
        }
        if (i == 3) {
            return new LocationUpdate();
        }
        if (i == 4) {
            return new LocationUpdateBuilder();
        }
        if (i == 5) {
            return DEFAULT_INSTANCE;
        }
        if (i != 6) {
            throw new UnsupportedOperationException();
        }
        cp parser = PARSER;
        if (parser == null) {
            synchronized (LocationUpdate.class) {
                parser = PARSER;
                if (parser == null) {
                    parser = new at.a<>(DEFAULT_INSTANCE);
                    PARSER = parser;
                }
            }
        }
        return parser;
    }

    public static final class LocationUpdateBuilder extends at.b<LocationUpdate, LocationUpdateBuilder> implements ci {
        LocationUpdateBuilder() {
            super(LocationUpdate.DEFAULT_INSTANCE);
        }

        public final LocationUpdateBuilder addSample(float value) {
            // The c_3 check and p() come before b_4 is read, and the flag is cleared so the next
            // append skips p().
            if (c_3) {
                p();
                c_3 = false;
            }
            LocationUpdate message = (LocationUpdate) this.b_4;
            // Without this step, a fresh message would append into the as.b object other instances
            // also start with.
            message.ensureSamplesMutable();
            message.samples.a(value);
            return this;
        }
    }

    /**
     * Holder class initialized by Java on first access to DEFAULT_ENTRY. The entry pairs key 0L
     * under ej.INT64 with LagTiming.DEFAULT_INSTANCE under ej.MESSAGE.
     */
    private static final class MapDefaults {
        public static final by<Long, LagTiming> DEFAULT_ENTRY = by.a(ej.INT64, Long.valueOf(0L), ej.MESSAGE, LagTiming.DEFAULT_INSTANCE);
    }
}
