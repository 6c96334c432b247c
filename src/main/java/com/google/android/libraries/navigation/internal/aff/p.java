/*
 * Creates afe.a objects from int arguments on first class initialization and keeps three of them
 * in a, b and c, all typed as af. The static block runs top to bottom, so each field is set only
 * after every earlier line has run. A constructor that throws anywhere in the block leaves the
 * class unusable: later accesses raise NoClassDefFoundError.
 */
package com.google.android.libraries.navigation.internal.aff;

import com.google.android.libraries.navigation.internal.codes.af;

public final class p {

  public static final af a;
  public static final af b;
  public static final af c;

  static {
    // Every identifier is created in this order, including those not kept in a field.
    new com.google.android.libraries.navigation.internal.afe.a(10197);
    new com.google.android.libraries.navigation.internal.afe.a(10532);
    // a takes 10531, built just after the unkept 10532, so a kept object and its neighbour do not
    // follow numeric order.
    a = new com.google.android.libraries.navigation.internal.afe.a(10531);
    new com.google.android.libraries.navigation.internal.afe.a(11293);
    new com.google.android.libraries.navigation.internal.afe.a(10278);
    new com.google.android.libraries.navigation.internal.afe.a(10434);
    new com.google.android.libraries.navigation.internal.afe.a(12479);
    new com.google.android.libraries.navigation.internal.afe.a(12481);
    new com.google.android.libraries.navigation.internal.afe.a(11276);
    new com.google.android.libraries.navigation.internal.afe.a(25357);
    new com.google.android.libraries.navigation.internal.afe.a(30125);
    new com.google.android.libraries.navigation.internal.afe.a(32270);
    new com.google.android.libraries.navigation.internal.afe.a(17171);
    new com.google.android.libraries.navigation.internal.afe.a(17172);
    new com.google.android.libraries.navigation.internal.afe.a(17173);
    new com.google.android.libraries.navigation.internal.afe.a(17174);
    new com.google.android.libraries.navigation.internal.afe.a(30940);
    new com.google.android.libraries.navigation.internal.afe.a(30941);
    new com.google.android.libraries.navigation.internal.afe.a(30942);
    new com.google.android.libraries.navigation.internal.afe.a(9357);
    // b takes 9358, right after the unkept 9357. These three field assignments are the only ones
    // in the block, so adding a field means adding exactly one assignment line here.
    b = new com.google.android.libraries.navigation.internal.afe.a(9358);
    new com.google.android.libraries.navigation.internal.afe.a(36306);
    // c takes 12962 and is the last field set; every line below runs after all three fields
    // already hold their objects.
    c = new com.google.android.libraries.navigation.internal.afe.a(12962);
    new com.google.android.libraries.navigation.internal.afe.a(17976);
    new com.google.android.libraries.navigation.internal.afe.a(19954);
    new com.google.android.libraries.navigation.internal.afe.a(38471);
    new com.google.android.libraries.navigation.internal.afe.a(38470);
    new com.google.android.libraries.navigation.internal.afe.a(38469);
    new com.google.android.libraries.navigation.internal.afe.a(11278);
    new com.google.android.libraries.navigation.internal.afe.a(11280);
    new com.google.android.libraries.navigation.internal.afe.a(11279);
    new com.google.android.libraries.navigation.internal.afe.a(12017);
    new com.google.android.libraries.navigation.internal.afe.a(12013);
    new com.google.android.libraries.navigation.internal.afe.a(11316);
    new com.google.android.libraries.navigation.internal.afe.a(11315);
    new com.google.android.libraries.navigation.internal.afe.a(11277);
    new com.google.android.libraries.navigation.internal.afe.a(20868);
    new com.google.android.libraries.navigation.internal.afe.a(17343);
    // 9474 and 9473 descend, and 9359 follows them. Keep line order unchanged, since sorting would
    // change when each constructor runs.
    new com.google.android.libraries.navigation.internal.afe.a(9474);
    new com.google.android.libraries.navigation.internal.afe.a(9473);
    new com.google.android.libraries.navigation.internal.afe.a(9359);
    new com.google.android.libraries.navigation.internal.afe.a(10707);
    new com.google.android.libraries.navigation.internal.afe.a(36008);
    new com.google.android.libraries.navigation.internal.afe.a(10927);
    new com.google.android.libraries.navigation.internal.afe.a(9790);
    new com.google.android.libraries.navigation.internal.afe.a(11565);
    new com.google.android.libraries.navigation.internal.afe.a(11566);
    new com.google.android.libraries.navigation.internal.afe.a(8723);
    // Final construction, from 7834. Class initialization completes only once this constructor
    // returns without throwing.
    new com.google.android.libraries.navigation.internal.afe.a(7834);
  }
}
