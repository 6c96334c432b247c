/*
 * Assembles the navigation services from a few constructor arguments and exposes them through
 * getters that call one another. A getter may return a stored argument, build a new object on
 * every call, or keep one instance in a field. The kept instances use three patterns: an Object
 * field seeded with its own g_2 sentinel and filled under a lock on that sentinel, a volatile
 * field filled after a plain null check, and a provider field filled with a new b carrying this
 * component and a fixed index from 0 to 55. The first call to a large builder such as aL(), i(),
 * aF() or aS() builds its whole chain of dependencies, and many public getters only apply an nf
 * helper to nf.w.a(aL()). Construction stores the arguments and then runs a(...), which fills the
 * bS, bT, bU, bV and bW fields that several builders read without checking.
 */
package com.google.android.libraries.navigation.internal.hm;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.connectivity.ef;
import com.google.android.libraries.navigation.internal.connectivity.gb;
import com.google.android.libraries.navigation.internal.routing2.ba;
import com.google.android.libraries.navigation.internal.routing2.bv;
import com.google.android.libraries.navigation.internal.routing2.ca;
import com.google.android.libraries.navigation.internal.routing2.cj;
import com.google.android.libraries.navigation.internal.routing2.ct;
import com.google.android.libraries.navigation.internal.routing2.ed;
import com.google.android.libraries.navigation.internal.routing2.er;
import com.google.android.libraries.navigation.internal.routing2.fa;
import com.google.android.libraries.navigation.internal.routing2.hx;
import com.google.android.libraries.navigation.internal.bitmapline.ew;
import com.google.android.libraries.navigation.internal.clientparams.ao;
import com.google.android.libraries.navigation.internal.clientparams.as;
import com.google.android.libraries.navigation.internal.clientparams.at;
import com.google.android.libraries.navigation.internal.clientparams.au;
import com.google.android.libraries.navigation.internal.clientparams.ay;
import com.google.android.libraries.navigation.internal.clientparams.bb;
import com.google.android.libraries.navigation.internal.clientparams.bg;
import com.google.android.libraries.navigation.internal.clientparams.bl;
import com.google.android.libraries.navigation.internal.dispatch.aj;
import com.google.android.libraries.navigation.internal.dispatch.ak;
import com.google.android.libraries.navigation.internal.dispatch.al;
import com.google.android.libraries.navigation.internal.dispatch.an;
import com.google.android.libraries.navigation.internal.dispatch.ap;
import com.google.android.libraries.navigation.internal.requests.ai;
import com.google.android.libraries.navigation.internal.oa.av;
import com.google.android.libraries.navigation.internal.oa.az;
import com.google.android.libraries.navigation.internal.oa.bf;
import com.google.android.libraries.navigation.internal.oa.bj;
import com.google.android.libraries.navigation.internal.oa.bk;
import com.google.android.libraries.navigation.internal.oa.bs;
import com.google.android.libraries.navigation.internal.executor.am;
import com.google.android.libraries.navigation.internal.zt.ah;
import com.google.android.libraries.navigation.internal.zt.bt;
import com.google.android.libraries.navigation.internal.zv.kk;

import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Dependency component that lazily creates and caches the navigation services.
 * Scoped bindings are created once under double-checked locking on a sentinel
 * object; provider bindings are created on first access.
 */
public final class a implements e_2 {
    /**
     * One wrapper shared by every instance of this class, built once when the class is initialised
     * by passing zt.b.a to afs.e_2.a; a(...) copies it into the bV field, so every component
     * passes this same object to nw.ae in aD().
     */
    private static final com.google.android.libraries.navigation.internal.agp.a b_4 = com.google.android.libraries.navigation.internal.afs.e_2.a(com.google.android.libraries.navigation.internal.zt.b.a);
    /**
     * From here on, the generic provider caches start as null and are filled by their getter with
     * a new b built from this component and a fixed index. No lock guards the write, and volatile
     * makes the stored reference visible to other threads once it has been written.
     */
    private volatile com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.el.d> A;
    private volatile com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.oi.n_2> B;
    private volatile com.google.android.libraries.navigation.internal.agp.a<ba> C;
    private volatile com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.aal.a.a_2> F;
    private volatile com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.nn.d> G;
    private volatile com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.qc.t> N;
    private volatile com.google.android.libraries.navigation.internal.agp.a<ah<com.google.android.libraries.navigation.internal.aan.e_2>> O;
    /**
     * Caches nu.af.b() for bA(). Null means not yet computed. bF(), bK() and ct() unbox it with
     * booleanValue(), so any code that stores into it must never store null after the first read.
     */
    private volatile Boolean R;
    private volatile com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.na.k_2> T;
    private volatile com.google.android.libraries.navigation.internal.agp.a<ef> U;
    /**
     * Holds the result of l(). It is filled after a null check without any lock, unlike the
     * sentinel-guarded Object fields further down that happen to share its one-letter style.
     */
    private volatile Object V;
    private volatile com.google.android.libraries.navigation.internal.agp.a W;
    private volatile com.google.android.libraries.navigation.internal.agp.a<org.chromium.net.c> Z;
    private volatile com.google.android.libraries.navigation.internal.agp.a<ai> aB;
    private volatile com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.nw.ag> aD;
    private volatile com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.nw.w> aF;
    private volatile com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.nw.i_2> aH;
    private volatile com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.nw.k_2> aJ;
    /**
     * Executor kept by aC() after a null check. ck() keeps a separate provider typed Executor in
     * aL, built with index 34, so the two fields are never filled from each other.
     */
    private volatile Executor aK;
    private volatile com.google.android.libraries.navigation.internal.agp.a<Executor> aL;
    private volatile com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.nw.ae> aM;
    private volatile com.google.android.libraries.navigation.internal.agp.a<an> aO;
    private volatile com.google.android.libraries.navigation.internal.agp.a aU;
    private volatile com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.my.b> aV;
    private volatile com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.pa.a> aW;
    private volatile com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.pb.a> aX;
    private volatile com.google.android.libraries.navigation.internal.agp.a<bl> aY;
    private volatile com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.nd.l_2> aa_2;
    private volatile com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.nf.j_2> ac_2;
    private volatile com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ado.r> ad_2;
    private volatile com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.nw.q> ag_2;
    private volatile com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.nw.r> ai_2;
    private volatile com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.nw.a> ak_2;
    private volatile com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.mo.f_2> al_2;
    private volatile com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.nw.d> am_2;
    private volatile com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.nw.l_2> ao_2;
    /**
     * Kept by at(). au() derives at_2 from whatever at() returns, and cQ() and cO() reach at() and
     * au() in turn.
     */
    private volatile com.google.android.libraries.navigation.internal.pa.a as_2;
    private volatile com.google.android.libraries.navigation.internal.pb.a at_2;
    /**
     * Kept by bZ(). Only aw() reads it, through bZ().
     */
    private volatile ed au_2;
    private volatile com.google.android.libraries.navigation.internal.agp.a<gb> aw;
    private volatile com.google.android.libraries.navigation.internal.agp.a<ah<com.google.android.libraries.navigation.internal.acq.h_2>> ay_2;
    /**
     * Map kept by X(), built from the module alone. It is stored after a null check with no lock,
     * so the field is null until X() first returns.
     */
    private volatile Map<com.google.android.apps.gmm.map.api.model.x, com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.eq.c>> bA;
    private volatile com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.dq.d> bB;
    private volatile com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.act.m_2> bD;
    /**
     * Kept by cO() from the context and au(). Only cR() reads it.
     */
    private volatile com.google.android.libraries.navigation.internal.na.ag bG;
    private volatile com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.na.e_2> bH;
    private volatile com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.nx.i_2> bJ;
    private volatile com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.nq.b> bK;
    private volatile com.google.android.libraries.navigation.internal.agp.a bL;
    private volatile com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.nd.j_2> bN;
    private volatile com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.np.n_2> bO;
    private volatile com.google.android.libraries.navigation.internal.agp.a<ct> bQ;
    /**
     * These five are set by a(...) during construction, not lazily, and are not volatile. Their
     * names match the unrelated provider getters bS(), bT(), bU(), bV() and bW(). Bare references
     * such as bS, bT or bW inside bt(), bu(), aD(), aK(), aL(), aH(), bF() and i() read these
     * fields, not the methods.
     */
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.qj.c> bS;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.od.f_2> bT;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.tj.d> bU;
    private com.google.android.libraries.navigation.internal.agp.a<ah<com.google.android.libraries.navigation.internal.qj.g_2>> bV;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.qj.b> bW;
    private volatile com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.su.a> ba;
    private volatile com.google.android.libraries.navigation.internal.agp.a bb;
    private volatile com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.qc.y> bc;
    private volatile com.google.android.libraries.navigation.internal.agp.a<bg> bd;
    private volatile com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.dq.a> be;
    /**
     * Kept by cF(). u() returns the same instance typed as gj.a.
     */
    private volatile com.google.android.libraries.navigation.internal.gj.b bh;
    /**
     * Kept by cI() from cH(). w() reads it.
     */
    private volatile bf bi;
    /**
     * These six wm.b fields back A() through F() one to one (bk_2 for A, bl for B, and so on).
     * Each is filled by a no-argument os factory the first time its getter runs.
     */
    private volatile com.google.android.libraries.navigation.internal.wm.b bk_2;
    private volatile com.google.android.libraries.navigation.internal.wm.b bl;
    private volatile com.google.android.libraries.navigation.internal.wm.b bm;
    private volatile com.google.android.libraries.navigation.internal.wm.b bn;
    private volatile com.google.android.libraries.navigation.internal.wm.b bo;
    private volatile com.google.android.libraries.navigation.internal.wm.b bp;
    /**
     * Backing fields for G(), J() and K(). Each holds a different os factory's result built from
     * the aW() provider and the clock. The name bs also belongs to the method bs() and to the
     * imported oa.bs class.
     */
    private volatile com.google.android.libraries.navigation.internal.aax.bf bq;
    private volatile com.google.android.libraries.navigation.internal.aax.bf br;
    private volatile com.google.android.libraries.navigation.internal.aax.bf bs;
    private volatile com.google.android.libraries.navigation.internal.agp.a<hx> bw;
    private volatile com.google.android.libraries.navigation.internal.agp.a<cj> bx;
    private volatile com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.nx.h_2> p_2;
    private volatile com.google.android.libraries.navigation.internal.agp.a<am> r_2;
    /**
     * Backing field for aX(), built by os.u from the same aW() provider and clock as G(), J() and
     * K().
     */
    private volatile com.google.android.libraries.navigation.internal.aax.bf s_2;
    private volatile com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ne.e_2> t_2;
    /**
     * Kept by bc(). Its only use is as the second argument when bd() builds its instance.
     */
    private volatile com.google.android.libraries.navigation.internal.nh.b u_2;
    private volatile com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.na.ac> x_2;
    private volatile com.google.android.libraries.navigation.internal.agp.a<bv> z_2;
    /**
     * Each Object field from here to bR starts as its own new g_2. While it holds that sentinel,
     * the matching getter locks the sentinel object and builds the value. The getter then replaces
     * the field, so later reads skip the lock. Because every binding has its own sentinel,
     * building one binding never blocks on an unrelated one's lock.
     */
    private volatile Object m = new com.google.android.libraries.navigation.internal.afs.g_2();
    private volatile Object n = new com.google.android.libraries.navigation.internal.afs.g_2();
    private volatile Object o = new com.google.android.libraries.navigation.internal.afs.g_2();
    private volatile Object q_2 = new com.google.android.libraries.navigation.internal.afs.g_2();
    private volatile Object v_2 = new com.google.android.libraries.navigation.internal.afs.g_2();
    private volatile Object w_2 = new com.google.android.libraries.navigation.internal.afs.g_2();
    private volatile Object y_2 = new com.google.android.libraries.navigation.internal.afs.g_2();
    private volatile Object D = new com.google.android.libraries.navigation.internal.afs.g_2();
    private volatile Object E = new com.google.android.libraries.navigation.internal.afs.g_2();
    private volatile Object H = new com.google.android.libraries.navigation.internal.afs.g_2();
    private volatile Object I = new com.google.android.libraries.navigation.internal.afs.g_2();
    private volatile Object J = new com.google.android.libraries.navigation.internal.afs.g_2();
    private volatile Object K = new com.google.android.libraries.navigation.internal.afs.g_2();
    private volatile Object L = new com.google.android.libraries.navigation.internal.afs.g_2();
    private volatile Object M = new com.google.android.libraries.navigation.internal.afs.g_2();
    private volatile Object P = new com.google.android.libraries.navigation.internal.afs.g_2();
    private volatile Object Q = new com.google.android.libraries.navigation.internal.afs.g_2();
    private volatile Object S = new com.google.android.libraries.navigation.internal.afs.g_2();
    private volatile Object X = new com.google.android.libraries.navigation.internal.afs.g_2();
    private volatile Object Y = new com.google.android.libraries.navigation.internal.afs.g_2();
    private volatile Object ab_2 = new com.google.android.libraries.navigation.internal.afs.g_2();
    private volatile Object ae_2 = new com.google.android.libraries.navigation.internal.afs.g_2();
    private volatile Object af_2 = new com.google.android.libraries.navigation.internal.afs.g_2();
    private volatile Object ah_2 = new com.google.android.libraries.navigation.internal.afs.g_2();
    private volatile Object aj_2 = new com.google.android.libraries.navigation.internal.afs.g_2();
    private volatile Object an = new com.google.android.libraries.navigation.internal.afs.g_2();
    private volatile Object ap_2 = new com.google.android.libraries.navigation.internal.afs.g_2();
    private volatile Object aq = new com.google.android.libraries.navigation.internal.afs.g_2();
    private volatile Object ar = new com.google.android.libraries.navigation.internal.afs.g_2();
    private volatile Object av_2 = new com.google.android.libraries.navigation.internal.afs.g_2();
    private volatile Object ax = new com.google.android.libraries.navigation.internal.afs.g_2();
    private volatile Object az_2 = new com.google.android.libraries.navigation.internal.afs.g_2();
    private volatile Object aA = new com.google.android.libraries.navigation.internal.afs.g_2();
    private volatile Object aC = new com.google.android.libraries.navigation.internal.afs.g_2();
    private volatile Object aE = new com.google.android.libraries.navigation.internal.afs.g_2();
    private volatile Object aG = new com.google.android.libraries.navigation.internal.afs.g_2();
    private volatile Object aI = new com.google.android.libraries.navigation.internal.afs.g_2();
    private volatile Object aN = new com.google.android.libraries.navigation.internal.afs.g_2();
    private volatile Object aP = new com.google.android.libraries.navigation.internal.afs.g_2();
    private volatile Object aQ = new com.google.android.libraries.navigation.internal.afs.g_2();
    private volatile Object aR = new com.google.android.libraries.navigation.internal.afs.g_2();
    private volatile Object aS = new com.google.android.libraries.navigation.internal.afs.g_2();
    private volatile Object aT = new com.google.android.libraries.navigation.internal.afs.g_2();
    private volatile Object aZ = new com.google.android.libraries.navigation.internal.afs.g_2();
    private volatile Object bf = new com.google.android.libraries.navigation.internal.afs.g_2();
    private volatile Object bg = new com.google.android.libraries.navigation.internal.afs.g_2();
    private volatile Object bj_2 = new com.google.android.libraries.navigation.internal.afs.g_2();
    private volatile Object bt_2 = new com.google.android.libraries.navigation.internal.afs.g_2();
    private volatile Object bu = new com.google.android.libraries.navigation.internal.afs.g_2();
    private volatile Object bv = new com.google.android.libraries.navigation.internal.afs.g_2();
    private volatile Object by = new com.google.android.libraries.navigation.internal.afs.g_2();
    private volatile Object bz = new com.google.android.libraries.navigation.internal.afs.g_2();
    private volatile Object bC = new com.google.android.libraries.navigation.internal.afs.g_2();
    private volatile Object bE = new com.google.android.libraries.navigation.internal.afs.g_2();
    private volatile Object bF = new com.google.android.libraries.navigation.internal.afs.g_2();
    private volatile Object bI = new com.google.android.libraries.navigation.internal.afs.g_2();
    private volatile Object bM = new com.google.android.libraries.navigation.internal.afs.g_2();
    private volatile Object bP = new com.google.android.libraries.navigation.internal.afs.g_2();
    private volatile Object bR = new com.google.android.libraries.navigation.internal.afs.g_2();
    /**
     * The module argument, public and final. It feeds the helpers r, s, t, u, v, y, z, aa, ab, ac
     * and ae, and ap() returns its b field on every call.
     */
    public final k_2 a_5;
    /**
     * The context argument as passed in. p() returns it unchanged. aZ() derives a separate Context
     * from the module through s.a, and only bF() uses that derived one.
     */
    private final Context c_3;
    /**
     * The name argument. Its only reader is aw(), which passes it to n_2.a.
     */
    private final String d_4;
    /**
     * The clock argument, also exposed by x() as tj.a. It is distinct from the method e(), which
     * builds an na.i_2. a(...) also wraps this clock into the bU field.
     */
    private final com.google.android.libraries.navigation.internal.tj.d e;
    /**
     * The parameters argument, returned unwrapped by P() and passed raw to many builders. a(...)
     * wraps it into the bS field. The method f() is unrelated and builds a routing value from
     * aL().
     */
    private final com.google.android.libraries.navigation.internal.qj.c f;
    /**
     * The event dispatcher argument, returned by R(). a(...) wraps it into the bT field. The
     * method g() is unrelated and builds an aal.a.a_2 from the context.
     */
    private final com.google.android.libraries.navigation.internal.od.f_2 g;
    /**
     * The navigation config argument. Its only reader is ak(), which passes it to nw.a. The method
     * h() with the same letter builds a qc.t and does not touch this field.
     */
    private final com.google.android.libraries.navigation.internal.na.a h;
    /**
     * The service module argument, passed to ag.a in v() and af.a in w(). The method i() with the
     * same letter builds the large qc.y graph instead.
     */
    private final ad i;
    /**
     * The controller argument, returned unchanged by y() and not read anywhere else in this class.
     */
    private final com.google.android.libraries.navigation.internal.oo.c j;
    /**
     * The parameter source argument, passed raw to the ml factory in U() and wrapped into the bW
     * field by a(...). The method k() is unrelated.
     */
    private final com.google.android.libraries.navigation.internal.qj.b k;
    /**
     * The lifecycle argument, returned by ar(). The method l() is unrelated and builds a value
     * from the bC() provider.
     */
    private final com.google.android.libraries.navigation.internal.hl.i_2 l;

    /**
     * Copies the collaborators into the final fields, then calls a(...) last with the parameters,
     * parameter source, dispatcher and clock. a(...) reads its own arguments, so its result does
     * not depend on the order of the field assignments above it.
     */
    private a(k_2 module, ad serviceModule, String name, Context context,
            com.google.android.libraries.navigation.internal.na.a navConfig,
            com.google.android.libraries.navigation.internal.qj.c parameters,
            com.google.android.libraries.navigation.internal.qj.b parameterSource,
            com.google.android.libraries.navigation.internal.od.f_2 eventDispatcher,
            com.google.android.libraries.navigation.internal.tj.d clock,
            com.google.android.libraries.navigation.internal.oo.c controller,
            bt<ah<com.google.android.libraries.navigation.internal.aan.e_2.b>> supplier,
            com.google.android.libraries.navigation.internal.hl.i_2 lifecycle) {
        this.a_5 = module;
        this.c_3 = context;
        this.d_4 = name;
        this.e = clock;
        f = parameters;
        this.g = eventDispatcher;
        this.h = navConfig;
        i = serviceModule;
        this.j = controller;
        k = parameterSource;
        this.l = lifecycle;
        // This call has to stay inside construction. bt(), bu(), aD(), aH(), aK(), aL(), bF() and
        // i() read the fields it fills without a null check, so a getter running before it would
        // pass nulls onward.
        a(parameters, parameterSource, eventDispatcher, clock);
    }

    /**
     * Static entry point that creates a new c on every call and returns it typed as d. It reads
     * and writes no field of this class.
     */
    public static d a() {
        return new c();
    }

    /**
     * Static and stateless. Every call wraps a freshly created np.a with np.f_2.a, so callers
     * never share a result through this method.
     */
    static Object aN() {
        return com.google.android.libraries.navigation.internal.np.f_2.a(new com.google.android.libraries.navigation.internal.np.a());
    }

    private final com.google.android.libraries.navigation.internal.qr.d aT() {
        // Double-checked lazy creation: the field holds a sentinel until the value is built.
        Object instance = this.m;
        // The lock is taken only while the field still holds its sentinel, and it is the sentinel
        // object itself rather than this component. A builder that reached its own getter again,
        // directly or through other getters, would recurse without end, because the field still
        // holds the sentinel while the builder runs.
        if (instance instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
            synchronized (instance) {
                // Re-read under the lock. A thread that waited here finds the instance another
                // thread already stored, skips the build and returns that instance, so the builder
                // runs once per successful store.
                Object current = this.m;
                if (current instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
                    // Built from the module alone. d() pairs this value with L() when it builds
                    // its mo.f_2, and d() is the only caller.
                    current = r.a(a_5);
                    // What is kept is whatever afs.c.a returns for the old field value and the new
                    // instance. Once the field holds something other than a g_2, every later call
                    // returns it from the fast path. If the build throws, nothing is stored and
                    // the next call tries again.
                    this.m = com.google.android.libraries.navigation.internal.afs.c.a(this.m, current);
                }
                Object previous = instance;
                instance = current;
            }
        }
        // The cast is unchecked at compile time. A builder that produced another type would fail
        // here with ClassCastException, on the first call and on every later one.
        return (com.google.android.libraries.navigation.internal.qr.d) instance;
    }

    /**
     * Provider index 2, typed like aS()'s result. The same cached instance is passed, wrapped by
     * afs.c.b, as the first argument when aF() builds its nn.d.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.nx.h_2> aU() {
        com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.nx.h_2> provider = this.p_2;
        if (provider == null) {
            provider = new b<>(this, 2);
            this.p_2 = provider;
        }
        return provider;
    }

    /**
     * A bb with no inputs, so it can be built first in any chain. The same instance is handed to
     * aY(), cA() and the oi factory in Y().
     */
    private final bb aV() {
        Object instance = this.q_2;
        if (instance instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
            synchronized (instance) {
                Object current = this.q_2;
                if (current instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
                    current = new bb();
                    this.q_2 = com.google.android.libraries.navigation.internal.afs.c.a(this.q_2, current);
                }
                Object previous = instance;
                instance = current;
            }
        }
        return (bb) instance;
    }

    /**
     * Provider index 5, typed like L()'s result. aX(), G(), J(), K() and aC() each pass afs.c.b of
     * this one cached provider, together with the clock e, to a different os factory.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<am> aW() {
        com.google.android.libraries.navigation.internal.agp.a<am> provider = this.r_2;
        if (provider == null) {
            provider = new b<>(this, 5);
            this.r_2 = provider;
        }
        return provider;
    }

    /**
     * Filled after a plain null check, not the sentinel lock. Concurrent first calls may each run
     * os.u.a, and the field keeps whichever write lands last. Later calls return the stored value.
     */
    private final com.google.android.libraries.navigation.internal.aax.bf aX() {
        com.google.android.libraries.navigation.internal.aax.bf value = this.s_2;
        if (value == null) {
            value = com.google.android.libraries.navigation.internal.os.u.a(com.google.android.libraries.navigation.internal.afs.c.b(aW()),
                    e);
            this.s_2 = value;
        }
        return value;
    }

    /**
     * Not cached. Each call builds a new na.q, but its bb from aV() and its aX() value are shared
     * instances. bF() and bL() each receive their own na.q.
     */
    private final com.google.android.libraries.navigation.internal.na.q aY() {
        return new com.google.android.libraries.navigation.internal.na.q(g, aV(), f, aX());
    }

    /**
     * Builds a fresh Context from the module and the constructor context on each call. Only bF()
     * uses it, as its second argument.
     */
    private final Context aZ() {
        return s.a(a_5, c_3);
    }

    /**
     * Computes nu.af.b() once and keeps it in R. Example: if nu.af.b() yields false, bF(), bK()
     * and ct() all receive false from then on, even if the helper would later answer differently.
     */
    private final Boolean bA() {
        Boolean value = R;
        if (value == null) {
            value = com.google.android.libraries.navigation.internal.nu.af.b();
            R = value;
        }
        return value;
    }

    /**
     * Provider index 16, typed like j()'s result. Only bF() uses it, wrapped by afs.c.b.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.na.k_2> bB() {
        com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.na.k_2> provider = T;
        if (provider == null) {
            provider = new b<>(this, 16);
            T = provider;
        }
        return provider;
    }

    /**
     * Provider index 18, typed like k()'s result. l(), aF() and aw() share this one cached
     * instance.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<ef> bC() {
        com.google.android.libraries.navigation.internal.agp.a<ef> provider = U;
        if (provider == null) {
            provider = new b<>(this, 18);
            U = provider;
        }
        return provider;
    }

    /**
     * Provider index 17, raw-typed. bF() is its only user, after wrapping it with afs.c.b.
     */
    private final com.google.android.libraries.navigation.internal.agp.a bD() {
        com.google.android.libraries.navigation.internal.agp.a provider = W;
        if (provider == null) {
            provider = new b<>(this, 17);
            W = provider;
        }
        return provider;
    }

    /**
     * Calling this forces aL() to be built, because nf.w.a needs the aL() instance. The first bF()
     * therefore also builds the whole aL() graph. A new wv.b is created on every call.
     */
    private final com.google.android.libraries.navigation.internal.ng.e_2 bE() {
        return new com.google.android.libraries.navigation.internal.ng.e_2(com.google.android.libraries.navigation.internal.nf.ai.a(com.google.android.libraries.navigation.internal.nf.w.a(aL())),
                new com.google.android.libraries.navigation.internal.wv.b(), c_3);
    }

    private final com.google.android.libraries.navigation.internal.nu.h_2 bF() {
        Object instance = X;
        if (instance instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
            synchronized (instance) {
                Object current = X;
                if (current instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
                    // The arguments are positional: the context and the aZ(), aY(), bb(), bz() and
                    // G() values come first, then the unboxed bA() flag, then the wrapped be(),
                    // bB() and bD() providers, then bE() and the wrapped bT field (the event
                    // dispatcher), and finally the parameters f. bz() in this list pulls in i()
                    // and the whole qc.y graph.
                    current = com.google.android.libraries.navigation.internal.nu.ab.a(c_3, aZ(), aY(), bb(), bz(), G(),
                            bA().booleanValue(), com.google.android.libraries.navigation.internal.afs.c.b(be()),
                            com.google.android.libraries.navigation.internal.afs.c.b(bB()),
                            com.google.android.libraries.navigation.internal.afs.c.b(bD()), bE(),
                            com.google.android.libraries.navigation.internal.afs.c.b(bT), f);
                    X = com.google.android.libraries.navigation.internal.afs.c.a(X, current);
                }
                Object previous = instance;
                instance = current;
            }
        }
        return (com.google.android.libraries.navigation.internal.nu.h_2) instance;
    }

    /**
     * Provider index 6, typed like m()'s Chromium result. bI() pairs it with the bH() provider.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<org.chromium.net.c> bG() {
        com.google.android.libraries.navigation.internal.agp.a<org.chromium.net.c> provider = Z;
        if (provider == null) {
            provider = new b<>(this, 6);
            Z = provider;
        }
        return provider;
    }

    /**
     * Provider index 19. bI() and bJ() both receive this same cached provider, so the nd.b and
     * nd.g_2 they create share it.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.nd.l_2> bH() {
        com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.nd.l_2> provider = this.aa_2;
        if (provider == null) {
            provider = new b<>(this, 19);
            this.aa_2 = provider;
        }
        return provider;
    }

    /**
     * A new nd.b on every call. Only bK() calls it, and bK() keeps its own result, so in practice
     * it runs once per successful bK() build.
     */
    private final com.google.android.libraries.navigation.internal.nd.b bI() {
        return new com.google.android.libraries.navigation.internal.nd.b(bG(), bH());
    }

    /**
     * A new nd.g_2 over the shared bH() provider on every call. As with bI(), its only caller is
     * bK().
     */
    private final com.google.android.libraries.navigation.internal.nd.g_2 bJ() {
        return new com.google.android.libraries.navigation.internal.nd.g_2(bH());
    }

    private final com.google.android.libraries.navigation.internal.nd.k_2 bK() {
        Object instance = this.ab_2;
        if (instance instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
            synchronized (instance) {
                Object current = this.ab_2;
                if (current instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
                    // al.a combines the freshly built nd.b and nd.g_2 with the bA() flag. bL(),
                    // bP() and aO() all reuse the resulting nd.k_2, so all three see the same
                    // object.
                    current = al.a(bI(), bJ(), bA().booleanValue());
                    this.ab_2 = com.google.android.libraries.navigation.internal.afs.c.a(this.ab_2, current);
                }
                Object previous = instance;
                instance = current;
            }
        }
        return (com.google.android.libraries.navigation.internal.nd.k_2) instance;
    }

    /**
     * Not cached. Each call passes a new aY() result, the shared bK() and d() instances, the event
     * dispatcher g and a new t() Runnable to p.a. t() forces aL(), so this is never a cheap call.
     * cR() and ai() call it.
     */
    private final com.google.android.libraries.navigation.internal.nd.j_2 bL() {
        return p.a(aY(), bK(), d(), g, t());
    }

    /**
     * Provider index 20, typed like aL()'s result. bN() wraps it in a Runnable.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.nf.j_2> bM() {
        com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.nf.j_2> provider = this.ac_2;
        if (provider == null) {
            provider = new b<>(this, 20);
            this.ac_2 = provider;
        }
        return provider;
    }

    /**
     * Builds a new Runnable on every call by passing the wrapped bM() provider to at.a. bP() and
     * aO() each receive their own Runnable.
     */
    private final Runnable bN() {
        return at.a(com.google.android.libraries.navigation.internal.afs.c.b(bM()));
    }

    /**
     * Provider index 21, typed like n()'s ado.r. bP() and cU() share this cached instance.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ado.r> bO() {
        com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ado.r> provider = this.ad_2;
        if (provider == null) {
            provider = new b<>(this, 21);
            this.ad_2 = provider;
        }
        return provider;
    }

    private final com.google.android.libraries.navigation.internal.nd.j_2 bP() {
        Object instance = this.ae_2;
        if (instance instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
            synchronized (instance) {
                Object current = this.ae_2;
                if (current instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
                    // A new nz.o_2 is created for every build. The other inputs are the shared
                    // bK(), d(), the dispatcher g, a new bN() Runnable and the bO() provider. ai()
                    // and cU() read the kept result.
                    current = com.google.android.libraries.navigation.internal.nz.c.a(new com.google.android.libraries.navigation.internal.nz.o_2(),
                            bK(), d(), g, bN(), bO());
                    this.ae_2 = com.google.android.libraries.navigation.internal.afs.c.a(this.ae_2, current);
                }
                Object previous = instance;
                instance = current;
            }
        }
        return (com.google.android.libraries.navigation.internal.nd.j_2) instance;
    }

    /**
     * Provider index 4, typed like ai()'s result. It is the first provider handed to nw.ae in
     * aD().
     */
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.nw.q> bQ() {
        com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.nw.q> provider = this.ag_2;
        if (provider == null) {
            provider = new b<>(this, 4);
            this.ag_2 = provider;
        }
        return provider;
    }

    /**
     * Provider index 22, typed like aj()'s result, and passed second to nw.ae in aD().
     */
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.nw.r> bR() {
        com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.nw.r> provider = this.ai_2;
        if (provider == null) {
            provider = new b<>(this, 22);
            this.ai_2 = provider;
        }
        return provider;
    }

    /**
     * Provider index 23, typed like ak()'s result. It is the method, not the bS field filled from
     * the parameters, and aD() is its only user.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.nw.a> bS() {
        com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.nw.a> provider = this.ak_2;
        if (provider == null) {
            provider = new b<>(this, 23);
            this.ak_2 = provider;
        }
        return provider;
    }

    /**
     * Provider index 25, typed like d()'s mo.f_2. Only al() calls this method, through a raw cast.
     * The bT field holding the wrapped event dispatcher is a separate member.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.mo.f_2> bT() {
        com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.mo.f_2> provider = this.al_2;
        if (provider == null) {
            provider = new b<>(this, 25);
            this.al_2 = provider;
        }
        return provider;
    }

    /**
     * Provider index 24, typed like al()'s result. Only aD() uses it. The bU field, which holds
     * the wrapped clock, is a different member, and aD() passes both.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.nw.d> bU() {
        com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.nw.d> provider = this.am_2;
        if (provider == null) {
            provider = new b<>(this, 24);
            this.am_2 = provider;
        }
        return provider;
    }

    /**
     * Provider index 26, typed like am()'s result. aD() passes both this method's provider and,
     * separately, the bV field.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.nw.l_2> bV() {
        com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.nw.l_2> provider = this.ao_2;
        if (provider == null) {
            provider = new b<>(this, 26);
            this.ao_2 = provider;
        }
        return provider;
    }

    /**
     * Builds a new pc.n_2 from G() and the context on every call. This method shares its name with
     * the bW field but not its value, and bY() is its only caller.
     */
    private final com.google.android.libraries.navigation.internal.pc.n_2<com.google.android.libraries.navigation.internal.om.a> bW() {
        return com.google.android.libraries.navigation.internal.pc.m_2.a(G(), c_3);
    }

    private final com.google.android.libraries.navigation.internal.ok.h_2 bX() {
        Object instance = this.ap_2;
        if (instance instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
            synchronized (instance) {
                Object current = this.ap_2;
                if (current instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
                    // Depends only on the parameters f, so it can be built before anything else.
                    // bY() is its one consumer.
                    current = com.google.android.libraries.navigation.internal.ok.j_2.a(f);
                    this.ap_2 = com.google.android.libraries.navigation.internal.afs.c.a(this.ap_2, current);
                }
                Object previous = instance;
                instance = current;
            }
        }
        return (com.google.android.libraries.navigation.internal.ok.h_2) instance;
    }

    private final com.google.android.libraries.navigation.internal.ok.a bY() {
        Object instance = this.aq;
        if (instance instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
            synchronized (instance) {
                Object current = this.aq;
                if (current instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
                    // Pulls in Y(), so the first call also builds the oi.n_2 and runs its a(). It
                    // combines the context, clock, a fresh bW() value, the kept bX() and G(). as()
                    // is the only reader.
                    current = com.google.android.libraries.navigation.internal.ok.i_2.a(c_3, e, bW(), bX(), Y(), G());
                    this.aq = com.google.android.libraries.navigation.internal.afs.c.a(this.aq, current);
                }
                Object previous = instance;
                instance = current;
            }
        }
        return (com.google.android.libraries.navigation.internal.ok.a) instance;
    }

    /**
     * Filled once from pa.h_2.b() after a null check. aw() is the only reader.
     */
    private final ed bZ() {
        ed value = this.au_2;
        if (value == null) {
            value = com.google.android.libraries.navigation.internal.pa.h_2.b();
            this.au_2 = value;
        }
        return value;
    }

    /**
     * Provider index 7. bb(), Y() and as() all use this cached instance, directly or wrapped by
     * afs.c.b.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ne.e_2> ba() {
        com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ne.e_2> provider = this.t_2;
        if (provider == null) {
            provider = new b<>(this, 7);
            this.t_2 = provider;
        }
        return provider;
    }

    /**
     * Not cached. Each call builds an nq.a from the dispatcher g and the ba() provider. bF() takes
     * one.
     */
    private final com.google.android.libraries.navigation.internal.nq.a bb() {
        return com.google.android.libraries.navigation.internal.nq.c.a(g, ba());
    }

    /**
     * An nh.b with no inputs, kept after a null check. bd() passes it to mn.d.a.
     */
    private final com.google.android.libraries.navigation.internal.nh.b bc() {
        com.google.android.libraries.navigation.internal.nh.b value = this.u_2;
        if (value == null) {
            value = new com.google.android.libraries.navigation.internal.nh.b();
            this.u_2 = value;
        }
        return value;
    }

    private final com.google.android.libraries.navigation.internal.mn.e_2 bd() {
        Object instance = this.v_2;
        if (instance instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
            synchronized (instance) {
                Object current = this.v_2;
                if (current instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
                    com.google.android.libraries.navigation.internal.mn.e_2 created = com.google.android.libraries.navigation.internal.mn.d.a(c_3,
                            bc());
                    current = created;
                    // b() is called on the new instance before it is stored, while the lock is
                    // still held. No caller can get the instance before b() has returned. If b()
                    // throws, the field keeps its sentinel and the next call repeats the whole
                    // build.
                    created.b();
                    this.v_2 = com.google.android.libraries.navigation.internal.afs.c.a(this.v_2, current);
                }
                Object previous = instance;
                instance = current;
            }
        }
        return (com.google.android.libraries.navigation.internal.mn.e_2) instance;
    }

    /**
     * Provider index 8, typed like e()'s result. bF(), bz(), cR() and cU() all receive this same
     * cached provider.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.na.ac> be() {
        com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.na.ac> provider = this.x_2;
        if (provider == null) {
            provider = new b<>(this, 8);
            this.x_2 = provider;
        }
        return provider;
    }

    private final com.google.android.libraries.navigation.internal.wx.d bf() {
        Object instance = this.y_2;
        if (instance instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
            synchronized (instance) {
                Object current = this.y_2;
                if (current instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
                    // Built with no inputs by x.b(). bz() and U() share the result.
                    current = x.b();
                    this.y_2 = com.google.android.libraries.navigation.internal.afs.c.a(this.y_2, current);
                }
                Object previous = instance;
                instance = current;
            }
        }
        return (com.google.android.libraries.navigation.internal.wx.d) instance;
    }

    /**
     * Provider index 9, typed like aR()'s result. br(), bs(), bt(), bu(), bv(), h() and i() all
     * read this one cached provider.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<bv> bg() {
        com.google.android.libraries.navigation.internal.agp.a<bv> provider = this.z_2;
        if (provider == null) {
            provider = new b<>(this, 9);
            this.z_2 = provider;
        }
        return provider;
    }

    /**
     * Provider index 10, typed like c()'s el.d. c() builds a new el.d on every call, but this
     * provider object itself is cached here. aL() and i() use it.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.el.d> bh() {
        com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.el.d> provider = A;
        if (provider == null) {
            provider = new b<>(this, 10);
            A = provider;
        }
        return provider;
    }

    /**
     * Provider index 11, typed like Y()'s result. bz() and i() both use it wrapped by afs.c.b.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.oi.n_2> bi() {
        com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.oi.n_2> provider = B;
        if (provider == null) {
            provider = new b<>(this, 11);
            B = provider;
        }
        return provider;
    }

    /**
     * A new oo.u over the context on every call. Only i() calls it.
     */
    private final com.google.android.libraries.navigation.internal.oo.u bj() {
        return new com.google.android.libraries.navigation.internal.oo.u(c_3);
    }

    /**
     * Provider index 12, typed like f()'s ba result. It is handed unwrapped to qc.y in i().
     */
    private final com.google.android.libraries.navigation.internal.agp.a<ba> bk() {
        com.google.android.libraries.navigation.internal.agp.a<ba> provider = C;
        if (provider == null) {
            provider = new b<>(this, 12);
            C = provider;
        }
        return provider;
    }

    private final com.google.android.libraries.navigation.internal.px.a bl() {
        Object instance = D;
        if (instance instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
            synchronized (instance) {
                Object current = D;
                if (current instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
                    // Built from the context together with K(), G() and Y(). Calling it therefore
                    // also triggers Y()'s a() step if that has not run yet. i() is the only
                    // consumer.
                    current = com.google.android.libraries.navigation.internal.pu.f_2.a(c_3, K(), G(), Y());
                    D = com.google.android.libraries.navigation.internal.afs.c.a(D, current);
                }
                Object previous = instance;
                instance = current;
            }
        }
        return (com.google.android.libraries.navigation.internal.px.a) instance;
    }

    /**
     * Provider index 13, typed like g()'s result, and passed unwrapped to qc.y in i().
     */
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.aal.a.a_2> bm() {
        com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.aal.a.a_2> provider = F;
        if (provider == null) {
            provider = new b<>(this, 13);
            F = provider;
        }
        return provider;
    }

    /**
     * Provider index 1, typed like aF()'s nn.d. bo(), cG(), cH(), aG() and aJ() each wrap it with
     * afs.c.b and pair it with L().
     */
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.nn.d> bn() {
        com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.nn.d> provider = G;
        if (provider == null) {
            provider = new b<>(this, 1);
            G = provider;
        }
        return provider;
    }

    /**
     * Not cached. Each call builds a new oa.bt result. bs() casts it to the imported oa.bs class
     * before use.
     */
    private final Object bo() {
        return com.google.android.libraries.navigation.internal.oa.bt.a(com.google.android.libraries.navigation.internal.afs.c.b(bn()),
                L());
    }

    private final com.google.android.libraries.navigation.internal.dr.c bp() {
        Object instance = H;
        if (instance instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
            synchronized (instance) {
                Object current = H;
                if (current instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
                    // Built from the module and the context. bq(), cJ() and aL() share it, so cJ()
                    // passes this same object twice.
                    current = t.a(a_5, c_3);
                    H = com.google.android.libraries.navigation.internal.afs.c.a(H, current);
                }
                Object previous = instance;
                instance = current;
            }
        }
        return (com.google.android.libraries.navigation.internal.dr.c) instance;
    }

    /**
     * A new qe.d on every call, from the context, the clock and bp(). br() is its only caller.
     */
    private final com.google.android.libraries.navigation.internal.qe.d bq() {
        return com.google.android.libraries.navigation.internal.qe.j_2.a(c_3, e, bp());
    }

    /**
     * Not cached. Each call passes the clock, G(), Y(), the bg() provider and a new bq() result to
     * qe.aa.a. bs() is the only caller.
     */
    private final Object br() {
        return com.google.android.libraries.navigation.internal.qe.aa.a(e, G(), Y(), bg(), bq());
    }

    private final Object bs() {
        Object instance = I;
        if (instance instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
            synchronized (instance) {
                Object current = I;
                if (current instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
                    // c() here creates and prepares a new el.d that is separate from the ones
                    // built for bt(), bu() and aF(). The cast names the imported oa.bs class, not
                    // this method or the bs field behind K().
                    current = com.google.android.libraries.navigation.internal.qe.k_2.a(c(), (bs) bo(), G(), br(), e, bg());
                    I = com.google.android.libraries.navigation.internal.afs.c.a(I, current);
                }
                Object previous = instance;
                instance = current;
            }
        }
        return instance;
    }

    private final Object bt() {
        Object instance = J;
        if (instance instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
            synchronized (instance) {
                Object current = J;
                if (current instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
                    // bS and bT here are the fields filled by a(...), the wrapped parameters and
                    // the wrapped event dispatcher, not the provider methods bS() and bT(). bu()
                    // reads the result.
                    current = com.google.android.libraries.navigation.internal.qe.e_2.a(c(),
                            com.google.android.libraries.navigation.internal.afs.c.b(bS), bg(),
                            com.google.android.libraries.navigation.internal.afs.c.b(bT));
                    J = com.google.android.libraries.navigation.internal.afs.c.a(J, current);
                }
                Object previous = instance;
                instance = current;
            }
        }
        return instance;
    }

    private final Object bu() {
        Object instance = K;
        if (instance instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
            synchronized (instance) {
                Object current = K;
                if (current instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
                    // Combines the kept bs() and bt() values with G(), the bg() provider, the
                    // wrapped bT field and another new c() result. i() casts what this returns to
                    // qe.z.
                    current = com.google.android.libraries.navigation.internal.qe.w.a(bs(), bt(), G(), bg(),
                            com.google.android.libraries.navigation.internal.afs.c.b(bT), c());
                    K = com.google.android.libraries.navigation.internal.afs.c.a(K, current);
                }
                Object previous = instance;
                instance = current;
            }
        }
        return instance;
    }

    private final com.google.android.libraries.navigation.internal.qc.q bv() {
        Object instance = L;
        if (instance instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
            synchronized (instance) {
                Object current = L;
                if (current instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
                    // Built from G() and the bg() provider. Only h() reads it, so it comes into
                    // existence as part of the first h() build.
                    current = new com.google.android.libraries.navigation.internal.qc.q(G(), bg());
                    L = com.google.android.libraries.navigation.internal.afs.c.a(L, current);
                }
                Object previous = instance;
                instance = current;
            }
        }
        return (com.google.android.libraries.navigation.internal.qc.q) instance;
    }

    /**
     * Provider index 14, typed like h()'s result. i() passes it wrapped by afs.c.b.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.qc.t> bw() {
        com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.qc.t> provider = N;
        if (provider == null) {
            provider = new b<>(this, 14);
            N = provider;
        }
        return provider;
    }

    /**
     * Provider index 15. i() passes it unwrapped as its last argument.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<ah<com.google.android.libraries.navigation.internal.aan.e_2>> bx() {
        com.google.android.libraries.navigation.internal.agp.a<ah<com.google.android.libraries.navigation.internal.aan.e_2>> provider = O;
        if (provider == null) {
            provider = new b<>(this, 15);
            O = provider;
        }
        return provider;
    }

    /**
     * Not cached, and it forces aL() through nf.w.a. bz() is the only caller, so the first bz()
     * also builds the aL() graph.
     */
    private final com.google.android.libraries.navigation.internal.ng.c by() {
        return com.google.android.libraries.navigation.internal.ng.b.a(com.google.android.libraries.navigation.internal.nf.ai.a(com.google.android.libraries.navigation.internal.nf.w.a(aL())),
                c_3);
    }

    private final com.google.android.libraries.navigation.internal.cf.a bz() {
        Object instance = Q;
        if (instance instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
            synchronized (instance) {
                Object current = Q;
                if (current instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
                    // This build calls i(), so the first bz() creates the whole qc.y graph,
                    // including U()'s write to the static holder. The other inputs are the
                    // context, clock, bd(), the be() provider, bf(), the parameters f, the bi()
                    // provider and a fresh by().
                    current = new com.google.android.libraries.navigation.internal.cf.a(c_3, e, bd(),
                            com.google.android.libraries.navigation.internal.afs.c.b(be()), bf(), i(), f,
                            com.google.android.libraries.navigation.internal.afs.c.b(bi()), by());
                    Q = com.google.android.libraries.navigation.internal.afs.c.a(Q, current);
                }
                Object previous = instance;
                instance = current;
            }
        }
        return (com.google.android.libraries.navigation.internal.cf.a) instance;
    }

    /**
     * Not cached. It pairs the kept d() and aV() instances through nf.x.a. aL() is its only user.
     */
    private final Object cA() {
        return com.google.android.libraries.navigation.internal.nf.x.a(d(), aV());
    }

    /**
     * Provider index 41, raw-typed. Only aL() uses it.
     */
    private final com.google.android.libraries.navigation.internal.agp.a cB() {
        com.google.android.libraries.navigation.internal.agp.a provider = bb;
        if (provider == null) {
            provider = new b<>(this, 41);
            bb = provider;
        }
        return provider;
    }

    /**
     * Provider index 42, typed like i()'s qc.y, and passed wrapped into aL().
     */
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.qc.y> cC() {
        com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.qc.y> provider = this.bc;
        if (provider == null) {
            provider = new b<>(this, 42);
            this.bc = provider;
        }
        return provider;
    }

    /**
     * Provider index 43, typed like aK()'s result. aL() is its only user.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<bg> cD() {
        com.google.android.libraries.navigation.internal.agp.a<bg> provider = this.bd;
        if (provider == null) {
            provider = new b<>(this, 43);
            this.bd = provider;
        }
        return provider;
    }

    /**
     * Provider index 44, passed wrapped as the next-to-last argument of aL()'s build.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.dq.a> cE() {
        com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.dq.a> provider = this.be;
        if (provider == null) {
            provider = new b<>(this, 44);
            this.be = provider;
        }
        return provider;
    }

    /**
     * A gj.b with no inputs, kept after a null check. u() hands out this same instance typed as
     * gj.a.
     */
    private final com.google.android.libraries.navigation.internal.gj.b cF() {
        com.google.android.libraries.navigation.internal.gj.b value = this.bh;
        if (value == null) {
            value = new com.google.android.libraries.navigation.internal.gj.b();
            this.bh = value;
        }
        return value;
    }

    /**
     * A new value on every call from the bn() provider and L(). v() casts it to oa.ay before
     * passing it to ag.a.
     */
    private final Object cG() {
        return az.a(com.google.android.libraries.navigation.internal.afs.c.b(bn()), L());
    }

    /**
     * A new value on every call from the bn() provider and L(). cI() stores the bj.a form of it,
     * so after the first cI() this method is no longer reached.
     */
    private final Object cH() {
        return bk.a(com.google.android.libraries.navigation.internal.afs.c.b(bn()), L());
    }

    /**
     * Wraps cH() with bj.a once and keeps the result. w() therefore always passes the same bf to
     * af.a.
     */
    private final bf cI() {
        bf value = this.bi;
        if (value == null) {
            value = bj.a(cH());
            this.bi = value;
        }
        return value;
    }

    private final Object cJ() {
        // bp() is kept after its first build, so both of the first two arguments are the same
        // instance. Only T() calls this, and T() keeps the cast result.
        return com.google.android.libraries.navigation.internal.of.e_2.a(bp(), bp(), c_3);
    }

    /**
     * Provider index 45, typed like ae()'s hx. U() is its only user.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<hx> cK() {
        com.google.android.libraries.navigation.internal.agp.a<hx> provider = this.bw;
        if (provider == null) {
            provider = new b<>(this, 45);
            this.bw = provider;
        }
        return provider;
    }

    /**
     * Provider index 46, typed like af()'s cj. Like cK(), it is read only by U().
     */
    private final com.google.android.libraries.navigation.internal.agp.a<cj> cL() {
        com.google.android.libraries.navigation.internal.agp.a<cj> provider = this.bx;
        if (provider == null) {
            provider = new b<>(this, 46);
            this.bx = provider;
        }
        return provider;
    }

    /**
     * Provider index 47, typed like aM()'s dq.d. The oi factory in Y() receives it wrapped by
     * afs.c.b.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.dq.d> cM() {
        com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.dq.d> provider = this.bB;
        if (provider == null) {
            provider = new b<>(this, 47);
            this.bB = provider;
        }
        return provider;
    }

    /**
     * Provider index 48, typed like aa()'s act.m_2. aP() passes it unwrapped, and b() wraps it
     * with afs.c.b first.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.act.m_2> cN() {
        com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.act.m_2> provider = this.bD;
        if (provider == null) {
            provider = new b<>(this, 48);
            this.bD = provider;
        }
        return provider;
    }

    /**
     * Kept after a null check, built from the context and au(). That build also fills at() along
     * the way. cR() is the only reader.
     */
    private final com.google.android.libraries.navigation.internal.na.ag cO() {
        com.google.android.libraries.navigation.internal.na.ag value = this.bG;
        if (value == null) {
            value = q.a(c_3, au());
            this.bG = value;
        }
        return value;
    }

    /**
     * Provider index 49, typed like aw()'s result. cR() passes it wrapped.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.na.e_2> cP() {
        com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.na.e_2> provider = this.bH;
        if (provider == null) {
            provider = new b<>(this, 49);
            this.bH = provider;
        }
        return provider;
    }

    private final String cQ() {
        Object instance = this.bI;
        if (instance instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
            synchronized (instance) {
                Object current = this.bI;
                if (current instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
                    // Built from the context and at(). cR() and cU() both pass this one string, so
                    // both builds see the same value.
                    current = com.google.android.libraries.navigation.internal.na.af.a(c_3, at());
                    this.bI = com.google.android.libraries.navigation.internal.afs.c.a(this.bI, current);
                }
                Object previous = instance;
                instance = current;
            }
        }
        return (String) instance;
    }

    private final com.google.android.libraries.navigation.internal.nx.e_2 cR() {
        // Not cached. Each call builds a new nx.e_2 from a fresh bL(), the kept cO(), m(), the
        // wrapped cP() and be() providers, the clock, the parameters, aX() and cQ(). aS() is the
        // only caller.
        return new com.google.android.libraries.navigation.internal.nx.e_2(bL(), cO(), m(),
                com.google.android.libraries.navigation.internal.afs.c.b(cP()),
                com.google.android.libraries.navigation.internal.afs.c.b(be()), e, f, aX(), cQ());
    }

    /**
     * Provider index 50, used wrapped in aS().
     */
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.nx.i_2> cS() {
        com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.nx.i_2> provider = this.bJ;
        if (provider == null) {
            provider = new b<>(this, 50);
            this.bJ = provider;
        }
        return provider;
    }

    /**
     * Provider index 51, used wrapped in aS().
     */
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.nq.b> cT() {
        com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.nq.b> provider = this.bK;
        if (provider == null) {
            provider = new b<>(this, 51);
            this.bK = provider;
        }
        return provider;
    }

    private final com.google.android.libraries.navigation.internal.nz.n_2 cU() {
        // Not cached. It mixes the kept bP(), m() and ce() instances with the be() provider,
        // clock, parameters, aX(), the bO() provider and cQ(). aS() is its only caller.
        return new com.google.android.libraries.navigation.internal.nz.n_2(bP(), m(),
                com.google.android.libraries.navigation.internal.afs.c.b(be()), e, f, aX(), bO(), cQ(), ce());
    }

    /**
     * Provider index 53, raw-typed, passed wrapped as the first argument of aP().
     */
    private final com.google.android.libraries.navigation.internal.agp.a cV() {
        com.google.android.libraries.navigation.internal.agp.a provider = this.bL;
        if (provider == null) {
            provider = new b<>(this, 53);
            this.bL = provider;
        }
        return provider;
    }

    /**
     * Provider index 54, typed like aO()'s nd.j_2. aP() passes it wrapped.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.nd.j_2> cW() {
        com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.nd.j_2> provider = this.bN;
        if (provider == null) {
            provider = new b<>(this, 54);
            this.bN = provider;
        }
        return provider;
    }

    /**
     * Provider index 52, typed like aP()'s result, and used wrapped in aS().
     */
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.np.n_2> cX() {
        com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.np.n_2> provider = this.bO;
        if (provider == null) {
            provider = new b<>(this, 52);
            this.bO = provider;
        }
        return provider;
    }

    private final com.google.android.libraries.navigation.internal.ny.a cY() {
        Object instance = this.bP;
        if (instance instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
            synchronized (instance) {
                Object current = this.bP;
                if (current instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
                    // Built with no inputs by nu.ad.b(). aS() is the only reader.
                    current = com.google.android.libraries.navigation.internal.nu.ad.b();
                    this.bP = com.google.android.libraries.navigation.internal.afs.c.a(this.bP, current);
                }
                Object previous = instance;
                instance = current;
            }
        }
        return (com.google.android.libraries.navigation.internal.ny.a) instance;
    }

    /**
     * A new xf.b over the context on every call. db() creates one per call.
     */
    private final com.google.android.libraries.navigation.internal.xf.b cZ() {
        return new com.google.android.libraries.navigation.internal.xf.b(c_3);
    }

    private final com.google.android.libraries.navigation.internal.r.a ca() {
        Object instance = this.av_2;
        if (instance instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
            synchronized (instance) {
                Object current = this.av_2;
                if (current instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
                    // Built from the context and G(). aw() is its only consumer.
                    current = new com.google.android.libraries.navigation.internal.r.a(c_3, G());
                    this.av_2 = com.google.android.libraries.navigation.internal.afs.c.a(this.av_2, current);
                }
                Object previous = instance;
                instance = current;
            }
        }
        return (com.google.android.libraries.navigation.internal.r.a) instance;
    }

    /**
     * Provider index 28, typed like av()'s gb, and passed unwrapped into aw().
     */
    private final com.google.android.libraries.navigation.internal.agp.a<gb> cb() {
        com.google.android.libraries.navigation.internal.agp.a<gb> provider = this.aw;
        if (provider == null) {
            provider = new b<>(this, 28);
            this.aw = provider;
        }
        return provider;
    }

    private final com.google.android.libraries.navigation.internal.nm.b cc() {
        Object instance = this.ax;
        if (instance instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
            synchronized (instance) {
                Object current = this.ax;
                if (current instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
                    // An nm.b with no inputs, built once under the lock. aw() is the sole reader.
                    current = new com.google.android.libraries.navigation.internal.nm.b();
                    this.ax = com.google.android.libraries.navigation.internal.afs.c.a(this.ax, current);
                }
                Object previous = instance;
                instance = current;
            }
        }
        return (com.google.android.libraries.navigation.internal.nm.b) instance;
    }

    /**
     * Provider index 29, passed unwrapped into aw().
     */
    private final com.google.android.libraries.navigation.internal.agp.a<ah<com.google.android.libraries.navigation.internal.acq.h_2>> cd() {
        com.google.android.libraries.navigation.internal.agp.a<ah<com.google.android.libraries.navigation.internal.acq.h_2>> provider = this.ay_2;
        if (provider == null) {
            provider = new b<>(this, 29);
            this.ay_2 = provider;
        }
        return provider;
    }

    private final com.google.android.libraries.navigation.internal.nl.a ce() {
        Object instance = this.az_2;
        if (instance instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
            synchronized (instance) {
                Object current = this.az_2;
                if (current instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
                    // Built from the event dispatcher alone. aw() and cU() share the kept
                    // instance.
                    current = com.google.android.libraries.navigation.internal.nl.b.a(g);
                    this.az_2 = com.google.android.libraries.navigation.internal.afs.c.a(this.az_2, current);
                }
                Object previous = instance;
                instance = current;
            }
        }
        return (com.google.android.libraries.navigation.internal.nl.a) instance;
    }

    /**
     * Provider index 27, typed like ax()'s ai. aD() is its only user.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<ai> cf() {
        com.google.android.libraries.navigation.internal.agp.a<ai> provider = this.aB;
        if (provider == null) {
            provider = new b<>(this, 27);
            this.aB = provider;
        }
        return provider;
    }

    /**
     * Provider index 30, typed like ay()'s result. The providers at indexes 30 to 34 are each used
     * only by aD().
     */
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.nw.ag> cg() {
        com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.nw.ag> provider = this.aD;
        if (provider == null) {
            provider = new b<>(this, 30);
            this.aD = provider;
        }
        return provider;
    }

    /**
     * Provider index 31, typed like az()'s result.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.nw.w> ch() {
        com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.nw.w> provider = this.aF;
        if (provider == null) {
            provider = new b<>(this, 31);
            this.aF = provider;
        }
        return provider;
    }

    /**
     * Provider index 32, typed like aA()'s result.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.nw.i_2> ci() {
        com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.nw.i_2> provider = this.aH;
        if (provider == null) {
            provider = new b<>(this, 32);
            this.aH = provider;
        }
        return provider;
    }

    /**
     * Provider index 33, typed like aB()'s result.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.nw.k_2> cj() {
        com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.nw.k_2> provider = this.aJ;
        if (provider == null) {
            provider = new b<>(this, 33);
            this.aJ = provider;
        }
        return provider;
    }

    /**
     * Provider index 34, typed like aC()'s Executor, and passed last into aD().
     */
    private final com.google.android.libraries.navigation.internal.agp.a<Executor> ck() {
        com.google.android.libraries.navigation.internal.agp.a<Executor> provider = this.aL;
        if (provider == null) {
            provider = new b<>(this, 34);
            this.aL = provider;
        }
        return provider;
    }

    /**
     * Provider index 3, typed like aD()'s result. aF() passes it wrapped.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.nw.ae> cl() {
        com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.nw.ae> provider = this.aM;
        if (provider == null) {
            provider = new b<>(this, 3);
            this.aM = provider;
        }
        return provider;
    }

    private final com.google.android.libraries.navigation.internal.na.ai cm() {
        Object instance = this.aN;
        if (instance instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
            synchronized (instance) {
                Object current = this.aN;
                if (current instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
                    // Built from the context only. aF() is the one reader.
                    current = new com.google.android.libraries.navigation.internal.na.ai(c_3);
                    this.aN = com.google.android.libraries.navigation.internal.afs.c.a(this.aN, current);
                }
                Object previous = instance;
                instance = current;
            }
        }
        return (com.google.android.libraries.navigation.internal.na.ai) instance;
    }

    /**
     * A new aw.b over the parameters on every call. aE() creates one per call.
     */
    private final com.google.android.libraries.navigation.internal.aw.b cn() {
        return new com.google.android.libraries.navigation.internal.aw.b(f);
    }

    /**
     * Provider index 35, typed like aE()'s result. cp() wraps it.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<an> co() {
        com.google.android.libraries.navigation.internal.agp.a<an> provider = this.aO;
        if (provider == null) {
            provider = new b<>(this, 35);
            this.aO = provider;
        }
        return provider;
    }

    private final ap cp() {
        Object instance = this.aP;
        if (instance instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
            synchronized (instance) {
                Object current = this.aP;
                if (current instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
                    // Built from the wrapped co() provider. aF() is the only reader.
                    current = com.google.android.libraries.navigation.internal.nu.ah.a(com.google.android.libraries.navigation.internal.afs.c.b(co()));
                    this.aP = com.google.android.libraries.navigation.internal.afs.c.a(this.aP, current);
                }
                Object previous = instance;
                instance = current;
            }
        }
        return (ap) instance;
    }

    private final Object cq() {
        Object instance = this.aQ;
        if (instance instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
            synchronized (instance) {
                Object current = this.aQ;
                if (current instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
                    // Built with no inputs by aj.b(). ct() is the only reader.
                    current = aj.b();
                    this.aQ = com.google.android.libraries.navigation.internal.afs.c.a(this.aQ, current);
                }
                Object previous = instance;
                instance = current;
            }
        }
        return instance;
    }

    private final Object cr() {
        Object instance = this.aR;
        if (instance instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
            synchronized (instance) {
                Object current = this.aR;
                if (current instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
                    // Built from bd(), so the first call also runs bd()'s b() step. cs() consumes
                    // it.
                    current = ak.a(bd());
                    this.aR = com.google.android.libraries.navigation.internal.afs.c.a(this.aR, current);
                }
                Object previous = instance;
                instance = current;
            }
        }
        return instance;
    }

    private final Object cs() {
        Object instance = this.aS;
        if (instance instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
            synchronized (instance) {
                Object current = this.aS;
                if (current instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
                    // Combines the context, the kept cr() value and the clock. ct() is the only
                    // reader.
                    current = com.google.android.libraries.navigation.internal.nu.ag.a(c_3, cr(), e);
                    this.aS = com.google.android.libraries.navigation.internal.afs.c.a(this.aS, current);
                }
                Object previous = instance;
                instance = current;
            }
        }
        return instance;
    }

    private final ah ct() {
        // Not cached. Each call passes the bA() flag, the l() value, aX(), the clock, cq() and
        // cs() to nu.w.a. aF() takes one.
        return com.google.android.libraries.navigation.internal.nu.w.a(bA().booleanValue(), l(), aX(), e, cq(), cs());
    }

    /**
     * Provider index 0, raw-typed. aK() and aL() both wrap this same instance.
     */
    private final com.google.android.libraries.navigation.internal.agp.a cu() {
        com.google.android.libraries.navigation.internal.agp.a provider = this.aU;
        if (provider == null) {
            provider = new b<>(this, 0);
            this.aU = provider;
        }
        return provider;
    }

    /**
     * Provider index 37, typed like as()'s result. The providers at indexes 37 to 39 are used only
     * by aH().
     */
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.my.b> cv() {
        com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.my.b> provider = this.aV;
        if (provider == null) {
            provider = new b<>(this, 37);
            this.aV = provider;
        }
        return provider;
    }

    /**
     * Provider index 38, typed like at()'s pa.a.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.pa.a> cw() {
        com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.pa.a> provider = this.aW;
        if (provider == null) {
            provider = new b<>(this, 38);
            this.aW = provider;
        }
        return provider;
    }

    /**
     * Provider index 39, typed like au()'s pb.a.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.pb.a> cx() {
        com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.pb.a> provider = this.aX;
        if (provider == null) {
            provider = new b<>(this, 39);
            this.aX = provider;
        }
        return provider;
    }

    /**
     * Provider index 36, typed like aH()'s bl. aK() and aL() both use it.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<bl> cy() {
        com.google.android.libraries.navigation.internal.agp.a<bl> provider = this.aY;
        if (provider == null) {
            provider = new b<>(this, 36);
            this.aY = provider;
        }
        return provider;
    }

    /**
     * Provider index 40, typed like aI()'s result. aL() uses it.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.su.a> cz() {
        com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.su.a> provider = this.ba;
        if (provider == null) {
            provider = new b<>(this, 40);
            this.ba = provider;
        }
        return provider;
    }

    /**
     * Provider index 55, the highest index in the class, typed like aQ()'s ct. db() passes it
     * unwrapped.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<ct> da() {
        com.google.android.libraries.navigation.internal.agp.a<ct> provider = this.bQ;
        if (provider == null) {
            provider = new b<>(this, 55);
            this.bQ = provider;
        }
        return provider;
    }

    /**
     * Not cached. Each call builds a new xf.i_2 from m(), the clock, aX(), a fresh cZ(), the da()
     * provider and the context. aS() is the only caller.
     */
    private final com.google.android.libraries.navigation.internal.xf.i_2 db() {
        return new com.google.android.libraries.navigation.internal.xf.i_2(m(), e, aX(), cZ(), da(), c_3);
    }

    /**
     * A new nv.b on every call, from the kept m() and aX(). aS() takes one.
     */
    private final com.google.android.libraries.navigation.internal.nv.b dc() {
        return new com.google.android.libraries.navigation.internal.nv.b(m(), aX());
    }

    private final com.google.android.libraries.navigation.internal.pu.c dd() {
        Object instance = this.bu;
        if (instance instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
            synchronized (instance) {
                Object current = this.bu;
                if (current instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
                    // A pu.c with no inputs, built once under the lock. i() is the sole reader.
                    current = new com.google.android.libraries.navigation.internal.pu.c();
                    this.bu = com.google.android.libraries.navigation.internal.afs.c.a(this.bu, current);
                }
                Object previous = instance;
                instance = current;
            }
        }
        return (com.google.android.libraries.navigation.internal.pu.c) instance;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.wm.b A() {
        // The six getters A() to F() all follow this shape: read the field, and on null call a
        // no-argument os factory and store the result. There is no lock, so concurrent first calls
        // may each call the factory, and the last write is kept.
        com.google.android.libraries.navigation.internal.wm.b value = this.bk_2;
        if (value == null) {
            value = com.google.android.libraries.navigation.internal.os.g_2.b();
            this.bk_2 = value;
        }
        return value;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.wm.b B() {
        // Same null-check pattern as A(), backed by bl and filled from os.a.
        com.google.android.libraries.navigation.internal.wm.b value = this.bl;
        if (value == null) {
            value = com.google.android.libraries.navigation.internal.os.a.b();
            this.bl = value;
        }
        return value;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.wm.b C() {
        // Same null-check pattern, backed by bm and filled from os.k_2.
        com.google.android.libraries.navigation.internal.wm.b value = this.bm;
        if (value == null) {
            value = com.google.android.libraries.navigation.internal.os.k_2.b();
            this.bm = value;
        }
        return value;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.wm.b D() {
        // Same null-check pattern, backed by bn and filled from os.c.
        com.google.android.libraries.navigation.internal.wm.b value = this.bn;
        if (value == null) {
            value = com.google.android.libraries.navigation.internal.os.c.b();
            this.bn = value;
        }
        return value;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.wm.b E() {
        // Same null-check pattern, backed by bo and filled from os.i_2.
        com.google.android.libraries.navigation.internal.wm.b value = this.bo;
        if (value == null) {
            value = com.google.android.libraries.navigation.internal.os.i_2.b();
            this.bo = value;
        }
        return value;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.wm.b F() {
        // Same null-check pattern, backed by bp and filled from os.e_2.
        com.google.android.libraries.navigation.internal.wm.b value = this.bp;
        if (value == null) {
            value = com.google.android.libraries.navigation.internal.os.e_2.b();
            this.bp = value;
        }
        return value;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.aax.bf G() {
        // Built from the shared aW() provider and the clock, then kept. It is the value most
        // builders in this class pass on, so the first call to almost any large builder fills it.
        com.google.android.libraries.navigation.internal.aax.bf value = this.bq;
        if (value == null) {
            value = com.google.android.libraries.navigation.internal.os.o_2.a(com.google.android.libraries.navigation.internal.afs.c.b(aW()),
                    e);
            this.bq = value;
        }
        return value;
    }

    @Override
    public final Executor H() {
        // Not cached. Each call wraps the kept L() instance with os.r.a, so callers get a
        // different Executor object every time.
        return com.google.android.libraries.navigation.internal.os.r.a(L());
    }

    @Override
    public final com.google.android.libraries.navigation.internal.aax.bf I() {
        // A new value on every call, from the context alone. Unlike G(), J() and K(), nothing is
        // stored.
        return com.google.android.libraries.navigation.internal.os.q.a(c_3);
    }

    @Override
    public final com.google.android.libraries.navigation.internal.aax.bf J() {
        // Same pattern as G(), using os.z and backed by the br field.
        com.google.android.libraries.navigation.internal.aax.bf value = this.br;
        if (value == null) {
            value = com.google.android.libraries.navigation.internal.os.z.a(com.google.android.libraries.navigation.internal.afs.c.b(aW()),
                    e);
            this.br = value;
        }
        return value;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.aax.bf K() {
        // Same pattern as G(), using os.y and backed by the bs field, which is unrelated to the
        // method bs(). bl() consumes this value.
        com.google.android.libraries.navigation.internal.aax.bf value = bs;
        if (value == null) {
            value = com.google.android.libraries.navigation.internal.os.y.a(com.google.android.libraries.navigation.internal.afs.c.b(aW()),
                    e);
            bs = value;
        }
        return value;
    }

    @Override
    public final am L() {
        Object instance = this.bt_2;
        if (instance instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
            synchronized (instance) {
                Object current = this.bt_2;
                if (current instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
                    // Built from the context and the clock. d(), H(), Y(), z(), bo(), cG(), cH(),
                    // aG() and aJ() all read this one instance.
                    current = com.google.android.libraries.navigation.internal.os.w.a(c_3, e);
                    this.bt_2 = com.google.android.libraries.navigation.internal.afs.c.a(this.bt_2, current);
                }
                Object previous = instance;
                instance = current;
            }
        }
        return (am) instance;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.pv.m_2 M() {
        // Returns the kept qc.y from i(). O() returns the same object under another interface
        // type.
        return i();
    }

    @Override
    public final com.google.android.libraries.navigation.internal.pv.h_2 N() {
        // Returns the kept qc.t from h(). The first call builds the whole i() graph, because h()
        // depends on it.
        return h();
    }

    @Override
    public final com.google.android.libraries.navigation.internal.ne.n_2 O() {
        // The same instance as M(), exposed as ne.n_2.
        return i();
    }

    @Override
    public final com.google.android.libraries.navigation.internal.qj.c P() {
        // Returns the parameters as passed in. The bS field holds an afs.e_2 wrapper around the
        // same object.
        return f;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.eu.p Q() {
        // Not cached, and it forces aL(). n() calls this, so n() also builds a new y.a result each
        // time.
        return y.a(a_5, com.google.android.libraries.navigation.internal.nf.w.a(aL()));
    }

    @Override
    public final com.google.android.libraries.navigation.internal.od.f_2 R() {
        // Returns the event dispatcher as passed in, which is the same object a(...) wrapped into
        // the bT field.
        return g;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.mz.a S() {
        // Returns the kept as() instance typed as mz.a.
        return as();
    }

    @Override
    public final com.google.android.libraries.navigation.internal.og.a T() {
        Object instance = this.bv;
        if (instance instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
            synchronized (instance) {
                Object current = this.bv;
                if (current instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
                    // The cast runs inside the lock. If cJ() returned something that is not an
                    // og.a, ClassCastException would leave the field holding its sentinel, and the
                    // next call would try again.
                    current = (com.google.android.libraries.navigation.internal.og.a) cJ();
                    this.bv = com.google.android.libraries.navigation.internal.afs.c.a(this.bv, current);
                }
                Object previous = instance;
                instance = current;
            }
        }
        return (com.google.android.libraries.navigation.internal.og.a) instance;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.ml.d U() {
        Object instance = this.by;
        if (instance instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
            synchronized (instance) {
                Object current = this.by;
                if (current instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
                    com.google.android.libraries.navigation.internal.ml.d created = com.google.android.libraries.navigation.internal.ml.m_2.a(c_3,
                            bf(), k, cK(), cL(), G());
                    current = created;
                    // Also publish the instance through the static holder.
                    com.google.android.libraries.navigation.internal.ml.p.b_4 = created;
                    // The static holder is written before this field, both inside the lock. A
                    // reader of the static can see the instance slightly before this getter's fast
                    // path does. A second component's U() would overwrite the static with its own
                    // instance.
                    this.by = com.google.android.libraries.navigation.internal.afs.c.a(this.by, current);
                }
                Object previous = instance;
                instance = current;
            }
        }
        return (com.google.android.libraries.navigation.internal.ml.d) instance;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.gf.d V() {
        // Not cached. Each call asks aa.a for a value derived from the module.
        return aa.a(a_5);
    }

    @Override
    public final com.google.android.libraries.navigation.internal.mk.b W() {
        Object instance = this.bz;
        if (instance instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
            synchronized (instance) {
                Object current = this.bz;
                if (current instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
                    // An mk.b with no inputs, built once under the lock.
                    current = new com.google.android.libraries.navigation.internal.mk.b();
                    this.bz = com.google.android.libraries.navigation.internal.afs.c.a(this.bz, current);
                }
                Object previous = instance;
                instance = current;
            }
        }
        return (com.google.android.libraries.navigation.internal.mk.b) instance;
    }

    @Override
    public final Map<com.google.android.apps.gmm.map.api.model.x, com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.eq.c>> X() {
        Map<com.google.android.apps.gmm.map.api.model.x, com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.eq.c>> value = this.bA;
        if (value == null) {
            // The module is read once into a local, so the same reference feeds both u.a and ae.a.
            k_2 module = this.a_5;
            value = ae.a(module, u.a(module));
            this.bA = value;
        }
        return value;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.oi.n_2 Y() {
        Object instance = this.bC;
        if (instance instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
            synchronized (instance) {
                Object current = this.bC;
                if (current instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
                    com.google.android.libraries.navigation.internal.oi.n_2 created = com.google.android.libraries.navigation.internal.oi.s.a(L(),
                            d(), aV(), com.google.android.libraries.navigation.internal.afs.c.b(ba()),
                            com.google.android.libraries.navigation.internal.afs.c.b(cM()));
                    current = created;
                    // a() runs on the new instance before it is published, under the lock. Every
                    // caller, including bY(), bl(), br() and aF(), gets an instance whose a() has
                    // already returned.
                    created.a();
                    this.bC = com.google.android.libraries.navigation.internal.afs.c.a(this.bC, current);
                }
                Object previous = instance;
                instance = current;
            }
        }
        return (com.google.android.libraries.navigation.internal.oi.n_2) instance;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.ne.q Z() {
        // Not cached. It applies nf.am to nf.w.a(aL()), so it builds aL() on first use.
        return com.google.android.libraries.navigation.internal.nf.am.a(com.google.android.libraries.navigation.internal.nf.w.a(aL()));
    }

    final com.google.android.libraries.navigation.internal.nw.i_2 aA() {
        Object instance = this.aG;
        if (instance instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
            synchronized (instance) {
                Object current = this.aG;
                if (current instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
                    // Built from the clock field e and the event dispatcher field g. The methods
                    // e() and g() are not involved.
                    current = new com.google.android.libraries.navigation.internal.nw.i_2(e, g);
                    this.aG = com.google.android.libraries.navigation.internal.afs.c.a(this.aG, current);
                }
                Object previous = instance;
                instance = current;
            }
        }
        return (com.google.android.libraries.navigation.internal.nw.i_2) instance;
    }

    final com.google.android.libraries.navigation.internal.nw.k_2 aB() {
        Object instance = this.aI;
        if (instance instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
            synchronized (instance) {
                Object current = this.aI;
                if (current instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
                    // Built from the context and bd(), so the first call also runs bd()'s b()
                    // step.
                    current = new com.google.android.libraries.navigation.internal.nw.k_2(c_3, bd());
                    this.aI = com.google.android.libraries.navigation.internal.afs.c.a(this.aI, current);
                }
                Object previous = instance;
                instance = current;
            }
        }
        return (com.google.android.libraries.navigation.internal.nw.k_2) instance;
    }

    final Executor aC() {
        Executor value = this.aK;
        if (value == null) {
            // Uses the same aW() provider and clock as G(), but a different factory, os.s. The
            // result is kept in aK after a null check.
            value = com.google.android.libraries.navigation.internal.os.s.a(com.google.android.libraries.navigation.internal.afs.c.b(aW()),
                    e);
            this.aK = value;
        }
        return value;
    }

    final com.google.android.libraries.navigation.internal.nw.ae aD() {
        // A new nw.ae on every call. The first ten arguments are the cached providers from bQ(),
        // bR(), bS(), bU(), bV(), cf(), cg(), ch(), ci() and cj(). They are followed by the bU
        // field (the wrapped clock, raw-cast), the bV field (the shared b_4) and ck().
        return new com.google.android.libraries.navigation.internal.nw.ae(bQ(), bR(), bS(), bU(), bV(), cf(), cg(),
                ch(), ci(), cj(), (com.google.android.libraries.navigation.internal.agp.a) bU, bV, ck());
    }

    final an aE() {
        // A new value on every call, built from au.a.a applied to the context and a fresh cn().
        return com.google.android.libraries.navigation.internal.nu.am.a(com.google.android.libraries.navigation.internal.au.a.a(c_3),
                cn());
    }

    final com.google.android.libraries.navigation.internal.nn.d aF() {
        Object instance = this.aT;
        if (instance instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
            synchronized (instance) {
                Object current = this.aT;
                if (current instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
                    // The first two arguments are the wrapped aU() and cl() providers. Next come
                    // cm(), the parameters, clock and dispatcher, cp(), Y(), aX(), bd(), nu.z.b(),
                    // a new c() result, a fresh ct() and the bC() provider. kk.b is passed,
                    // raw-cast, as the Map argument. This build can start Y() and bd() with their
                    // post-create calls.
                    current = com.google.android.libraries.navigation.internal.nu.x.a(com.google.android.libraries.navigation.internal.afs.c.b(aU()),
                            com.google.android.libraries.navigation.internal.afs.c.b(cl()), cm(), f, e, g, cp(), Y(),
                            aX(), bd(), com.google.android.libraries.navigation.internal.nu.z.b(), c(), ct(), bC(),
                            (Map) kk.b);
                    this.aT = com.google.android.libraries.navigation.internal.afs.c.a(this.aT, current);
                }
                Object previous = instance;
                instance = current;
            }
        }
        return (com.google.android.libraries.navigation.internal.nn.d) instance;
    }

    final Object aG() {
        // Not cached. Each call pairs the wrapped bn() provider with L() through oa.d.
        return com.google.android.libraries.navigation.internal.oa.d.a(com.google.android.libraries.navigation.internal.afs.c.b(bn()),
                L());
    }

    final bl aH() {
        // A new bl on every call. The bT used here is the field holding the wrapped event
        // dispatcher, not the bT() provider. The providers from cv(), cw() and cx() are wrapped
        // before use.
        return com.google.android.libraries.navigation.internal.nf.bk.a(c_3,
                com.google.android.libraries.navigation.internal.afs.c.b(bT),
                com.google.android.libraries.navigation.internal.afs.c.b(cv()),
                com.google.android.libraries.navigation.internal.afs.c.b(cw()),
                com.google.android.libraries.navigation.internal.afs.c.b(cx()), ab.a(a_5));
    }

    final com.google.android.libraries.navigation.internal.su.a aI() {
        Object instance = this.aZ;
        if (instance instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
            synchronized (instance) {
                Object current = this.aZ;
                if (current instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
                    // Built from the context alone by nf.t.a.
                    current = com.google.android.libraries.navigation.internal.nf.t.a(c_3);
                    this.aZ = com.google.android.libraries.navigation.internal.afs.c.a(this.aZ, current);
                }
                Object previous = instance;
                instance = current;
            }
        }
        return (com.google.android.libraries.navigation.internal.su.a) instance;
    }

    final Object aJ() {
        // Not cached. Same inputs as aG() and cG(), passed to av.a instead.
        return av.a(com.google.android.libraries.navigation.internal.afs.c.b(bn()), L());
    }

    final bg aK() {
        // A new bg on every call. The bW argument is the field holding the wrapped parameter
        // source, not the bW() method.
        return new bg(c_3, e, com.google.android.libraries.navigation.internal.afs.c.b(cu()),
                com.google.android.libraries.navigation.internal.afs.c.b(cy()),
                com.google.android.libraries.navigation.internal.afs.c.b(bW), G());
    }

    final com.google.android.libraries.navigation.internal.nf.j_2 aL() {
        Object instance = this.bf;
        if (instance instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
            synchronized (instance) {
                Object current = this.bf;
                if (current instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
                    // Root of many getters: Q(), Z(), aQ(), aR(), aa() to ah(), av(), f(), k(),
                    // bE(), by() and t() all start from this instance. Its inputs mix raw values,
                    // the bW field, the wrapped providers cu(), cy(), cz(), bh(), cB(), cC(), cD()
                    // and cE(), and the kept cA() and bp() values.
                    current = com.google.android.libraries.navigation.internal.nf.z.a(c_3, G(), e, g,
                            com.google.android.libraries.navigation.internal.afs.c.b(cu()),
                            com.google.android.libraries.navigation.internal.afs.c.b(bW),
                            com.google.android.libraries.navigation.internal.afs.c.b(cy()),
                            com.google.android.libraries.navigation.internal.afs.c.b(cz()),
                            com.google.android.libraries.navigation.internal.afs.c.b(bh()), cA(),
                            com.google.android.libraries.navigation.internal.afs.c.b(cB()),
                            com.google.android.libraries.navigation.internal.afs.c.b(cC()),
                            com.google.android.libraries.navigation.internal.afs.c.b(cD()),
                            com.google.android.libraries.navigation.internal.afs.c.b(cE()), bp());
                    this.bf = com.google.android.libraries.navigation.internal.afs.c.a(this.bf, current);
                }
                Object previous = instance;
                instance = current;
            }
        }
        return (com.google.android.libraries.navigation.internal.nf.j_2) instance;
    }

    final com.google.android.libraries.navigation.internal.dq.d aM() {
        // A new dq.d from the context and clock on every call. cM() keeps a provider typed dq.d
        // that is separate from this method's results.
        return new com.google.android.libraries.navigation.internal.dq.d(c_3, e);
    }

    final com.google.android.libraries.navigation.internal.nd.j_2 aO() {
        Object instance = this.bM;
        if (instance instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
            synchronized (instance) {
                Object current = this.bM;
                if (current instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
                    // Shares bK(), d() and the dispatcher with bP(), but passes
                    // np.k_2.a(np.i_2.b()) where bP() passes a new nz.o_2. Its Runnable is a new
                    // bN() of its own.
                    current = com.google.android.libraries.navigation.internal.np.j_2.a(bK(), d(), g,
                            com.google.android.libraries.navigation.internal.np.k_2.a(com.google.android.libraries.navigation.internal.np.i_2.b()),
                            bN());
                    this.bM = com.google.android.libraries.navigation.internal.afs.c.a(this.bM, current);
                }
                Object previous = instance;
                instance = current;
            }
        }
        return (com.google.android.libraries.navigation.internal.nd.j_2) instance;
    }

    final com.google.android.libraries.navigation.internal.np.n_2 aP() {
        // Not cached. The cV() and cW() providers are wrapped, while cN() is passed as its cached
        // provider without afs.c.b.
        return com.google.android.libraries.navigation.internal.np.m_2.a(com.google.android.libraries.navigation.internal.afs.c.b(cV()),
                com.google.android.libraries.navigation.internal.afs.c.b(cW()), cN(), f);
    }

    final ct aQ() {
        // Not cached. It applies nf.ap to nf.w.a(aL()), as the other routing getters do.
        return com.google.android.libraries.navigation.internal.nf.ap.a(com.google.android.libraries.navigation.internal.nf.w.a(aL()));
    }

    public final bv aR() {
        // Public, not cached, and it builds aL() on first use.
        return com.google.android.libraries.navigation.internal.nf.ai.a(com.google.android.libraries.navigation.internal.nf.w.a(aL()));
    }

    public final com.google.android.libraries.navigation.internal.nx.h_2 aS() {
        Object instance = this.bR;
        if (instance instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
            synchronized (instance) {
                Object current = this.bR;
                if (current instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
                    // The widest fan-in in this class. The first call builds cR(), cU(), db() and
                    // dc(), and through them bL(), bP(), m(), which brings in bF(), and cQ(). The
                    // wrapped providers from cS(), cT() and cX() and the kept cY() are passed as
                    // well.
                    current = com.google.android.libraries.navigation.internal.nx.j_2.a(cR(),
                            com.google.android.libraries.navigation.internal.afs.c.b(cS()),
                            com.google.android.libraries.navigation.internal.afs.c.b(cT()), cU(),
                            com.google.android.libraries.navigation.internal.afs.c.b(cX()), cY(), db(), dc());
                    this.bR = com.google.android.libraries.navigation.internal.afs.c.a(this.bR, current);
                }
                Object previous = instance;
                instance = current;
            }
        }
        return (com.google.android.libraries.navigation.internal.nx.h_2) instance;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.act.m_2 aa() {
        // Each routing getter from here to ah() applies a different nf helper to nf.w.a(aL()) and
        // stores nothing.
        return com.google.android.libraries.navigation.internal.nf.ad.a(com.google.android.libraries.navigation.internal.nf.w.a(aL()));
    }

    @Override
    public final com.google.android.libraries.navigation.internal.act.q ab() {
        // Not cached. It reads the same aL()-derived value through nf.ac.
        return com.google.android.libraries.navigation.internal.nf.ac.a(com.google.android.libraries.navigation.internal.nf.w.a(aL()));
    }

    @Override
    public final er ac() {
        // Not cached. The as helper here is the imported clientparams.as class, unrelated to the
        // as() method.
        return as.a(com.google.android.libraries.navigation.internal.nf.w.a(aL()));
    }

    @Override
    public final fa ad() {
        // Not cached. It uses nf.av over the same aL()-derived value.
        return com.google.android.libraries.navigation.internal.nf.av.a(com.google.android.libraries.navigation.internal.nf.w.a(aL()));
    }

    @Override
    public final hx ae() {
        // Not cached. It uses the imported clientparams.ay helper.
        return ay.a(com.google.android.libraries.navigation.internal.nf.w.a(aL()));
    }

    @Override
    public final cj af() {
        // Not cached. It uses nf.ak over the same aL()-derived value.
        return com.google.android.libraries.navigation.internal.nf.ak.a(com.google.android.libraries.navigation.internal.nf.w.a(aL()));
    }

    @Override
    public final ca ag() {
        // Not cached. It uses nf.al over the same aL()-derived value.
        return com.google.android.libraries.navigation.internal.nf.al.a(com.google.android.libraries.navigation.internal.nf.w.a(aL()));
    }

    @Override
    public final com.google.android.libraries.navigation.internal.act.bl ah() {
        // Not cached. It uses the imported clientparams.au helper.
        return au.a(com.google.android.libraries.navigation.internal.nf.w.a(aL()));
    }

    final com.google.android.libraries.navigation.internal.nw.q ai() {
        Object instance = this.af_2;
        if (instance instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
            synchronized (instance) {
                Object current = this.af_2;
                if (current instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
                    // Combines a fresh bL() result, nq.k_2.b() and the kept bP(). The bQ()
                    // provider is typed to this result.
                    current = com.google.android.libraries.navigation.internal.nw.s.a(bL(),
                            com.google.android.libraries.navigation.internal.nq.k_2.b(), bP());
                    this.af_2 = com.google.android.libraries.navigation.internal.afs.c.a(this.af_2, current);
                }
                Object previous = instance;
                instance = current;
            }
        }
        return (com.google.android.libraries.navigation.internal.nw.q) instance;
    }

    final com.google.android.libraries.navigation.internal.nw.r aj() {
        Object instance = this.ah_2;
        if (instance instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
            synchronized (instance) {
                Object current = this.ah_2;
                if (current instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
                    // Built from the kept d(). The bR() provider is typed to this result.
                    current = new com.google.android.libraries.navigation.internal.nw.r(d());
                    this.ah_2 = com.google.android.libraries.navigation.internal.afs.c.a(this.ah_2, current);
                }
                Object previous = instance;
                instance = current;
            }
        }
        return (com.google.android.libraries.navigation.internal.nw.r) instance;
    }

    final com.google.android.libraries.navigation.internal.nw.a ak() {
        Object instance = this.aj_2;
        if (instance instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
            synchronized (instance) {
                Object current = this.aj_2;
                if (current instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
                    // The h passed here is the navigation-config field, not the h() method, so
                    // this build does not touch the qc.t graph.
                    current = new com.google.android.libraries.navigation.internal.nw.a(h);
                    this.aj_2 = com.google.android.libraries.navigation.internal.afs.c.a(this.aj_2, current);
                }
                Object previous = instance;
                instance = current;
            }
        }
        return (com.google.android.libraries.navigation.internal.nw.a) instance;
    }

    final com.google.android.libraries.navigation.internal.nw.d al() {
        // Not cached. It calls the bT() method (provider index 25), not the bT field, and
        // raw-casts it to the untyped provider that nw.d expects.
        return new com.google.android.libraries.navigation.internal.nw.d((com.google.android.libraries.navigation.internal.agp.a) bT());
    }

    final com.google.android.libraries.navigation.internal.nw.l_2 am() {
        Object instance = this.an;
        if (instance instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
            synchronized (instance) {
                Object current = this.an;
                if (current instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
                    // Built from the clock field and d(), the same pair az() uses with a different
                    // class.
                    current = new com.google.android.libraries.navigation.internal.nw.l_2(e, d());
                    this.an = com.google.android.libraries.navigation.internal.afs.c.a(this.an, current);
                }
                Object previous = instance;
                instance = current;
            }
        }
        return (com.google.android.libraries.navigation.internal.nw.l_2) instance;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.er.a an() {
        Object instance = this.bF;
        if (instance instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
            synchronized (instance) {
                Object current = this.bF;
                if (current instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
                    // Hands the whole component to f_2.a instead of separate dependencies. The
                    // kept result is returned typed as er.a.
                    current = f_2.a(this);
                    this.bF = com.google.android.libraries.navigation.internal.afs.c.a(this.bF, current);
                }
                Object previous = instance;
                instance = current;
            }
        }
        return (com.google.android.libraries.navigation.internal.er.a) instance;
    }

    @Override
    public final ew ao() {
        // A new ew on every call, with no inputs.
        return new ew();
    }

    @Override
    public final com.google.android.libraries.navigation.internal.eu.r ap() {
        // Reads the module's b field on each call instead of keeping its own copy.
        return a_5.b;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.hl.i_2 ar() {
        // Returns the lifecycle argument as passed in.
        return l;
    }

    final com.google.android.libraries.navigation.internal.my.b as() {
        Object instance = this.ar;
        if (instance instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
            synchronized (instance) {
                Object current = this.ar;
                if (current instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
                    // Built from the dispatcher, bY(), the ba() provider and G(). Because bY()
                    // calls Y(), the first as() call also runs Y()'s a() step.
                    current = com.google.android.libraries.navigation.internal.my.c.a(g, bY(), ba(), G());
                    this.ar = com.google.android.libraries.navigation.internal.afs.c.a(this.ar, current);
                }
                Object previous = instance;
                instance = current;
            }
        }
        return (com.google.android.libraries.navigation.internal.my.b) instance;
    }

    final com.google.android.libraries.navigation.internal.pa.a at() {
        // A pa.a with no inputs, kept after a null check. au(), cQ() and aw() all start from this
        // instance.
        com.google.android.libraries.navigation.internal.pa.a value = this.as_2;
        if (value == null) {
            value = new com.google.android.libraries.navigation.internal.pa.a();
            this.as_2 = value;
        }
        return value;
    }

    final com.google.android.libraries.navigation.internal.pb.a au() {
        com.google.android.libraries.navigation.internal.pb.a value = this.at_2;
        if (value == null) {
            // Derived from at(), so in a single thread both getters agree on the same pa.a.
            value = com.google.android.libraries.navigation.internal.pa.e_2.a(at());
            this.at_2 = value;
        }
        return value;
    }

    final gb av() {
        // Not cached. It applies nf.az to nf.w.a(aL()).
        return com.google.android.libraries.navigation.internal.nf.az.a(com.google.android.libraries.navigation.internal.nf.w.a(aL()));
    }

    final com.google.android.libraries.navigation.internal.na.e_2 aw() {
        Object instance = this.aA;
        if (instance instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
            synchronized (instance) {
                Object current = this.aA;
                if (current instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
                    // The one place the name argument d_4 is read. The fourteen inputs include
                    // as(), at(), au(), bZ(), bd(), ca(), cc() and ce(), the cb(), bC() and cd()
                    // providers, the context and the dispatcher.
                    current = n_2.a(c_3, g, as(), at(), au(), bZ(), bd(), d_4, ca(), cb(), cc(), bC(), cd(), ce());
                    this.aA = com.google.android.libraries.navigation.internal.afs.c.a(this.aA, current);
                }
                Object previous = instance;
                instance = current;
            }
        }
        return (com.google.android.libraries.navigation.internal.na.e_2) instance;
    }

    final ai ax() {
        // A new ai on every call, each wrapping the same kept aw() instance.
        return new ai(aw());
    }

    final com.google.android.libraries.navigation.internal.nw.ag ay() {
        Object instance = this.aC;
        if (instance instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
            synchronized (instance) {
                Object current = this.aC;
                if (current instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
                    // Shares the kept aw() instance with ax(), but is itself kept, so every caller
                    // gets the same nw.ag.
                    current = new com.google.android.libraries.navigation.internal.nw.ag(aw());
                    this.aC = com.google.android.libraries.navigation.internal.afs.c.a(this.aC, current);
                }
                Object previous = instance;
                instance = current;
            }
        }
        return (com.google.android.libraries.navigation.internal.nw.ag) instance;
    }

    final com.google.android.libraries.navigation.internal.nw.w az() {
        Object instance = this.aE;
        if (instance instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
            synchronized (instance) {
                Object current = this.aE;
                if (current instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
                    // Built from the clock field and d(), the same inputs am() uses for nw.l_2.
                    current = new com.google.android.libraries.navigation.internal.nw.w(e, d());
                    this.aE = com.google.android.libraries.navigation.internal.afs.c.a(this.aE, current);
                }
                Object previous = instance;
                instance = current;
            }
        }
        return (com.google.android.libraries.navigation.internal.nw.w) instance;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.z.e_2 b() {
        Object instance = this.bE;
        if (instance instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
            synchronized (instance) {
                Object current = this.bE;
                if (current instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
                    // Built from the cN() provider wrapped by afs.c.b, while aP() passes the same
                    // provider unwrapped.
                    current = com.google.android.libraries.navigation.internal.z.g_2.a(com.google.android.libraries.navigation.internal.afs.c.b(cN()));
                    this.bE = com.google.android.libraries.navigation.internal.afs.c.a(this.bE, current);
                }
                Object previous = instance;
                instance = current;
            }
        }
        return (com.google.android.libraries.navigation.internal.z.e_2) instance;
    }

    final com.google.android.libraries.navigation.internal.el.d c() {
        // Not cached. Every call creates a separate el.d through el.e_2.a(G()).
        com.google.android.libraries.navigation.internal.el.d result = com.google.android.libraries.navigation.internal.el.e_2.a(G());
        // g() runs on each new instance before it is returned. bs(), bt(), bu() and aF() each get
        // their own prepared el.d, and q() returns yet another one.
        result.g();
        return result;
    }

    final com.google.android.libraries.navigation.internal.mo.f_2 d() {
        Object instance = this.n;
        if (instance instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
            synchronized (instance) {
                Object current = this.n;
                if (current instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
                    // Built from L() and aT(), so the first call also builds aT() from the module.
                    // bL(), bP(), aO(), aj(), am(), az(), cA(), i() and Y() share this instance.
                    current = new com.google.android.libraries.navigation.internal.mo.f_2(L(), aT());
                    this.n = com.google.android.libraries.navigation.internal.afs.c.a(this.n, current);
                }
                Object previous = instance;
                instance = current;
            }
        }
        return (com.google.android.libraries.navigation.internal.mo.f_2) instance;
    }

    final com.google.android.libraries.navigation.internal.na.ac e() {
        Object instance = this.w_2;
        if (instance instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
            synchronized (instance) {
                Object current = this.w_2;
                if (current instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
                    // The field that holds this value is w_2. The clock field is e, which this
                    // method's name shadows for readers but not for the compiler. The new na.i_2
                    // is returned typed as na.ac.
                    current = new com.google.android.libraries.navigation.internal.na.i_2();
                    this.w_2 = com.google.android.libraries.navigation.internal.afs.c.a(this.w_2, current);
                }
                Object previous = instance;
                instance = current;
            }
        }
        return (com.google.android.libraries.navigation.internal.na.ac) instance;
    }

    final ba f() {
        // Not cached. It applies nf.af to nf.w.a(aL()), and the bk() provider is typed to this
        // result.
        return com.google.android.libraries.navigation.internal.nf.af.a(com.google.android.libraries.navigation.internal.nf.w.a(aL()));
    }

    final com.google.android.libraries.navigation.internal.aal.a.a_2 g() {
        Object instance = E;
        if (instance instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
            synchronized (instance) {
                Object current = E;
                if (current instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
                    // Built from the context only. The method's name matches the event dispatcher
                    // field g, but this build does not read that field.
                    current = com.google.android.libraries.navigation.internal.qc.ae.a(c_3);
                    E = com.google.android.libraries.navigation.internal.afs.c.a(E, current);
                }
                Object previous = instance;
                instance = current;
            }
        }
        return (com.google.android.libraries.navigation.internal.aal.a.a_2) instance;
    }

    final com.google.android.libraries.navigation.internal.qc.t h() {
        Object instance = M;
        if (instance instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
            synchronized (instance) {
                Object current = M;
                if (current instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
                    // Built from the clock, bv(), the bg() provider and i(), so the first h() call
                    // also builds the whole qc.y graph.
                    current = new com.google.android.libraries.navigation.internal.qc.t(e, bv(), bg(), i());
                    M = com.google.android.libraries.navigation.internal.afs.c.a(M, current);
                }
                Object previous = instance;
                instance = current;
            }
        }
        return (com.google.android.libraries.navigation.internal.qc.t) instance;
    }

    final com.google.android.libraries.navigation.internal.qc.y i() {
        Object instance = P;
        if (instance instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
            synchronized (instance) {
                Object current = P;
                if (current instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
                    // The largest single build. It reads U() (which writes the static holder),
                    // d(), T(), bl() (which starts Y()), bu() cast to qe.z, the bS field wrapped
                    // by afs.c.b, zt.b.a raw-cast to ah, new bj() and dd() values, and the
                    // providers from bg(), bh(), bi(), bk(), bm(), bw() and bx().
                    current = new com.google.android.libraries.navigation.internal.qc.y(c_3, U(), e, d(), bg(),
                            com.google.android.libraries.navigation.internal.afs.c.b(bh()),
                            com.google.android.libraries.navigation.internal.afs.c.b(bi()),
                            com.google.android.libraries.navigation.internal.afs.c.b(bS), G(),
                            (ah) com.google.android.libraries.navigation.internal.zt.b.a, bj(), dd(), bk(), null, bl(),
                            bm(), (com.google.android.libraries.navigation.internal.qe.z) bu(), T(),
                            com.google.android.libraries.navigation.internal.afs.c.b(bw()), bx());
                    P = com.google.android.libraries.navigation.internal.afs.c.a(P, current);
                }
                Object previous = instance;
                instance = current;
            }
        }
        return (com.google.android.libraries.navigation.internal.qc.y) instance;
    }

    final com.google.android.libraries.navigation.internal.na.k_2 j() {
        Object instance = S;
        if (instance instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
            synchronized (instance) {
                Object current = S;
                if (current instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
                    // Built from the parameters alone. The bB() provider is typed to this result.
                    current = com.google.android.libraries.navigation.internal.na.m_2.a(f);
                    S = com.google.android.libraries.navigation.internal.afs.c.a(S, current);
                }
                Object previous = instance;
                instance = current;
            }
        }
        return (com.google.android.libraries.navigation.internal.na.k_2) instance;
    }

    final ef k() {
        // Not cached. It applies clientparams.ao to nf.w.a(aL()).
        return ao.a(com.google.android.libraries.navigation.internal.nf.w.a(aL()));
    }

    final Object l() {
        Object value = V;
        if (value == null) {
            // Filled after a null check from the wrapped bC() provider. ct() reads it on every
            // call, so the wrapping happens once per successful store.
            value = com.google.android.libraries.navigation.internal.nu.j_2.a(com.google.android.libraries.navigation.internal.afs.c.b(bC()));
            V = value;
        }
        return value;
    }

    final org.chromium.net.c m() {
        Object instance = Y;
        if (instance instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
            synchronized (instance) {
                Object current = Y;
                if (current instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
                    // Depends on bF(), so the first call builds the whole bF() chain, including
                    // bz() and aL(). cR(), cU(), db() and dc() all read this one instance.
                    current = com.google.android.libraries.navigation.internal.nu.aa.a(bF(), null);
                    Y = com.google.android.libraries.navigation.internal.afs.c.a(Y, current);
                }
                Object previous = instance;
                instance = current;
            }
        }
        return (org.chromium.net.c) instance;
    }

    final com.google.android.libraries.navigation.internal.ado.r n() {
        // Not cached. It builds a new Q() value on each call before passing it with the module to
        // z.a.
        return z.a(a_5, Q());
    }

    @Override
    public final Resources o() {
        // Not cached. It asks ac.a for Resources from the module on each call.
        return ac.a(a_5);
    }

    @Override
    public final Context p() {
        // Returns the constructor context unchanged, which is not the value aZ() derives.
        return c_3;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.ek.a q() {
        // Each call returns a new el.d from c(), already passed through g().
        return c();
    }

    @Override
    public final com.google.android.libraries.navigation.internal.mo.g_2 r() {
        // Returns the kept d() instance typed as mo.g_2.
        return d();
    }

    @Override
    public final com.google.android.libraries.navigation.internal.qd.b s() {
        Object instance = this.o;
        if (instance instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
            synchronized (instance) {
                Object current = this.o;
                if (current instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
                    // Built from the clock and the parameters. Nothing else in this class reads
                    // it.
                    current = new com.google.android.libraries.navigation.internal.qd.b(e, f);
                    this.o = com.google.android.libraries.navigation.internal.afs.c.a(this.o, current);
                }
                Object previous = instance;
                instance = current;
            }
        }
        return (com.google.android.libraries.navigation.internal.qd.b) instance;
    }

    @Override
    public final Runnable t() {
        // A new Runnable on every call from the module and aL(). bL() embeds one per call.
        return v.a(a_5, aL());
    }

    @Override
    public final com.google.android.libraries.navigation.internal.gj.a u() {
        // Returns the same gj.b kept by cF().
        return cF();
    }

    @Override
    public final com.google.android.libraries.navigation.internal.nn.g_2<com.google.android.libraries.navigation.internal.ado.s, com.google.android.libraries.navigation.internal.ado.z> v() {
        // Not cached. It casts a fresh cG() value to oa.ay and pairs it with the service module i.
        return ag.a(i, (com.google.android.libraries.navigation.internal.oa.ay) cG());
    }

    @Override
    public final com.google.android.libraries.navigation.internal.nn.h_2<com.google.android.libraries.navigation.internal.afm.i_2.a, com.google.android.libraries.navigation.internal.afm.i_2.b> w() {
        // Not cached, but cI() is kept, so every call passes the same bf with the service module
        // i.
        return af.a(i, cI());
    }

    @Override
    public final com.google.android.libraries.navigation.internal.tj.a x() {
        // Returns the clock field typed as tj.a.
        return e;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.oo.c y() {
        // Returns the controller argument unchanged.
        return j;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.gx.b z() {
        Object instance = this.bj_2;
        if (instance instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
            synchronized (instance) {
                Object current = this.bj_2;
                if (current instanceof com.google.android.libraries.navigation.internal.afs.g_2) {
                    com.google.android.libraries.navigation.internal.gx.b created = com.google.android.libraries.navigation.internal.gx.f_2.a(e,
                            f, c_3, L());
                    current = created;
                    // a() runs before the instance is stored, under the lock, so every caller sees
                    // an instance whose a() has returned. If a() throws, the next call rebuilds
                    // from scratch.
                    created.a();
                    this.bj_2 = com.google.android.libraries.navigation.internal.afs.c.a(this.bj_2, current);
                }
                Object previous = instance;
                instance = current;
            }
        }
        return (com.google.android.libraries.navigation.internal.gx.b) instance;
    }

    /**
     * Runs once, from the constructor. Four arguments are wrapped by afs.e_2.a into the
     * non-volatile fields bS, bT, bU and bW, and bV receives the shared static b_4.
     */
    private final void a(com.google.android.libraries.navigation.internal.qj.c parameters,
            com.google.android.libraries.navigation.internal.qj.b parameterSource,
            com.google.android.libraries.navigation.internal.od.f_2 eventDispatcher,
            com.google.android.libraries.navigation.internal.tj.d clock) {
        bS = com.google.android.libraries.navigation.internal.afs.e_2.a(parameters);
        bT = com.google.android.libraries.navigation.internal.afs.e_2.a(eventDispatcher);
        bU = com.google.android.libraries.navigation.internal.afs.e_2.a(clock);
        bV = b_4;
        bW = com.google.android.libraries.navigation.internal.afs.e_2.a(parameterSource);
    }

    /**
     * Package-level constructor that forwards every argument except the trailing byte to the
     * private constructor. The component is therefore fully set up, including a(...), when it
     * returns.
     */
    a(k_2 module, ad serviceModule, String name, Context context,
            com.google.android.libraries.navigation.internal.na.a navConfig,
            com.google.android.libraries.navigation.internal.qj.c parameters,
            com.google.android.libraries.navigation.internal.qj.b parameterSource,
            com.google.android.libraries.navigation.internal.od.f_2 eventDispatcher,
            com.google.android.libraries.navigation.internal.tj.d clock,
            com.google.android.libraries.navigation.internal.oo.c controller, bt supplier,
            com.google.android.libraries.navigation.internal.hl.i_2 lifecycle, byte marker) {
        this(module, serviceModule, name, context, navConfig, parameters, parameterSource, eventDispatcher, clock,
                controller, supplier, lifecycle);
    }

    @Override
    public final com.google.android.libraries.navigation.internal.fh.l_2 aq() {
        // Returns null on every call, so callers of aq() must handle a null fh.l_2.
        return null;
    }
}
