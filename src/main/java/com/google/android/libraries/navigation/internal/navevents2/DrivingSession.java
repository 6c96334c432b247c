/*
 * Defines DrivingSession, a message that combines references to other message types, a String
 * name, two int fields, and two bj lists holding DrivingAlert and AlertReason entries. It follows
 * the same pattern as AssistedDrivingRequest: a default instance made in a static block and passed
 * to at.a, a memoized flag answered and stored through a(int, Object), and a lazily created
 * parser. Its Builder adds no methods of its own.
 */
package com.google.android.libraries.navigation.internal.navevents2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bj;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ct;
import com.google.android.libraries.navigation.internal.geo.LatLngProto;
import com.google.android.libraries.navigation.internal.transit.EmptyRequest;
import com.google.android.libraries.navigation.internal.transit.TravelMode;

public final class DrivingSession extends at<DrivingSession, DrivingSession.Builder> implements ci {
    public static final DrivingSession defaultInstance;
    private static volatile cp<DrivingSession> parser;
    public TrafficRange destination_;
    public EmptyRequest endpoint_;
    public int flags_1_;
    public bj<DrivingAlert> alerts_;
    public bj<AlertReason> reasons_;
    public Namespace region_;
    public Timing timing_;
    public String name_ = "";
    public DistanceSetting position_;
    public LatLngProto location_;
    public int count_ = 0;
    /**
     * Holds 2 until a(2, obj) stores 0 for a null obj or 1 otherwise.
     */
    private byte memoizedIsInitialized = 2;

    private DrivingSession() {
        // Both lists begin as the one shared ct.b object, so on a fresh instance alerts_ and
        // reasons_ refer to the same object.
        bj<DrivingAlert> repeatedList = (bj<DrivingAlert>) (bj) ct.b;
        this.alerts_ = repeatedList;
        bj<AlertReason> repeatedList2 = (bj<AlertReason>) (bj) ct.b;
        this.reasons_ = repeatedList2;
    }

    public static final class Builder extends at.b<DrivingSession, DrivingSession.Builder> implements ci {
        Builder() {
            super(DrivingSession.defaultInstance);
        }
    }

    static {
        DrivingSession drivingSession = new DrivingSession();
        defaultInstance = drivingSession;
        at.a(DrivingSession.class, drivingSession);
    }

    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                // TravelMode.getValidator() supplies the validator entry, and DrivingAlert.class
                // and AlertReason.class are the class entries. The array is rebuilt on every call.
                Object[] objArr = {"", "", TravelMode.getValidator(), "", "", "", "", "", "", DrivingAlert.class, "", "", "", AlertReason.class};
                return at.a(defaultInstance, "", objArr);
            case 3:
                return new DrivingSession();
            case 4:
                return new Builder();
            case 5:
                return defaultInstance;
            case 6:
                cp<DrivingSession> parser2 = parser;
                if (parser2 == null) {
                    synchronized (DrivingSession.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            parser2 = new at.a<>(defaultInstance);
                            parser = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
