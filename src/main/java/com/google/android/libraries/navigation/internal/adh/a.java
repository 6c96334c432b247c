/*
 * Holds an int, a string, a list of adh.c values, another int, a boolean and an abv.d.a reference,
 * with byte h recording the case-1 result. The static block builds the default instance g and
 * passes it to at.a; the builder, case 5 and the lazily made cp all start from g. Case 2 places
 * adh.c's class object in the array, the same type as the elements of list c.
 */
package com.google.android.libraries.navigation.internal.adh;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bj;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ct;

public final class a extends at<a, a.a_2> implements ci {
    private static volatile cp<a> i;
    public static final a g;
    public int a_6;
    public int d;
    public boolean e;
    public com.google.android.libraries.navigation.internal.abv.d.a f;
    /**
     * Holds 2 until case 1 runs, then 0 or 1 depending on whether that call's obj was null.
     */
    private byte h = 2;
    public String b = "";
    /**
     * Starts as the shared ct.b value cast to this element type, so every new object begins with
     * the same list reference.
     */
    public bj<com.google.android.libraries.navigation.internal.adh.c> c = (bj<com.google.android.libraries.navigation.internal.adh.c>) (bj) ct.b;

    public static final class a_2 extends at.b<a, a_2> implements ci {
        a_2() {
            super(a.g);
        }
    }

    static {
        a defaultInstance = new a();
        g = defaultInstance;
        at.a(a.class, defaultInstance);
    }

    private a() {
    }

    @Override // com.google.android.libraries.navigation.internal.aeq.at
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.h);
            case 1:
                this.h = (byte) (obj == null ? 0 : 1);
                return null;
            case 2:
                return at.a(g, "", new Object[]{"", "", "", com.google.android.libraries.navigation.internal.adh.c.class, "", "", ""});
            case 3:
                return new a();
            case 4:
                return new a_2();
            case 5:
                return g;
            case 6:
                cp<a> parser2 = a.i;
                if (parser2 == null) {
                    synchronized (a.class) {
                        parser2 = a.i;
                        if (parser2 == null) {
                            parser2 = new at.a<>(g);
                            a.i = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
