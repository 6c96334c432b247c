/*
 * Defines CounterList, a message type with an int count and a values list, and a Builder that
 * appends ints to that list. The static block builds the one DEFAULT_INSTANCE and passes it with
 * the class to at.a. Each new Builder starts from DEFAULT_INSTANCE. The a(int, Object) dispatcher
 * returns that instance, fresh instances, new builders or a lazily created object cached in
 * parser. Builder.addValue runs p() when c_3 is set, then calls ensureValuesMutable before calling
 * d on values.
 */
package com.google.android.libraries.navigation.internal.codes;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ax;
import com.google.android.libraries.navigation.internal.core.bf;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class Counters {

    public static final class CounterList extends at<CounterList, CounterList.Builder> implements ci {
        public static final CounterList DEFAULT_INSTANCE;
        private static volatile cp<CounterList> parser;
        public int count;
        public bf values;

        private CounterList() {
            // Every new instance starts with the same ax.b object, which Visibility also uses, so
            // writes must go through ensureValuesMutable first.
            this.values = ax.b;
        }

        /**
         * Reassigns values to at.a(list) only when list.a() returns false; otherwise the current
         * list is kept. Call it before each write to values, as addValue does just before
         * d(value).
         */
        final void ensureValuesMutable() {
            bf list = this.values;
            if(!list.a()) {
                this.values = at.a(list);
            }
        }

        // Answers requests from the message runtime, selected by operation code.
        @Override
        protected final Object a(int op, Object arg) {
            // The cases are offset by one, so op 1 reaches case 0 and op 7 reaches case 6; any op
            // outside 1 to 7, such as 0 or 8, throws UnsupportedOperationException.
            switch(op - 1) {
            case 0:
                // Always answers 1, since this type keeps no memoizedIsInitialized byte; case 1
                // below ignores arg for the same reason.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = new Object[]{"", ""};

                return at.a(CounterList.DEFAULT_INSTANCE, "", objects);
            case 3:
                return new CounterList();
            case 4:
                return new Builder();
            case 5:
                return CounterList.DEFAULT_INSTANCE;
            case 6: {
                // Double-checked locking: the volatile read skips the lock once parser is set, and
                // the second read inside the lock stops two racing threads from each storing a new
                // object.
                cp result = CounterList.parser;
                if(result == null) {
                    synchronized(CounterList.class) {
                        result = CounterList.parser;
                        if(result == null) {
                            result = new at.a<>(CounterList.DEFAULT_INSTANCE);
                            CounterList.parser = result;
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
            // DEFAULT_INSTANCE must be assigned here before at.a receives it, because the Builder
            // constructor also passes DEFAULT_INSTANCE to super.
            CounterList counterList = new CounterList();
            DEFAULT_INSTANCE = counterList;
            at.a(CounterList.class, counterList);
        }

        public static final class Builder extends at.b<CounterList, Builder> implements ci {
            Builder() {
                super(CounterList.DEFAULT_INSTANCE);
            }

            public final Builder addValue(int value) {
                // When c_3 is set, p() runs and the flag is cleared before b_4 is touched, so p()
                // runs once until something sets c_3 again.
                if(this.c_3) {
                    this.p();
                    this.c_3 = false;
                }

                ((CounterList)this.b_4).ensureValuesMutable();
                ((CounterList)this.b_4).values.d(value);
                // Returns this so calls chain; addValue(3).addValue(5) appends 3, then 5.
                return this;
            }
        }
    }
}
