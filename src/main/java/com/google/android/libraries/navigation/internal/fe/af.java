package com.google.android.libraries.navigation.internal.fe;

import com.google.android.apps.gmm.map.api.model.h1;
import com.google.android.libraries.navigation.internal.navevents2.cg;

import java.util.List;

/** A grouping of route data. */
public interface af {

  /** Returns the travel mode. */
  com.google.android.libraries.navigation.internal.aec.ab a();

  boolean b();

  boolean c();

  /** Returns the points of the polyline. */
  List<h1> d();

  List<ah> e();

  boolean f();

  List<com.google.android.libraries.navigation.internal.adv.aw.g_2.e_2> g();

  List<cg.c.b> h();

  int i();

  /**
   * In ag this returns the duration passed to the constructor.
   */
  float j();

  /** Returns the length of the polyline. */
  float k();

}
