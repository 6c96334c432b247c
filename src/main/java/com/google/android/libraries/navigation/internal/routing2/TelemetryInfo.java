/*
 * Defines a message type with a boolean enableFlag_ and a String name_ that starts non-null,
 * following the same pattern as NavConfig's message types: one static defaultInstance passed with
 * its class to at.a, a builder seeded from it, and a(int, Object) switching on a one-based
 * operation code, where code 7 lazily builds one shared parser.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

// Telemetry info entry
public final class TelemetryInfo extends at<TelemetryInfo, TelemetryInfo.TelemetryInfoBuilder> implements ci {
    private static volatile cp<TelemetryInfo> cachedParser;
    /**
     * Its initializer runs before the static block below, since Java runs static initializers in
     * textual order, so at.a receives a non-null instance.
     */
    public static final TelemetryInfo defaultInstance = new TelemetryInfo();
    public int bitField0_;
    public boolean enableFlag_;
    public String name_;

    public static final class TelemetryInfoBuilder extends at.b<TelemetryInfo, TelemetryInfoBuilder> implements ci {
        TelemetryInfoBuilder() {
            super(defaultInstance);
        }
    }

    @Override
    protected final Object a(int i, Object obj) {
        // Code 1 gives byte 1, 2 null, 3 at.a's result, 4 a new instance, 5 a builder, 6 the
        // default; anything outside 1 to 7 throws.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = new Object[3];
                objArr[0] = "";
                objArr[1] = "";
                objArr[2] = "";
                return at.a(defaultInstance, "", objArr);
            case 3:
                return new TelemetryInfo();
            case 4:
                return new TelemetryInfoBuilder();
            case 5:
                return defaultInstance;
            case 6:
                // Uses raw cp locals, but the double-checked lock on TelemetryInfo.class still
                // creates at most one parser and publishes it via the volatile field.
                cp parser = cachedParser;
                if (parser == null) {
                    synchronized (TelemetryInfo.class) {
                        cp<TelemetryInfo> parser2 = cachedParser;
                        parser = parser2;
                        if (parser2 == null) {
                            at.a lazyParser = new at.a(defaultInstance);
                            cp<TelemetryInfo> parser3 = lazyParser;
                            cachedParser = lazyParser;
                            parser = parser3;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        at.a(TelemetryInfo.class, defaultInstance);
    }

    private TelemetryInfo() {
        this.name_ = "";
    }
}
