/*
 * Message type holding an int a_6, one message each of types acp.b, acp.c and acp.d, and a float
 * e, with builder a_2 bound to the default f. The static block registers f with at. a(int, Object)
 * serves at's requests, and its descriptor is built from f and a five-entry array.
 */
package com.google.android.libraries.navigation.internal.acp;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class a extends at<a, a.a_2> implements ci {
    private static volatile cp<a> g;
    public static final a f = new a();
    public int a_6;
    public com.google.android.libraries.navigation.internal.acp.b b;
    public com.google.android.libraries.navigation.internal.acp.c c;
    public com.google.android.libraries.navigation.internal.acp.d d;
    public float e;

    public static final class a_2 extends at.b<a, a_2> implements ci {
        a_2() {
            super(a.f);
        }
    }

    static {
        at.a(a.class, f);
    }

    private a() {
    }

    @Override
    protected final Object a(int method, Object arg) {
        // Codes are shifted down by one: code 1 returns the byte 1 and code 2 returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return at.a(f, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new a();
            case 4:
                return new a_2();
            case 5:
                return f;
            case 6:
                // The fast path reads the volatile g without locking; the check under the lock
                // stops two threads from both creating a parser.
                cp parser = g;
                if (parser == null) {
                    synchronized (a.class) {
                        parser = g;
                        if (parser == null) {
                            parser = new at.a<>(f);
                            g = parser;
                        }
                    }
                }
                return parser;
            // Codes outside 1 to 7 reach this branch.
            default:
                throw new UnsupportedOperationException();
        }
    }
}
