/*
 * Message type with three int fields a, b and c, and builder d.a bound to the default d_4. The
 * static block registers d_4 with at. a(int, Object) returns, by code, the byte 1, null, a
 * descriptor, a new message, a new builder, the default instance or the lazily built parser.
 */
package com.google.android.libraries.navigation.internal.acp;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class d extends at<d, d.a> implements ci {
    private static volatile cp<d> e;
    public static final d d_4 = new d();
    public int a;
    public int b;
    public int c;

    public static final class a extends at.b<d, d.a> implements ci {
        a() {
            super(d.d_4);
        }
    }

    static {
        at.a(d.class, d_4);
    }

    private d() {
    }

    @Override
    protected final Object a(int method, Object arg) {
        // Case numbers are one less than the codes: code 5, for example, becomes case 4 and
        // returns a new builder.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return at.a(d_4, "", new Object[]{"", "", ""});
            case 3:
                return new d();
            case 4:
                return new d.a();
            case 5:
                return d_4;
            case 6:
                // Checking the volatile e again under the class lock ensures that only one parser
                // is created and published to other threads.
                cp parser = e;
                if (parser == null) {
                    synchronized (d.class) {
                        parser = e;
                        if (parser == null) {
                            parser = new at.a<>(d_4);
                            e = parser;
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
