/*
 * Defines a message of three public fields, an int hasValue_ and double latitude_ and longitude_,
 * all zero on a new instance. Its a(int, Object) switch hands out a fixed initialized value of 1,
 * new instances and builders, the shared DEFAULT_INSTANCE and a parser built on first request.
 * Operation numbers outside 1 to 7 throw. NavigationState holds two LatLng2 references, which stay
 * null until set.
 */
package com.google.android.libraries.navigation.internal.state;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class LatLng2 extends at<LatLng2, LatLng2.Builder> implements ci {

    private LatLng2 () {
    }

    // Runtime hooks of the message, selected by operation number.
    @Override
    protected final Object a(int methodToInvoke, Object arg0) {
        switch (methodToInvoke - 1) {
            case 0:
                Object obj = Byte.valueOf((byte)1);
                return obj;
            case 1:
                return null;
            case 2:
                Object[] objArr = new Object[3];
                objArr[0] = "";
                objArr[1] = "";
                objArr[2] = "";
                Object obj2 = at.a(DEFAULT_INSTANCE, "", objArr);
                return obj2;
            case 3:
                return new LatLng2();
            case 4:
                return new LatLng2.Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                cp parser = PARSER;
                if (parser == null) {
                    synchronized (LatLng2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new at.a<>(DEFAULT_INSTANCE);
                            // Written only while the class lock is held and after the null
                            // recheck, so at most one parser is stored. The volatile field then
                            // lets other threads see it without locking.
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
        throw new UnsupportedOperationException();
    }

    public int hasValue_;
    public double latitude_;
    public double longitude_;
    public static final LatLng2 DEFAULT_INSTANCE = new LatLng2();

    private static volatile cp<LatLng2> PARSER;

    static {
        at.a(LatLng2.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends at.b<LatLng2, LatLng2.Builder> implements ci {

        Builder () {
            super(LatLng2.DEFAULT_INSTANCE);
        }
    }
}
