/*
 * Declares a request message holding flags, a RoutingSettings message and an ordered list of
 * RoutingStep messages, with both nested message classes defined here. Each of the three classes
 * builds and registers its own default in a static block and serves objects through its a(int,
 * Object) switch. Builder.addAllSteps first runs the builder's p() step when c_3 is set. It then
 * has ensureStepsMutable replace the starting list before the new steps are copied in.
 */
package com.google.android.libraries.navigation.internal.transit;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bj;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ct;

/**
 * Message holding flags, settings and a repeated list of steps.
 */
public final class RoutingRequest extends at<RoutingRequest, RoutingRequest.Builder> implements ci {
    public static final RoutingRequest DEFAULT_INSTANCE;
    private static volatile cp<RoutingRequest> PARSER;
    public int flags;
    /**
     * Has no initializer, so it is null until assigned, and the default instance therefore has no
     * settings object.
     */
    public RoutingSettings options;
    /**
     * Set in the constructor to ct.b, the same object for every new request, until
     * ensureStepsMutable replaces it.
     */
    public bj<RoutingStep> steps;

    public static final class RoutingStep extends at<RoutingStep, RoutingStep.Builder> implements ci {
        public static final RoutingStep DEFAULT_INSTANCE;
        private static volatile cp<RoutingStep> PARSER;
        /**
         * Refers to the ady package's LocationPoint by full name and is null until assigned.
         */
        public com.google.android.libraries.navigation.internal.ady.LocationPoint location;
        public int index;

        public static final class Builder extends at.b<RoutingStep, Builder> implements ci {
            Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

        static {
            RoutingStep step = new RoutingStep();
            DEFAULT_INSTANCE = step;
            at.a(RoutingStep.class, step);
        }

        private RoutingStep() {
        }

        @Override
        protected final Object a(int i, Object obj) {
            // Handles i from 1 to 7 like the outer class; other values throw
            // UnsupportedOperationException.
            switch (i - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    Object[] objArr = {"", ""};
                    return at.a(DEFAULT_INSTANCE, "", objArr);
                case 3:
                    return new RoutingStep();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    cp parser = PARSER;
                    if (parser == null) {
                        synchronized (RoutingStep.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new at.a<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    /**
     * Builder for the RoutingRequest.
     */
    public static final class Builder extends at.b<RoutingRequest, Builder> implements ci {
        Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * Adds the collection of RoutingSteps in order.
         */
        public final Builder addAllSteps(Iterable<? extends RoutingStep> iterable) {
            // p() must run, and c_3 be cleared, before b_4 is read, so the message taken from b_4
            // is whatever it is after p(). A later call skips p() while c_3 stays false.
            if (this.c_3) {
                p();
                this.c_3 = false;
            }
            RoutingRequest messageLite = (RoutingRequest) this.b_4;
            // Must come before the copy, because the list starts as the shared ct.b;
            // ensureStepsMutable swaps in the result of at.a(steps) when steps.a() is false.
            messageLite.ensureStepsMutable();
            // Hands the incoming elements and the list prepared above to c.a; returning this lets
            // calls be chained.
            com.google.android.libraries.navigation.internal.aeq.c.a(iterable, messageLite.steps);
            return this;
        }

    }

    /**
     * Settings of the routing request.
     */
    public static final class RoutingSettings extends at<RoutingSettings, RoutingSettings.Builder> implements ci {
        public static final RoutingSettings DEFAULT_INSTANCE;
        private static volatile cp<RoutingSettings> PARSER;
        /**
         * Both fields start at Java defaults, 0 and false, in a new settings object.
         */
        public int mode;
        public boolean avoidTolls;

        public static final class Builder extends at.b<RoutingSettings, Builder> implements ci {
            Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

        static {
            RoutingSettings routingSettings = new RoutingSettings();
            DEFAULT_INSTANCE = routingSettings;
            at.a(RoutingSettings.class, routingSettings);
        }

        private RoutingSettings() {
        }

        @Override
        protected final Object a(int i, Object obj) {
            switch (i - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    Object[] objArr = {"", ""};
                    return at.a(DEFAULT_INSTANCE, "", objArr);
                case 3:
                    return new RoutingSettings();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    cp parser = PARSER;
                    if (parser == null) {
                        synchronized (RoutingSettings.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new at.a<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    static {
        // Runs after the nested classes are declared but initializes only RoutingRequest;
        // RoutingStep and RoutingSettings each set their own defaults when first used.
        RoutingRequest routingRequest = new RoutingRequest();
        DEFAULT_INSTANCE = routingRequest;
        at.a(RoutingRequest.class, routingRequest);
    }

    private RoutingRequest() {
        // The default instance built in the static block also goes through this constructor, so
        // its list is ct.b as well.
        bj protobufList = ct.b;
        this.steps = protobufList;
    }

    final void ensureStepsMutable() {
        // Replacement happens only when steps.a() is false; otherwise the current list is kept, so
        // a list already swapped in stays in place.
        if (!this.steps.a()) {
            this.steps = at.a(this.steps);
        }
    }

    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // RoutingStep.class is the only class object among the four entries, matching the
                // element type of steps.
                Object[] objArr = {"", "", RoutingStep.class, ""};
                return at.a(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new RoutingRequest();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                cp parser = PARSER;
                // Keeps one parser per class through a volatile read, the class lock, a re-read,
                // then publication.
                if (parser == null) {
                    synchronized (RoutingRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new at.a<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
