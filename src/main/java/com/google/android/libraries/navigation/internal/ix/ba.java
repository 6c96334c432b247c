/*
 * Declares the layout for a jv.f_2 view model: a wrap-content container that does not clip its
 * children, plus one binding that pairs a jt.b with bd.a, which reads the model's a().
 */
package com.google.android.libraries.navigation.internal.ix;

import com.google.android.libraries.navigation.internal.binding2.bx;

public final class ba
    extends com.google.android.libraries.navigation.internal.tm.bh<com.google.android.libraries.navigation.internal.jv.f_2> {

  public ba() {}


  @Override
  protected final com.google.android.libraries.navigation.internal.tq.i_2<com.google.android.libraries.navigation.internal.jv.f_2> a() {
    com.google.android.libraries.navigation.internal.tq.l_2[] bindings = new com.google.android.libraries.navigation.internal.tq.l_2[4];
    // -2 is the value of ViewGroup.LayoutParams.WRAP_CONTENT.
    Integer wrapContent = -2;
    bindings[0] = bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_WIDTH, wrapContent);
    bindings[1] = bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_HEIGHT, wrapContent);
    Boolean clipChildren = Boolean.FALSE;
    bindings[2] = bx.a(com.google.android.libraries.navigation.internal.tm.a.CLIP_CHILDREN, clipChildren);
    // A new jt.b is created on each call to a(), so separate builds never share one instance.
    bindings[3] = com.google.android.libraries.navigation.internal.tm.j_2.a(new com.google.android.libraries.navigation.internal.jt.b(),
        bd.a);
    return com.google.android.libraries.navigation.internal.tm.j_2.a(bindings);
  }

}
