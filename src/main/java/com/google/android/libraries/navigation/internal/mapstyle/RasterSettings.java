/*
 * Holds an enabled flag and width, height and density ints, plus the RasterMode enum whose
 * verifier appears in case 2's object array. The task table in a(int, Object) matches
 * RangeSettings: no stored initialization byte, fresh instances and builders for cases 3 and 4,
 * and one lazily created PARSER. RasterMode.forNumber and StyleListVerifier together decide which
 * ints count as a mode.
 */
package com.google.android.libraries.navigation.internal.mapstyle;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bb;
import com.google.android.libraries.navigation.internal.core.bd;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class RasterSettings extends at<RasterSettings, RasterSettings.Builder> implements ci {
    private static volatile cp<RasterSettings> PARSER;
    public static final RasterSettings DEFAULT_INSTANCE = new RasterSettings();
    public int bitField0;
    public boolean enabled;
    public int width;
    public int height;
    public int density;

    private RasterSettings() {
    }

    @Override
    protected final Object a(int task, Object collector) {
        switch (task - 1) {
            case 0:
                // Always 1; case 1 below discards collector.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The only non-string entry is RasterMode's verifier, which accepts 0 through 6
                // and rejects every other int.
                Object objects[] = {
                        "",
                        "",
                        "",
                        "",
                        "",
                        RasterMode.getVerifier(),
                };
                return a(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new RasterSettings();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                cp<RasterSettings> parser = PARSER;
                if (parser == null) {
                    synchronized (RasterSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new at.a<RasterSettings>(DEFAULT_INSTANCE);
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
        a(RasterSettings.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends at.b<RasterSettings, Builder> implements ci {
        Builder() { super(DEFAULT_INSTANCE); }
    }

    /**
     * Numbers 0 to 6 are each used once, but ONLY_VECTOR(6) is declared before
     * VECTOR_POLYLINES(5), so ordinal() and value differ for those two: VECTOR_POLYLINES has
     * ordinal 6 and value 5.
     */
    public enum RasterMode implements bb {
        ZOOM_LEVEL_BASED(0),
        IMPORTANCE_BASED(1),
        RASTERIZE_NON_LABEL(2),
        RASTERIZE_NON_INTERACTIVE(3),
        ALL_VECTOR(4),
        ONLY_VECTOR(6),
        VECTOR_POLYLINES(5);

        public final int value;

        RasterMode(int value) {
            this.value = value;
        }

        public static bd getVerifier() {
            // Returns StyleListVerifier.INSTANCE, which checks numbers against this enum's
            // forNumber.
            return StyleListVerifier.INSTANCE;
        }

        @Override
        public int a() {
            return value;
        }

        @Override
        public String toString() {
            // Same layout as StylerFeature.toString but wrapped in angle brackets, e.g. ALL_VECTOR
            // ends in number=4 name=ALL_VECTOR>.
            return "<" + RasterSettings.RasterMode.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + value + " name=" + name() + ">";
        }

        public static RasterMode forNumber(int value) {
            // Looks up by value, not declaration order: forNumber(5) returns VECTOR_POLYLINES and
            // forNumber(6) returns ONLY_VECTOR, while negatives and anything above 6 give null.
            switch (value) {
                case 0:
                    return ZOOM_LEVEL_BASED;
                case 1:
                    return IMPORTANCE_BASED;
                case 2:
                    return RASTERIZE_NON_LABEL;
                case 3:
                    return RASTERIZE_NON_INTERACTIVE;
                case 4:
                    return ALL_VECTOR;
                case 5:
                    return VECTOR_POLYLINES;
                case 6:
                    return ONLY_VECTOR;
                default:
                    return null;
            }
        }
    }
}
