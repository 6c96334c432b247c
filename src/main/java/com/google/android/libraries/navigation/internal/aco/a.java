/*
 * Message type with one int field a_6 and a builder a_2 tied to the shared default instance b. The
 * static block registers b with at. a(int, Object) answers at's requests by code with a byte 1,
 * null, a descriptor built by at.a, a new instance, a new builder, the default instance, or the
 * parser.
 */
package com.google.android.libraries.navigation.internal.aco;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class a extends at<a, a.a_2> implements ci {
    private static volatile cp<a> c;
    public static final a b = new a();
    public int a_6;

    public static final class a_2 extends at.b<a, a_2> implements ci {
        a_2() {
            super(a.b);
        }
    }

    static {
        at.a(a.class, b);
    }

    private a() {
    }

    @Override
    protected final Object a(int method, Object arg) {
        // Codes arrive shifted by one: for example, code 7 becomes case 6 and returns the parser.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return at.a(b, "", new Object[]{""});
            case 3:
                return new a();
            case 4:
                return new a_2();
            case 5:
                return b;
            case 6:
                // Double-checked locking on the volatile c builds at most one parser, even when
                // several threads make the first call at once.
                cp parser = c;
                if (parser == null) {
                    synchronized (a.class) {
                        parser = c;
                        if (parser == null) {
                            parser = new at.a<>(b);
                            c = parser;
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
