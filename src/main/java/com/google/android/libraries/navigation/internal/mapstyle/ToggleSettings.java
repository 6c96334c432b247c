/*
 * Holds an enabled flag and an int mode, false and 0 on DEFAULT_INSTANCE, with the same task table
 * in a(int, Object) as the other settings classes. mode is a plain int, and unlike RasterSettings,
 * no verifier appears in case 2's object array.
 */
package com.google.android.libraries.navigation.internal.mapstyle;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class ToggleSettings extends at<ToggleSettings, ToggleSettings.Builder> implements ci {
    private static volatile cp<ToggleSettings> PARSER;
    public static final ToggleSettings DEFAULT_INSTANCE = new ToggleSettings();
    public boolean enabled;
    public int mode;

    private ToggleSettings() {
    }

    @Override
    protected final Object a(int task, Object collector) {
        switch (task - 1) {
            case 0:
                // Always 1, and case 1 returns null without storing anything.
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
                return new ToggleSettings();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                cp<ToggleSettings> parser = PARSER;
                if (parser == null) {
                    synchronized (ToggleSettings.class) {
                        // Checked again inside the lock so two threads arriving together store
                        // only one parser.
                        parser = PARSER;
                        if (parser == null) {
                            parser = new at.a<ToggleSettings>(DEFAULT_INSTANCE);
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
        // Runs once DEFAULT_INSTANCE is set, since static initializers run in source order.
        a(ToggleSettings.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends at.b<ToggleSettings, Builder> implements ci {
        Builder() { super(DEFAULT_INSTANCE); }
    }
}
