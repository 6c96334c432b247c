/*
 * Carries no instance fields: the builder, case 5 and the cp all use the default instance a, which
 * the static block creates and passes to at.a. Case 0 returns 1, and case 1 returns null without
 * storing anything.
 */
package com.google.android.libraries.navigation.internal.adh;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class b extends at<b, b.a> implements ci {
    private static volatile cp<b> b_4;
    public static final b a;

    public static final class a extends at.b<b, b.a> implements ci {
        a() {
            super(b.a);
        }
    }

    static {
        b defaultInstance = new b();
        a = defaultInstance;
        at.a(b.class, defaultInstance);
    }

    private b() {
    }

    @Override // com.google.android.libraries.navigation.internal.aeq.at
    protected final Object a(int i, Object obj) {
        // Each value of i from 1 to 7 picks one case. For instance, i = 4 gives case 3 and a new
        // object, while i = 5 gives case 4 and a new builder.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return at.a(a, "", new Object[0]);
            case 3:
                return new b();
            case 4:
                return new b.a();
            case 5:
                return a;
            case 6:
                cp<b> parser2 = b_4;
                if (parser2 == null) {
                    synchronized (b.class) {
                        parser2 = b_4;
                        if (parser2 == null) {
                            parser2 = new at.a<>(a);
                            b_4 = parser2;
                        }
                    }
                }
                // Every call after the first returns this same cp.
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
