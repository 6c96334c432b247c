/*
 * Defines a message type whose values sit in the public fields below, with its runtime behaviour
 * supplied through the base type at. The runtime calls a(op, arg) to get a constant byte, a table
 * for DEFAULT_INSTANCE, a new Config, a new Builder, the shared default or a lazily built parser.
 * The static block registers the default with at when the class loads, and each Builder starts
 * from that same instance.
 */
package com.google.android.libraries.navigation.internal.navevents;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.dt;
import com.google.android.libraries.navigation.internal.geo.LatLng2;
import com.google.android.libraries.navigation.internal.transit.TravelMode;

public final class Config extends at<Config, Config.Builder> implements ci {
    private Config() {}

    public static final class Builder extends at.b<Config, Builder> implements ci {
        Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    // Answers the runtime's requests, selected by op.
    @Override
    protected final Object a(int op, Object arg0) {
        // Subtracting one maps op 1 to case 0, so only op values 1 to 7 are answered; any other
        // op, such as 0 or 8, reaches default and throws.
        return switch (op - 1) {
            case 0 -> (byte) 1;
            case 1 -> null;
            case 2 -> {
                // Two entries are verifiers from Platform and TravelMode and the rest are
                // placeholder strings; their positions are what a(DEFAULT_INSTANCE, ...) receives,
                // so keep the order when editing.
                Object[] objects = {"", "", Platform.verifier(), "", "", "", "", "", "",
                        TravelMode.verifier(), "", "", "", "", "", "",
                        ""};
                yield a(DEFAULT_INSTANCE,
                        "",
                        objects);
            }
            case 3 -> new Config();
            case 4 -> new Builder();
            case 5 -> DEFAULT_INSTANCE;
            case 6 -> {
                // Double-checked locking on the volatile PARSER: a fast unlocked read, then a
                // re-read under the class lock, so concurrent first calls create only one parser.
                cp<Config> parser = PARSER;
                if (parser == null) {
                    synchronized (Config.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new at.a<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                yield parser;
            }
            default -> throw new UnsupportedOperationException();
        };
    }

    public int bitField0;
    public boolean enabled;
    public int platform;
    public int version;
    public boolean verbose;
    public LatLng2 location;
    public dt payload;
    public int mode;
    public int width;
    public int height;
    public int quality;
    public int minZoom;
    public int maxZoom;
    public long timestamp;
    public int priority;
    public static final Config DEFAULT_INSTANCE = new Config();
    private static volatile cp<Config> PARSER;

    static {
        Config defaultInstance = DEFAULT_INSTANCE;
        a(Config.class, defaultInstance);
    }
}
