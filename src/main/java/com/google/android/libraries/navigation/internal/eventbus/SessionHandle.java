/*
 * Immutable holder that ties together one listener's observer list, j_2.a callback, aec.ab
 * endpoint and fr.g_2 filter. SessionTracker stores it per callback and passes it back to j_2 when
 * replaying.
 */
package com.google.android.libraries.navigation.internal.eventbus;

import com.google.android.libraries.navigation.internal.routing2.fr;
import com.google.android.libraries.navigation.internal.route.az;
import com.google.android.libraries.navigation.internal.zv.dy;

public class SessionHandle {
    public final j_2.a callback;
    public final com.google.android.libraries.navigation.internal.aec.ab endpoint;
    public final fr.g_2 filter;
    public final dy<az> observers;

    public SessionHandle(dy<az> observers, j_2.a callback, com.google.android.libraries.navigation.internal.aec.ab endpoint, fr.g_2 filter) {
        this.observers = observers;
        this.callback = callback;
        this.endpoint = endpoint;
        this.filter = filter;
    }
}
