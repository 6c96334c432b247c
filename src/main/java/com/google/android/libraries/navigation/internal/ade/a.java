/*
 * Holds an int field, an au field and a byte d that starts at 2, plus a builder and a dispatch
 * method. The default instance c is built in the static block and passed to at.a. The builder,
 * case 5 and the cp made on the first case-6 call all start from c.
 */
package com.google.android.libraries.navigation.internal.ade;

import com.google.android.libraries.navigation.internal.cards.au;
import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class a extends at<a, a.a_2> implements ci {
    private static volatile cp<a> e;
    public static final a c;
    public int a_6;
    public au b;
    /**
     * Starts at 2 and changes only through case 1, which sets it to 0 or 1; case 0 returns
     * whatever it holds at the time.
     */
    private byte d = 2;

    public static final class a_2 extends at.b<a, a_2> implements ci {
        a_2() {
            super(a.c);
        }
    }

    static {
        a defaultInstance = new a();
        c = defaultInstance;
        at.a(a.class, defaultInstance);
    }

    private a() {
    }

    @Override // com.google.android.libraries.navigation.internal.aeq.at
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.d);
            case 1:
                // Stores 0 when obj is null and 1 otherwise. For example, a call with a null obj
                // makes the next case-0 call return 0.
                this.d = (byte) (obj == null ? 0 : 1);
                return null;
            case 2:
                return at.a(c, "", new Object[]{"", ""});
            case 3:
                return new a();
            case 4:
                return new a_2();
            case 5:
                return c;
            case 6:
                cp<a> parser2 = e;
                if (parser2 == null) {
                    synchronized (a.class) {
                        parser2 = e;
                        if (parser2 == null) {
                            parser2 = new at.a<>(c);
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
