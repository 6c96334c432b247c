/*
 * Numeric defaults set once in a static initializer; every field except origin is non-final, so
 * any code can reassign it at runtime and the change is process-wide.
 */
package com.google.android.libraries.navigation.internal.observation;

import com.google.android.libraries.navigation.internal.location2.c;

public final class ObservationDefaults
{
    public static double outlierSigma;
    public static double smoothing;
    public static double scale;
    public static final c origin;
    public static double epsilon;
    public static double tolerance;

    static {
        ObservationDefaults.outlierSigma = 3.0;
        ObservationDefaults.smoothing = 0.1;
        ObservationDefaults.scale = 1.0;
        origin = new c(0.0, 2.5);
        ObservationDefaults.epsilon = 1.0E-6;
        ObservationDefaults.tolerance = 0.001;
    }
}
