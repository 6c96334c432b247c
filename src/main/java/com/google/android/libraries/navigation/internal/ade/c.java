/*
 * Carries no instance fields; it consists of the default instance a, a builder tied to it and the
 * dispatch method. Case 0 always returns 1 and case 1 changes nothing, since there is no stored
 * byte. Case 2 passes an empty Object array to at.a together with the default instance.
 */
package com.google.android.libraries.navigation.internal.ade;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class c extends at<c, c.a> implements ci {
    private static volatile cp<c> b;
    public static final c a;

    public static final class a extends at.b<c, c.a> implements ci {
        a() {
            super(c.a);
        }
    }

    static {
        c defaultInstance = new c();
        a = defaultInstance;
        // Runs once, when the class is initialized, so the default instance is in place before any
        // other static member or the builder can be reached.
        at.a(c.class, defaultInstance);
    }

    private c() {
    }

    @Override // com.google.android.libraries.navigation.internal.aeq.at
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return at.a(a, "", new Object[0]);
            case 3:
                return new c();
            case 4:
                return new c.a();
            case 5:
                return a;
            case 6:
                cp<c> parser2 = b;
                if (parser2 == null) {
                    synchronized (c.class) {
                        parser2 = b;
                        if (parser2 == null) {
                            parser2 = new at.a<>(a);
                            b = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
