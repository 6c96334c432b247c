/*
 * Builds afe.a objects from int arguments on first class initialization and keeps sixteen of them
 * in the fields a to p, all typed as af. Together, the kept and unkept values from 112098 to
 * 112117 use each of those twenty consecutive integers exactly once. The other values come before
 * and after that run.
 */
package com.google.android.libraries.navigation.internal.aff;

import com.google.android.libraries.navigation.internal.codes.af;

public final class h_2 {

  public static final af a;
  public static final af b;
  public static final af c;
  public static final af d;
  public static final af e;
  public static final af f;
  public static final af g;
  public static final af h;
  public static final af i;
  public static final af j;
  public static final af k;
  public static final af l;
  public static final af m;
  public static final af n;
  public static final af o;
  public static final af p;

  static {
    // Every identifier is created in this order, including those not kept in a field.
    new com.google.android.libraries.navigation.internal.afe.a(74250);
    new com.google.android.libraries.navigation.internal.afe.a(85384);
    new com.google.android.libraries.navigation.internal.afe.a(37707);
    new com.google.android.libraries.navigation.internal.afe.a(117805);
    new com.google.android.libraries.navigation.internal.afe.a(111215);
    new com.google.android.libraries.navigation.internal.afe.a(120405);
    new com.google.android.libraries.navigation.internal.afe.a(63868);
    // Within each group of four fields, the arguments descend in pairs with the second pair
    // swapped: a, b, c and d get 112109, 112108, 112106 and 112107. e to h, i to l and m to p
    // follow the same pattern.
    a = new com.google.android.libraries.navigation.internal.afe.a(112109);
    b = new com.google.android.libraries.navigation.internal.afe.a(112108);
    c = new com.google.android.libraries.navigation.internal.afe.a(112106);
    d = new com.google.android.libraries.navigation.internal.afe.a(112107);
    // These four unkept objects use 112117, 112116, 112114 and 112115, the same swapped-pair
    // pattern, and sit between d and e in construction order.
    new com.google.android.libraries.navigation.internal.afe.a(112117);
    new com.google.android.libraries.navigation.internal.afe.a(112116);
    new com.google.android.libraries.navigation.internal.afe.a(112114);
    new com.google.android.libraries.navigation.internal.afe.a(112115);
    e = new com.google.android.libraries.navigation.internal.afe.a(112113);
    f = new com.google.android.libraries.navigation.internal.afe.a(112112);
    g = new com.google.android.libraries.navigation.internal.afe.a(112110);
    h = new com.google.android.libraries.navigation.internal.afe.a(112111);
    i = new com.google.android.libraries.navigation.internal.afe.a(112105);
    j = new com.google.android.libraries.navigation.internal.afe.a(112104);
    k = new com.google.android.libraries.navigation.internal.afe.a(112102);
    l = new com.google.android.libraries.navigation.internal.afe.a(112103);
    m = new com.google.android.libraries.navigation.internal.afe.a(112101);
    n = new com.google.android.libraries.navigation.internal.afe.a(112100);
    o = new com.google.android.libraries.navigation.internal.afe.a(112098);
    p = new com.google.android.libraries.navigation.internal.afe.a(112099);
    // The block ends with four values outside the 112098 to 112117 run, built after every field
    // has been set.
    new com.google.android.libraries.navigation.internal.afe.a(7695);
    new com.google.android.libraries.navigation.internal.afe.a(13179);
    new com.google.android.libraries.navigation.internal.afe.a(36274);
    new com.google.android.libraries.navigation.internal.afe.a(36276);
  }
}
