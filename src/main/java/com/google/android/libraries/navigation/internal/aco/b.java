/*
 * Message type whose only field a holds an aco.a message, with builder b.a bound to the default
 * b_4. The message is registered in the static block. a(int, Object) maps codes 1 to 7 to the byte
 * 1, null, a descriptor, a new message, a new builder, the default instance and a lazily created
 * parser.
 */
package com.google.android.libraries.navigation.internal.aco;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class b extends at<b, b.a> implements ci {
    private static volatile cp<b> c;
    public static final b b_4 = new b();
    public com.google.android.libraries.navigation.internal.aco.a a;

    public static final class a extends at.b<b, b.a> implements ci {
        a() {
            super(b.b_4);
        }
    }

    static {
        at.a(b.class, b_4);
    }

    private b() {
    }

    @Override
    protected final Object a(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return at.a(b_4, "", new Object[]{""});
            case 3:
                return new b();
            case 4:
                return new b.a();
            case 5:
                return b_4;
            case 6:
                // Reads the volatile c once, then checks again under the class lock, so only one
                // parser is built and published.
                cp parser = c;
                if (parser == null) {
                    synchronized (b.class) {
                        parser = c;
                        if (parser == null) {
                            parser = new at.a<>(b_4);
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
