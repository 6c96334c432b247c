/*
 * Has the same layout as ade.a, with the int and au fields named a and b_4: a byte d starting at
 * 2, a builder bound to the default instance c, and a dispatch method. The static block must run
 * first, because the builder constructor, case 5 and the cp built on the first case-6 call all use
 * c.
 */
package com.google.android.libraries.navigation.internal.ade;

import com.google.android.libraries.navigation.internal.cards.au;
import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class b extends at<b, b.a> implements ci {
    private static volatile cp<b> e;
    public static final b c;
    public int a;
    public au b_4;
    private byte d = 2;

    public static final class a extends at.b<b, b.a> implements ci {
        a() {
            super(b.c);
        }
    }

    static {
        b defaultInstance = new b();
        c = defaultInstance;
        at.a(b.class, defaultInstance);
    }

    private b() {
    }

    @Override // com.google.android.libraries.navigation.internal.aeq.at
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.d);
            case 1:
                // Replaces the initial 2 for this object: a null obj gives 0, and any other obj
                // gives 1.
                this.d = (byte) (obj == null ? 0 : 1);
                return null;
            case 2:
                return at.a(c, "", new Object[]{"", ""});
            case 3:
                return new b();
            case 4:
                return new b.a();
            case 5:
                return c;
            case 6:
                // Reads the volatile field once into a local, so once the cp exists the common
                // path takes no lock.
                cp<b> parser2 = e;
                if (parser2 == null) {
                    synchronized (b.class) {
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
