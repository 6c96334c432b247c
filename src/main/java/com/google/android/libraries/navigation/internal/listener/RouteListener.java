package com.google.android.libraries.navigation.internal.listener;

import com.google.android.libraries.navigation.internal.eventbus2.LogTag;

import org.chromium.net.c;

/**
 * Callback interface: one method takes a c response, and three take a LogTag for route change,
 * error and update.
 */
public interface RouteListener {
    void onNetworkResponse(c response);

    void onRouteChanged(LogTag logTag);

    void onRouteError(LogTag logTag);

    void onRouteUpdated(LogTag logTag);
}
