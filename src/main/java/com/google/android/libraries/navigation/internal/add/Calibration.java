/*
 * Defines a message of three float bias values and a float scale, with a builder that adds no
 * setters of its own. The dispatch method a returns new instances, builders, the shared
 * DEFAULT_INSTANCE or a single lazily built parser, chosen by index.
 */
package com.google.android.libraries.navigation.internal.add;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class Calibration extends at<Calibration, Calibration.CalibrationBuilder> implements ci {
    private static volatile cp<Calibration> PARSER;
    public static final Calibration DEFAULT_INSTANCE = new Calibration();
    public int bitField0;
    public float biasX;
    public float biasY;
    public float biasZ;
    /**
     * Starts at 1.0f while the bias fields start at 0.0f, so a fresh Calibration, like
     * DEFAULT_INSTANCE, has scale 1 and zero bias.
     */
    public float scale = 1.0f;

    public static final class CalibrationBuilder extends at.b<Calibration, CalibrationBuilder> implements ci {
        CalibrationBuilder() {
            super(Calibration.DEFAULT_INSTANCE);
        }
    }

    static {
        // Static initializers run in source order, so this runs after DEFAULT_INSTANCE is assigned
        // and never passes null.
        at.a(Calibration.class, DEFAULT_INSTANCE);
    }

    private Calibration() {
    }

    // Dispatches the message's generic operations by method index.
    @Override
    protected final Object a(int method, Object obj) {
        // Method 7 becomes i = 6 and falls past every check to the parser code; method 0 becomes
        // -1 and reaches the throw.
        int i = method - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 1) {
            return null;
        }
        if (i == 2) {
            Object[] objArr = {"", "", "", "", ""};
            return at.a(DEFAULT_INSTANCE, "", objArr);
        }
        if (i == 3) {
            return new Calibration();
        }
        if (i == 4) {
            return new CalibrationBuilder();
        }
        if (i == 5) {
            return DEFAULT_INSTANCE;
        }
        if (i != 6) {
            throw new UnsupportedOperationException();
        }
        // Checked again under the class lock, so concurrent first calls create and publish only
        // one parser.
        cp parser = PARSER;
        if (parser == null) {
            synchronized (Calibration.class) {
                parser = PARSER;
                if (parser == null) {
                    parser = new at.a<>(DEFAULT_INSTANCE);
                    PARSER = parser;
                }
            }
        }
        return parser;
    }
}
