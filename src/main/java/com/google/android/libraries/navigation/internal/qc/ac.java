/*
 * Builds a y from twenty agp.a providers held since construction. Callers get an instance through
 * the static a(...) and then call the f_2 method a(), which goes through b() and the static a(...)
 * to the y constructor. Each call resolves the providers again and returns a new y, so nothing is
 * cached here. Some dependencies reach y as resolved values, some as the raw providers and some
 * wrapped with afs.c.b, and the argument order at every step must match the y constructor exactly.
 */
package com.google.android.libraries.navigation.internal.qc;

import android.content.Context;

import com.google.android.libraries.navigation.internal.aax.bf;
import com.google.android.libraries.navigation.internal.routing2.ba;
import com.google.android.libraries.navigation.internal.routing2.bv;
import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.mo.g_2;
import com.google.android.libraries.navigation.internal.oi.n_2;
import com.google.android.libraries.navigation.internal.util.u;
import com.google.android.libraries.navigation.internal.userevents.z;
import com.google.android.libraries.navigation.internal.zt.ah;

/** Factory that builds a new {@link y} from its dependency providers. */
public final class ac implements f_2 {
  /**
   * One provider per y dependency, declared in constructor order; none of them is called when an
   * ac is built, so construction does no dependency work and every call happens inside b().
   */
  private final com.google.android.libraries.navigation.internal.agp.a<Context> a;
  private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ml.d> b;
  private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.tj.a> c_3;
  private final com.google.android.libraries.navigation.internal.agp.a<g_2> d;
  private final com.google.android.libraries.navigation.internal.agp.a<bv> e;
  private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ek.a> f;
  private final com.google.android.libraries.navigation.internal.agp.a<n_2> g;
  private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.qj.c> h;
  private final com.google.android.libraries.navigation.internal.agp.a<bf> i;
  private final com.google.android.libraries.navigation.internal.agp.a<ah<com.google.android.libraries.navigation.internal.qs.a>> j;
  private final com.google.android.libraries.navigation.internal.agp.a<u> k;
  private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.pu.c> l;
  private final com.google.android.libraries.navigation.internal.agp.a<ba> m;
  private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ms.c> n;
  private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.px.a> o;
  private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.aal.a.a_2> p;
  private final com.google.android.libraries.navigation.internal.agp.a<z> q;
  private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.og.a> r;
  private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.pv.h_2> s;
  private final com.google.android.libraries.navigation.internal.agp.a<ah<com.google.android.libraries.navigation.internal.aan.e_2>> t;

  /**
   * Private so that instances come only from the static a(...); the twenty parameters are stored
   * unchanged, each in the field of the same position.
   */
  private ac(com.google.android.libraries.navigation.internal.agp.a<Context> context,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ml.d> mlDependency,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.tj.a> tjDependency,
      com.google.android.libraries.navigation.internal.agp.a<g_2> gDependency,
      com.google.android.libraries.navigation.internal.agp.a<bv> bvDependency,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ek.a> ekDependency,
      com.google.android.libraries.navigation.internal.agp.a<n_2> n2Dependency,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.qj.c> qjDependency,
      com.google.android.libraries.navigation.internal.agp.a<bf> bfDependency,
      com.google.android.libraries.navigation.internal.agp.a<ah<com.google.android.libraries.navigation.internal.qs.a>> ahDependency,
      com.google.android.libraries.navigation.internal.agp.a<u> uDependency,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.pu.c> puDependency,
      com.google.android.libraries.navigation.internal.agp.a<ba> baDependency,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ms.c> msDependency,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.px.a> pxDependency,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.aal.a.a_2> aalDependency,
      com.google.android.libraries.navigation.internal.agp.a<z> zDependency,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.og.a> ogDependency,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.pv.h_2> pvDependency,
      com.google.android.libraries.navigation.internal.agp.a<ah<com.google.android.libraries.navigation.internal.aan.e_2>> ahAnDependency) {
    // A null provider is not rejected here; b() calls the a() method of a, b, c_3, d and the other
    // resolved providers directly, so a null among those fails only when a y is requested.
    this.a = context;
    this.b = mlDependency;
    this.c_3 = tjDependency;
    this.d = gDependency;
    this.e = bvDependency;
    this.f = ekDependency;
    this.g = n2Dependency;
    this.h = qjDependency;
    this.i = bfDependency;
    this.j = ahDependency;
    this.k = uDependency;
    this.l = puDependency;
    this.m = baDependency;
    this.n = msDependency;
    this.o = pxDependency;
    this.p = aalDependency;
    this.q = zDependency;
    this.r = ogDependency;
    this.s = pvDependency;
    this.t = ahAnDependency;
  }

  /**
   * Static entry point used in place of the constructor; it takes the same twenty providers in the
   * same order and returns a new ac on each call.
   */
  public static ac a(com.google.android.libraries.navigation.internal.agp.a<Context> context,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ml.d> mlDependency,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.tj.a> tjDependency,
      com.google.android.libraries.navigation.internal.agp.a<g_2> gDependency,
      com.google.android.libraries.navigation.internal.agp.a<bv> bvDependency,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ek.a> ekDependency,
      com.google.android.libraries.navigation.internal.agp.a<n_2> n2Dependency,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.qj.c> qjDependency,
      com.google.android.libraries.navigation.internal.agp.a<bf> bfDependency,
      com.google.android.libraries.navigation.internal.agp.a<ah<com.google.android.libraries.navigation.internal.qs.a>> ahDependency,
      com.google.android.libraries.navigation.internal.agp.a<u> uDependency,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.pu.c> puDependency,
      com.google.android.libraries.navigation.internal.agp.a<ba> baDependency,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ms.c> msDependency,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.px.a> pxDependency,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.aal.a.a_2> aalDependency,
      com.google.android.libraries.navigation.internal.agp.a<z> zDependency,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.og.a> ogDependency,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.pv.h_2> pvDependency,
      com.google.android.libraries.navigation.internal.agp.a<ah<com.google.android.libraries.navigation.internal.aan.e_2>> ahAnDependency) {
    return new ac(context, mlDependency, tjDependency, gDependency, bvDependency, ekDependency, n2Dependency, qjDependency, bfDependency, ahDependency, uDependency, puDependency, baDependency, msDependency, pxDependency, aalDependency, zDependency, ogDependency, pvDependency, ahAnDependency);
  }

  /**
   * Resolves the providers for this call: a, b, c_3, d, i, j, k, l, n, o, q and r are called and
   * their current values passed on; e, m, p and t are passed as providers; f, g, h and s are
   * passed through afs.c.b, whose result has the afr.a type the static a expects.
   */
  private final y b() {
    // Because e, m, p and t stay providers, y decides when they are called; the twelve resolved
    // values are fixed at the moment this y is built and are fetched again for the next one.
    return a(a.a(), b.a(), c_3.a(), d.a(), e, com.google.android.libraries.navigation.internal.afs.c.b(f),
      com.google.android.libraries.navigation.internal.afs.c.b(g), com.google.android.libraries.navigation.internal.afs.c.b(h), i.a(), j.a(), k.a(), l.a(), m,
      n.a(), o.a(), p, q.a(), r.a(), com.google.android.libraries.navigation.internal.afs.c.b(s), t);
  }

  /**
   * Static so it needs no ac state; it only forwards its twenty arguments, in the same order and
   * with the same types, to the y constructor, the single place in this class where a y is
   * created.
   */
  private static y a(Context context, com.google.android.libraries.navigation.internal.ml.d mlDependency,
      com.google.android.libraries.navigation.internal.tj.a tjDependency, g_2 gDependency,
      com.google.android.libraries.navigation.internal.agp.a<bv> bvProvider,
      com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.ek.a> ekProvider,
      com.google.android.libraries.navigation.internal.afr.a<n_2> n2Provider,
      com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.qj.c> qjProvider,
      bf bfDependency, ah<com.google.android.libraries.navigation.internal.qs.a> ahDependency, u uDependency,
      com.google.android.libraries.navigation.internal.pu.c puDependency,
      com.google.android.libraries.navigation.internal.agp.a<ba> baProvider,
      com.google.android.libraries.navigation.internal.ms.c msDependency,
      com.google.android.libraries.navigation.internal.px.a pxDependency,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.aal.a.a_2> aalProvider,
      z zDependency, com.google.android.libraries.navigation.internal.og.a ogDependency,
      com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.pv.h_2> pvProvider,
      com.google.android.libraries.navigation.internal.agp.a<ah<com.google.android.libraries.navigation.internal.aan.e_2>> ahAnProvider) {
    return new y(context, mlDependency, tjDependency, gDependency, bvProvider, ekProvider, n2Provider, qjProvider, bfDependency, ahDependency, uDependency, puDependency, baProvider, msDependency, pxDependency, aalProvider, zDependency, ogDependency, pvProvider, ahAnProvider);
  }

  /**
   * The declared type is Object, but the value is always a y built by b(); two calls return two
   * distinct y instances, never a shared one.
   */
  @Override
  public final Object a() {
    return this.b();
  }
}
