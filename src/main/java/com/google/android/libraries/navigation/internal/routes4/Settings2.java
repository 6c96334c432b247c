/*
 * Defines a tree of message types rooted at Config, which carries a version, a Summary header and
 * five repeated lists of Plan, Preferences, Leg, Step and Route2 values. Plan in turn lists Point2
 * values, NamedValue labels and RoutePrefs.RouteOptions stops, while Summary and Leg each embed
 * one Size2. Every type extends at and keeps one DEFAULT_INSTANCE, which it passes to at.a during
 * class initialization. Each type has a builder that starts from that instance and adds no methods
 * of its own. Each a method maps an ordinal to one operation, creating the type's PARSER value
 * lazily on first request and sharing it afterwards.
 */
package com.google.android.libraries.navigation.internal.routes4;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ax;
import com.google.android.libraries.navigation.internal.core.bf;
import com.google.android.libraries.navigation.internal.core.bj;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ct;
import com.google.android.libraries.navigation.internal.core.r;

public final class Settings2 {

    /**
     * Root of the tree: every other type in this file is reachable from Config through its fields,
     * directly or by way of Plan, Summary or Leg.
     */
    public static final class Config extends at<Config, Config.ConfigBuilder> implements ci {
        /**
         * The explicit null matches the default a static field gets anyway; it is assigned during
         * class initialization before DEFAULT_INSTANCE is built, and only the ordinal 7 branch of
         * a ever replaces it.
         */
        private static volatile cp<Config> PARSER = null;
        public static final Config DEFAULT_INSTANCE = new Config();

        /**
         * header is null on a fresh instance and on DEFAULT_INSTANCE, not
         * Summary.DEFAULT_INSTANCE, so callers reading it directly must check for null.
         */
        public Summary header;
        public int version;
        /**
         * The five list fields all start from the same ct.b object, cast through the raw bj type
         * to each element type; ConfigBuilder adds no method that appends to them.
         */
        public bj<Plan> routes = (bj<Plan>) (bj) ct.b;
        public bj<Preferences> options = (bj<Preferences>) (bj) ct.b;
        public bj<Leg> legs = (bj<Leg>) (bj) ct.b;
        public bj<Step> steps = (bj<Step>) (bj) ct.b;
        public bj<Route2> segments = (bj<Route2>) (bj) ct.b;

        private Config() {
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
                // Class literals appear as Plan, Preferences, Leg, Route2, then Step, whereas the
                // fields declare steps before segments, so this array does not follow field
                // declaration order.
                return at.a(DEFAULT_INSTANCE, "", new Object[]{"", "", Plan.class, "", Preferences.class, "", Leg.class, "", Route2.class, "", "", Step.class});
            }
            if (i2 == 3) {
                return new Config();
            }
            if (i2 == 4) {
                return new ConfigBuilder();
            }
            if (i2 != 5) {
                if (i2 != 6) {
                    throw new UnsupportedOperationException();
                }
                // Same double-checked pattern as every type in this file: read the volatile field
                // into a local, lock Config.class only when it is null, and re-read under the lock
                // so a value stored by another thread is returned instead of a second one being
                // built.
                cp<Config> parser = PARSER;
                if (parser == null) {
                    synchronized (Config.class) {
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

        public static final class ConfigBuilder extends at.b<Config, ConfigBuilder> implements ci {
            ConfigBuilder() {
                super(Config.DEFAULT_INSTANCE);
            }
        }

        static {
            // Registers Config with at.a once; by then DEFAULT_INSTANCE has run its field
            // initializers, so its lists hold ct.b and header is null.
            at.a(Config.class, DEFAULT_INSTANCE);
        }
    }

    /**
     * Groups three lists, points, labels and stops, with flags active and dirty, a float ratio and
     * int counters; on a fresh instance the booleans are false, ratio is 0.0f and every int is 0
     * except priority.
     */
    public static final class Plan extends at<Plan, Plan.PlanBuilder> implements ci {
        private static volatile cp<Plan> PARSER;
        public static final Plan DEFAULT_INSTANCE = new Plan();
        public boolean active;
        public boolean dirty;
        public float ratio;
        public int revision;
        public int status;
        public int total;
        public bj<Point2> points = (bj<Point2>) (bj) ct.b;
        public bj<NamedValue> labels = (bj<NamedValue>) (bj) ct.b;
        /**
         * priority starts at 1, not 0, so DEFAULT_INSTANCE and every new Plan carry 1; a Plan
         * holds 0 here only if code assigns it.
         */
        public int priority = 1;
        public bj<RoutePrefs.RouteOptions> stops = (bj<RoutePrefs.RouteOptions>) (bj) ct.b;

        private Plan() {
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
                // The three class literals name the element types of points, labels and stops, in
                // that order.
                return at.a(DEFAULT_INSTANCE, "", new Object[]{"", "", Point2.class, "", "", "", "", "", NamedValue.class, "", "", "", RoutePrefs.RouteOptions.class});
            }
            if (i2 == 3) {
                return new Plan();
            }
            if (i2 == 4) {
                return new PlanBuilder();
            }
            if (i2 != 5) {
                if (i2 != 6) {
                    throw new UnsupportedOperationException();
                }
                // Every ordinal 7 call after the first returns the same object; if two threads
                // race on a(7, null), both get the value stored by whichever entered the
                // synchronized block first.
                cp<Plan> parser = PARSER;
                if (parser == null) {
                    synchronized (Plan.class) {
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

        public static final class PlanBuilder extends at.b<Plan, PlanBuilder> implements ci {
            PlanBuilder() {
                super(Plan.DEFAULT_INSTANCE);
            }
        }

        static {
            at.a(Plan.class, DEFAULT_INSTANCE);
        }
    }

    /**
     * Holds a Size2 named bounds plus rows, cols, layers and flags ints; bounds is null until
     * assigned, while the ints start at 0.
     */
    public static final class Summary extends at<Summary, Summary.SummaryBuilder> implements ci {
        private static volatile cp<Summary> PARSER;
        public static final Summary DEFAULT_INSTANCE = new Summary();
        public Size2 bounds;
        public int cols;
        public int flags;
        public int layers;
        public int rows;

        private Summary() {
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
                return at.a(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            }
            if (i2 == 3) {
                return new Summary();
            }
            if (i2 == 4) {
                return new SummaryBuilder();
            }
            if (i2 != 5) {
                if (i2 != 6) {
                    throw new UnsupportedOperationException();
                }
                cp<Summary> parser = PARSER;
                if (parser == null) {
                    synchronized (Summary.class) {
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

        public static final class SummaryBuilder extends at.b<Summary, SummaryBuilder> implements ci {
            SummaryBuilder() {
                super(Summary.DEFAULT_INSTANCE);
            }
        }

        static {
            at.a(Summary.class, DEFAULT_INSTANCE);
        }
    }

    /**
     * Holds count and kind ints and one Size2; size, like Summary.bounds, is null until assigned.
     */
    public static final class Leg extends at<Leg, Leg.LegBuilder> implements ci {
        private static volatile cp<Leg> PARSER;
        public static final Leg DEFAULT_INSTANCE = new Leg();
        public int count;
        public int kind;
        public Size2 size;

        private Leg() {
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
                return new Leg();
            }
            if (i2 == 4) {
                return new LegBuilder();
            }
            // Values of i2 below 0 or above 6 reach the UnsupportedOperationException; a(9, obj),
            // for example, gives i2 = 8 and throws.
            if (i2 != 5) {
                if (i2 != 6) {
                    throw new UnsupportedOperationException();
                }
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
                return parser;
            }
            return DEFAULT_INSTANCE;
        }

        public static final class LegBuilder extends at.b<Leg, LegBuilder> implements ci {
            LegBuilder() {
                super(Leg.DEFAULT_INSTANCE);
            }
        }

        static {
            at.a(Leg.class, DEFAULT_INSTANCE);
        }
    }

    /**
     * Holds payload, items and an int version; payload and items start as the shared r.a and ax.b
     * objects, so every new Route2, DEFAULT_INSTANCE included, refers to those same two objects
     * until the fields are reassigned.
     */
    public static final class Route2 extends at<Route2, Route2.RouteBuilder> implements ci {
        /**
         * Starts null explicitly, as Config's PARSER does; the ordinal 7 branch fills it.
         */
        private static volatile cp<Route2> PARSER = null;
        public static final Route2 DEFAULT_INSTANCE = new Route2();
        public r payload = r.a;
        public bf items = ax.b;
        public int version;

        private Route2() {
        }

        // Message operations selected by their ordinal.
        @Override
        protected final Object a(int i, Object obj) {
            // For example a(4, obj) gives i2 = 3 and a new Route2 whose payload and items are the
            // shared defaults, while a(5, obj) gives i2 = 4 and a new RouteBuilder.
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
                return new Route2();
            }
            if (i2 == 4) {
                return new RouteBuilder();
            }
            if (i2 != 5) {
                if (i2 != 6) {
                    throw new UnsupportedOperationException();
                }
                cp<Route2> parser = PARSER;
                if (parser == null) {
                    synchronized (Route2.class) {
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

        public static final class RouteBuilder extends at.b<Route2, RouteBuilder> implements ci {
            RouteBuilder() {
                super(Route2.DEFAULT_INSTANCE);
            }
        }

        static {
            at.a(Route2.class, DEFAULT_INSTANCE);
        }
    }

    /**
     * Holds eight settings: width, height and depth start at 0 and visible at false, while scale,
     * quality and density start at 1 and threshold at 48.
     */
    public static final class Preferences extends at<Preferences, Preferences.PreferencesBuilder> implements ci {
        private static volatile cp<Preferences> PARSER;
        public static final Preferences DEFAULT_INSTANCE = new Preferences();
        public int scale = 1;
        public int height;
        public int quality = 1;
        public int density = 1;
        /**
         * Field initializers run in the private constructor, so DEFAULT_INSTANCE, built by that
         * constructor, also carries threshold 48 and the three values of 1.
         */
        public int threshold = 48;
        public int width;
        public int depth = 0;
        public boolean visible;

        private Preferences() {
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
                return at.a(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", ""});
            }
            if (i2 == 3) {
                return new Preferences();
            }
            if (i2 == 4) {
                return new PreferencesBuilder();
            }
            if (i2 != 5) {
                if (i2 != 6) {
                    throw new UnsupportedOperationException();
                }
                cp<Preferences> parser = PARSER;
                if (parser == null) {
                    synchronized (Preferences.class) {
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

        public static final class PreferencesBuilder extends at.b<Preferences, PreferencesBuilder> implements ci {
            PreferencesBuilder() {
                super(Preferences.DEFAULT_INSTANCE);
            }
        }

        static {
            at.a(Preferences.class, DEFAULT_INSTANCE);
        }
    }

    /**
     * Holds a name, an int kind and an enabled flag; name starts non-null and enabled starts true,
     * so a fresh Step is enabled until a caller sets the flag to false.
     */
    public static final class Step extends at<Step, Step.StepBuilder> implements ci {
        private static volatile cp<Step> PARSER;
        public static final Step DEFAULT_INSTANCE = new Step();
        public String name = "";
        public int kind = 0;
        public boolean enabled = true;

        private Step() {
        }

        // Message operations selected by their ordinal.
        @Override
        protected final Object a(int i, Object obj) {
            // a(4, obj) gives i2 = 3 and a new Step whose enabled field is already true, since the
            // initializer runs in the constructor.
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
                return new Step();
            }
            if (i2 == 4) {
                return new StepBuilder();
            }
            if (i2 != 5) {
                if (i2 != 6) {
                    throw new UnsupportedOperationException();
                }
                cp<Step> parser = PARSER;
                if (parser == null) {
                    synchronized (Step.class) {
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

        public static final class StepBuilder extends at.b<Step, StepBuilder> implements ci {
            StepBuilder() {
                super(Step.DEFAULT_INSTANCE);
            }
        }

        static {
            at.a(Step.class, DEFAULT_INSTANCE);
        }
    }

    /**
     * Pairs an int code with a label string; label starts non-null and code at 0. Plan keeps these
     * in its labels list.
     */
    public static final class NamedValue extends at<NamedValue, NamedValue.NamedValueBuilder> implements ci {
        private static volatile cp<NamedValue> PARSER;
        public static final NamedValue DEFAULT_INSTANCE = new NamedValue();
        public int code = 0;
        public String label = "";

        private NamedValue() {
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
                return at.a(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            }
            if (i2 == 3) {
                return new NamedValue();
            }
            if (i2 == 4) {
                return new NamedValueBuilder();
            }
            if (i2 != 5) {
                if (i2 != 6) {
                    throw new UnsupportedOperationException();
                }
                cp<NamedValue> parser = PARSER;
                if (parser == null) {
                    synchronized (NamedValue.class) {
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

        public static final class NamedValueBuilder extends at.b<NamedValue, NamedValueBuilder> implements ci {
            NamedValueBuilder() {
                super(NamedValue.DEFAULT_INSTANCE);
            }
        }

        static {
            at.a(NamedValue.class, DEFAULT_INSTANCE);
        }
    }

    /**
     * Three int dimensions, width, height and depth, all 0 by default; it is the type of
     * Summary.bounds and Leg.size.
     */
    public static final class Size2 extends at<Size2, Size2.SizeBuilder> implements ci {
        private static volatile cp<Size2> PARSER;
        public static final Size2 DEFAULT_INSTANCE = new Size2();
        public int width = 0;
        public int height = 0;
        public int depth = 0;

        private Size2() {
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
                return new Size2();
            }
            if (i2 == 4) {
                return new SizeBuilder();
            }
            if (i2 != 5) {
                if (i2 != 6) {
                    throw new UnsupportedOperationException();
                }
                cp<Size2> parser = PARSER;
                if (parser == null) {
                    synchronized (Size2.class) {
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

        public static final class SizeBuilder extends at.b<Size2, SizeBuilder> implements ci {
            SizeBuilder() {
                super(Size2.DEFAULT_INSTANCE);
            }
        }

        static {
            at.a(Size2.class, DEFAULT_INSTANCE);
        }
    }

    /**
     * Holds lat, lng and alt as ints, 0 by default; Plan keeps these in its points list. The class
     * applies no range check or conversion to them.
     */
    public static final class Point2 extends at<Point2, Point2.PointBuilder> implements ci {
        private static volatile cp<Point2> PARSER;
        public static final Point2 DEFAULT_INSTANCE = new Point2();
        public int lat;
        public int lng;
        public int alt;

        private Point2() {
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
                return new Point2();
            }
            if (i2 == 4) {
                return new PointBuilder();
            }
            if (i2 != 5) {
                if (i2 != 6) {
                    throw new UnsupportedOperationException();
                }
                // new at.a<>(DEFAULT_INSTANCE) is constructed at most once for Point2, because the
                // only store to PARSER happens under the lock after a null re-check.
                cp<Point2> parser = PARSER;
                if (parser == null) {
                    synchronized (Point2.class) {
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

        public static final class PointBuilder extends at.b<Point2, PointBuilder> implements ci {
            PointBuilder() {
                super(Point2.DEFAULT_INSTANCE);
            }
        }

        static {
            // Runs once when Point2 initializes, after DEFAULT_INSTANCE above it has been
            // assigned.
            at.a(Point2.class, DEFAULT_INSTANCE);
        }
    }
}
