/*
 * Callback that receives a windowed average speed and the travel mode of the latest location.
 */
package com.google.android.libraries.navigation.internal.vy;

import com.google.android.libraries.navigation.internal.transit.ab;

public interface SpeedListener {
    void onAverageSpeed(float f, ab travelMode);
}
