/*
 * Holds e_2 settings in a wn.i_2 container: setSettings passes each value to the container's a
 * method, and a() returns the container's a field, typed wn.g_2<e_2>, for readers.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import com.google.android.libraries.navigation.internal.config.e_2;

public final class EventHolder implements com.google.android.libraries.navigation.internal.ne.j_2 {
    private final com.google.android.libraries.navigation.internal.wn.i_2<e_2> settings = new com.google.android.libraries.navigation.internal.wn.i_2<>();

    public EventHolder() {
    }

    @Override
    public final com.google.android.libraries.navigation.internal.wn.g_2<e_2> a() {
        return this.settings.a;
    }

    public final void setSettings(e_2 value) {
        this.settings.a(value);
    }
}
