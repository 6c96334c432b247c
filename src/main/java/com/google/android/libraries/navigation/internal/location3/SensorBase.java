/*
 * Its protected constructor always passes null to AbstractSensor.
 */
package com.google.android.libraries.navigation.internal.location3;

public class SensorBase extends AbstractSensor {
    protected SensorBase() {
        super(null);
    }
}
