/*
 * Builds a long chain of objects inside br(), one step per statement. Each step hands earlier
 * results to a factory method and stores what comes back in a field, so later steps and outside
 * code can reach it. br() runs straight through with no branches, and its statement order is its
 * dependency order: each argument is read at the moment of its call, so a value must be assigned
 * before any statement that passes it on. Fields that br() only reads (fJ, ca_2, aY, aM, aP, b_4,
 * c_3, d_4, e, f, fB, bs_2, bz_2) are its inputs, and the public fields A through S are among its
 * outputs. The class also passes itself in, typed as u, and derives several further results from
 * that.
 */
package com.google.android.libraries.navigation.internal.xc;

import android.app.Application;
import com.google.android.libraries.navigation.internal.routing2.er;
import java.util.Map;

/**
 * Implementing u lets br() pass this very instance into the chain wherever a u is expected. Most
 * fields are public, so code outside br() can read what it stores.
 */
public final class c implements u {
  /**
   * Static and final, so it is created once when the class initializes and every instance of c
   * shares the same object. br() copies it into gT, so gT in every instance refers to this one
   * object. The raw type means its element type is not checked by the compiler.
   */
  public static final com.google.android.libraries.navigation.internal.agp.a a_5 = com.google.android.libraries.navigation.internal.afs.e_2.a(com.google.android.libraries.navigation.internal.zt.b.a);
  /**
   * A through S have no initializer, so each reads null until it is assigned. br() assigns all
   * nineteen, so code that reads them before br() has run sees null.
   */
  public com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.dz.a> A;
  public com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.md.a> B;
  public com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.pc.d> C;
  public com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.geo.navcore.service.base.i_2> D;
  public com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.re.b> E;
  public com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.uv.aq> F;
  public com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.uw.o_2> G;
  public com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.vr.b> H;
  public com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.uw.s> I;
  public com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.uv.e_2> J;
  public com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.oy.a> K;
  public com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.cp.m_2> L;
  public com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.lg.k_2> M;
  public com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.afl.am> N;
  public com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.cx.e_2> O;
  public com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.cl.c> P;
  public com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.hf.a> Q;
  public com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.mc.a> R;
  public com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.bp.n_2> S;
  /**
   * aM, aP and aY are private and br() only reads them, so they must already hold their values
   * when br() runs. The value a field holds at that moment is what gets passed on; reassigning the
   * field later would not reach objects already built from it.
   */
  private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.dr.c> aM;
  private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.oi.n_2> aP;
  private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ml.d> aY;
  /**
   * b_4 is read by more steps in br() than any other input and is never assigned there, so it has
   * to be set before br() is called.
   */
  public com.google.android.libraries.navigation.internal.agp.a<Application> b_4;
  private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.y.b> bs_2;
  private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.nh.a> bz_2;
  public com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.op.am> c_3;
  private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.nf.j_2> ca_2;
  public com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.aax.bf> d_4;
  public com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.od.f_2> e;
  public com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ne.e_2> f;
  private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.oa.bf> fB;
  private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.es.a> fJ;
  private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.eq.c> fO;
  /**
   * The declared type shows that what fP yields is a map keyed by x, whose values wrap eq.c
   * instances like the one fO is typed to give.
   */
  private com.google.android.libraries.navigation.internal.agp.a<Map<com.google.android.apps.gmm.map.api.model.x, com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.eq.c>>> fP;
  /**
   * Typed as u to match the interface c implements, because br() fills it with a wrapper around
   * this instance.
   */
  private com.google.android.libraries.navigation.internal.agp.a<u> fQ;
  private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.er.a> fR;
  private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.gb.a> fS;
  private com.google.android.libraries.navigation.internal.agp.a<er> gA;

  /** Creates the next batch of providers of this graph and stores them in its fields. */
  private final void br() {
    // The assignments nest from the inside out: fO is stored first and then passed to al.z.a, and
    // the wrapped result of that goes into fP. fJ is read here and not assigned anywhere in br(),
    // so fO is built from whatever fJ held before this call.
    fP = com.google.android.libraries.navigation.internal.afs.l_2.a(com.google.android.libraries.navigation.internal.al.z.a(fO = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.navigation.internal.ld.j_2.a(fJ))));
    // fQ is assigned inside the argument list, so it already holds the wrapper around this
    // instance when al.x.a receives it. fR, built from it, later feeds fS, gf, gj and Q.
    fR = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.navigation.internal.al.x.a(fQ = com.google.android.libraries.navigation.internal.afs.e_2.a(this)));
    com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.navigation.internal.nf.y.a(ca_2));
    // The same object is stored in u_2 and kept in the local serviceFactory. The assignment
    // expression has u_2's type, so the cast narrows it back to al.h_2 before it is passed on to
    // the next step.
    com.google.android.libraries.navigation.internal.al.h_2 serviceFactory = (com.google.android.libraries.navigation.internal.al.h_2) (u_2 = com.google.android.libraries.navigation.internal.al.h_2.a(fS = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.navigation.internal.al.m_2.a((com.google.android.libraries.navigation.internal.agp.a) fQ,
        fR))));
    // v_2 takes serviceFactory, so it depends on fQ, fR and fS all being assigned on the lines
    // above; moving it earlier would pass values not yet built.
    v_2 = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.navigation.internal.cs.i_2.a(b_4,
        (com.google.android.libraries.navigation.internal.agp.a) n, serviceFactory,
        (com.google.android.libraries.navigation.internal.agp.a) bs_2));
    w_2 = com.google.android.libraries.navigation.internal.afs.l_2.a(com.google.android.libraries.navigation.internal.oz.e_2.a(b_4,
        e));
    fT = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.navigation.internal.jy.a.a);
    // The cast narrows the value stored in fU back to mp.b, so it can go to jy.g_2.a together with
    // fT from the line above.
    com.google.android.libraries.navigation.internal.mp.b dependencyFactory = (com.google.android.libraries.navigation.internal.mp.b) (fU = com.google.android.libraries.navigation.internal.mp.b.a((com.google.android.libraries.navigation.internal.agp.a) i));
    x_2 = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.navigation.internal.jy.g_2.a(e,
        fT, dependencyFactory));
    fV = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.navigation.internal.oj.u.a(aY));
    // fW, fX, fY and fZ are all built from b_4. The last three receive the same three arguments
    // (b_4, tj.b.a and i) but through different factories, and all four are later passed to the
    // step that builds A.
    fW = com.google.android.libraries.navigation.internal.ls.a.a((com.google.android.libraries.navigation.internal.agp.a) b_4);
    fX = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.navigation.internal.ee.b.a((com.google.android.libraries.navigation.internal.agp.a) b_4,
        com.google.android.libraries.navigation.internal.tj.b.a,
        (com.google.android.libraries.navigation.internal.agp.a) i));
    fY = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.navigation.internal.ec.c.a((com.google.android.libraries.navigation.internal.agp.a) b_4,
        com.google.android.libraries.navigation.internal.tj.b.a,
        (com.google.android.libraries.navigation.internal.agp.a) i));
    fZ = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.navigation.internal.ec.g_2.a((com.google.android.libraries.navigation.internal.agp.a) b_4,
        com.google.android.libraries.navigation.internal.tj.b.a,
        (com.google.android.libraries.navigation.internal.agp.a) i));
    // ga and the local sharedProvider hold the same object; the local only carries it into the
    // loader step below.
    com.google.android.libraries.navigation.internal.agp.a sharedProvider = ga = com.google.android.libraries.navigation.internal.afs.l_2.a(com.google.android.libraries.navigation.internal.oo.m_2.a);
    com.google.android.libraries.navigation.internal.ll.a loaderFactory = (com.google.android.libraries.navigation.internal.ll.a) (gb = com.google.android.libraries.navigation.internal.ll.a.a((com.google.android.libraries.navigation.internal.agp.a) b_4,
        sharedProvider, (com.google.android.libraries.navigation.internal.agp.a) d_4));
    // gc is built from b_4 and loaderFactory, then wrapped together with c_3 to give y_2, which
    // the step that builds z_2 takes as its first argument.
    y_2 = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.navigation.internal.ld.c.a(gc = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.apps.gmm.offline.routing.b.a((com.google.android.libraries.navigation.internal.agp.a) b_4,
        loaderFactory)), c_3));
    // gd is passed to two later steps, the ones that build z_2 and M, so both receive the same
    // object.
    gd = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.navigation.internal.ld.r.a);
    ge = com.google.android.libraries.navigation.internal.oa.az.a(o, c_3);
    // gf, gg and gh each wrap one earlier value (fR, f and ca_2 in turn), and all three are then
    // passed to the step that builds z_2.
    gf = com.google.android.libraries.navigation.internal.al.s.a(fR);
    gg = com.google.android.libraries.navigation.internal.al.d.a(f);
    gh = com.google.android.libraries.navigation.internal.al.g_2.a(ca_2);
    gi = com.google.android.libraries.navigation.internal.afs.l_2.a(com.google.android.libraries.navigation.internal.os.x.a(c_3,
        com.google.android.libraries.navigation.internal.tj.b.a));
    // The local is declared first so that a single chained assignment can store the result in gj
    // and keep it for the call below; both refer to the same object.
    com.google.android.libraries.navigation.internal.al.n_2 listenerFactory;
    gj = listenerFactory = com.google.android.libraries.navigation.internal.al.n_2.a(fR);
    // z_2 is built from more inputs than almost any other step: y_2, gd, ge, gf, gg, gh, gi and
    // listenerFactory all come from the lines above and must stay above it. Arguments are matched
    // by position, and the raw casts turn off generic checks, so swapping two of them could still
    // compile.
    z_2 = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.navigation.internal.mb.t.a(y_2,
        gd,
        (com.google.android.libraries.navigation.internal.agp.a) com.google.android.libraries.navigation.internal.lg.h_2.a,
        ca_2, ge, gf, aY, l, gg, gh, com.google.android.libraries.navigation.internal.tj.b.a,
        (com.google.android.libraries.navigation.internal.agp.a) q_2,
        (com.google.android.libraries.navigation.internal.agp.a) i, c_3, gi, d_4, listenerFactory, aP));
    // gk, gl, go and pairedProvider all exist to feed locationNavigationFactory below. go and gr
    // each wrap a chain that starts from o and c_3, with the inner results also stored in gm, gn,
    // gp and gq.
    gk = com.google.android.libraries.navigation.internal.pd.a.a(e);
    gl = com.google.android.libraries.navigation.internal.afs.l_2.a(com.google.android.libraries.navigation.internal.os.t.a(c_3,
        com.google.android.libraries.navigation.internal.tj.b.a));
    go = com.google.android.libraries.navigation.internal.afs.l_2.a(gn = com.google.android.libraries.navigation.internal.oa.ae.a(gm = com.google.android.libraries.navigation.internal.oa.ab.a(o,
        c_3)));
    com.google.android.libraries.navigation.internal.agp.a pairedProvider = gr = com.google.android.libraries.navigation.internal.afs.l_2.a(gq = com.google.android.libraries.navigation.internal.oa.ah.a(gp = com.google.android.libraries.navigation.internal.oa.ai.a(o,
        c_3)));
    // The stored gs and the local locationNavigationFactory are the same object. It takes z_2, so
    // it has to come after the step that builds z_2, and it is then passed on to A.
    com.google.android.apps.gmm.location.navigation.g_2 locationNavigationFactory = (com.google.android.apps.gmm.location.navigation.g_2) (gs = com.google.android.apps.gmm.location.navigation.g_2.a((com.google.android.libraries.navigation.internal.agp.a) b_4,
        f, (com.google.android.libraries.navigation.internal.agp.a) z_2, gk,
        (com.google.android.libraries.navigation.internal.agp.a) i,
        com.google.android.libraries.navigation.internal.tj.b.a, c_3, gl, l,
        (com.google.android.libraries.navigation.internal.agp.a) m, go, pairedProvider, e,
        (com.google.android.libraries.navigation.internal.agp.a) q_2,
        (com.google.android.libraries.navigation.internal.agp.a) h,
        (com.google.android.libraries.navigation.internal.agp.a) cj.a));
    // A gathers the location navigation object together with fW, fX, fY and fZ. A is later read by
    // the steps that build gO, P, hh and hj, so it must be assigned before any of them.
    A = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.navigation.internal.dz.i_2.a((com.google.android.libraries.navigation.internal.agp.a) b_4,
        c_3, (com.google.android.libraries.navigation.internal.agp.a) i,
        (com.google.android.libraries.navigation.internal.agp.a) h,
        (com.google.android.libraries.navigation.internal.agp.a) t_2, e,
        (com.google.android.libraries.navigation.internal.agp.a) fW,
        com.google.android.libraries.navigation.internal.tj.b.a,
        (com.google.android.libraries.navigation.internal.agp.a) fX,
        (com.google.android.libraries.navigation.internal.agp.a) fY,
        (com.google.android.libraries.navigation.internal.agp.a) fZ, l,
        (com.google.android.libraries.navigation.internal.agp.a) cj.a, locationNavigationFactory, r_2, aP));
    // gt is built first and wrapped twice, by ca.a and then afs.c.a; the outer result gu is used
    // once more, when he is built.
    gu = com.google.android.libraries.navigation.internal.afs.c.a(ca.a(gt = by.a(e,
        com.google.android.libraries.navigation.internal.tj.b.a)));
    // gv, stored on the way, is also reused by the step that builds L.
    gw = bw.a(gv = com.google.android.libraries.navigation.internal.oa.x.a(o, c_3),
        (com.google.android.libraries.navigation.internal.agp.a) d_4, r_2);
    // gx is later passed to three steps: gK, the selector factory and J.
    gx = com.google.android.libraries.navigation.internal.uv.ar.a(c_3);
    B = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.navigation.internal.md.d.a(b_4,
        (com.google.android.libraries.navigation.internal.agp.a) i, c_3));
    // gy is the inner result and gz the wrapped one; only gz goes on, into C.
    gz = com.google.android.libraries.navigation.internal.afs.c.a(gy = com.google.android.libraries.navigation.internal.pc.i_2.a(b_4,
        (com.google.android.libraries.navigation.internal.agp.a) aM));
    // gA is declared as agp.a<er>, so the value of this assignment has that type, and the cast
    // narrows it back to nf.as for the call below.
    com.google.android.libraries.navigation.internal.nf.as statusFactory = (com.google.android.libraries.navigation.internal.nf.as) (gA = com.google.android.libraries.navigation.internal.nf.as.a(f));
    // C and cachedProvider hold the same object; the local passes it into D, which is why D must
    // be built right after it.
    com.google.android.libraries.navigation.internal.agp.a cachedProvider = C = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.navigation.internal.pd.c.a(b_4,
        gz, c_3, statusFactory, com.google.android.libraries.navigation.internal.tj.b.a, aP));
    D = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.geo.navcore.service.base.k_2.b(b_4,
        cachedProvider, (com.google.android.libraries.navigation.internal.agp.a) i, c_3));
    // E, F, G and H are all passed later to J. H also reaches the controller factory, and F and G
    // also reach hh.
    E = com.google.android.libraries.navigation.internal.afs.c.a(bs.a);
    F = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.navigation.internal.uv.as.a(e,
        (com.google.android.libraries.navigation.internal.agp.a) n));
    G = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.navigation.internal.uw.q.a);
    H = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.navigation.internal.uv.au.a(com.google.android.libraries.navigation.internal.tj.b.a));
    gB = com.google.android.libraries.navigation.internal.bp.l_2.a((com.google.android.libraries.navigation.internal.agp.a) b_4);
    // gC and scheduledProvider are the same object, used only to build gD.
    com.google.android.libraries.navigation.internal.agp.a scheduledProvider = gC = com.google.android.libraries.navigation.internal.afs.l_2.a(com.google.android.libraries.navigation.internal.os.p.a(c_3,
        com.google.android.libraries.navigation.internal.tj.b.a));
    gD = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.navigation.internal.uv.bt.a(b_4,
        c_3, scheduledProvider, f,
        (com.google.android.libraries.navigation.internal.agp.a) com.google.android.libraries.navigation.internal.uv.bs.a));
    // Three nested steps build gE, then gF from gE, then gG from gF; only the outermost, gG, is
    // read again, by the controller factory.
    gG = com.google.android.libraries.navigation.internal.afs.l_2.a(gF = com.google.android.libraries.navigation.internal.oa.bq.a(gE = com.google.android.libraries.navigation.internal.oa.bn.a(o,
        c_3)));
    com.google.android.libraries.navigation.internal.agp.a stateProvider = I = com.google.android.libraries.navigation.internal.afs.c.a(gH = com.google.android.libraries.navigation.internal.uv.cd.a(f,
        e));
    // controllerFactory needs gD, H, gG and stateProvider, so it has to come after all four.
    com.google.android.libraries.navigation.internal.ra.u controllerFactory = (com.google.android.libraries.navigation.internal.ra.u) (gI = com.google.android.libraries.navigation.internal.ra.u.a(b_4,
        com.google.android.libraries.navigation.internal.tj.b.a,
        (com.google.android.libraries.navigation.internal.agp.a) i,
        (com.google.android.libraries.navigation.internal.agp.a) bz_2, gD, H, c_3, gG, d_4, stateProvider,
        (com.google.android.libraries.navigation.internal.agp.a) com.google.android.libraries.navigation.internal.rd.e_2.a,
        com.google.android.libraries.navigation.internal.rc.a.a));
    // gK, built from gJ, is passed to J. The controller factory reaches it through a raw cast, so
    // its element type is not checked.
    gK = com.google.android.libraries.navigation.internal.afs.c.a(gJ = com.google.android.libraries.navigation.internal.uv.ca.a((com.google.android.libraries.navigation.internal.agp.a) gx,
        f, e, com.google.android.libraries.navigation.internal.tj.b.a,
        (com.google.android.libraries.navigation.internal.agp.a) bz_2,
        (com.google.android.libraries.navigation.internal.agp.a) controllerFactory, I,
        (com.google.android.libraries.navigation.internal.agp.a) b_4));
    // The adapter factory exists to feed the selector factory below, and the selector factory is
    // then passed to J.
    com.google.android.libraries.navigation.internal.uv.ad adapterFactory = (com.google.android.libraries.navigation.internal.uv.ad) (gL = com.google.android.libraries.navigation.internal.uv.ad.a(b_4,
        e, fB, f, I));
    com.google.android.libraries.navigation.internal.uv.y selectorFactory;
    gM = selectorFactory = com.google.android.libraries.navigation.internal.uv.y.a((com.google.android.libraries.navigation.internal.agp.a) gx,
        (com.google.android.libraries.navigation.internal.agp.a) adapterFactory, f, e);
    // defaultInstance is declared with no value and assigned inside J's argument list. Java
    // evaluates arguments left to right, so it already holds tj.b.a by the time it is read as a
    // later argument of the same call.
    com.google.android.libraries.navigation.internal.tj.c defaultInstance;
    // J takes B, w_2, D, E, F, G, H, gB, gK and selectorFactory, all assigned earlier in br(). J
    // itself is then read by P.
    J = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.navigation.internal.uv.m_2.a(b_4,
        c_3, (com.google.android.libraries.navigation.internal.agp.a) i, e, f,
        defaultInstance = com.google.android.libraries.navigation.internal.tj.b.a,
        (com.google.android.libraries.navigation.internal.agp.a) gx, B, w_2,
        (com.google.android.libraries.navigation.internal.agp.a) D, E,
        (com.google.android.libraries.navigation.internal.agp.a) F, G, H, gB, gK, selectorFactory, defaultInstance,
        (com.google.android.libraries.navigation.internal.agp.a) m,
        (com.google.android.libraries.navigation.internal.agp.a) p_2));
    K = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.navigation.internal.oy.d.a(b_4,
        f, (com.google.android.libraries.navigation.internal.agp.a) i));
    // The request factory joins r_2 and c_3 and is then combined with gv and d_4 to build L.
    com.google.android.libraries.navigation.internal.cp.h_2 requestFactory = (com.google.android.libraries.navigation.internal.cp.h_2) (gN = com.google.android.libraries.navigation.internal.cp.h_2.a(r_2,
        c_3));
    L = com.google.android.libraries.navigation.internal.cp.l_2.a(gv, requestFactory,
        (com.google.android.libraries.navigation.internal.agp.a) d_4);
    // gO depends on A, so it must come after the step that builds A; gO then feeds M.
    gO = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.navigation.internal.lg.t.a((com.google.android.libraries.navigation.internal.agp.a) A,
        (com.google.android.libraries.navigation.internal.agp.a) q_2,
        (com.google.android.libraries.navigation.internal.agp.a) m));
    // gP is read twice, through the local queueProvider for gQ and through the field itself for
    // gR. Both receive the same object.
    com.google.android.libraries.navigation.internal.agp.a queueProvider = gP = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.navigation.internal.ld.l_2.a);
    gQ = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.navigation.internal.lj.c.a(d_4,
        queueProvider));
    gR = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.navigation.internal.lj.d.a(d_4,
        gP));
    com.google.android.libraries.navigation.internal.agp.a registryProvider = gS = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.navigation.internal.ld.s.a);
    // M combines gO, gQ, gR, the registry stored in gS, and the same gd that z_2 received.
    M = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.navigation.internal.lg.r.a(c_3,
        gO, gQ, gR, registryProvider, gd));
    // gT ends up referring to the static a_5 shared by every instance, and gU is built from h
    // together with that shared object.
    com.google.android.libraries.navigation.internal.agp.a baseProvider = gT = a_5;
    gU = com.google.android.libraries.navigation.internal.cp.j_2.a((com.google.android.libraries.navigation.internal.agp.a) h,
        baseProvider);
    // gV, N, gW, gX, gY, gZ, ha and hb are each built from f alone. They are then passed together
    // to cz.l_2.a, by position and in this order.
    gV = com.google.android.libraries.navigation.internal.nf.u.a(f);
    N = com.google.android.libraries.navigation.internal.nf.aa.a(f);
    gW = com.google.android.libraries.navigation.internal.nf.ab.a(f);
    gX = com.google.android.libraries.navigation.internal.nf.ae.a(f);
    gY = com.google.android.libraries.navigation.internal.nf.an.a(f);
    gZ = com.google.android.libraries.navigation.internal.nf.ar.a(f);
    ha = com.google.android.libraries.navigation.internal.nf.ax.a(f);
    com.google.android.libraries.navigation.internal.nf.aw watcherFactory = (com.google.android.libraries.navigation.internal.nf.aw) (hb = com.google.android.libraries.navigation.internal.nf.aw.a(f));
    hc = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.navigation.internal.cz.l_2.a(gV,
        N, gW, gX, gY, gZ, ha, watcherFactory));
    com.google.android.libraries.navigation.internal.cx.d sourceFactory;
    // O and sourceFactory hold the same object, stored in O under its field type and kept locally
    // as cx.d to pass on to P.
    O = sourceFactory = com.google.android.libraries.navigation.internal.cx.d.a(az.a);
    // P draws on most of what has come before: J, K, v_2, L, M, gU, A, hc, sourceFactory and I.
    // This is why it sits near the end of the chain.
    com.google.android.libraries.navigation.internal.cl.i_2 coordinatorFactory = (com.google.android.libraries.navigation.internal.cl.i_2) (P = com.google.android.libraries.navigation.internal.cl.i_2.a(b_4,
        (com.google.android.libraries.navigation.internal.agp.a) J, l, K,
        com.google.android.libraries.navigation.internal.tj.b.a, r_2,
        (com.google.android.libraries.navigation.internal.agp.a) v_2, L,
        (com.google.android.libraries.navigation.internal.agp.a) M, gU,
        (com.google.android.libraries.navigation.internal.agp.a) i,
        (com.google.android.libraries.navigation.internal.agp.a) A, e, c_3,
        (com.google.android.libraries.navigation.internal.agp.a) m, hc,
        (com.google.android.libraries.navigation.internal.agp.a) d_4, sourceFactory, I));
    // hd is built on top of the coordinator from P, and it reaches hh twice: directly, and through
    // he, which takes moduleFactory.
    bz moduleFactory = (bz) (hd = bz.a((com.google.android.libraries.navigation.internal.agp.a) b_4,
        (com.google.android.libraries.navigation.internal.agp.a) d_4, f, gw, coordinatorFactory));
    he = cd.a((com.google.android.libraries.navigation.internal.agp.a) b_4, gu, moduleFactory,
        (com.google.android.libraries.navigation.internal.agp.a) i, d_4);
    // hf and Q each wrap a single earlier value, D and fR respectively, and both are passed to hh.
    hf = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.navigation.internal.uo.a.a((com.google.android.libraries.navigation.internal.agp.a) D));
    Q = com.google.android.libraries.navigation.internal.al.u.a(fR);
    // R and managerProvider are the same object, with hg the inner result. The local passes it to
    // hh.
    com.google.android.libraries.navigation.internal.agp.a managerProvider = R = com.google.android.libraries.navigation.internal.afs.c.a(hg = com.google.android.libraries.navigation.internal.ma.c.a(b_4,
        (com.google.android.libraries.navigation.internal.agp.a) i,
        com.google.android.libraries.navigation.internal.ma.d.a,
        com.google.android.libraries.navigation.internal.tj.b.a, c_3));
    // hh takes the widest set of earlier results in br(), including A, he, hf, D, F, G, Q, R and
    // hd. Any step that builds one of these must stay above it.
    hh = com.google.android.libraries.navigation.internal.afs.c.a(cb.a((com.google.android.libraries.navigation.internal.agp.a) A,
        he, (com.google.android.libraries.navigation.internal.agp.a) hf,
        (com.google.android.libraries.navigation.internal.agp.a) D,
        (com.google.android.libraries.navigation.internal.agp.a) F, e,
        (com.google.android.libraries.navigation.internal.agp.a) i,
        (com.google.android.libraries.navigation.internal.agp.a) m, c_3, G, Q,
        com.google.android.libraries.navigation.internal.tj.b.a,
        (com.google.android.libraries.navigation.internal.agp.a) b_4, managerProvider, hd, d_4));
    // agentFactory is built from f and passed, together with A and n, into hj.
    com.google.android.libraries.navigation.internal.nf.ag agentFactory = (com.google.android.libraries.navigation.internal.nf.ag) (hi = com.google.android.libraries.navigation.internal.nf.ag.a(f));
    hj = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.navigation.internal.eh.m_2.a((com.google.android.libraries.navigation.internal.agp.a) b_4,
        com.google.android.libraries.navigation.internal.tj.b.a, c_3,
        (com.google.android.libraries.navigation.internal.agp.a) A,
        (com.google.android.libraries.navigation.internal.agp.a) i, agentFactory, n,
        (com.google.android.libraries.navigation.internal.agp.a) d_4));
    // S is the last value br() assigns, and no later statement in br() reads it.
    S = com.google.android.libraries.navigation.internal.afs.c.a(bh.a);
  }
}
