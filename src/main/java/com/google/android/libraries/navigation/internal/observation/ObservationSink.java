/*
 * Callback interface that each observation type calls from accept, one method per kind of reading,
 * each taking the timestamp in milliseconds first. Values arrive as the observation stores them,
 * for example speed without the tenfold scaling populate applies, and TiltObservation reports
 * through onAccuracy.
 */
package com.google.android.libraries.navigation.internal.observation;

import com.google.android.apps.gmm.map.api.model.h1;

public interface ObservationSink
{
    void onAccuracy(long timeMillis, double value, double deviation);

    void onCounters(long timeMillis, long eidMsb, long eidLsb,
                    double txPower, double rssi);

    void onFixEstimate(long timeMillis, double value1, double value2,
                       double value3, double value4);

    void onFlag(long timeMillis, boolean flag);

    void onHeading(long timeMillis, double heading, double standardDeviation);

    void onPosition(long timeMillis, h1 position, double accuracyMeters, double confidence);

    void onRateOfTurn(long timeMillis, double rateOfTurn, double deviation);

    void onScalar(long timeMillis, double value);

    void onSpeed(long timeMillis, double speed, double deviation);

    void onVectors(long timeMillis, float[] values, float[] variances, float scale, float offset, float epsilon);
}
