package com.google.android.libraries.navigation.internal.sensorapi;

import com.google.android.libraries.navigation.internal.drawables2.EmptyMarker;

/**
 * {@link SensorApi} is an API stub only, and has no behaviour of its own.
 */
public interface SensorApi extends EmptyMarker {}
