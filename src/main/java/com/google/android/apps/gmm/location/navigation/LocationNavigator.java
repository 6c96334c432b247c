/*
 * Contract for a navigator that is also a d: it takes route events, accepts and reports state at a
 * given time, and can be reset or stopped.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.observation.d;
import com.google.android.libraries.navigation.internal.route.ah;
import com.google.android.libraries.navigation.internal.location4.g_2;
import com.google.android.libraries.navigation.internal.location4.h_2;

public interface LocationNavigator extends d {
    void handleEvent(ah event);

    void reset();

    void setState(long time, h_2 currentState);

    void stop();

    g_2 getState(long time);
}
