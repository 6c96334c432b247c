/*
 * Message type with an int a and three doubles b_4, c and d, and builder b.a bound to the default
 * e. The static block registers e with at. a(int, Object) answers each code and creates the parser
 * in f on the first request.
 */
package com.google.android.libraries.navigation.internal.acp;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class b extends at<b, b.a> implements ci {
    private static volatile cp<b> f;
    public static final b e = new b();
    public int a;
    public double b_4;
    public double c;
    public double d;

    public static final class a extends at.b<b, b.a> implements ci {
        a() {
            super(b.e);
        }
    }

    static {
        at.a(b.class, e);
    }

    private b() {
    }

    @Override
    protected final Object a(int method, Object arg) {
        // Codes 1 to 7 map to cases 0 to 6; code 6 returns the default e.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return at.a(e, "", new Object[]{"", "", "", ""});
            case 3:
                return new b();
            case 4:
                return new b.a();
            case 5:
                return e;
            case 6:
                // The unlocked read of volatile f is the fast path, and the check under the lock
                // stops a second parser when two threads arrive together.
                cp parser = f;
                if (parser == null) {
                    synchronized (b.class) {
                        parser = f;
                        if (parser == null) {
                            parser = new at.a<>(e);
                            f = parser;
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
