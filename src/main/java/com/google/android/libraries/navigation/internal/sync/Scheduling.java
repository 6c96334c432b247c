/*
 * Scheduling nests Schedule, which owns a bj list field of Task values, and Task, which carries a
 * name, two millisecond times, an id and a priority. Each type builds its shared DEFAULT_INSTANCE
 * in a static initializer. Each answers numbered requests in a with a constant, a fresh instance
 * or builder, the default, or a parser made once under a class lock. Schedule's request 3 array
 * names Task.class, which ties the two types together.
 */
package com.google.android.libraries.navigation.internal.sync;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bj;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ct;

public final class Scheduling {

    public static final class Schedule extends at<Schedule, Schedule.ScheduleBuilder> implements ci {
        public static final Schedule DEFAULT_INSTANCE;
        private static volatile cp<Schedule> PARSER;
        /**
         * tasks starts as ct.b, cast through raw bj so that the one static value can be typed as
         * bj<Task>. Every new Schedule therefore begins with that same reference.
         */
        public bj<Task> tasks = (bj<Task>) (bj) ct.b;

        static {
            Schedule schedule = new Schedule();
            DEFAULT_INSTANCE = schedule;
            at.a(Schedule.class, schedule);
        }

        private Schedule() {
        }

        @Override
        protected final Object a(int method, Object arg) {
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // The second entry is Task.class, the element type of tasks, rather than a
                    // string.
                    Object[] objects = new Object[]{"", Task.class};
                    return at.a(DEFAULT_INSTANCE, "", objects);
                case 3:
                    return new Schedule();
                case 4:
                    return new ScheduleBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    cp<Schedule> parser = PARSER;
                    if (parser == null) {
                        synchronized (Schedule.class) {
                            parser = PARSER;
                            if (parser == null) {
                                // This uses the raw at.a constructor instead of the diamond form
                                // used in the geo types, so the assignment to cp<Schedule> is an
                                // unchecked conversion that still compiles.
                                parser = new at.a(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class ScheduleBuilder extends at.b<Schedule, ScheduleBuilder> implements ci {
            ScheduleBuilder() {
                super(Schedule.DEFAULT_INSTANCE);
            }
        }

        public static final class Task extends at<Task, Task.TaskBuilder> implements ci {
            public static final Task DEFAULT_INSTANCE;
            private static volatile cp<Task> PARSER;
            /**
             * name is non-null from the start, while runAtMillis, createdMillis, id and priority
             * all start at zero.
             */
            public String name = "";
            public long runAtMillis;
            public int id;
            public int priority;
            public long createdMillis;

            static {
                Task task = new Task();
                DEFAULT_INSTANCE = task;
                at.a(Task.class, task);
            }

            private Task() {
            }

            @Override
            protected final Object a(int method, Object arg) {
                switch (method - 1) {
                    case 0:
                        return (byte) 1;
                    case 1:
                        return null;
                    case 2:
                        // The array holds five entries, the same count as Task's public fields.
                        Object[] objects = new Object[]{"", "", "", "", ""};
                        return at.a(DEFAULT_INSTANCE, "", objects);
                    case 3:
                        return new Task();
                    case 4:
                        return new TaskBuilder();
                    case 5:
                        return DEFAULT_INSTANCE;
                    case 6:
                        // A second thread that finds PARSER null waits on Task.class. It then sees
                        // the first thread's parser on the recheck and does not build another.
                        cp<Task> parser = PARSER;
                        if (parser == null) {
                            synchronized (Task.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new at.a(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    default:
                        throw new UnsupportedOperationException();
                }
            }

            /**
             * Every TaskBuilder is constructed from Task.DEFAULT_INSTANCE.
             */
            public static final class TaskBuilder extends at.b<Task, TaskBuilder> implements ci {
                TaskBuilder() {
                    super(Task.DEFAULT_INSTANCE);
                }
            }
        }
    }
}
