/*
 * Holds one list of adh.d values and a builder whose a(d) method appends to it. An append runs in
 * a fixed order: the builder first runs p() if its c_3 flag is set, then e_2.a() may swap in the
 * result of at.a for the list, and only then is the element added. The static block makes the
 * default instance b, and case 2 passes adh.d's class object to at.a.
 */
package com.google.android.libraries.navigation.internal.adh;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bj;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ct;

public final class e_2 extends at<e_2, e_2.a> implements ci {
    private static volatile cp<e_2> c;
    public static final e_2 b;
    public bj<com.google.android.libraries.navigation.internal.adh.d> a = (bj<com.google.android.libraries.navigation.internal.adh.d>) (bj) ct.b;

    public static final class a extends at.b<e_2, e_2.a> implements ci {
        a() {
            super(e_2.b);
        }

        public final e_2.a a(com.google.android.libraries.navigation.internal.adh.d element) {
            // When c_3 is true, p() runs and the flag is cleared, so later appends on the same
            // builder skip it.
            if (this.c_3) {
                p();
                this.c_3 = false;
            }
            e_2 message = (e_2) this.b_4;
            // Throws NullPointerException for a null element before the list is touched.
            element.getClass();
            // Must come before add, so the element lands in whatever list this call may have just
            // put in place.
            message.a();
            message.a.add(element);
            return this;
        }
    }

    static {
        e_2 defaultInstance = new e_2();
        b = defaultInstance;
        at.a(e_2.class, defaultInstance);
    }

    private e_2() {
    }

    final void a() {
        bj<com.google.android.libraries.navigation.internal.adh.d> list = this.a;
        // The field is replaced with at.a(list) only when list.a() returns false; otherwise the
        // current list is kept.
        if (!list.a()) {
            this.a = at.a(list);
        }
    }

    @Override // com.google.android.libraries.navigation.internal.aeq.at
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return at.a(b, "", new Object[]{"", com.google.android.libraries.navigation.internal.adh.d.class});
            case 3:
                return new e_2();
            case 4:
                return new e_2.a();
            case 5:
                return b;
            case 6:
                cp<e_2> parser2 = c;
                if (parser2 == null) {
                    synchronized (e_2.class) {
                        parser2 = c;
                        if (parser2 == null) {
                            parser2 = new at.a<>(b);
                            c = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
