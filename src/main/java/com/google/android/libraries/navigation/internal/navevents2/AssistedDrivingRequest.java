/*
 * Defines the AssistedDrivingRequest message type with its nested Stage and Summary types. All
 * three follow one pattern: a default instance built in a static block and passed to at.a, a
 * private constructor, and an a(int, Object) method. That method answers numbered requests by
 * returning or storing an init flag, building a description array, making new instances or
 * builders, returning the default instance, or handing out a lazily created parser. Only the outer
 * Builder adds methods: both setStep overloads write a DrivingEvent into steps_ of the builder's
 * b_4 object, after the c_3 check and ensureStepsMutable.
 */
package com.google.android.libraries.navigation.internal.navevents2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bj;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ct;

public final class AssistedDrivingRequest extends at<AssistedDrivingRequest, AssistedDrivingRequest.Builder> implements ci {
    public static final AssistedDrivingRequest defaultInstance;
    private static volatile cp<AssistedDrivingRequest> parser;
    public RouteLocation config_;
    public Stage info_;
    public RouteStep limits_;
    /**
     * Starts as ct.b cast to bj<DrivingEvent>. Builder.setStep calls ensureStepsMutable before
     * each set, which may put a different list object here.
     */
    public bj<DrivingEvent> steps_;
    public TrafficRoute route_;
    public Summary summary_;
    public int version_;
    public DrivingSession session_;
    /**
     * Starts at 2 and changes only through a(2, obj): a null obj stores 0 and anything else stores
     * 1. So 2 means that call has not yet been made on this instance, and a(1, ...) returns the
     * current value boxed.
     */
    private byte memoizedIsInitialized = 2;

    private AssistedDrivingRequest() {
        // Every new instance, the default one included, begins holding this same ct.b object
        // rather than a list of its own.
        bj<DrivingEvent> repeatedList = (bj<DrivingEvent>) (bj) ct.b;
        this.steps_ = repeatedList;
    }

    final void ensureStepsMutable() {
        bj<DrivingEvent> steps = this.steps_;
        // Only when steps.a() returns false is steps_ replaced with the result of at.a(steps).
        // When it returns true, the existing list is kept and written to as it is.
        if (!steps.a()) {
            this.steps_ = at.a(steps);
        }
    }

    static {
        AssistedDrivingRequest assistedDrivingRequest = new AssistedDrivingRequest();
        defaultInstance = assistedDrivingRequest;
        // The instance is fully constructed before it is stored and handed to at.a, so
        // defaultInstance is set once class initialization ends. The Builder constructor and case
        // 5 of a both read it.
        at.a(AssistedDrivingRequest.class, assistedDrivingRequest);
    }

    @Override
    protected final Object a(int i, Object obj) {
        // Request codes start at 1, so i - 1 maps code 1 to case 0. For example, a(7, null) lands
        // in case 6 and returns the parser, while any code outside 1 to 7 throws
        // UnsupportedOperationException.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                // A fresh array is built on every call with DrivingEvent.class as its only class
                // entry, and the result of at.a is returned without being cached.
                Object[] objArr = {"", "", "", DrivingEvent.class, "", "", "", "", ""};
                return at.a(defaultInstance, "", objArr);
            case 3:
                return new AssistedDrivingRequest();
            case 4:
                return new Builder();
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked locking: the volatile read skips the lock once parser is set. The
                // second read inside synchronized makes racing threads create only one parser for
                // this class.
                cp<AssistedDrivingRequest> parser2 = parser;
                if (parser2 == null) {
                    synchronized (AssistedDrivingRequest.class) {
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

    public static final class Builder extends at.b<AssistedDrivingRequest, AssistedDrivingRequest.Builder> implements ci {
        Builder() {
            super(AssistedDrivingRequest.defaultInstance);
        }

        /**
         * Reads b_4 directly with no c_3 check, so it never calls p().
         */
        public final DrivingEvent getStep(int i) {
            return ((AssistedDrivingRequest) this.b_4).steps_.get(i);
        }

        public final Builder setStep(int i, DrivingEvent drivingEvent) {
            // When c_3 is true, p() runs and c_3 is cleared before b_4 is read. The cast below
            // therefore sees whatever object p() leaves in b_4.
            if (this.c_3) {
                p();
                this.c_3 = false;
            }
            AssistedDrivingRequest assistedDrivingRequest = (AssistedDrivingRequest) this.b_4;
            // getClass() throws NullPointerException for a null event before steps_ is touched, so
            // a null never reaches the list.
            drivingEvent.getClass();
            assistedDrivingRequest.ensureStepsMutable();
            assistedDrivingRequest.steps_.set(i, drivingEvent);
            return this;
        }

        public final Builder setStep(int i, DrivingEvent.Builder builder) {
            if (this.c_3) {
                p();
                this.c_3 = false;
            }
            AssistedDrivingRequest assistedDrivingRequest = (AssistedDrivingRequest) this.b_4;
            // The event comes from builder.t() and then goes through the same null check,
            // ensureStepsMutable and set as the other overload.
            DrivingEvent drivingEvent = (DrivingEvent) ((at) builder.t());
            drivingEvent.getClass();
            assistedDrivingRequest.ensureStepsMutable();
            assistedDrivingRequest.steps_.set(i, drivingEvent);
            return this;
        }
    }

    public static final class Stage extends at<Stage, Stage.Builder> implements ci {
        public static final Stage defaultInstance;
        private static volatile cp<Stage> parser;
        public int index_;
        public DelayType range_;
        private byte memoizedIsInitialized = 2;

        private Stage() {
        }

        static {
            Stage stage = new Stage();
            defaultInstance = stage;
            at.a(Stage.class, stage);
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
                    Object[] objArr = {"", ""};
                    return at.a(defaultInstance, "", objArr);
                case 3:
                    return new Stage();
                case 4:
                    return new Builder();
                case 5:
                    return defaultInstance;
                case 6:
                    cp<Stage> parser2 = parser;
                    if (parser2 == null) {
                        synchronized (Stage.class) {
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

        public static final class Builder extends at.b<Stage, Stage.Builder> implements ci {
            Builder() {
                super(Stage.defaultInstance);
            }
        }
    }

    public static final class Summary extends at<Summary, Summary.Builder> implements ci {
        public static final Summary defaultInstance;
        private static volatile cp<Summary> parser;
        public int count_;
        /**
         * Like steps_, details_ starts as the shared ct.b object. No method of this Builder writes
         * to it.
         */
        public bj<AlertReason> details_;
        private byte memoizedIsInitialized = 2;

        private Summary() {
            bj<AlertReason> repeatedList = (bj<AlertReason>) (bj) ct.b;
            this.details_ = repeatedList;
        }

        static {
            Summary summary = new Summary();
            defaultInstance = summary;
            at.a(Summary.class, summary);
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
                    Object[] objArr = {"", "", AlertReason.class};
                    return at.a(defaultInstance, "", objArr);
                case 3:
                    return new Summary();
                case 4:
                    return new Builder();
                case 5:
                    return defaultInstance;
                case 6:
                    cp<Summary> parser2 = parser;
                    if (parser2 == null) {
                        synchronized (Summary.class) {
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

        public static final class Builder extends at.b<Summary, Summary.Builder> implements ci {
            Builder() {
                super(Summary.defaultInstance);
            }
        }
    }
}
