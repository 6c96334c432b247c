/*
 * Declares nested data types that link into one tree: f_2 holds fields of types a, b, c, d and
 * g_2, while a keeps a list of f_2 and b.a.a_2 holds an f_2, so f_2 values can nest inside one
 * another. Every type has a private constructor, one static default instance registered with at.a
 * during class initialization, a companion class built from that instance, and one method a(int,
 * Object) that serves numbered requests. For i = 1 to 7 it yields a byte flag, an update of that
 * flag, an at.a result built from the default instance and an Object array, a new instance, a new
 * companion, the default instance, and a cp object created once per type. Any other i throws
 * UnsupportedOperationException. Only f_2's companion adds operations of its own, and each calls
 * f_2's a(), b() or c() before touching a list.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bj;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ct;

/**
 * fm has no fields or methods of its own; it only scopes the nested types, which refer to each
 * other by fm-qualified names.
 */
public final class fm {

    /**
     * Has no instance fields, so its request method answers with constants and keeps no flag.
     */
    public static final class g_2 extends at<fm.g_2, fm.g_2.a> implements ci {

        /**
         * The one shared default instance: it goes to at.a in the static block, to the companion's
         * super call, to at.a for i = 3 and i = 7, and is returned for i = 6.
         */
        public static final fm.g_2 a = new fm.g_2();

        /**
         * Cache for the cp object returned for i = 7; under the Java memory model, volatile means
         * a thread that reads it non-null also sees the fully built object.
         */
        private static volatile cp<fm.g_2> b;

        /**
         * Companion class; its constructor only hands the default instance to at.b.
         */
        public static final class a extends at.b<fm.g_2, fm.g_2.a> implements ci {
            a() {
                super(fm.g_2.a);
            }
        }

        static {
            // Runs once when g_2 is initialized, after the default instance above is assigned,
            // because static initializers run in textual order.
            at.a(fm.g_2.class, a);
        }

        /**
         * Private, so new instances come only from the default field and from the i = 4 request.
         */
        private g_2() {
        }

        @Override
        protected final Object a(int i, Object obj) {
            // Subtracting one maps i = 1..7 onto cases 0..6; for example i = 7 gives case 6, while
            // i = 0 or i = 8 falls to default.
            switch (i - 1) {
                case 0:
                    // Always 1, because g_2 has no flag field to track.
                    return (byte) 1;
                case 1:
                    // The i = 2 request is accepted and its argument ignored.
                    return null;
                case 2:
                    // An empty array, matching the absence of fields.
                    return at.a(a, "", new Object[0]);
                case 3:
                    return new fm.g_2();
                case 4:
                    return new fm.g_2.a();
                case 5:
                    return a;
                case 6:
                    // Double-checked creation: read the volatile field once, and only when it is
                    // null lock the class object and read again, so racing threads build at most
                    // one at.a instance and later calls skip the lock.
                    cp<fm.g_2> parser = b;
                    if (parser == null) {
                        synchronized (fm.g_2.class) {
                            parser = b;
                            if (parser == null) {
                                parser = new at.a<>(a);
                                b = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    // Any i outside 1..7 ends here.
                    throw new UnsupportedOperationException();
            }
        }
    }

    /**
     * Holds two ints and two strings; the strings start as "" rather than null.
     */
    public static final class e_2 extends at<fm.e_2, fm.e_2.a> implements ci {

        public static final fm.e_2 e = new fm.e_2();

        public int a;

        public int c;

        public String b = "";

        public String d = "";

        private static volatile cp<fm.e_2> f;

        public static final class a extends at.b<fm.e_2, fm.e_2.a> implements ci {
            a() {
                super(fm.e_2.e);
            }
        }

        static {
            at.a(fm.e_2.class, e);
        }

        private e_2() {
        }

        @Override
        protected final Object a(int i, Object obj) {
            switch (i - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // Five entries, the fourth being whatever fn.b() returns; that call is
                    // evaluated again on every i = 3 request, not cached.
                    return at.a(e, "", new Object[]{"", "", "", fn.b(), ""});
                case 3:
                    return new fm.e_2();
                case 4:
                    return new fm.e_2.a();
                case 5:
                    return e;
                case 6:
                    cp<fm.e_2> parser = f;
                    if (parser == null) {
                        synchronized (fm.e_2.class) {
                            parser = f;
                            if (parser == null) {
                                parser = new at.a<>(e);
                                f = parser;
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
     * Same pattern as e_2, with one int and two strings and a three-entry array for i = 3.
     */
    public static final class c extends at<fm.c, fm.c.a> implements ci {

        public static final fm.c d = new fm.c();

        public int a;

        public String b = "";

        public String c_3 = "";

        private static volatile cp<fm.c> e;

        public static final class a extends at.b<fm.c, fm.c.a> implements ci {
            a() {
                super(fm.c.d);
            }
        }

        static {
            at.a(fm.c.class, d);
        }

        private c() {
        }

        @Override
        protected final Object a(int i, Object obj) {
            switch (i - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return at.a(d, "", new Object[]{"", "", ""});
                case 3:
                    return new fm.c();
                case 4:
                    return new fm.c.a();
                case 5:
                    return d;
                case 6:
                    cp<fm.c> parser = e;
                    if (parser == null) {
                        synchronized (fm.c.class) {
                            parser = e;
                            if (parser == null) {
                                parser = new at.a<>(d);
                                e = parser;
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
     * Unlike the other types, extends at.c and implements at.f_2, and its companion extends at.d;
     * the request handling otherwise follows the same pattern.
     */
    public static final class d extends at.c<fm.d, fm.d.a> implements at.f_2<fm.d, fm.d.a> {

        public static final fm.d g = new fm.d();

        public com.google.android.libraries.navigation.internal.adu.cb c;

        /**
         * ct.b is cast through the raw bj type so one object can stand in as a list of any element
         * type; the cast is unchecked.
         */
        public bj<com.google.android.libraries.navigation.internal.abq.a> b = (bj<com.google.android.libraries.navigation.internal.abq.a>) (bj) ct.b;

        public int a;

        public com.google.android.libraries.navigation.internal.abp.a f;

        public com.google.android.libraries.navigation.internal.ady.p e;

        public boolean d_4;

        /**
         * Starts at 2, a value the i = 2 request never writes, so the i = 1 request returns 2
         * until the first i = 2 call, then 1 if that call passed a non-null obj and 0 if it passed
         * null.
         */
        private byte h = 2;

        private static volatile cp<fm.d> i;

        public static final class a extends at.d<fm.d, fm.d.a> implements at.f_2<fm.d, fm.d.a> {
            a() {
                super(fm.d.g);
            }
        }

        static {
            at.a(fm.d.class, g);
        }

        private d() {
        }

        @Override
        protected final Object a(int i, Object obj) {
            switch (i - 1) {
                case 0:
                    return Byte.valueOf(this.h);
                case 1:
                    // Only whether obj is null matters; its contents are ignored.
                    this.h = obj == null ? (byte) 0 : 1;
                    return null;
                case 2:
                    // Seven entries, the sixth being the Class of abq.a, the same type as the
                    // elements of list b.
                    return at.a(g, "", new Object[]{"", "", "", "", "", com.google.android.libraries.navigation.internal.abq.a.class, ""});
                case 3:
                    return new fm.d();
                case 4:
                    return new fm.d.a();
                case 5:
                    return g;
                case 6:
                    cp<fm.d> parser = fm.d.i;
                    if (parser == null) {
                        synchronized (fm.d.class) {
                            parser = fm.d.i;
                            if (parser == null) {
                                parser = new at.a<>(g);
                                fm.d.i = parser;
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
     * Holds an int and a list of f_2, which lets an f_2 appear below another f_2 through f_2's
     * field B.
     */
    public static final class a extends at<fm.a, fm.a.a_2> implements ci {

        public static final fm.a c = new fm.a();

        public int a_6;

        /**
         * Starts as the shared ct.b object; no code in this class replaces it.
         */
        public bj<fm.f_2> b = (bj<fm.f_2>) (bj) ct.b;

        /**
         * Same three-state flag as in d: 2 until the first i = 2 request, then 0 or 1.
         */
        private byte d = 2;

        private static volatile cp<fm.a> e;

        public static final class a_2 extends at.b<fm.a, a_2> implements ci {
            a_2() {
                super(fm.a.c);
            }
        }

        static {
            at.a(fm.a.class, c);
        }

        private a() {
        }

        @Override
        protected final Object a(int i, Object obj) {
            switch (i - 1) {
                case 0:
                    return Byte.valueOf(this.d);
                case 1:
                    this.d = obj == null ? (byte) 0 : 1;
                    return null;
                case 2:
                    // Three entries, the last being the Class of fm.f_2.
                    return at.a(c, "", new Object[]{"", "", fm.f_2.class});
                case 3:
                    return new fm.a();
                case 4:
                    return new a_2();
                case 5:
                    return c;
                case 6:
                    cp<fm.a> parser = e;
                    if (parser == null) {
                        synchronized (fm.a.class) {
                            parser = e;
                            if (parser == null) {
                                parser = new at.a<>(c);
                                e = parser;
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
     * Holds only a list of b.a, and b.a holds a list of b.a.a_2, giving three levels: b, then b.a,
     * then b.a.a_2 with its single f_2.
     */
    public static final class b extends at<fm.b, fm.b.b_2> implements ci {

        public static final fm.b b_4 = new fm.b();

        public bj<fm.b.a> a_6 = (bj<fm.b.a>) (bj) ct.b;

        private byte c = 2;

        private static volatile cp<fm.b> d;

        public static final class b_2 extends at.b<fm.b, b_2> implements ci {
            b_2() {
                super(fm.b.b_4);
            }
        }

        public static final class a extends at<fm.b.a, fm.b.a.b_2> implements ci {

            public static final fm.b.a c = new fm.b.a();

            public int a_6;

            public bj<a_2> b_4 = (bj<a_2>) (bj) ct.b;

            private byte d = 2;

            private static volatile cp<fm.b.a> e;

            public static final class b_2 extends at.b<fm.b.a, b_2> implements ci {
                b_2() {
                    super(fm.b.a.c);
                }
            }

            /**
             * Pairs an int with a single f_2 reference, which is null until assigned.
             */
            public static final class a_2 extends at<a_2, a_2.a_3> implements ci {

                public static final a_2 c = new a_2();

                public int a_6;

                public fm.f_2 b_4;

                private byte d = 2;

                private static volatile cp<a_2> e;

                public static final class a_3 extends at.b<a_2, a_3> implements ci {
                    a_3() {
                        super(a_2.c);
                    }
                }

                static {
                    at.a(a_2.class, c);
                }

                private a_2() {
                }

                @Override
                protected final Object a(int i, Object obj) {
                    switch (i - 1) {
                        case 0:
                            return Byte.valueOf(this.d);
                        case 1:
                            this.d = obj == null ? (byte) 0 : 1;
                            return null;
                        case 2:
                            // Two entries, neither of them a Class object, unlike the list-holding
                            // types in this file.
                            return at.a(c, "", new Object[]{"", ""});
                        case 3:
                            return new a_2();
                        case 4:
                            return new a_3();
                        case 5:
                            return c;
                        case 6:
                            cp<a_2> parser = e;
                            if (parser == null) {
                                synchronized (a_2.class) {
                                    parser = e;
                                    if (parser == null) {
                                        parser = new at.a<>(c);
                                        e = parser;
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
                // Each nested class has its own static block and is initialized independently the
                // first time it is used, so b.a and a_2 register separately.
                at.a(fm.b.a.class, c);
            }

            private a() {
            }

            @Override
            protected final Object a(int i, Object obj) {
                switch (i - 1) {
                    case 0:
                        return Byte.valueOf(this.d);
                    case 1:
                        this.d = obj == null ? (byte) 0 : 1;
                        return null;
                    case 2:
                        // Three entries, ending with the Class of a_2, the same type as the
                        // elements of b_4.
                        return at.a(c, "", new Object[]{"", "", a_2.class});
                    case 3:
                        return new fm.b.a();
                    case 4:
                        return new b_2();
                    case 5:
                        return c;
                    case 6:
                        cp<fm.b.a> parser = e;
                        if (parser == null) {
                            synchronized (fm.b.a.class) {
                                parser = e;
                                if (parser == null) {
                                    parser = new at.a<>(c);
                                    e = parser;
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
            at.a(fm.b.class, b_4);
        }

        private b() {
        }

        @Override
        protected final Object a(int i, Object obj) {
            switch (i - 1) {
                case 0:
                    return Byte.valueOf(this.c);
                case 1:
                    this.c = obj == null ? (byte) 0 : 1;
                    return null;
                case 2:
                    // Two entries; the second is the Class of b.a, the same type as the elements
                    // of a_6.
                    return at.a(b_4, "", new Object[]{"", fm.b.a.class});
                case 3:
                    return new fm.b();
                case 4:
                    return new b_2();
                case 5:
                    return b_4;
                case 6:
                    cp<fm.b> parser = d;
                    if (parser == null) {
                        synchronized (fm.b.class) {
                            parser = d;
                            if (parser == null) {
                                parser = new at.a<>(b_4);
                                d = parser;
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
     * The type at the center of the tree, with many public fields of types from this file and
     * elsewhere, plus three lists m, n and s that companion b can extend.
     */
    public static final class f_2 extends at<fm.f_2, fm.f_2.b> implements ci {

        public static final fm.f_2 Q = new fm.f_2();

        public com.google.android.libraries.navigation.internal.adu.d A;

        public fm.a B;

        public com.google.android.libraries.navigation.internal.aea.a C;

        public com.google.android.libraries.navigation.internal.adu.bx D;

        public com.google.android.libraries.navigation.internal.ady.h_2 E;

        public com.google.android.libraries.navigation.internal.abs.c F;

        public fm.b G;

        public boolean H;

        public fm.g_2 I;

        public com.google.android.libraries.navigation.internal.adu.cb J;

        public com.google.android.libraries.navigation.internal.adf.a K;

        public com.google.android.libraries.navigation.internal.adu.x L;

        public com.google.android.libraries.navigation.internal.acq.em M;

        public com.google.android.libraries.navigation.internal.adu.aa N;

        public com.google.android.libraries.navigation.internal.acq.fq O;

        public com.google.android.libraries.navigation.internal.adm.x P;

        public int a_6;

        public int b;

        public int c_3;

        public int d;

        public int e;

        public com.google.android.libraries.navigation.internal.acp.b f;

        public com.google.android.libraries.navigation.internal.abr.b k;

        public fm.d l;

        public gc.a o;

        public boolean p;

        public boolean q;

        public com.google.android.libraries.navigation.internal.acp.a r;

        public fm.c t;

        public com.google.android.libraries.navigation.internal.aeb.a u;

        public com.google.android.libraries.navigation.internal.adu.ae v;

        public com.google.android.libraries.navigation.internal.adu.be w;

        public com.google.android.libraries.navigation.internal.adu.by x;

        public com.google.android.libraries.navigation.internal.adu.g_2 z;

        /**
         * Three-state flag with the same 2, 0 and 1 meaning as in d.
         */
        private byte R = 2;

        public String g = "";

        public String h = "";

        public String i = "";

        public String j = "";

        /**
         * m, n and s are assigned in the constructor rather than here; their shared starting
         * object is what makes a(), b() and c() necessary.
         */
        public bj<String> m;

        public bj<fm.f_2.a> n;

        public bj<com.google.android.libraries.navigation.internal.afm.g_2.a> s;

        /**
         * Also set to "" in the constructor, while g to j get "" at declaration.
         */
        public String y;

        private static volatile cp<fm.f_2> S;

        /**
         * Each method below first checks the inherited c_3 field; when it is true, it calls p()
         * and clears the field, so p() runs once until c_3 is set again, and the edits that follow
         * go to the object held in b_4.
         */
        public static final class b extends at.b<fm.f_2, fm.f_2.b> implements ci {
            b() {
                super(fm.f_2.Q);
            }

            public final fm.f_2.b a(Iterable<String> iterable) {
                if (c_3) {
                    p();
                    c_3 = false;
                }
                fm.f_2 message = (fm.f_2) this.b_4;
                // Must run before m is handed on, because m may still be the ct.b object that n
                // and s also refer to.
                message.a();
                // Passes the iterable and the list now held in m to aeq.c.a; returning this lets
                // calls be chained.
                com.google.android.libraries.navigation.internal.aeq.c.a(iterable, message.m);
                return this;
            }

            public final fm.f_2.b b(Iterable<? extends fm.f_2.a> iterable) {
                if (c_3) {
                    p();
                    c_3 = false;
                }
                fm.f_2 message = (fm.f_2) this.b_4;
                // Same preparation as for m, applied to n before it is handed on.
                message.b();
                com.google.android.libraries.navigation.internal.aeq.c.a(iterable, message.n);
                return this;
            }

            /**
             * Adds one value to s; unlike the two Iterable variants, it calls add itself.
             */
            public final fm.f_2.b a(com.google.android.libraries.navigation.internal.afm.g_2.a value) {
                if (c_3) {
                    p();
                    c_3 = false;
                }
                fm.f_2 message = (fm.f_2) this.b_4;
                // getClass() throws NullPointerException for a null value before c() runs or s
                // changes, although p() may already have run.
                value.getClass();
                message.c();
                message.s.add(value);
                return this;
            }
        }

        /**
         * Has no fields: i = 1 always yields 1 and the i = 3 array is empty, as in g_2.
         */
        public static final class a extends at<fm.f_2.a, fm.f_2.a.a_2> implements ci {

            public static final fm.f_2.a a_6 = new fm.f_2.a();

            private static volatile cp<fm.f_2.a> b;

            public static final class a_2 extends at.b<fm.f_2.a, a_2> implements ci {
                a_2() {
                    super(fm.f_2.a.a_6);
                }
            }

            static {
                at.a(fm.f_2.a.class, a_6);
            }

            private a() {
            }

            @Override
            protected final Object a(int i, Object obj) {
                switch (i - 1) {
                    case 0:
                        return (byte) 1;
                    case 1:
                        return null;
                    case 2:
                        return at.a(a_6, "", new Object[0]);
                    case 3:
                        return new fm.f_2.a();
                    case 4:
                        return new a_2();
                    case 5:
                        return a_6;
                    case 6:
                        cp<fm.f_2.a> parser = b;
                        if (parser == null) {
                            synchronized (fm.f_2.a.class) {
                                parser = b;
                                if (parser == null) {
                                    parser = new at.a<>(a_6);
                                    b = parser;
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
            at.a(fm.f_2.class, Q);
        }

        private f_2() {
            // m, n and s all start as this one ct.b object, so an edit must first go through a(),
            // b() or c(), which assign the result of at.a to that field whenever the field's a()
            // returns false.
            ct emptyList = ct.b;
            this.m = emptyList;
            this.n = emptyList;
            this.s = emptyList;
            // y starts as "", so it is not null on a new instance.
            this.y = "";
        }

        // Replaces the list with a mutable copy before it is modified.
        final void a() {
            // When m.a() returns true, m is kept as it is and at.a is not called; when it returns
            // false, at.a(m) is assigned to m.
            if (!this.m.a()) {
                this.m = at.a(this.m);
            }
        }

        /**
         * Same rule for n; companion method b(Iterable) calls it before handing n on.
         */
        final void b() {
            if (!this.n.a()) {
                this.n = at.a(this.n);
            }
        }

        /**
         * Same rule for s; the single-value adder calls it right before s.add.
         */
        final void c() {
            if (!this.s.a()) {
                this.s = at.a(this.s);
            }
        }

        @Override
        protected final Object a(int i, Object obj) {
            switch (i - 1) {
                case 0:
                    return Byte.valueOf(this.R);
                case 1:
                    this.R = obj == null ? (byte) 0 : 1;
                    return null;
                case 2:
                    // The longest array in the file; its two Class entries are afm.g_2.a and
                    // fm.f_2.a, the element types of s and n.
                    return at.a(Q, "", new Object[]{"", "", "", "", "", "", "", "", "", "", "", "",
                            com.google.android.libraries.navigation.internal.afm.g_2.a.class, "", "", "", "",
                            "", "", "", "", "", "", fm.f_2.a.class, "", "", "", "", "", "", "", "",
                            "", "", "", "", "", "", "", "", "", "", "", ""});
                case 3:
                    return new fm.f_2();
                case 4:
                    return new fm.f_2.b();
                case 5:
                    return Q;
                case 6:
                    // Same double-checked creation as the other types; each type locks its own
                    // class object, so the types do not contend for a single lock.
                    cp<fm.f_2> parser = S;
                    if (parser == null) {
                        synchronized (fm.f_2.class) {
                            parser = S;
                            if (parser == null) {
                                parser = new at.a<>(Q);
                                S = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }
}
