/*
 * Holds ints a, f and g, strings b, d and e, a list of strings c_3 and an abv.e_2.a reference,
 * plus byte j for case 1. The default instance i is made in the static block and passed to at.a,
 * and the builder, case 5 and the cp all use it. Case 2 hands at.a an array of eight entries.
 */
package com.google.android.libraries.navigation.internal.adh;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bj;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ct;

public final class c extends at<c, c.a> implements ci {
    private static volatile cp<c> k;
    public static final c i;
    public int a;
    public int f;
    public int g;
    public com.google.android.libraries.navigation.internal.abv.e_2.a h;
    /**
     * Starts at 2. Case 1 replaces it with 0 for a null obj or 1 otherwise, and case 0 reports the
     * current value.
     */
    private byte j = 2;
    /**
     * The string fields start non-null, so reading b, d or e on a new object needs no null check.
     */
    public String b = "";
    public bj<String> c_3 = (bj<String>) (bj) ct.b;
    public String d = "";
    public String e = "";

    public static final class a extends at.b<c, c.a> implements ci {
        a() {
            super(c.i);
        }
    }

    static {
        c defaultInstance = new c();
        i = defaultInstance;
        at.a(c.class, defaultInstance);
    }

    private c() {
    }

    @Override // com.google.android.libraries.navigation.internal.aeq.at
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.j);
            case 1:
                this.j = (byte) (obj == null ? 0 : 1);
                return null;
            case 2:
                return at.a(c.i, "", new Object[]{"", "", "", "", "", "", "", ""});
            case 3:
                return new c();
            case 4:
                return new c.a();
            case 5:
                return c.i;
            case 6:
                cp<c> parser2 = k;
                if (parser2 == null) {
                    synchronized (c.class) {
                        parser2 = k;
                        if (parser2 == null) {
                            parser2 = new at.a<>(c.i);
                            k = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
