/*
 * Holds one battery reading as an int percent, a float voltage and an int status, in a subclass of
 * at. The class answers numbered operations through its a(int, Object) override. Those operations
 * return a fresh instance, a fresh builder, the shared default instance or one lazily built
 * parser. The static initializer sets the default instance before handing it to the inherited
 * static a.
 */
package com.google.android.libraries.navigation.internal.vehicle;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class BatteryInfo extends at<BatteryInfo, BatteryInfo.BatteryInfoBuilder> implements ci {
    public static final BatteryInfo DEFAULT_INSTANCE;
    public int percent;
    public float voltage;
    public int status;
    private static volatile cp<BatteryInfo> PARSER;

    private BatteryInfo() {
    }

    @Override
    protected final Object a(int operation, Object argument) {
        // Operations are numbered from 1, so operation 7 lands on case 6 and returns the parser,
        // while 0 or anything above 7 reaches the default branch and throws.
        int index = operation - 1;
        Object[] objects;
        switch (index) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Three entries, matching the three public instance fields of this class.
                objects = new Object[]{"", "", ""};
                return at.a(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new BatteryInfo();
            case 4:
                return new BatteryInfoBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                cp<BatteryInfo> parser = PARSER;
                // The field is checked once without the lock and again inside it, so only one
                // parser is ever stored even when threads race here.
                if (parser == null) {
                    synchronized (BatteryInfo.class) {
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
    
    public static final class BatteryInfoBuilder extends at.b<BatteryInfo, BatteryInfoBuilder> implements ci {
        BatteryInfoBuilder() {
            super(BatteryInfo.DEFAULT_INSTANCE);
        }
    }

    static {
        BatteryInfo batteryInfo;
        batteryInfo = new BatteryInfo();
        DEFAULT_INSTANCE = batteryInfo;
        a(BatteryInfo.class, batteryInfo);
    }
}
