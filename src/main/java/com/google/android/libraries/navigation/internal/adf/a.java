/*
 * Defines a class with no instance fields whose single default instance a_6 is made in the static
 * block and shared by the builder, case 5 and the cp. The dispatch method has nothing to record,
 * so case 0 returns 1 and case 1 returns null without any state change.
 */
package com.google.android.libraries.navigation.internal.adf;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class a extends at<a, a.a_2> implements ci {
    private static volatile cp<a> b;
    public static final a a_6;

    public static final class a_2 extends at.b<a, a_2> implements ci {
        a_2() {
            super(a.a_6);
        }
    }

    static {
        a defaultInstance = new a();
        a_6 = defaultInstance;
        at.a(a.class, defaultInstance);
    }

    /**
     * Private, so within this code new objects come only from the static block and from case 3.
     */
    private a() {
    }

    @Override // com.google.android.libraries.navigation.internal.aeq.at
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return at.a(a_6, "", new Object[0]);
            case 3:
                return new a();
            case 4:
                return new a_2();
            case 5:
                // Returns the same shared object on every call rather than building a new one.
                return a_6;
            case 6:
                cp<a> parser2 = b;
                if (parser2 == null) {
                    synchronized (a.class) {
                        parser2 = b;
                        if (parser2 == null) {
                            parser2 = new at.a<>(a_6);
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
