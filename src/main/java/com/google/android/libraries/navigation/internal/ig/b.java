/*
 * Turns a navigation event into a c holder. Its text a comes from the event when the event has
 * text, otherwise from the uu.b source's b_4 field, and as a last resort from the i_2.V resource
 * string.
 */
package com.google.android.libraries.navigation.internal.ig;

import android.app.Application;
import android.text.TextUtils;

import com.google.android.libraries.navigation.internal.hu.i_2;
import com.google.android.libraries.navigation.internal.spannedformat.h_2;
import com.google.android.libraries.navigation.internal.navigationevent.m_2;

public final class b {
    private final h_2 a;
    private final com.google.android.libraries.navigation.internal.uu.b b;

    /**
     * The h_2 formatter is built once from the application's resources and reused by every a call.
     */
    public b(Application application, com.google.android.libraries.navigation.internal.uu.b textSource) {
        this.a = new h_2(application.getResources());
        this.b = textSource;
    }

    public final c a(m_2 notificationEvent) {
        c notificationInfo = new c();
        String str = notificationEvent.b;
        if (!TextUtils.isEmpty(str)) {
            notificationInfo.a = str;
        } else {
            com.google.android.libraries.navigation.internal.uu.b nextBuilder = this.b;
            String str2 = nextBuilder.b_4;
            notificationInfo.d = nextBuilder.a();
            if (str2 != null) {
                notificationInfo.a = str2;
            } else {
                notificationInfo.a = this.a.a(i_2.V).a("%s");
            }
        }
        return notificationInfo;
    }
}
