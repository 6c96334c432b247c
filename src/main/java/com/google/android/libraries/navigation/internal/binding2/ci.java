/*
 * Marker interface for view models, with a shared instance u_2, a deprecated click-handler
 * callback and nested helper types.
 */
package com.google.android.libraries.navigation.internal.binding2;

import android.view.View;

public interface ci {
    ci u_2 = new ck();
    @Deprecated
    interface b<T extends ci> {
        void a(T model, View view);
    }

    interface c {
        String a();
    }

    final class a {
        public static final a a = new a();
    }
}
