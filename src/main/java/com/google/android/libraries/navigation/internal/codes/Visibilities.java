/*
 * Defines two message types and an enum. IntegerList has no fields, but its static block also
 * builds listExtension from Visibility.DEFAULT_INSTANCE, ej.INT32 and Integer.class. Visibility
 * holds an Area, a Wrappers.Wrapper, four ints, a ranges list and a memoizedIsInitialized byte. It
 * extends at.c, and its Builder extends at.d, where the other types here use at and at.b.
 * VisibilityType numbers five constants 0 to 4; its verifier, VisibilityVerifier, appears in
 * Visibility's op 3 array, and Builder.addRange follows the same steps as CounterList's addValue.
 */
package com.google.android.libraries.navigation.internal.codes;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ax;
import com.google.android.libraries.navigation.internal.core.bb;
import com.google.android.libraries.navigation.internal.core.bd;
import com.google.android.libraries.navigation.internal.core.bf;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ej;
import com.google.android.libraries.navigation.internal.area.Area;

import java.util.List;

public final class Visibilities {

    public static final class IntegerList extends at<IntegerList, IntegerList.Builder> implements ci {
        public static final IntegerList DEFAULT_INSTANCE;
        /**
         * Assigned once, at the end of IntegerList's static block.
         */
        public static final at.h_2<Visibility, List<Integer>> listExtension;
        private static volatile cp<IntegerList> parser;

        private IntegerList() {
        }

        // Answers requests from the message runtime, selected by operation code.
        @Override
        protected final Object a(int op, Object arg) {
            // The case index is op minus one; an op outside 1 to 7 throws.
            switch(op - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Passes null rather than an array, the only type here that does so; EmptyMessage,
                // also without fields, passes an empty array.
                return at.a(IntegerList.DEFAULT_INSTANCE, "", null);
            case 3:
                return new IntegerList();
            case 4:
                return new Builder();
            case 5:
                return IntegerList.DEFAULT_INSTANCE;
            case 6: {
                // Double-checked locking on the volatile parser field, so concurrent first calls
                // store one object.
                cp result = IntegerList.parser;
                if(result == null) {
                    synchronized(IntegerList.class) {
                        result = IntegerList.parser;
                        if(result == null) {
                            result = new at.a<>(IntegerList.DEFAULT_INSTANCE);
                            IntegerList.parser = result;
                        }
                    }
                }

                return result;
            }
            default:
                throw new UnsupportedOperationException();
            }
        }

        static {
            IntegerList integerList = new IntegerList();
            DEFAULT_INSTANCE = integerList;
            at.a(IntegerList.class, integerList);
            // Reading Visibility.DEFAULT_INSTANCE runs Visibility's static block first if it has
            // not yet run; the element type is given both as ej.INT32 and as Integer.class,
            // matching the List<Integer> type of the field.
            listExtension = at.a(Visibility.DEFAULT_INSTANCE, null, null, 330, ej.INT32, false, Integer.class);
        }

        public static final class Builder extends at.b<IntegerList, Builder> implements ci {
            Builder() {
                super(IntegerList.DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * Unlike the other message types here, it extends at.c and also implements at.f_2.
     */
    public static final class Visibility extends at.c<Visibility, Visibility.Builder> implements at.f_2<Visibility, Visibility.Builder> {
        public static final Visibility DEFAULT_INSTANCE;
        private static volatile cp<Visibility> parser;
        /**
         * Area is a type from the area package.
         */
        public Area area;

        /**
         * Holds a message of the Wrapper type defined in Wrappers.
         */
        public Wrappers.Wrapper details;

        private byte memoizedIsInitialized;

        public int flags;

        public int index;

        public int priority;

        /**
         * Starts at -1, the only int field here with a non-zero start; in two's complement -1 has
         * every bit set.
         */
        public int bits;

        /**
         * Starts as the same ax.b object that CounterList uses, so each write goes through
         * ensureRangesMutable first.
         */
        public bf ranges;

        private Visibility() {
            // 2 differs from the 0 or 1 that op 2 stores, so it stays distinct until op 2 runs.
            this.memoizedIsInitialized = (byte) 2;
            this.bits = -1;
            this.ranges = ax.b;
        }

        /**
         * Replaces ranges with at.a(list) only when list.a() is false; addRange calls it right
         * before d(value).
         */
        final void ensureRangesMutable() {
            bf list = this.ranges;
            if(!list.a()) {
                this.ranges = at.a(list);
            }
        }

        // Answers requests from the message runtime, selected by operation code.
        @Override
        protected final Object a(int op, Object arg) {
            switch(op - 1) {
            case 0:
                // Returns the byte, 2 until op 2 first writes it.
                return this.memoizedIsInitialized;
            case 1:
                // A null arg stores 0 and any other arg stores 1.
                this.memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
                return null;
            case 2:
                // Eight entries, all strings except index 5, which holds
                // VisibilityVerifier.INSTANCE from VisibilityType.getVerifier.
                Object[] objects = new Object[]{"", "", "", "", "", VisibilityType.getVerifier(), "", ""};

                return at.a(Visibility.DEFAULT_INSTANCE, "", objects);
            case 3:
                return new Visibility();
            case 4:
                return new Builder();
            case 5:
                return Visibility.DEFAULT_INSTANCE;
            case 6: {
                // The volatile field lets reads skip the lock once parser is set; the re-read
                // under the lock prevents two objects being stored.
                cp result = Visibility.parser;
                if(result == null) {
                    synchronized(Visibility.class) {
                        result = Visibility.parser;
                        if(result == null) {
                            result = new at.a<>(Visibility.DEFAULT_INSTANCE);
                            Visibility.parser = result;
                        }
                    }
                }

                return result;
            }
            default:
                throw new UnsupportedOperationException();
            }
        }

        static {
            // DEFAULT_INSTANCE must exist before at.a receives it, and IntegerList's static block
            // also reads it.
            Visibility visibility = new Visibility();
            DEFAULT_INSTANCE = visibility;
            at.a(Visibility.class, visibility);
        }

        /**
         * Extends at.d rather than at.b, pairing with Visibility's at.c parent.
         */
        public static final class Builder extends at.d<Visibility, Builder> implements at.f_2<Visibility, Builder> {
            Builder() {
                super(Visibility.DEFAULT_INSTANCE);
            }

            public final Builder addRange(int value) {
                // p() runs only when c_3 is set, and clearing the flag afterwards keeps later
                // calls from rerunning it.
                if(this.c_3) {
                    this.p();
                    this.c_3 = false;
                }

                ((Visibility)this.b_4).ensureRangesMutable();
                ((Visibility)this.b_4).ranges.d(value);
                // Returns this for chaining; addRange(4).addRange(9) appends 4, then 9, to ranges.
                return this;
            }
        }

        /**
         * Five constants numbered 0 to 4 in declaration order; forNumber and VisibilityVerifier
         * depend on exactly these numbers.
         */
        public enum VisibilityType implements bb {
            VISIBILITY_VISIBLE(0),
            VISIBILITY_HIDDEN(1),
            VISIBILITY_REPRESSED_COUNTERFACTUAL(2),
            VISIBILITY_CHILDREN_HIDDEN(3),
            VISIBILITY_REPRESSED_PRIVACY(4);

            public final int number;

            VisibilityType(int number) {
                this.number = number;
            }

            @Override
            public final int a() {
                return this.number;
            }

            @Override
            public final String toString() {
                // For VISIBILITY_HIDDEN the text ends with number=1 name=VISIBILITY_HIDDEN>, and
                // the identity hash before it varies per run.
                return "<" + VisibilityType.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this))
                        + " number=" + this.number + " name=" + this.name() + ">";
            }

            /**
             * Null for any number without a constant, such as 5 or -1; VisibilityVerifier treats
             * that null as rejection.
             */
            public static VisibilityType forNumber(int value) {
                switch(value) {
                case 0:
                    return VISIBILITY_VISIBLE;
                case 1:
                    return VISIBILITY_HIDDEN;
                case 2:
                    return VISIBILITY_REPRESSED_COUNTERFACTUAL;
                case 3:
                    return VISIBILITY_CHILDREN_HIDDEN;
                case 4:
                    return VISIBILITY_REPRESSED_PRIVACY;
                default:
                    return null;
                }
            }

            /**
             * Always returns the same VisibilityVerifier.INSTANCE.
             */
            public static bd getVerifier() {
                return VisibilityVerifier.INSTANCE;
            }
        }
    }
}
