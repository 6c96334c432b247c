/*
 * Defines a route message with six repeated lists: three of Segment, one of Leg and two of Lane.
 * It also holds the nested Offset, Segment, Leg and Lane message types, which each follow the same
 * pattern of public fields, a private constructor, a default instance registered in a static
 * block, and an a(op, arg) answering ops 1 to 7. Segment and Leg each hold one Offset. The lists
 * start as the shared ct.b, and each Builder add method first calls the matching
 * ensure...IsMutable, which replaces the list via a(list) when its a() reports false, then appends
 * the built element.
 */
package com.google.android.libraries.navigation.internal.navevents;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bj;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ct;

public final class RouteGuidance extends at<RouteGuidance, RouteGuidance.Builder> implements ci {
    private RouteGuidance() {
        // All six fields start pointing at the same ct.b object, shared with every other instance
        // built by this constructor, which is why each add method calls its ensure...IsMutable
        // method before adding.
        ct emptyList = ct.b;
        startSegments = emptyList;
        legs = emptyList;
        endSegments = emptyList;
        alphas = emptyList;
        betas = emptyList;
        middleSegments = emptyList;
    }

    /**
     * Nested message of three floats with its own default, builder and parser; Segment and Leg
     * hold it as anchor and origin.
     */
    public static final class Offset extends at<Offset, Offset.Builder> implements ci {
        public static final Offset DEFAULT_INSTANCE;

        static {
            Offset defaultInstance = new Offset();
            DEFAULT_INSTANCE = defaultInstance;
            a(Offset.class, defaultInstance);
        }

        public int bitField0;
        public float dx;
        public float dy;
        public float dz;

        private Offset() {
        }

        public static final class Builder extends at.b<Offset, Builder> implements ci {
            Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

        // Answers the runtime's requests, selected by op.
        @Override
        protected final Object a(int op, Object arg0) {
            return switch (op - 1) {
                case 0 -> (byte) 1;
                case 1 -> null;
                case 2 -> {
                    // Only placeholder strings, with no verifier or class entries, so Offset's
                    // table refers to no other message type.
                    Object[] objects = {"", "", "", ""};
                    yield a(DEFAULT_INSTANCE, "", objects);
                }
                case 3 -> new Offset();
                case 4 -> new Builder();
                case 5 -> DEFAULT_INSTANCE;
                case 6 -> {
                    // Each nested type keeps its own PARSER and locks on its own class, so
                    // building one type's parser never waits on another's.
                    cp<Offset> parser = PARSER;
                    if (parser == null) {
                        synchronized (Offset.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new at.a<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    yield parser;
                }
                default -> throw new UnsupportedOperationException();
            };
        }

        private static volatile cp<Offset> PARSER;
    }

    /**
     * Nested message with an int priority and an Offset anchor; elements of startSegments,
     * endSegments and middleSegments are of this type.
     */
    public static final class Segment extends at<Segment, Segment.Builder> implements ci {
        public static final Segment DEFAULT_INSTANCE;

        static {
            Segment defaultInstance = new Segment();
            DEFAULT_INSTANCE = defaultInstance;
            a(Segment.class, defaultInstance);
        }

        public int bitField0;
        public int priority;
        public Offset anchor;

        private Segment() {
        }

        public static final class Builder extends at.b<Segment, Builder> implements ci {
            Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

        // Answers the runtime's requests, selected by op.
        @Override
        protected final Object a(int op, Object arg0) {
            return switch (op - 1) {
                case 0 -> (byte) 1;
                case 1 -> null;
                case 2 -> {
                    Object[] objects = {"", "", ""};
                    yield a(DEFAULT_INSTANCE, "", objects);
                }
                case 3 -> new Segment();
                case 4 -> new Builder();
                case 5 -> DEFAULT_INSTANCE;
                case 6 -> {
                    cp<Segment> parser = PARSER;
                    if (parser == null) {
                        synchronized (Segment.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new at.a<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    yield parser;
                }
                default -> throw new UnsupportedOperationException();
            };
        }

        private static volatile cp<Segment> PARSER;
    }

    /**
     * Nested message with an Offset origin and an int count; the legs list holds these.
     */
    public static final class Leg extends at<Leg, Leg.Builder> implements ci {
        public static final Leg DEFAULT_INSTANCE;

        static {
            Leg defaultInstance = new Leg();
            DEFAULT_INSTANCE = defaultInstance;
            a(Leg.class, defaultInstance);
        }

        public int bitField0;
        public Offset origin;
        public int count;

        private Leg() {
        }

        public static final class Builder extends at.b<Leg, Builder> implements ci {
            Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

        // Answers the runtime's requests, selected by op.
        @Override
        protected final Object a(int op, Object arg0) {
            return switch (op - 1) {
                case 0 -> (byte) 1;
                case 1 -> null;
                case 2 -> {
                    Object[] objects = { "", "", "" };
                    yield a(DEFAULT_INSTANCE, "", objects);
                }
                case 3 -> new Leg();
                case 4 -> new Builder();
                case 5 -> DEFAULT_INSTANCE;
                case 6 -> {
                    cp<Leg> parser = PARSER;
                    if (parser == null) {
                        synchronized (Leg.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new at.a<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    yield parser;
                }
                default -> throw new UnsupportedOperationException();
            };
        }

        private static volatile cp<Leg> PARSER;
    }

    /**
     * Nested message with an int index and a float weight; both alphas and betas hold these, so
     * addAlpha and addBeta take the same builder type.
     */
    public static final class Lane extends at<Lane, Lane.Builder> implements ci {
        public static final Lane DEFAULT_INSTANCE;

        static {
            Lane defaultInstance = new Lane();
            DEFAULT_INSTANCE = defaultInstance;
            a(Lane.class, defaultInstance);
        }

        public int bitField0;
        public int index;
        public float weight;

        private Lane() {
        }

        public static final class Builder extends at.b<Lane, Builder> implements ci {
            Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

        // Answers the runtime's requests, selected by op.
        @Override
        protected final Object a(int op, Object arg0) {
            return switch (op - 1) {
                case 0 -> (byte) 1;
                case 1 -> null;
                case 2 -> {
                    Object[] objects = {"", "", ""};
                    yield a(DEFAULT_INSTANCE, "", objects);
                }
                case 3 -> new Lane();
                case 4 -> new Builder();
                case 5 -> DEFAULT_INSTANCE;
                case 6 -> {
                    cp<Lane> parser = PARSER;
                    if (parser == null) {
                        synchronized (Lane.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new at.a<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    yield parser;
                }
                default -> throw new UnsupportedOperationException();
            };
        }

        private static volatile cp<Lane> PARSER;
    }

    /**
     * Each add method takes a builder of the element type, not a built element, and returns this
     * for chaining.
     */
    public static final class Builder extends at.b<RouteGuidance, Builder> implements ci {
        Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * Example: on a fresh builder whose startSegments is still ct.b, addStartSegment(s) swaps
         * in a(ct.b) if ct.b's a() reports false, then appends, leaving one element, while
         * endSegments and middleSegments keep pointing at ct.b.
         */
        public final Builder addStartSegment(Segment.Builder segment) {
            // When c_3 is set, p() runs before any change and the flag is cleared, so p() runs
            // once each time c_3 gets set; every add method starts with this step before reading
            // b_4.
            if (c_3) {
                p();
                c_3 = false;
            }
            // b_4 holds the RouteGuidance being built, and the add changes its list in place.
            RouteGuidance outerPojo = (RouteGuidance) this.b_4;

            // t() on the given builder yields the element; a null result throws
            // NullPointerException before the list is touched.
            at protoMessage = (at) segment.t();

            Segment value = (Segment) protoMessage;
            if (value == null) {
                throw new NullPointerException();
            } else {
                // Must come before add: startSegments may still be the shared ct.b, and this call
                // swaps in a(list) when its a() reports false, so the list is read again from the
                // field afterwards.
                outerPojo.ensureStartSegmentsIsMutable();
                outerPojo.startSegments.add(value);
                return this;
            }
        }

        /**
         * Same steps as addStartSegment, but the element goes to endSegments.
         */
        public final Builder addEndSegment(Segment.Builder segment) {
            if (c_3) {
                p();
                c_3 = false;
            }
            RouteGuidance outerClass = (RouteGuidance) this.b_4;

            at protoMessage = (at) segment.t();

            Segment value = (Segment) protoMessage;
            if (value == null) {
                throw new NullPointerException();
            } else {
                outerClass.ensureEndSegmentsIsMutable();
                outerClass.endSegments.add(value);
                return this;
            }
        }

        /**
         * Same steps, appending to middleSegments; the three segment lists are kept apart even
         * though they hold one type.
         */
        public final Builder addMiddleSegment(Segment.Builder segment) {
            if (c_3) {
                p();
                c_3 = false;
            }
            RouteGuidance outerClass = (RouteGuidance) this.b_4;

            at protoMessage = (at) segment.t();

            Segment value = (Segment) protoMessage;
            if (value == null) {
                throw new NullPointerException();
            } else {
                outerClass.ensureMiddleSegmentsIsMutable();
                outerClass.middleSegments.add(value);
                return this;
            }
        }

        /**
         * Same steps for the legs list, using a Leg builder.
         */
        public final Builder addLeg(Leg.Builder lane) {
            if (c_3) {
                p();
                c_3 = false;
            }
            RouteGuidance guidance = (RouteGuidance) this.b_4;

            Leg leg = (Leg) ((at) lane.t());

            if (leg == null) {
                throw new NullPointerException();
            } else {
                guidance.ensureLegsIsMutable();
                guidance.legs.add(leg);
                return this;
            }
        }

        /**
         * Appends to betas; addAlpha below does the same for alphas with the same Lane builder
         * type, so picking the wrong one files the lane in the other list without any error.
         */
        public final Builder addBeta(RouteGuidance.Lane.Builder laneBuilder) {
            if (c_3) {
                p();
                c_3 = false;
            }
            RouteGuidance routeGuidance = (RouteGuidance) this.b_4;

            Lane lane = (Lane) ((at) laneBuilder.t());

            if (lane == null) {
                throw new NullPointerException();
            } else {
                routeGuidance.ensureBetasIsMutable();
                routeGuidance.betas.add(lane);
                return this;
            }
        }

        public final Builder addAlpha(RouteGuidance.Lane.Builder builder) {
            if (c_3) {
                p();
                c_3 = false;
            }
            RouteGuidance outerPojo = (RouteGuidance) this.b_4;

            at protoMessage = (at) builder.t();

            Lane value = (Lane) protoMessage;
            if (value == null) {
                throw new NullPointerException();
            } else {
                outerPojo.ensureAlphasIsMutable();
                outerPojo.alphas.add(value);
                return this;
            }
        }
    }

    // Answers the runtime's requests, selected by op.
    @Override
    protected final Object a(int op, Object arg0) {
        return switch (op - 1) {
            case 0 -> (byte) 1;
            case 1 -> null;
            case 2 -> {
                // The six class entries, Segment, Leg, Segment, Lane, Lane, Segment, follow the
                // order of the six list fields declared below, from startSegments to
                // middleSegments; reordering either side breaks that match.
                Object[] objects = {
                        "",
                        "",
                        Segment.class,
                        "",
                        Leg.class,
                        "",
                        Segment.class,
                        "",
                        Lane.class,
                        "",
                        Lane.class,
                        "",
                        Segment.class };
                yield a(DEFAULT_INSTANCE, "", objects);
            }
            case 3 -> new RouteGuidance();
            case 4 -> new Builder();
            case 5 -> DEFAULT_INSTANCE;
            case 6 -> {
                // Double-checked locking as in the nested types, here on RouteGuidance.class.
                cp<RouteGuidance> parser = PARSER;
                if (parser == null) {
                    synchronized (RouteGuidance.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new at.a<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                yield parser;
            }
            default -> throw new UnsupportedOperationException();
        };
    }

    /**
     * Callers must re-read startSegments after this call, since the field may now point at the
     * list returned by a(list) rather than the one held before.
     */
    void ensureStartSegmentsIsMutable() {
        bj<Segment> mutableCopy = this.startSegments;
        if (!mutableCopy.a()) {
            this.startSegments = a(mutableCopy);
        }
    }

    /**
     * Same check for legs: it keeps the list when a() reports true and replaces it otherwise.
     */
    void ensureLegsIsMutable() {
        bj<Leg> mutableCopy = this.legs;
        if (!mutableCopy.a()) {
            this.legs = a(mutableCopy);
        }
    }

    /**
     * Same check for endSegments, called by addEndSegment before it appends.
     */
    void ensureEndSegmentsIsMutable() {
        bj<Segment> mutableCopy = this.endSegments;
        if (!mutableCopy.a()) {
            this.endSegments = a(mutableCopy);
        }
    }

    /**
     * Same check for alphas, called by addAlpha.
     */
    void ensureAlphasIsMutable() {
        bj<Lane> mutableCopy = this.alphas;
        if (!mutableCopy.a()) {
            this.alphas = a(mutableCopy);
        }
    }

    /**
     * Same check for betas, called by addBeta.
     */
    void ensureBetasIsMutable() {
        bj<Lane> mutableCopy = this.betas;
        if (!mutableCopy.a()) {
            this.betas = a(mutableCopy);
        }
    }

    /**
     * Same check for middleSegments, called by addMiddleSegment.
     */
    void ensureMiddleSegmentsIsMutable() {
        bj<Segment> mutableCopy = this.middleSegments;
        if (!mutableCopy.a()) {
            this.middleSegments = a(mutableCopy);
        }
    }

    public int bitField0;
    public bj<Segment> startSegments;
    public bj<Leg> legs;
    public bj<Segment> endSegments;
    public bj<Lane> alphas;
    public bj<Lane> betas;
    public bj<Segment> middleSegments;
    /**
     * Built with the constructor above, so the default's six lists all point at ct.b; Builder()
     * starts from it.
     */
    public static final RouteGuidance DEFAULT_INSTANCE = new RouteGuidance();
    private static volatile cp<RouteGuidance> PARSER;

    static {
        // Runs after the field initializer, so the instance registered with at is already built.
        RouteGuidance defaultInstance = RouteGuidance.DEFAULT_INSTANCE;
        a(RouteGuidance.class, defaultInstance);
    }
}
