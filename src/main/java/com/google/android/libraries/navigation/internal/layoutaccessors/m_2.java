/*
 * Declarative layout for a ja.b view model: the overridden a() returns a tree of attribute and
 * child specifications for the tm.bh base class, with one nested block built by b(). Model values
 * reach the tree through singleton accessors: p supplies the model itself, o_2 its n() and r its
 * v(). The static a(ja.b) only retypes the model for p.
 */
package com.google.android.libraries.navigation.internal.layoutaccessors;

import com.google.android.libraries.navigation.internal.binding2.bx;
import com.google.android.libraries.navigation.internal.binding2.ct;

public final class m_2 extends com.google.android.libraries.navigation.internal.tm.bh<com.google.android.libraries.navigation.internal.ja.b> {
   /**
    * Nested block that also turns off child clipping and adds a new pp.a child bound through r,
    * which reads v() from the model.
    */
   private static com.google.android.libraries.navigation.internal.tq.l_2<com.google.android.libraries.navigation.internal.ja.b> b() {
      return com.google.android.libraries.navigation.internal.tm.j_2.a(new com.google.android.libraries.navigation.internal.tq.l_2[]{bx.a(com.google.android.libraries.navigation.internal.tm.a.CLIP_CHILDREN, Boolean.FALSE), com.google.android.libraries.navigation.internal.tm.j_2.a(new com.google.android.libraries.navigation.internal.pp.a(), r.a)});
   }

   @Override
   protected final com.google.android.libraries.navigation.internal.tq.i_2<com.google.android.libraries.navigation.internal.ja.b> a() {
      // The root disables clipping, adds the b() block, then an ai.a.a component whose first
      // argument is p, so it receives the model itself; its children set layer type 1 (the value
      // of View.LAYER_TYPE_SOFTWARE), apply o_2 (the model's n()) through tm.j_2.f, and set
      // gravity 8388613, the value of Gravity.END.
      return com.google.android.libraries.navigation.internal.tm.j_2.a(new com.google.android.libraries.navigation.internal.tq.l_2[]{bx.a(com.google.android.libraries.navigation.internal.tm.a.CLIP_CHILDREN, Boolean.FALSE), b(), (com.google.android.libraries.navigation.internal.tq.i_2) com.google.android.libraries.navigation.internal.ai.a.a(p.a, true, true, null, null, ct.a(com.google.android.libraries.navigation.internal.ai.a.a()), ct.a(com.google.android.libraries.navigation.internal.tv.b.a(0.0D))).a(new com.google.android.libraries.navigation.internal.tq.l_2[]{bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYER_TYPE, Integer.valueOf(1)), com.google.android.libraries.navigation.internal.tm.j_2.f(o_2.a), bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_GRAVITY, Integer.valueOf(8388613))})});
   }

   /**
    * Returns the same object, only upcast to be.a, so p can hand a ja.b model where a be.a is
    * expected.
    */
   static final com.google.android.libraries.navigation.internal.be.a a(com.google.android.libraries.navigation.internal.ja.b viewModel) {
      return viewModel;
   }
}
