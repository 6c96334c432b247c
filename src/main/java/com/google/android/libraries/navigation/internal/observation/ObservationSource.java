/*
 * Interface for something that accepts observations through deliver and reports a current time.
 */
package com.google.android.libraries.navigation.internal.observation;

public interface ObservationSource
{
    void deliver(final ObservationBase observation);

    long getTimeMillis();
}
