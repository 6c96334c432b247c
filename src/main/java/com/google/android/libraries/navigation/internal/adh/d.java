/*
 * Holds two ints and a string, with a builder and a dispatch method; it is the element type of the
 * list in adh.e_2. The static block creates the default instance d_4 and passes it to at.a. The
 * builder, case 5 and the cp built on the first case-6 call all reuse it.
 */
package com.google.android.libraries.navigation.internal.adh;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class d extends at<d, d.a> implements ci {
    private static volatile cp<d> e;
    public static final d d_4;
    public int a;
    public int c;
    public String b = "";

    public static final class a extends at.b<d, d.a> implements ci {
        a() {
            super(d.d_4);
        }
    }

    static {
        d defaultInstance = new d();
        d_4 = defaultInstance;
        at.a(d.class, defaultInstance);
    }

    private d() {
    }

    @Override // com.google.android.libraries.navigation.internal.aeq.at
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            // Always returns 1 here, since there is no stored byte and case 1 returns null without
            // any change.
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
                cp<d> parser2 = e;
                if (parser2 == null) {
                    synchronized (d.class) {
                        parser2 = e;
                        if (parser2 == null) {
                            parser2 = new at.a<>(d_4);
                            e = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
