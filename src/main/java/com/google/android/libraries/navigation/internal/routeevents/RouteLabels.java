/*
 * Immutable holder exposing the dy<String> value given to its constructor as labels.
 */
package com.google.android.libraries.navigation.internal.routeevents;

import com.google.android.libraries.navigation.internal.zv.dy;

public class RouteLabels {
    public final dy<String> labels;

    public RouteLabels(dy<String> labels) {
        this.labels = labels;
    }
}
