/*
 * Defines a set of message types that refer to one another (fr.k_2 holds an fr.d, which holds an
 * fr.b; fr.j_2 holds an fr.c and an fr.h_2; fr.c holds an fr.g_2, which holds an fr.l_2), along
 * with enums that carry numbers. Each message keeps one shared default instance, made when its
 * class is initialized, and its a(int, Object) hands out that instance, new instances, new
 * builders, a schema array and a parser built on first request. Builders change only the message
 * in their b_4 field, and they run that message's copy helper for a repeated field before changing
 * it, because fresh messages share static empty list objects. Messages with a stored byte remember
 * the result of the runtime's initialized check; the rest always report 1.
 */
package com.google.android.libraries.navigation.internal.afl;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ax;
import com.google.android.libraries.navigation.internal.core.bb;
import com.google.android.libraries.navigation.internal.core.bd;
import com.google.android.libraries.navigation.internal.core.bf;
import com.google.android.libraries.navigation.internal.core.bj;
import com.google.android.libraries.navigation.internal.core.by;
import com.google.android.libraries.navigation.internal.core.ca;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ct;
import com.google.android.libraries.navigation.internal.core.ej;

// Message classes; each answers the message runtime's requests through a(int, Object),
// where the index picks the request (initialized state, schema, new instance, builder,
// default instance, parser).
public final class fr {

    /**
     * A message with an int a and an fk.a b; fr.b uses it as the value type of its map h, keyed by
     * Integer.
     */
    public static final class f_2 extends at<fr.f_2, fr.f_2.a> implements ci {
        /**
         * Parser built on the first index-7 request; being volatile, a thread that reads it as
         * non-null also sees the parser fully constructed.
         */
        private static volatile cp<fr.f_2> d;
        /**
         * Shared default instance, created before the static block below because static
         * initializers run in textual order; case 5 returns it, and the builder constructor and
         * the parser are both handed it.
         */
        public static final fr.f_2 c = new fr.f_2();
        public int a;
        public fk.a b;

        static {
            // Passes the class and its default instance to at.a once, when the class is first
            // initialized.
            at.a(fr.f_2.class, c);
        }

        private f_2() {
        }

        @Override
        protected final Object a(int methodToInvoke, Object obj) {
            // Subtracting one makes request 1 land on case 0; for example methodToInvoke 7 becomes
            // case 6, the parser, while 0 or anything above 7 falls through to default.
            switch (methodToInvoke - 1) {
                case 0:
                    // f_2 keeps no initialized byte, so the answer is the constant 1.
                    return (byte) 1;
                case 1:
                    // Nothing is stored for this type, so the store request is ignored and its
                    // argument is unused.
                    return null;
                case 2:
                    // A new array is built on every schema request and passed with the default
                    // instance to at.a.
                    Object[] objArr = {"", ""};
                    return at.a(c, "", objArr);
                case 3:
                    return new fr.f_2();
                case 4:
                    return new fr.f_2.a();
                case 5:
                    return c;
                case 6:
                    // The volatile field is read once into a local, so once the parser exists each
                    // request costs a single volatile read.
                    cp<fr.f_2> parser = d;
                    if (parser == null) {
                        // Locking on the class object means concurrent first requests build only
                        // one parser.
                        synchronized (fr.f_2.class) {
                            parser = d;
                            // Second check inside the lock: another thread may have stored a
                            // parser while this one waited for it.
                            if (parser == null) {
                                parser = new at.a<>(c);
                                d = parser;
                            }
                        }
                    }
                    return parser;
                // Any index outside 1 to 7 is rejected here.
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Builder for f_2; its constructor hands the shared default instance to at.b, and it adds
         * no methods of its own.
         */
        public static final class a extends at.b<fr.f_2, fr.f_2.a> implements ci {
            a() {
                super(fr.f_2.c);
            }
        }
    }

    /**
     * A message with no instance fields, so its schema array is empty; fr.c keeps a list of these
     * in p.
     */
    public static final class e_2 extends at<fr.e_2, fr.e_2.a> implements ci {
        private static volatile cp<fr.e_2> b;
        public static final fr.e_2 a = new fr.e_2();

        static {
            at.a(fr.e_2.class, a);
        }

        private e_2() {
        }

        @Override
        protected final Object a(int methodToInvoke, Object obj) {
            switch (methodToInvoke - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    Object[] objArr = new Object[0];
                    return at.a(a, "", objArr);
                case 3:
                    return new fr.e_2();
                case 4:
                    return new fr.e_2.a();
                case 5:
                    return a;
                case 6:
                    // Same lazy, locked parser creation as in f_2, guarded by the volatile field
                    // b.
                    cp<fr.e_2> parser = b;
                    if (parser == null) {
                        synchronized (fr.e_2.class) {
                            parser = b;
                            if (parser == null) {
                                parser = new at.a<>(a);
                                b = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class a extends at.b<fr.e_2, fr.e_2.a> implements ci {
            a() {
                super(fr.e_2.a);
            }
        }
    }

    /**
     * A message with ints a and b, a long d and a String c; fr.k_2 holds one in e.
     */
    public static final class i_2 extends at<i_2, i_2.a> implements ci {
        private static volatile cp<i_2> f;
        public static final i_2 e = new i_2();
        public int a;
        public int b;
        public long d;
        /**
         * Starts as an empty string rather than null, so a fresh message never hands out a null c.
         */
        public String c = "";

        static {
            at.a(i_2.class, e);
        }

        private i_2() {
        }

        @Override
        protected final Object a(int methodToInvoke, Object obj) {
            switch (methodToInvoke - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    Object[] objArr = {"", "", "", ""};
                    return at.a(e, "", objArr);
                case 3:
                    return new i_2();
                case 4:
                    return new i_2.a();
                case 5:
                    return e;
                case 6:
                    // Parser creation locks on i_2.class and is stored in f only once.
                    cp<i_2> parser = f;
                    if (parser == null) {
                        synchronized (i_2.class) {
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

        public static final class a extends at.b<i_2, i_2.a> implements ci {
            a() {
                super(i_2.e);
            }
        }
    }

    /**
     * A message with ints a, f, g and h, longs c and d, a String e and an acq.ee b; fr.j_2 holds
     * one in h.
     */
    public static final class h_2 extends at<fr.h_2, fr.h_2.a> implements ci {
        private static volatile cp<fr.h_2> j;
        public static final fr.h_2 i = new fr.h_2();
        public int a;
        public com.google.android.libraries.navigation.internal.acq.ee b;
        public long c;
        public long d;
        public int f;
        public int g;
        public int h;
        /**
         * Starts as an empty string, not null, like the String fields of the other messages here.
         */
        public String e = "";

        static {
            at.a(fr.h_2.class, i);
        }

        private h_2() {
        }

        @Override
        protected final Object a(int methodToInvoke, Object obj) {
            switch (methodToInvoke - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // A fresh eight-entry array is passed to at.a with the default instance i.
                    Object[] objArr = {"", "", "", "", "", "", "", ""};
                    return at.a(i, "", objArr);
                case 3:
                    return new fr.h_2();
                case 4:
                    return new fr.h_2.a();
                case 5:
                    return i;
                case 6:
                    cp<fr.h_2> parser = j;
                    if (parser == null) {
                        synchronized (fr.h_2.class) {
                            parser = j;
                            if (parser == null) {
                                parser = new at.a<>(i);
                                j = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class a extends at.b<fr.h_2, fr.h_2.a> implements ci {
            a() {
                super(fr.h_2.i);
            }
        }
    }

    /**
     * A message holding an fr.b, several single message fields, a String f and a repeated aec.d
     * list g, with a stored initialized byte; its builder can add many aec.d at once. fr.k_2 holds
     * one in b_4.
     */
    public static final class d extends at<fr.d, fr.d.a> implements ci {
        private static volatile cp<fr.d> j;
        public static final fr.d h = new fr.d();
        public int a;
        public fr.b b;
        public com.google.android.libraries.navigation.internal.adu.az c_3;
        public com.google.android.libraries.navigation.internal.acp.a d_4;
        public com.google.android.libraries.navigation.internal.adu.r e;
        /**
         * Starts at 2, a value case 1 never writes, so it marks that no check result has been
         * stored yet.
         */
        private byte i = 2;
        public String f = "";
        /**
         * Starts on the shared ct.b object, cast through raw bj to the element type; a() must run
         * before this list is changed.
         */
        public bj<com.google.android.libraries.navigation.internal.aec.d> g = (bj<com.google.android.libraries.navigation.internal.aec.d>) (bj) ct.b;

        static {
            at.a(fr.d.class, h);
        }

        private d() {
        }

        // Copies the list first if it cannot be changed.
        final void a() {
            bj<com.google.android.libraries.navigation.internal.aec.d> list = g;
            // The replacement from at.a is written back to g, so later calls find it and skip the
            // copy.
            if (!list.a()) {
                g = at.a(list);
            }
        }

        @Override
        protected final Object a(int methodToInvoke, Object obj) {
            switch (methodToInvoke - 1) {
                case 0:
                    // Returns the stored byte: 2 until case 1 has run, then 0 or 1.
                    return Byte.valueOf(this.i);
                case 1:
                    // For example, a null argument stores 0 and any non-null argument stores 1.
                    this.i = (byte) (obj == null ? 0 : 1);
                    return null;
                case 2:
                    // The last entry is the class of g's element type, aec.d.
                    Object[] objArr = {"", "", "", "", "", "", "",
                            com.google.android.libraries.navigation.internal.aec.d.class};
                    return at.a(h, "", objArr);
                case 3:
                    return new fr.d();
                case 4:
                    return new fr.d.a();
                case 5:
                    return h;
                case 6:
                    cp<fr.d> parser = j;
                    if (parser == null) {
                        synchronized (fr.d.class) {
                            parser = j;
                            if (parser == null) {
                                parser = new at.a<>(h);
                                j = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class a extends at.b<fr.d, fr.d.a> implements ci {
            a() {
                super(fr.d.h);
            }

            /**
             * Makes g changeable, then passes iterable and g to aeq.c.a; returns this so calls can
             * be chained.
             */
            public final fr.d.a a(Iterable<? extends com.google.android.libraries.navigation.internal.aec.d> iterable) {
                // When the inherited flag c_3 is set, p() runs once and the flag is cleared, so
                // later calls on this builder skip straight to the message.
                if (c_3) {
                    p();
                    c_3 = false;
                }
                // The message is read after the flag check, so it reflects whatever p() left in
                // b_4.
                fr.d message = (fr.d) this.b_4;
                // Must come before aeq.c.a, since g may still be the shared ct.b object.
                message.a();
                com.google.android.libraries.navigation.internal.aeq.c.a(iterable, message.g);
                return this;
            }
        }
    }

    /**
     * The largest message here: nine repeated lists, two aeq.r fields, a map h from Integer to
     * fr.f_2, a nested b_2 in s and a stored initialized byte v; fr.d holds one in b.
     */
    public static final class b extends at<fr.b, fr.b.a> implements ci {
        private static volatile cp<fr.b> w;
        public static final fr.b u = new fr.b();
        public int a;
        public int f;
        public int g;
        public com.google.android.libraries.navigation.internal.adp.a l;
        public com.google.android.libraries.navigation.internal.adv.de m;
        public int p;
        public com.google.android.libraries.navigation.internal.adv.cm r_2;
        public b_2 s;
        /**
         * Map field starting on ca.b; its entry layout is the holder fr.b.c.a, which comes last in
         * the schema array.
         */
        public ca<Integer, fr.f_2> h = ca.b;
        /**
         * Same meaning as in fr.d: 2 until case 1 stores 0 for a null argument or 1 otherwise.
         */
        private byte v = 2;
        public bj<com.google.android.libraries.navigation.internal.adv.ds> b_4;
        public bj<com.google.android.libraries.navigation.internal.adv.do_> c_3;
        public bj<com.google.android.libraries.navigation.internal.adv.da> d_4;
        public bj<com.google.android.libraries.navigation.internal.adv.di> e;
        public bj<fr.a> i;
        public com.google.android.libraries.navigation.internal.aeq.r j;
        public bj<com.google.android.libraries.navigation.internal.adv.cg> k;
        public bj<com.google.android.libraries.navigation.internal.adv.r.e_2> n;
        public bj<com.google.android.libraries.navigation.internal.adv.r.d> o;
        public com.google.android.libraries.navigation.internal.aeq.r q;
        public bj<fr.b.d> t;

        static {
            at.a(fr.b.class, u);
        }

        /**
         * Points every repeated field at a shared empty object and both aeq.r fields at aeq.r.a;
         * helpers a() to e() must run before b_4, c_3, d_4, i or o are changed.
         */
        private b() {
            // ct.b is read twice into two locals, but both reads are of the same static field, so
            // all nine lists, t included, start on one shared object.
            ct firstEmpty = ct.b;
            b_4 = firstEmpty;
            c_3 = firstEmpty;
            d_4 = firstEmpty;
            e = firstEmpty;
            i = firstEmpty;
            j = com.google.android.libraries.navigation.internal.aeq.r.a;
            ct secondEmpty = ct.b;
            k = secondEmpty;
            n = secondEmpty;
            o = secondEmpty;
            q = com.google.android.libraries.navigation.internal.aeq.r.a;
            // t needs a cast through raw bj because its declared element type is fr.b.d.
            t = (bj<fr.b.d>) (bj) ct.b;
        }

        // Copies the list first if it cannot be changed.
        final void a() {
            // Only the ds list b_4 is checked here; each of the other helpers guards one different
            // list.
            bj<com.google.android.libraries.navigation.internal.adv.ds> list = this.b_4;
            if (!list.a()) {
                this.b_4 = at.a(list);
            }
        }

        // Copies the list first if it cannot be changed.
        final void b() {
            bj<com.google.android.libraries.navigation.internal.adv.do_> list = this.c_3;
            if (!list.a()) {
                this.c_3 = at.a(list);
            }
        }

        // Copies the list first if it cannot be changed.
        final void c() {
            bj<com.google.android.libraries.navigation.internal.adv.da> list = this.d_4;
            if (!list.a()) {
                this.d_4 = at.a(list);
            }
        }

        // Copies the list first if it cannot be changed.
        final void d() {
            bj<fr.a> list = i;
            if (!list.a()) {
                i = at.a(list);
            }
        }

        // Copies the list first if it cannot be changed.
        final void e() {
            bj<com.google.android.libraries.navigation.internal.adv.r.d> list = this.o;
            if (!list.a()) {
                this.o = at.a(list);
            }
        }

        @Override
        protected final Object a(int methodToInvoke, Object obj) {
            switch (methodToInvoke - 1) {
                case 0:
                    // Returns the stored byte v: 2 until case 1 has run.
                    return Byte.valueOf(this.v);
                case 1:
                    this.v = (byte) (obj == null ? 0 : 1);
                    return null;
                case 2:
                    // Besides strings, the array holds the element classes of the repeated lists
                    // (ds, da, fr.a, cg, r.e_2, r.d, do_, di, fr.b.d) and one enum b() result, and
                    // ends with the map entry for h; reading fr.b.c.a here is what first
                    // initializes the holder class c.
                    Object[] objArr = {"", "", com.google.android.libraries.navigation.internal.adv.ds.class, "",
                            com.google.android.libraries.navigation.internal.adv.da.class, "", "",
                            ((com.google.android.libraries.navigation.internal.adv.r.b) null).b(), "", fr.a.class,
                            "", "", com.google.android.libraries.navigation.internal.adv.cg.class, "", "", "",
                            com.google.android.libraries.navigation.internal.adv.r.e_2.class, "",
                            com.google.android.libraries.navigation.internal.adv.r.d.class, "", "", "", "",
                            com.google.android.libraries.navigation.internal.adv.do_.class, "", "",
                            com.google.android.libraries.navigation.internal.adv.di.class, "", fr.b.d.class, "",
                            fr.b.c.a};
                    return at.a(u, "", objArr);
                case 3:
                    return new fr.b();
                case 4:
                    return new fr.b.a();
                case 5:
                    return u;
                case 6:
                    cp<fr.b> parser = w;
                    if (parser == null) {
                        synchronized (fr.b.class) {
                            parser = w;
                            if (parser == null) {
                                parser = new at.a<>(u);
                                w = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Builder for fr.b; each changing method runs the flag check, then the message's helper
         * for the one list it touches, then the change, and returns this.
         */
        public static final class a extends at.b<fr.b, fr.b.a> implements ci {
            a() {
                super(fr.b.u);
            }

            /**
             * Removes the element at index from the ds list; index must lie within the current
             * list.
             */
            public final fr.b.a a(int index) {
                if (c_3) {
                    p();
                    c_3 = false;
                }
                // Here this.b_4 is the builder's message, while message.b_4 is that message's ds
                // list: same name, different fields.
                fr.b message = (fr.b) this.b_4;
                message.a();
                message.b_4.remove(index);
                return this;
            }

            /**
             * Like a(int) but removes from the do_ list c_3, which b() makes changeable first.
             */
            public final fr.b.a b(int index) {
                if (c_3) {
                    p();
                    c_3 = false;
                }
                fr.b message = (fr.b) this.b_4;
                message.b();
                message.c_3.remove(index);
                return this;
            }

            /**
             * Only reads, so neither the flag check nor a copy is needed; index must lie within
             * the da list.
             */
            public final com.google.android.libraries.navigation.internal.adv.da c(int index) {
                return ((fr.b) this.b_4).d_4.get(index);
            }

            /**
             * Reads the fr.a list i directly, with no flag check and no copy.
             */
            public final fr.a d(int index) {
                return ((fr.b) this.b_4).i.get(index);
            }

            /**
             * Replaces the element at index in the da list; the index must already exist.
             */
            public final fr.b.a a(int index, com.google.android.libraries.navigation.internal.adv.da value) {
                if (c_3) {
                    p();
                    c_3 = false;
                }
                fr.b message = (fr.b) this.b_4;
                // A null value throws NullPointerException here, before c() copies anything, so
                // the message is left as it was.
                value.getClass();
                message.c();
                message.d_4.set(index, value);
                return this;
            }

            /**
             * Adds a non-null value to the da list after c() makes it changeable.
             */
            public final fr.b.a a(com.google.android.libraries.navigation.internal.adv.da value) {
                if (c_3) {
                    p();
                    c_3 = false;
                }
                fr.b message = (fr.b) this.b_4;
                value.getClass();
                message.c();
                message.d_4.add(value);
                return this;
            }

            /**
             * Adds the message that builder.t() returns, cast through at to da and null-checked
             * like a direct value.
             */
            public final fr.b.a a(com.google.android.libraries.navigation.internal.adv.da.a builder) {
                if (c_3) {
                    p();
                    c_3 = false;
                }
                fr.b message = (fr.b) this.b_4;
                com.google.android.libraries.navigation.internal.adv.da value = (com.google.android.libraries.navigation.internal.adv.da) (at) builder.t();
                value.getClass();
                message.c();
                message.d_4.add(value);
                return this;
            }

            /**
             * Adds a non-null value to the fr.a list i after d() makes it changeable.
             */
            public final fr.b.a a(fr.a value) {
                if (c_3) {
                    p();
                    c_3 = false;
                }
                fr.b message = (fr.b) this.b_4;
                value.getClass();
                message.d();
                message.i.add(value);
                return this;
            }

            /**
             * Adds the r.d that builder.t() returns to list o, which e() makes changeable first.
             */
            public final fr.b.a a(com.google.android.libraries.navigation.internal.adv.r.d.b builder) {
                if (c_3) {
                    p();
                    c_3 = false;
                }
                fr.b message = (fr.b) this.b_4;
                com.google.android.libraries.navigation.internal.adv.r.d value = (com.google.android.libraries.navigation.internal.adv.r.d) (at) builder.t();
                value.getClass();
                message.e();
                message.o.add(value);
                return this;
            }
        }

        /**
         * Holder class: its map entry a is built only when the class is first used, which is when
         * the schema array for fr.b is built.
         */
        private static final class c {
            /**
             * Key type INT32 with default 0 and value type MESSAGE with default fr.f_2.c, matching
             * the ca<Integer, fr.f_2> field h.
             */
            public static final by<Integer, fr.f_2> a = by.a(ej.INT32, Integer.valueOf(0), ej.MESSAGE, fr.f_2.c);
        }

        /**
         * A message with an int a and an ady.e_2 b_4; fr.b keeps a list of these in t.
         */
        public static final class d extends at<fr.b.d, fr.b.d.a> implements ci {
            private static volatile cp<fr.b.d> d_4;
            public static final fr.b.d c = new fr.b.d();
            public int a;
            public com.google.android.libraries.navigation.internal.ady.e_2 b_4;

            static {
                at.a(fr.b.d.class, c);
            }

            private d() {
            }

            @Override
            protected final Object a(int methodToInvoke, Object obj) {
                switch (methodToInvoke - 1) {
                    case 0:
                        // No initialized byte is kept here, so the answer is always 1.
                        return (byte) 1;
                    case 1:
                        return null;
                    case 2:
                        Object[] objArr = {"", ""};
                        return at.a(c, "", objArr);
                    case 3:
                        return new fr.b.d();
                    case 4:
                        return new fr.b.d.a();
                    case 5:
                        return c;
                    case 6:
                        cp<fr.b.d> parser = d_4;
                        if (parser == null) {
                            synchronized (fr.b.d.class) {
                                parser = d_4;
                                if (parser == null) {
                                    parser = new at.a<>(c);
                                    d_4 = parser;
                                }
                            }
                        }
                        return parser;
                    default:
                        throw new UnsupportedOperationException();
                }
            }

            public static final class a extends at.b<fr.b.d, fr.b.d.a> implements ci {
                a() {
                    super(fr.b.d.c);
                }
            }
        }

        /**
         * A message with no plain fields, built on at.c with an at.d builder and the at.f_2
         * interface; unlike the simple messages it keeps a stored initialized byte. fr.b holds one
         * in s.
         */
        public static final class b_2 extends at.c<b_2, b_2.a> implements at.f_2<b_2, b_2.a> {
            private static volatile cp<b_2> c;
            public static final b_2 a = new b_2();
            /**
             * 2 until case 1 stores 0 for a null argument or 1 otherwise.
             */
            private byte b_4 = 2;

            static {
                at.a(b_2.class, a);
            }

            private b_2() {
            }

            @Override
            protected final Object a(int methodToInvoke, Object obj) {
                switch (methodToInvoke - 1) {
                    case 0:
                        return Byte.valueOf(this.b_4);
                    case 1:
                        this.b_4 = (byte) (obj == null ? 0 : 1);
                        return null;
                    case 2:
                        // Empty schema array, since b_2 declares no instance fields of its own.
                        Object[] objArr = new Object[0];
                        return at.a(a, "", objArr);
                    case 3:
                        return new b_2();
                    case 4:
                        return new b_2.a();
                    case 5:
                        return a;
                    case 6:
                        cp<b_2> parser = c;
                        if (parser == null) {
                            synchronized (b_2.class) {
                                parser = c;
                                if (parser == null) {
                                    parser = new at.a<>(a);
                                    c = parser;
                                }
                            }
                        }
                        return parser;
                    default:
                        throw new UnsupportedOperationException();
                }
            }

            /**
             * Builder for b_2, derived from at.d to pair with the at.c base.
             */
            public static final class a extends at.d<b_2, b_2.a> implements at.f_2<b_2, b_2.a> {
                a() {
                    super(b_2.a);
                }
            }
        }
    }

    /**
     * A message with ints a_6 and d and two int lists b and c; fr.b keeps a list of these in i.
     */
    public static final class a extends at<fr.a, fr.a.a_2> implements ci {
        private static volatile cp<fr.a> f;
        public static final fr.a e = new fr.a();
        public int a_6;
        public int d;
        public bf b;
        /**
         * The chained assignment makes b and c start on the very same ax.b object, which is why
         * each list has its own helper and neither may be changed in place while they still share
         * it.
         */
        public bf c = b = ax.b;

        static {
            at.a(fr.a.class, e);
        }

        private a() {
        }

        // Copies the list first if it cannot be changed.
        final void a() {
            bf list = b;
            if (!list.a()) {
                b = at.a(list);
            }
        }

        // Copies the list first if it cannot be changed.
        final void b() {
            bf list = c;
            if (!list.a()) {
                c = at.a(list);
            }
        }

        @Override
        protected final Object a(int methodToInvoke, Object obj) {
            switch (methodToInvoke - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    Object[] objArr = {"", "", "", ""};
                    return at.a(e, "", objArr);
                case 3:
                    return new fr.a();
                case 4:
                    // The builder class is named a_2 because the name a is taken by this message
                    // itself.
                    return new a_2();
                case 5:
                    return e;
                case 6:
                    cp<fr.a> parser = f;
                    if (parser == null) {
                        synchronized (fr.a.class) {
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

        public static final class a_2 extends at.b<fr.a, a_2> implements ci {
            a_2() {
                super(fr.a.e);
            }

            /**
             * Makes list b changeable through a(), then passes value to b.d.
             */
            public final a_2 a(int value) {
                if (c_3) {
                    p();
                    c_3 = false;
                }
                fr.a message = (fr.a) this.b_4;
                message.a();
                message.b.d(value);
                return this;
            }

            /**
             * Same as a(int) but for list c, made changeable by b(); calling a() instead would
             * leave c on the shared object.
             */
            public final a_2 b(int value) {
                if (c_3) {
                    p();
                    c_3 = false;
                }
                fr.a message = (fr.a) this.b_4;
                message.b();
                message.c.d(value);
                return this;
            }
        }
    }

    /**
     * A message built on at.c with a stored initialized byte x, holding an fr.g_2 in g, an m_2 in
     * r_2, an Object c_3, three lists d, i and p, and ints f and h that start at 2; fr.j_2 holds
     * one in b.
     */
    public static final class c extends at.c<fr.c, fr.c.b> implements at.f_2<fr.c, fr.c.b> {
        private static volatile cp<fr.c> y;
        public static final fr.c w_2 = new fr.c();
        public int a_6;
        public int b;
        public Object c_3;
        public com.google.android.libraries.navigation.internal.acp.a e;
        public fr.g_2 g;
        public int j;
        public boolean m;
        public boolean n;
        public com.google.android.libraries.navigation.internal.adu.au o;
        public boolean q;
        public m_2 r_2;
        public boolean s;
        public boolean t;
        public com.google.android.libraries.navigation.internal.adu.bc u;
        public com.google.android.libraries.navigation.internal.aec.b v_2;
        private byte x = 2;
        public bj<com.google.android.libraries.navigation.internal.adv.dp> d;
        public int f;
        public int h;
        public bj<com.google.android.libraries.navigation.internal.adv.dj> i;
        public String k;
        public com.google.android.libraries.navigation.internal.aeq.r l;
        public bj<fr.e_2> p;

        static {
            at.a(fr.c.class, w_2);
        }

        /**
         * Sets the non-zero starting values; fields it doesn't touch keep Java defaults of 0,
         * false or null.
         */
        private c() {
            // The assignment stores ct.b in d and keeps the same reference in emptyList, so d and
            // i start on one shared object.
            ct emptyList = (ct) (d = (bj<com.google.android.libraries.navigation.internal.adv.dp>) (bj) ct.b);
            // f and h start at 2 rather than 0, so a fresh message reports 2 for both.
            f = 2;
            h = 2;
            i = emptyList;
            k = "";
            l = com.google.android.libraries.navigation.internal.aeq.r.a;
            p = (bj<fr.e_2>) (bj) ct.b;
        }

        // Copies the list first if it cannot be changed.
        final void a() {
            bj<com.google.android.libraries.navigation.internal.adv.dp> list = d;
            if (!list.a()) {
                d = at.a(list);
            }
        }

        // Copies the list first if it cannot be changed.
        final void b() {
            bj<com.google.android.libraries.navigation.internal.adv.dj> list = i;
            if (!list.a()) {
                i = at.a(list);
            }
        }

        // Copies the list first if it cannot be changed.
        final void c() {
            bj<fr.e_2> list = this.p;
            if (!list.a()) {
                this.p = at.a(list);
            }
        }

        @Override
        protected final Object a(int methodToInvoke, Object obj) {
            switch (methodToInvoke - 1) {
                case 0:
                    // Returns the stored byte x: 2 until case 1 has run.
                    return Byte.valueOf(this.x);
                case 1:
                    this.x = (byte) (obj == null ? 0 : 1);
                    return null;
                case 2:
                    // Holds the element classes of lists d, i and p and the b() results of four
                    // enums, fr.c.a among them.
                    Object[] objArr = {"", "", "", "",
                            com.google.android.libraries.navigation.internal.adv.dp.class, "", "",
                            ((com.google.android.libraries.navigation.internal.adv.bh.a) null).b(), "", "",
                            com.google.android.libraries.navigation.internal.adv.w.a.b(), "",
                            com.google.android.libraries.navigation.internal.adv.dj.class, "", "", "", "", "",
                            "", "", "", com.google.android.libraries.navigation.internal.aec.v.b(), "",
                            fr.c.a.b(), "", fr.e_2.class, "", "", ""};
                    return at.a(w_2, "", objArr);
                case 3:
                    return new fr.c();
                case 4:
                    return new fr.c.b();
                case 5:
                    return w_2;
                case 6:
                    cp<fr.c> parser = y;
                    if (parser == null) {
                        synchronized (fr.c.class) {
                            parser = y;
                            if (parser == null) {
                                parser = new at.a<>(w_2);
                                y = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Builder for fr.c; each of its three methods touches one list, after that list's helper.
         */
        public static final class b extends at.d<fr.c, fr.c.b> implements at.f_2<fr.c, fr.c.b> {
            b() {
                super(fr.c.w_2);
            }

            /**
             * Adds a non-null dp to list d; a() runs only after the null check passes.
             */
            public final fr.c.b a(com.google.android.libraries.navigation.internal.adv.dp value) {
                if (c_3) {
                    p();
                    c_3 = false;
                }
                fr.c message = (fr.c) this.b_4;
                value.getClass();
                message.a();
                message.d.add(value);
                return this;
            }

            /**
             * Adds a non-null dj to list i, made changeable by b().
             */
            public final fr.c.b a(com.google.android.libraries.navigation.internal.adv.dj value) {
                if (c_3) {
                    p();
                    c_3 = false;
                }
                fr.c message = (fr.c) this.b_4;
                value.getClass();
                message.b();
                message.i.add(value);
                return this;
            }

            /**
             * Makes p changeable with c(), then passes iterable and p to aeq.c.a.
             */
            public final fr.c.b a(Iterable<? extends fr.e_2> iterable) {
                if (c_3) {
                    p();
                    c_3 = false;
                }
                fr.c message = (fr.c) this.b_4;
                message.c();
                com.google.android.libraries.navigation.internal.aeq.c.a(iterable, message.p);
                return this;
            }
        }

        /**
         * Enum whose numbers are fixed by its constructor argument rather than by ordinal.
         */
        public enum a implements bb {
            UNKNOWN_TRANSIT_PATTERN(0),
            BEST_TRANSIT_PATTERN(1);

            public final int a;

            a(int number) {
                a = number;
            }

            /**
             * Returns fs.a_5; fr.c's schema array includes this result.
             */
            public static bd b() {
                return fs.a_5;
            }

            @Override
            public final int a() {
                return a;
            }

            @Override
            public final String toString() {
                // Joins the class name, the identity hash in hex, the number and the name; for
                // BEST_TRANSIT_PATTERN it ends in " number=1 name=BEST_TRANSIT_PATTERN", and the
                // hash part can differ between runs.
                return "" + fr.c.a.class.getName() + "" + Integer.toHexString(System.identityHashCode(this))
                        + " number=" + a + " name=" + name() + "";
            }

            /**
             * Maps a number back to a constant: 0 gives UNKNOWN_TRANSIT_PATTERN, 1 gives
             * BEST_TRANSIT_PATTERN, and any other number, such as 2 or -1, gives null, so callers
             * must handle null.
             */
            public static fr.c.a a(int number) {
                if (number != 0) {
                    if (number != 1) {
                        return null;
                    }
                    return BEST_TRANSIT_PATTERN;
                }
                return UNKNOWN_TRANSIT_PATTERN;
            }
        }
    }

    /**
     * A message with an int a and an int b_4 that starts at 1; fr.c holds one in r_2.
     */
    public static final class m_2 extends at<m_2, m_2.a> implements ci {
        private static volatile cp<m_2> d;
        public static final m_2 c = new m_2();
        public int a;
        /**
         * Starts at 1 instead of 0, so a fresh message reports 1.
         */
        public int b_4 = 1;

        static {
            at.a(m_2.class, c);
        }

        private m_2() {
        }

        @Override
        protected final Object a(int methodToInvoke, Object obj) {
            switch (methodToInvoke - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // The third entry is the result of adu.cw.b.b().
                    Object[] objArr = {"", "", com.google.android.libraries.navigation.internal.adu.cw.b.b()};
                    return at.a(c, "", objArr);
                case 3:
                    return new m_2();
                case 4:
                    return new m_2.a();
                case 5:
                    return c;
                case 6:
                    cp<m_2> parser = d;
                    if (parser == null) {
                        synchronized (m_2.class) {
                            parser = d;
                            if (parser == null) {
                                parser = new at.a<>(c);
                                d = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class a extends at.b<m_2, m_2.a> implements ci {
            a() {
                super(m_2.c);
            }
        }
    }

    /**
     * A large message of mostly boolean and single message fields plus an int list q; fr.c holds
     * one in g.
     */
    public static final class g_2 extends at<fr.g_2, fr.g_2.b> implements ci {
        private static volatile cp<fr.g_2> V;
        public static final fr.g_2 U = new fr.g_2();
        public com.google.android.libraries.navigation.internal.adv.b A;
        public boolean C;
        public boolean D;
        public boolean E;
        public boolean F;
        public boolean G;
        public boolean H;
        public boolean I;
        public com.google.android.libraries.navigation.internal.adv.dk J;
        public boolean K;
        public com.google.android.libraries.navigation.internal.adz.a L;
        public com.google.android.libraries.navigation.internal.aec.c M;
        public boolean N;
        public com.google.android.libraries.navigation.internal.aec.a O;
        public boolean P;
        public boolean Q;
        public boolean R;
        public boolean S;
        public boolean T;
        public int a_6;
        public int b;
        public int c_3;
        public Object d;
        public com.google.android.libraries.navigation.internal.adv.cw e;
        public l_2 f;
        public com.google.android.libraries.navigation.internal.adv.aa g;
        public com.google.android.libraries.navigation.internal.adv.dh h;
        public com.google.android.libraries.navigation.internal.adv.g_2 i;
        public com.google.android.libraries.navigation.internal.adv.cf j;
        public int l;
        public boolean n;
        public boolean o;
        public com.google.android.libraries.navigation.internal.adv.bm p;
        public boolean r;
        public boolean s;
        public com.google.android.libraries.navigation.internal.aec.f_2 t;
        public boolean u;
        public boolean v;
        public com.google.android.libraries.navigation.internal.adv.bh.e_2 w;
        public boolean x;
        public com.google.android.libraries.navigation.internal.adv.bh.d y;
        public boolean z;
        /**
         * Non-zero starting values: k is 3, m is 1 and, below, B is true, so a fresh message does
         * not read as all zeros.
         */
        public int k = 3;
        public int m = 1;
        /**
         * q starts on the shared ax.b object; a() must run before it changes.
         */
        public bf q = ax.b;
        public boolean B = true;

        static {
            at.a(fr.g_2.class, U);
        }

        private g_2() {
        }

        // Copies the list first if it cannot be changed.
        final void a() {
            bf list = this.q;
            if (!list.a()) {
                this.q = at.a(list);
            }
        }

        @Override
        protected final Object a(int methodToInvoke, Object obj) {
            switch (methodToInvoke - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // Among the entries are fr.g_2.a.b() and the class adv.bh.c.
                    Object[] objArr = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                            "", fr.g_2.a.b(), "", "", "", "", "", "", "",
                            com.google.android.libraries.navigation.internal.adv.bh.c.class, "", "", "", "",
                            ""};
                    return at.a(U, "", objArr);
                case 3:
                    return new fr.g_2();
                case 4:
                    return new fr.g_2.b();
                case 5:
                    return U;
                case 6:
                    cp<fr.g_2> parser = V;
                    if (parser == null) {
                        synchronized (fr.g_2.class) {
                            parser = V;
                            if (parser == null) {
                                parser = new at.a<>(U);
                                V = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Builder for g_2; its one method fills the int list q.
         */
        public static final class b extends at.b<fr.g_2, fr.g_2.b> implements ci {
            b() {
                super(fr.g_2.U);
            }

            /**
             * Makes q changeable with a(), then passes iterable and q to aeq.c.a.
             */
            public final fr.g_2.b a(Iterable<? extends Integer> iterable) {
                if (c_3) {
                    p();
                    c_3 = false;
                }
                fr.g_2 message = (fr.g_2) this.b_4;
                message.a();
                com.google.android.libraries.navigation.internal.aeq.c.a(iterable, message.q);
                return this;
            }
        }

        /**
         * Enum whose b() result appears in fr.g_2's schema array.
         */
        public enum a implements bb {
            UNKNOWN_TRIP_ORDER(0),
            DEFAULT_TRIP_ORDER(1),
            DISTANCE_TRIP_ORDER(2),
            DELTA_TO_TARGET_DISTANCE_ORDER(3);

            public final int d;

            a(int number) {
                d = number;
            }

            public static bd b() {
                return ft.a_5;
            }

            @Override
            public final int a() {
                return d;
            }

            @Override
            public final String toString() {
                // Same shape as fr.c.a's text, e.g. ending in " number=3
                // name=DELTA_TO_TARGET_DISTANCE_ORDER".
                return "" + fr.g_2.a.class.getName() + "" + Integer.toHexString(System.identityHashCode(this))
                        + " number=" + d + " name=" + name() + "";
            }

            /**
             * 0 to 3 map to the constants in declaration order, so 2 gives DISTANCE_TRIP_ORDER;
             * any other number, such as 4, gives null.
             */
            public static fr.g_2.a a(int number) {
                if (number != 0) {
                    if (number != 1) {
                        if (number != 2) {
                            if (number != 3) {
                                return null;
                            }
                            return DELTA_TO_TARGET_DISTANCE_ORDER;
                        }
                        return DISTANCE_TRIP_ORDER;
                    }
                    return DEFAULT_TRIP_ORDER;
                }
                return UNKNOWN_TRIP_ORDER;
            }
        }
    }

    /**
     * A message with two lists c_3 and e, a nested field-less message l_2.a in f, an int d
     * starting at 1, and several flags; fr.g_2 holds one in f.
     */
    public static final class l_2 extends at<l_2, l_2.b> implements ci {
        private static volatile cp<l_2> k;
        public static final l_2 j = new l_2();
        public int a_6;
        public boolean b;
        public l_2.a f;
        public boolean g;
        public boolean h;
        public com.google.android.libraries.navigation.internal.adv.cq.c i;
        public bj<com.google.android.libraries.navigation.internal.adv.cq.d> c_3;
        public int d;
        public bj<com.google.android.libraries.navigation.internal.adv.cq.b> e;

        static {
            at.a(l_2.class, j);
        }

        private l_2() {
            // c_3 is set to ct.b and the same reference, kept in emptyList, goes into e, so both
            // lists start on one shared object.
            ct emptyList = (ct) (c_3 = (bj<com.google.android.libraries.navigation.internal.adv.cq.d>) (bj) ct.b);
            // d starts at 1 rather than 0.
            d = 1;
            e = emptyList;
        }

        // Copies the list first if it cannot be changed.
        final void a() {
            bj<com.google.android.libraries.navigation.internal.adv.cq.d> list = this.c_3;
            if (!list.a()) {
                this.c_3 = at.a(list);
            }
        }

        // Copies the list first if it cannot be changed.
        final void b() {
            bj<com.google.android.libraries.navigation.internal.adv.cq.b> list = e;
            if (!list.a()) {
                e = at.a(list);
            }
        }

        @Override
        protected final Object a(int methodToInvoke, Object obj) {
            switch (methodToInvoke - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // Holds aec.x.b() and the element classes of lists c_3 and e.
                    Object[] objArr = {"", "", com.google.android.libraries.navigation.internal.aec.x.b(), "", "",
                            com.google.android.libraries.navigation.internal.adv.cq.d.class, "",
                            com.google.android.libraries.navigation.internal.adv.cq.b.class, "", "", "", ""};
                    return at.a(j, "", objArr);
                case 3:
                    return new l_2();
                case 4:
                    return new l_2.b();
                case 5:
                    return j;
                case 6:
                    cp<l_2> parser = k;
                    if (parser == null) {
                        synchronized (l_2.class) {
                            parser = k;
                            if (parser == null) {
                                parser = new at.a<>(j);
                                k = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Builder for l_2; each method touches list c_3 or e only after that list's helper.
         */
        public static final class b extends at.b<l_2, l_2.b> implements ci {
            b() {
                super(l_2.j);
            }

            /**
             * Adds the cq.d that builder.t() returns to list c_3 after a() makes it changeable; a
             * null result throws first.
             */
            public final l_2.b a(com.google.android.libraries.navigation.internal.adv.cq.d.a builder) {
                if (c_3) {
                    p();
                    c_3 = false;
                }
                l_2 message = (l_2) this.b_4;
                com.google.android.libraries.navigation.internal.adv.cq.d value = (com.google.android.libraries.navigation.internal.adv.cq.d) (at) builder.t();
                value.getClass();
                message.a();
                message.c_3.add(value);
                return this;
            }

            /**
             * Adds a non-null cq.b to list e after b().
             */
            public final l_2.b a(com.google.android.libraries.navigation.internal.adv.cq.b value) {
                if (c_3) {
                    p();
                    c_3 = false;
                }
                l_2 message = (l_2) this.b_4;
                value.getClass();
                message.b();
                message.e.add(value);
                return this;
            }

            /**
             * Makes e changeable with b(), then passes iterable and e to aeq.c.a, like the
             * single-value form above.
             */
            public final l_2.b a(Iterable<? extends com.google.android.libraries.navigation.internal.adv.cq.b> iterable) {
                if (c_3) {
                    p();
                    c_3 = false;
                }
                l_2 message = (l_2) this.b_4;
                message.b();
                com.google.android.libraries.navigation.internal.aeq.c.a(iterable, message.e);
                return this;
            }
        }

        /**
         * A message with no fields and an empty schema array; l_2 holds one in f.
         */
        public static final class a extends at<l_2.a, l_2.a.a_2> implements ci {
            private static volatile cp<l_2.a> b;
            public static final l_2.a a_6 = new l_2.a();

            static {
                at.a(l_2.a.class, a_6);
            }

            private a() {
            }

            @Override
            protected final Object a(int methodToInvoke, Object obj) {
                switch (methodToInvoke - 1) {
                    case 0:
                        return (byte) 1;
                    case 1:
                        return null;
                    case 2:
                        Object[] objArr = new Object[0];
                        return at.a(a_6, "", objArr);
                    case 3:
                        return new l_2.a();
                    case 4:
                        // Its builder is named a_2 because a is this message's own name.
                        return new a_2();
                    case 5:
                        return a_6;
                    case 6:
                        cp<l_2.a> parser = b;
                        if (parser == null) {
                            synchronized (l_2.a.class) {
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

            public static final class a_2 extends at.b<l_2.a, a_2> implements ci {
                a_2() {
                    super(l_2.a.a_6);
                }
            }
        }
    }

    /**
     * A message built on at.c with a stored initialized byte h, holding an fr.d in b_4, an i_2 in
     * e, a k_2.a in f, an int d and a list of fm.e_2 in c_3.
     */
    public static final class k_2 extends at.c<k_2, k_2.c> implements at.f_2<k_2, k_2.c> {
        private static volatile cp<k_2> i;
        public static final k_2 g = new k_2();
        public int a_6;
        public fr.d b_4;
        public int d;
        public i_2 e;
        public k_2.a f;
        private byte h = 2;
        /**
         * Starts on the shared ct.b object; a() must run before it changes.
         */
        public bj<fm.e_2> c_3 = (bj<fm.e_2>) (bj) ct.b;

        static {
            at.a(k_2.class, g);
        }

        private k_2() {
        }

        // Copies the list first if it cannot be changed.
        final void a() {
            bj<fm.e_2> list = this.c_3;
            if (!list.a()) {
                this.c_3 = at.a(list);
            }
        }

        @Override
        protected final Object a(int methodToInvoke, Object obj) {
            switch (methodToInvoke - 1) {
                case 0:
                    // Returns the stored byte h: 2 until case 1 has run.
                    return Byte.valueOf(this.h);
                case 1:
                    this.h = (byte) (obj == null ? 0 : 1);
                    return null;
                case 2:
                    // Holds fm.e_2.class for list c_3 and the result of k_2.b.b().
                    Object[] objArr = {"", "", "", fm.e_2.class, "", k_2.b.b(), "", ""};
                    return at.a(g, "", objArr);
                case 3:
                    return new k_2();
                case 4:
                    return new k_2.c();
                case 5:
                    return g;
                case 6:
                    cp<k_2> parser = i;
                    if (parser == null) {
                        synchronized (k_2.class) {
                            parser = i;
                            if (parser == null) {
                                parser = new at.a<>(g);
                                i = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Builder for k_2, derived from at.d to pair with the at.c base.
         */
        public static final class c extends at.d<k_2, k_2.c> implements at.f_2<k_2, k_2.c> {
            c() {
                super(k_2.g);
            }

            /**
             * Makes c_3 changeable with a(), then passes iterable and c_3 to aeq.c.a.
             */
            public final k_2.c a(Iterable<? extends fm.e_2> iterable) {
                if (c_3) {
                    p();
                    c_3 = false;
                }
                k_2 message = (k_2) this.b_4;
                message.a();
                com.google.android.libraries.navigation.internal.aeq.c.a(iterable, message.c_3);
                return this;
            }
        }

        /**
         * A message with an int a_6 and Strings b and c that start empty; k_2 holds one in f.
         */
        public static final class a extends at<k_2.a, k_2.a.a_2> implements ci {
            private static volatile cp<k_2.a> e;
            public static final k_2.a d = new k_2.a();
            public int a_6;
            public String b = "";
            public String c = "";

            static {
                at.a(k_2.a.class, d);
            }

            private a() {
            }

            @Override
            protected final Object a(int methodToInvoke, Object obj) {
                switch (methodToInvoke - 1) {
                    case 0:
                        return (byte) 1;
                    case 1:
                        return null;
                    case 2:
                        Object[] objArr = {"", "", ""};
                        return at.a(d, "", objArr);
                    case 3:
                        return new k_2.a();
                    case 4:
                        return new a_2();
                    case 5:
                        return d;
                    case 6:
                        cp<k_2.a> parser = e;
                        if (parser == null) {
                            synchronized (k_2.a.class) {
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

            public static final class a_2 extends at.b<k_2.a, a_2> implements ci {
                a_2() {
                    super(k_2.a.d);
                }
            }
        }

        /**
         * Enum whose b() result appears in k_2's schema array.
         */
        public enum b implements bb {
            UNKNOWN_DIRECTIONS_SOURCE_ENUM(0),
            ONLINE(1),
            OFFLINE(2);

            public final int c;

            b(int number) {
                c = number;
            }

            /**
             * Returns fv.a, the value that k_2's schema array includes.
             */
            public static bd b() {
                return fv.a;
            }

            @Override
            public final int a() {
                return c;
            }

            @Override
            public final String toString() {
                return "" + k_2.b.class.getName() + "" + Integer.toHexString(System.identityHashCode(this))
                        + " number=" + c + " name=" + name() + "";
            }

            /**
             * 0, 1 and 2 map to UNKNOWN_DIRECTIONS_SOURCE_ENUM, ONLINE and OFFLINE; for example 2
             * gives OFFLINE and 3 gives null.
             */
            public static k_2.b a(int number) {
                if (number != 0) {
                    if (number != 1) {
                        if (number != 2) {
                            return null;
                        }
                        return OFFLINE;
                    }
                    return ONLINE;
                }
                return UNKNOWN_DIRECTIONS_SOURCE_ENUM;
            }
        }
    }

    /**
     * A message built on at.c with a stored initialized byte k, holding an fr.c in b, an fr.h_2 in
     * h, an aeu.b.d in e, some flags, and two int lists c and d that its builder fills from fn
     * values and j_2.a constants.
     */
    public static final class j_2 extends at.c<j_2, j_2.b> implements at.f_2<j_2, j_2.b> {
        private static volatile cp<j_2> l;
        public static final j_2 j = new j_2();
        public int a_6;
        public fr.c b;
        public com.google.android.libraries.navigation.internal.aeu.b.d e;
        public boolean f;
        public boolean g;
        public fr.h_2 h;
        public boolean i;
        private byte k = 2;
        public bf c;
        /**
         * The chained assignment puts c and d on the same ax.b object, so each list's own helper
         * must run before that list changes.
         */
        public bf d = c = ax.b;

        static {
            at.a(j_2.class, j);
        }

        private j_2() {
        }

        // Copies the list first if it cannot be changed.
        final void a() {
            bf list = c;
            if (!list.a()) {
                c = at.a(list);
            }
        }

        // Copies the list first if it cannot be changed.
        final void b() {
            bf list = d;
            if (!list.a()) {
                d = at.a(list);
            }
        }

        @Override
        protected final Object a(int methodToInvoke, Object obj) {
            switch (methodToInvoke - 1) {
                case 0:
                    // Returns the stored byte k: 2 until case 1 has run.
                    return Byte.valueOf(this.k);
                case 1:
                    this.k = (byte) (obj == null ? 0 : 1);
                    return null;
                case 2:
                    // Holds the results of fn.b() and j_2.a.b().
                    Object[] objArr = {"", "", "", fn.b(), "", j_2.a.b(), "", "", "", "", ""};
                    return at.a(j, "", objArr);
                case 3:
                    return new j_2();
                case 4:
                    return new j_2.b();
                case 5:
                    return j;
                case 6:
                    cp<j_2> parser = l;
                    if (parser == null) {
                        synchronized (j_2.class) {
                            parser = l;
                            if (parser == null) {
                                parser = new at.a<>(j);
                                l = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class b extends at.d<j_2, j_2.b> implements at.f_2<j_2, j_2.b> {
            b() {
                super(j_2.j);
            }

            /**
             * Makes c changeable, then passes each fn's int field e to c.d; a null element throws
             * NullPointerException at value.e after the earlier elements have already been passed.
             */
            public final j_2.b a(Iterable<? extends fn> iterable) {
                if (c_3) {
                    p();
                    c_3 = false;
                }
                j_2 message = (j_2) this.b_4;
                message.a();
                for (fn value : iterable) {
                    // The list keeps ints, so only the number e is taken from each fn and the fn
                    // object itself is not kept.
                    message.c.d(value.e);
                }
                return this;
            }

            /**
             * Keeps the enum's number rather than the constant, so PATH passes 2 to d.d; a null
             * value throws before b() runs.
             */
            public final j_2.b a(j_2.a value) {
                if (c_3) {
                    p();
                    c_3 = false;
                }
                j_2 message = (j_2) this.b_4;
                value.getClass();
                message.b();
                message.d.d(value.c);
                return this;
            }
        }

        /**
         * Numbering starts at 1, so no constant has the number 0.
         */
        public enum a implements bb {
            TRIP(1),
            PATH(2),
            STEP_GROUP(3),
            STEP(4);

            public final int c;

            a(int number) {
                c = number;
            }

            public static bd b() {
                return fu.a_5;
            }

            @Override
            public final int a() {
                return c;
            }

            @Override
            public final String toString() {
                // Same shape as the other enums' text, e.g. ending in " number=4 name=STEP".
                return "" + j_2.a.class.getName() + "" + Integer.toHexString(System.identityHashCode(this))
                        + " number=" + c + " name=" + name() + "";
            }

            /**
             * 1 to 4 map to TRIP, PATH, STEP_GROUP and STEP, so 3 gives STEP_GROUP; 0 and any
             * number above 4 give null.
             */
            public static j_2.a a(int number) {
                if (number != 1) {
                    if (number != 2) {
                        if (number != 3) {
                            if (number != 4) {
                                return null;
                            }
                            return STEP;
                        }
                        return STEP_GROUP;
                    }
                    return PATH;
                }
                return TRIP;
            }
        }
    }
}
