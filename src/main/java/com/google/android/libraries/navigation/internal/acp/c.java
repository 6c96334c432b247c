/*
 * Message type with an int a and three floats b, c_3 and d, and builder c.a bound to the default
 * e. The static block registers e with at. a(int, Object) returns, by code, the byte 1, null, a
 * descriptor, a new message, a new builder, the default instance or the parser.
 */
package com.google.android.libraries.navigation.internal.acp;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class c extends at<c, c.a> implements ci {
    private static volatile cp<c> f;
    public static final c e = new c();
    public int a;
    public float b;
    public float c_3;
    public float d;

    public static final class a extends at.b<c, c.a> implements ci {
        a() {
            super(c.e);
        }
    }

    static {
        at.a(c.class, e);
    }

    private c() {
    }

    @Override
    protected final Object a(int method, Object arg) {
        // The switch subtracts one from each code; code 4, for example, becomes case 3 and returns
        // a new message.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return at.a(e, "", new Object[]{"", "", "", ""});
            case 3:
                return new c();
            case 4:
                return new c.a();
            case 5:
                return e;
            case 6:
                // The parser is created once: the volatile f is checked without a lock, then
                // checked again under the class lock before assignment.
                cp parser = f;
                if (parser == null) {
                    synchronized (c.class) {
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
