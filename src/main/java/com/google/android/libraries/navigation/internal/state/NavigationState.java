/*
 * Defines a message of thirteen public fields: nine int fields, two booleans and two LatLng2
 * references. It follows the same pattern as the other messages. A private constructor leaves
 * every field at its default, and DEFAULT_INSTANCE is handed to at.a when the class loads. A
 * Builder is seeded from that instance, and an a(int, Object) switch answers operations 1 to 7.
 */
package com.google.android.libraries.navigation.internal.state;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class NavigationState extends at<NavigationState, NavigationState.Builder> implements ci {

    private NavigationState () {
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
                // The thirteen slots match the number of fields declared below. Every slot holds a
                // string, and no class object is passed.
                Object[] objArr = new Object[13];
                objArr[0] = "";
                objArr[1] = "";
                objArr[2] = "";
                objArr[3] = "";
                objArr[4] = "";
                objArr[5] = "";
                objArr[6] = "";
                objArr[7] = "";
                objArr[8] = "";
                objArr[9] = "";
                objArr[10] = "";
                objArr[11] = "";
                objArr[12] = "";
                Object obj2 = at.a(DEFAULT_INSTANCE, "", objArr);
                return obj2;
            case 3:
                return new NavigationState();
            case 4:
                return new NavigationState.Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                cp parser = PARSER;
                if (parser == null) {
                    synchronized (NavigationState.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new at.a<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
        throw new UnsupportedOperationException();
    }

    public int legIndex_;
    public int lanes_;
    /**
     * Both booleans start false and every int starts at 0 on any new instance, since the
     * constructor assigns nothing.
     */
    public boolean isRerouting_;
    public boolean isOffRoute_;
    public int stepIndex_;
    public int speedLimit_;
    public int segmentIndex_;
    /**
     * lastLocation_ and currentLocation_ start null, including on DEFAULT_INSTANCE. Readers must
     * check them before reading latitude_ or longitude_.
     */
    public LatLng2 lastLocation_;
    public int routeIndex_;
    public LatLng2 currentLocation_;
    /**
     * remainingSeconds_ and remainingMeters_ are int, so neither can hold a value above
     * 2147483647.
     */
    public int remainingSeconds_;
    public int remainingMeters_;
    public int nextTurn_;
    public static final NavigationState DEFAULT_INSTANCE = new NavigationState();

    private static volatile cp<NavigationState> PARSER;

    static {
        at.a(NavigationState.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends at.b<NavigationState, NavigationState.Builder> implements ci {

        Builder () {
            super(NavigationState.DEFAULT_INSTANCE);
        }
    }
}
