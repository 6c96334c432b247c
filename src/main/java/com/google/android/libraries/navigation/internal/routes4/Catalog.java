/*
 * Defines five message types in two nested shapes: Ranges carries a list of Range start and end
 * pairs, and Group2 carries a list of Extent values, each holding a start and an end Bounds plus
 * flags. Every type extends at and has a builder extending at.b that starts from the type's
 * DEFAULT_INSTANCE. Each type passes that instance to at.a once during class initialization. Each
 * type's a method turns an ordinal into one operation, including lazy creation of the cp object
 * kept in PARSER, which later callers share. GroupBuilder alone adds a method of its own,
 * addGroup.
 */
package com.google.android.libraries.navigation.internal.routes4;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bj;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ct;

public final class Catalog {

    /**
     * Holds a start and end int, both zero on a fresh instance; nothing in this class relates the
     * two values or limits their range.
     */
    public static final class Range extends at<Range, Range.RangeBuilder> implements ci {
        /**
         * Volatile, so a value stored inside the synchronized block in a is seen by threads that
         * read the field without taking the lock; it stays null until the first ordinal 7 request.
         */
        private static volatile cp<Range> PARSER;
        public static final Range DEFAULT_INSTANCE = new Range();
        public int start = 0;
        public int end = 0;

        private Range() {
        }

        // Message operations selected by their ordinal.
        @Override
        protected final Object a(int i, Object obj) {
            // Shifting the ordinal down by one makes 1 select branch 0; for example a(3, obj)
            // gives i2 = 2 and returns the at.a result below. No branch reads obj.
            int i2 = i - 1;
            if (i2 == 0) {
                return (byte) 1;
            }
            if (i2 == 1) {
                return null;
            }
            if (i2 == 2) {
                return at.a(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            }
            if (i2 == 3) {
                return new Range();
            }
            if (i2 == 4) {
                return new RangeBuilder();
            }
            // The nested negative tests send i2 == 5 to the final return of DEFAULT_INSTANCE and
            // i2 == 6 into the PARSER block; any other value, such as a(0, obj) giving -1 or a(8,
            // obj) giving 7, throws UnsupportedOperationException.
            if (i2 != 5) {
                if (i2 != 6) {
                    throw new UnsupportedOperationException();
                }
                // Double-checked creation: the volatile field is read once into a local so the
                // usual path takes no lock, and the second read under the Range.class lock stops
                // two threads that both saw null from each storing a different object.
                cp<Range> parser = PARSER;
                if (parser == null) {
                    synchronized (Range.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new at.a<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            return DEFAULT_INSTANCE;
        }

        public static final class RangeBuilder extends at.b<Range, RangeBuilder> implements ci {
            RangeBuilder() {
                super(Range.DEFAULT_INSTANCE);
            }
        }

        static {
            // Runs once when Range initializes; DEFAULT_INSTANCE is declared above this block, so
            // Java's textual initialization order guarantees it is already assigned when passed to
            // at.a.
            at.a(Range.class, DEFAULT_INSTANCE);
        }
    }

    public static final class Ranges extends at<Ranges, Ranges.RangesBuilder> implements ci {
        private static volatile cp<Ranges> PARSER;
        public static final Ranges DEFAULT_INSTANCE = new Ranges();
        /**
         * Starts as the shared ct.b object cast through the raw bj type to bj<Range>, so every new
         * Ranges, DEFAULT_INSTANCE included, refers to that same object until the field is
         * reassigned.
         */
        public bj<Range> ranges = (bj<Range>) (bj) ct.b;

        private Ranges() {
        }

        // Message operations selected by their ordinal.
        @Override
        protected final Object a(int i, Object obj) {
            int i2 = i - 1;
            if (i2 == 0) {
                return (byte) 1;
            }
            if (i2 == 1) {
                return null;
            }
            if (i2 == 2) {
                // Range.class is the only class literal passed, matching the element type of the
                // ranges list.
                return at.a(DEFAULT_INSTANCE, "", new Object[]{"", Range.class});
            }
            if (i2 == 3) {
                return new Ranges();
            }
            if (i2 == 4) {
                return new RangesBuilder();
            }
            if (i2 != 5) {
                if (i2 != 6) {
                    throw new UnsupportedOperationException();
                }
                cp<Ranges> parser = PARSER;
                if (parser == null) {
                    synchronized (Ranges.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new at.a<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            return DEFAULT_INSTANCE;
        }

        public static final class RangesBuilder extends at.b<Ranges, RangesBuilder> implements ci {
            RangesBuilder() {
                super(Ranges.DEFAULT_INSTANCE);
            }
        }

        static {
            at.a(Ranges.class, DEFAULT_INSTANCE);
        }
    }

    /**
     * Pairs a start and an end Bounds with an int flags field. Both Bounds references are null on
     * a fresh instance and on DEFAULT_INSTANCE, not Bounds.DEFAULT_INSTANCE, so code reading them
     * directly must handle null.
     */
    public static final class Extent extends at<Extent, Extent.ExtentBuilder> implements ci {
        private static volatile cp<Extent> PARSER;
        public static final Extent DEFAULT_INSTANCE = new Extent();
        public Bounds end;
        public int flags;
        public Bounds start;

        private Extent() {
        }

        // Message operations selected by their ordinal.
        @Override
        protected final Object a(int i, Object obj) {
            int i2 = i - 1;
            if (i2 == 0) {
                return (byte) 1;
            }
            if (i2 == 1) {
                return null;
            }
            if (i2 == 2) {
                return at.a(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            }
            if (i2 == 3) {
                return new Extent();
            }
            if (i2 == 4) {
                return new ExtentBuilder();
            }
            if (i2 != 5) {
                if (i2 != 6) {
                    throw new UnsupportedOperationException();
                }
                cp<Extent> parser = PARSER;
                if (parser == null) {
                    synchronized (Extent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new at.a<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            return DEFAULT_INSTANCE;
        }

        public static final class ExtentBuilder extends at.b<Extent, ExtentBuilder> implements ci {
            ExtentBuilder() {
                super(Extent.DEFAULT_INSTANCE);
            }
        }

        static {
            at.a(Extent.class, DEFAULT_INSTANCE);
        }
    }

    /**
     * Holds kind and total ints and a list of Extent values. addGroup leaves total untouched, so
     * total need not equal groups.size(); after three addGroup calls on a fresh builder the list
     * has three entries and total is still 0.
     */
    public static final class Group2 extends at<Group2, Group2.GroupBuilder> implements ci {
        private static volatile cp<Group2> PARSER;
        public static final Group2 DEFAULT_INSTANCE = new Group2();
        public int kind = 0;
        public bj<Extent> groups = (bj<Extent>) (bj) ct.b;
        public int total = 0;

        private Group2() {
        }

        // Replaces a shared immutable list with a mutable copy before changes.
        final void ensureGroupsMutable() {
            // Only a list for which a() returns false is replaced by the at.a(groups) result; a
            // list that passes is kept and edited in place. addGroup calls this before every add.
            if (!this.groups.a()) {
                this.groups = at.a(this.groups);
            }
        }

        // Message operations selected by their ordinal.
        @Override
        protected final Object a(int i, Object obj) {
            int i2 = i - 1;
            if (i2 == 0) {
                return (byte) 1;
            }
            if (i2 == 1) {
                return null;
            }
            if (i2 == 2) {
                return at.a(DEFAULT_INSTANCE, "", new Object[]{"", "", Extent.class, ""});
            }
            if (i2 == 3) {
                return new Group2();
            }
            if (i2 == 4) {
                return new GroupBuilder();
            }
            if (i2 != 5) {
                if (i2 != 6) {
                    throw new UnsupportedOperationException();
                }
                cp<Group2> parser = PARSER;
                if (parser == null) {
                    synchronized (Group2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new at.a<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            return DEFAULT_INSTANCE;
        }

        public static final class GroupBuilder extends at.b<Group2, GroupBuilder> implements ci {
            GroupBuilder() {
                super(Group2.DEFAULT_INSTANCE);
            }

            /**
             * Appends the value produced by extentBuilder.t() to the groups list of the Group2
             * held in b_4 and returns this builder, so calls can be chained.
             */
            public final GroupBuilder addGroup(Extent.ExtentBuilder extentBuilder) {
                // p() runs before b_4 is read, so the append targets whatever b_4 holds after that
                // call; clearing c_3 makes a second addGroup on this builder skip p() unless c_3
                // is set again in between.
                if (this.c_3) {
                    p();
                    this.c_3 = false;
                }
                Group2 group2 = (Group2) this.b_4;
                Extent extent = (Extent) extentBuilder.t();
                // The result of getClass is unused; the call makes a null from t() throw
                // NullPointerException here, before the list is touched.
                extent.getClass();
                group2.ensureGroupsMutable();
                group2.groups.add(extent);
                return this;
            }
        }

        static {
            at.a(Group2.class, DEFAULT_INSTANCE);
        }
    }

    /**
     * Holds version, minimum and maximum ints, all zero by default; Extent uses it for both its
     * start and end. Nothing here requires minimum to be at most maximum.
     */
    public static final class Bounds extends at<Bounds, Bounds.BoundsBuilder> implements ci {
        private static volatile cp<Bounds> PARSER;
        public static final Bounds DEFAULT_INSTANCE = new Bounds();
        public int version = 0;
        public int minimum = 0;
        public int maximum = 0;

        private Bounds() {
        }

        // Message operations selected by their ordinal.
        @Override
        protected final Object a(int i, Object obj) {
            int i2 = i - 1;
            if (i2 == 0) {
                return (byte) 1;
            }
            if (i2 == 1) {
                return null;
            }
            if (i2 == 2) {
                return at.a(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            }
            if (i2 == 3) {
                return new Bounds();
            }
            if (i2 == 4) {
                return new BoundsBuilder();
            }
            if (i2 != 5) {
                if (i2 != 6) {
                    throw new UnsupportedOperationException();
                }
                cp<Bounds> parser = PARSER;
                if (parser == null) {
                    synchronized (Bounds.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new at.a<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            return DEFAULT_INSTANCE;
        }

        public static final class BoundsBuilder extends at.b<Bounds, BoundsBuilder> implements ci {
            BoundsBuilder() {
                super(Bounds.DEFAULT_INSTANCE);
            }
        }

        static {
            at.a(Bounds.class, DEFAULT_INSTANCE);
        }
    }
}
