/*
 * Groups power data in a subclass of at with its own builder: a nested BatteryInfo, two booleans
 * named charging and plugged, and an int source. The a(int, Object) override serves numbered
 * operations for new instances, builders and the default instance. It also returns a parser that
 * is created lazily and shared by all threads.
 */
package com.google.android.libraries.navigation.internal.vehicle;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class PowerInfo extends at<PowerInfo, PowerInfo.PowerInfoBuilder> implements ci {
    public static final PowerInfo DEFAULT_INSTANCE;
    /**
     * Null until set, since the private constructor leaves it alone; the booleans start false and
     * source starts at 0.
     */
    public BatteryInfo battery;
    public boolean charging;
    public boolean plugged;
    public int source;
    private static volatile cp<PowerInfo> PARSER;

    private PowerInfo() {
    }

    @Override
    protected final Object a(int operation, Object argument) {
        Object[] objects;
        int index = operation - 1;
        switch (index) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Four entries, matching the four public instance fields.
                objects = new Object[]{"", "", "", ""};
                return at.a(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new PowerInfo();
            case 4:
                return new PowerInfoBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                cp<PowerInfo> parser = PARSER;
                // Reading the volatile field into a local first means that once the parser exists,
                // the common path takes no lock.
                if (parser == null) {
                    synchronized (PowerInfo.class) {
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
    
    public static final class PowerInfoBuilder extends at.b<PowerInfo, PowerInfoBuilder> implements ci {
        PowerInfoBuilder() {
            super(PowerInfo.DEFAULT_INSTANCE);
        }
    }

    static {
        PowerInfo powerInfo;
        powerInfo = new PowerInfo();
        DEFAULT_INSTANCE = powerInfo;
        a(PowerInfo.class, powerInfo);
    }
}
