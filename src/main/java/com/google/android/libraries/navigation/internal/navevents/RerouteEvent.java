/*
 * Defines a reroute message with int sequence and flags fields and a nested RerouteCause enum,
 * whose numbers 0 to 2 are checked by RerouteCauseVerifier. Method a dispatches on an index to
 * return one of several things: the default instance, a new message or Builder, a lazily created
 * shared parser, or the result of the inherited a call that receives the RerouteCause verifier.
 */
package com.google.android.libraries.navigation.internal.navevents;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bb;
import com.google.android.libraries.navigation.internal.core.bd;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class RerouteEvent extends at<RerouteEvent, RerouteEvent.Builder> implements ci {
    private static volatile cp<RerouteEvent> parser;
    public static final RerouteEvent defaultInstance;
    public int sequence;
    public int flags;

    private RerouteEvent() {
    }

    // Generated-message operations, selected by index.
    @Override
    protected final Object a(int i, Object obj) {
        // i from 1 to 7 selects cases 0 to 6. For example, i = 5 returns a new Builder and i = 9
        // throws.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // This is a three-entry array whose last entry is the RerouteCause verifier.
                return a(defaultInstance, "", new Object[]{"", "", RerouteCause.getVerifier()});
            case 3:
                return new RerouteEvent();
            case 4:
                return new Builder();
            case 5:
                return defaultInstance;
            case 6:
                cp parser = RerouteEvent.parser;
                if (parser == null) {
                    // The null check is repeated inside the lock so that only the first thread to
                    // get here constructs the parser.
                    synchronized (RerouteEvent.class) {
                        parser = RerouteEvent.parser;
                        if (parser == null) {
                            parser = new at.a<>(defaultInstance);
                            RerouteEvent.parser = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Unlike Reason, NavMode and InteractionMode, this enum has no unknown constant, and number 0
     * is REQUERY_FAILED.
     */
    public enum RerouteCause implements bb {
        REQUERY_FAILED(0),
        OFFROUTE_REROUTE(1),
        OPTIONS_CHANGED(2);
        
        public final int number;

        @Override
        public final String toString() {
            return "<" + getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + name() + '>';
        }

        @Override
        public final int a() {
            return this.number;
        }

        /**
         * Returns null for any number above 2 or below 0, which is how RerouteCauseVerifier
         * rejects it.
         */
        public static RerouteCause forNumber(int i) {
            if (i == 0) {
                return REQUERY_FAILED;
            }
            if (i == 1) {
                return OFFROUTE_REROUTE;
            }
            if (i != 2) {
                return null;
            }
            return OPTIONS_CHANGED;
        }

        private RerouteCause(int i) {
            this.number = i;
        }

        public static bd getVerifier() {
            return RerouteCauseVerifier.INSTANCE;
        }
    }

    public static final class Builder extends at.b<RerouteEvent, Builder> implements ci {
        Builder() {
            super(RerouteEvent.defaultInstance);
        }
    }

    static {
        // Creates the default instance once at class load, and each Builder and case 5 of method a
        // use this same object.
        RerouteEvent rerouteEvent = new RerouteEvent();
        defaultInstance = rerouteEvent;
        at.a(RerouteEvent.class, rerouteEvent);
    }
}
