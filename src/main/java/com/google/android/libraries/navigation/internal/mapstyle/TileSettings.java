/*
 * Holds minZoom, maxZoom, tileSize and padding ints, all 0 on DEFAULT_INSTANCE, behind the same
 * seven-task a(int, Object) table as RangeSettings. Case 0 always reports 1 and case 1 keeps
 * nothing; cases 3 and 4 create a new instance or builder per call, case 5 returns the shared
 * default, and case 6 builds PARSER once under the class lock.
 */
package com.google.android.libraries.navigation.internal.mapstyle;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class TileSettings extends at<TileSettings, TileSettings.Builder> implements ci {
    private static volatile cp<TileSettings> PARSER;
    public static final TileSettings DEFAULT_INSTANCE = new TileSettings();
    public int minZoom;
    public int maxZoom;
    public int tileSize;
    public int padding;

    private TileSettings() {
    }

    @Override
    protected final Object a(int task, Object collector) {
        switch (task - 1) {
            case 0:
                // Always 1, whatever case 1 was given earlier.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object objects[] = {
                        "",
                        "",
                        "",
                        "",
                };
                return a(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new TileSettings();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                cp<TileSettings> parser = PARSER;
                if (parser == null) {
                    synchronized (TileSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new at.a<TileSettings>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Task numbers outside 1 to 7 land here and throw UnsupportedOperationException.
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Registers DEFAULT_INSTANCE after it is assigned, because static initializers run in
        // source order.
        a(TileSettings.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends at.b<TileSettings, Builder> implements ci {
        Builder() { super(DEFAULT_INSTANCE); }
    }
}
