/*
 * Holds a lower and an upper int, both 0 on the default instance, with a builder that only binds
 * to DEFAULT_INSTANCE. Its a(int, Object) follows MapStyle's task table but keeps no
 * initialization byte: case 0 always reports 1 and case 1 ignores collector.
 */
package com.google.android.libraries.navigation.internal.mapstyle;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class RangeSettings extends at<RangeSettings, RangeSettings.Builder> implements ci {
    /**
     * Created at most once, through the locked double check in case 6.
     */
    private static volatile cp<RangeSettings> PARSER;
    public static final RangeSettings DEFAULT_INSTANCE = new RangeSettings();
    public int lower;
    public int upper;

    private RangeSettings() {
    }

    @Override
    protected final Object a(int task, Object collector) {
        switch (task - 1) {
            case 0:
                // Always 1, and case 1 stores nothing, so the answer never depends on earlier
                // calls.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object objects[] = {
                        "",
                        "",
                };
                return a(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new RangeSettings();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                cp<RangeSettings> parser = PARSER;
                if (parser == null) {
                    synchronized (RangeSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new at.a<RangeSettings>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Registers DEFAULT_INSTANCE after it is assigned, because static initializers run in
        // source order.
        a(RangeSettings.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends at.b<RangeSettings, Builder> implements ci {
        Builder() { super(DEFAULT_INSTANCE); }
    }
}
