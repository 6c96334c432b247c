/*
 * Holds five public int fields, with a nested builder type and one dispatch method that hands out
 * default values, new objects and a shared cp. The static block creates the default instance f and
 * passes it with the class to at.a. The builder constructor, case 5 and the cp all reuse f.
 */
package com.google.android.libraries.navigation.internal.add;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class s extends at<s, s.a> implements ci {
    private static volatile cp<s> g;
    public static final s f;
    public int a;
    public int b;
    public int c;
    public int d;
    public int e;

    public static final class a extends at.b<s, s.a> implements ci {
        a() {
            super(s.f);
        }
    }

    static {
        s defaultInstance = new s();
        f = defaultInstance;
        at.a(s.class, defaultInstance);
    }

    private s() {
    }

    @Override // com.google.android.libraries.navigation.internal.aeq.at
    protected final Object a(int i, Object obj) {
        // Maps i of 1 to 7 onto cases 0 to 6; for example i = 7 reaches case 6, while i = 0 or i =
        // 8 falls to default and throws.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return at.a(f, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new s();
            case 4:
                return new s.a();
            case 5:
                return f;
            case 6:
                cp<s> parser2 = g;
                if (parser2 == null) {
                    // The second read inside the lock keeps two racing threads from each building
                    // a cp. Because g is volatile, a thread that sees it non-null sees a fully
                    // built object.
                    synchronized (s.class) {
                        parser2 = g;
                        if (parser2 == null) {
                            parser2 = new at.a<>(f);
                            g = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
