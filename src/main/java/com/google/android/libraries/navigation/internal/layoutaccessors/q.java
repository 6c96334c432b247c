/*
 * Builds a vertical layout for a ja.e_2 view model, with width and height both -1 (the value of
 * MATCH_PARENT), and derives a bottom margin from the device context. a() lists six child blocks
 * built by b(), c(), a(cu), d(), e() and f(), then a trailing spacer and an accessibility setting.
 * Blocks b() and c() are gated by the static predicates e(ja.e_2) and d(ja.e_2), which each need a
 * model flag set and a value non-null. Five of the six blocks take their bottom margin from h,
 * which goes through x to a(Context) and picks a size by orientation and by qf.a.a(context).
 * Singleton accessors such as t, u, v, w, x, y and z connect the binding framework to the model
 * and to these static methods.
 */
package com.google.android.libraries.navigation.internal.layoutaccessors;

import android.content.Context;

import com.google.android.libraries.navigation.internal.binding2.aw;
import com.google.android.libraries.navigation.internal.binding2.bp;
import com.google.android.libraries.navigation.internal.binding2.bx;
import com.google.android.libraries.navigation.internal.binding2.ct;
import com.google.android.libraries.navigation.internal.binding2.cu;

public final class q extends com.google.android.libraries.navigation.internal.tm.bh<com.google.android.libraries.navigation.internal.ja.e_2> {
   /**
    * Margin built from 12.0, chosen by a(Context) in portrait when qf.a.a(context) is true.
    */
   private static final com.google.android.libraries.navigation.internal.tv.ag d = com.google.android.libraries.navigation.internal.tv.b.a(12.0D);
   /**
    * Built from 8.0 and chosen by a(Context) in landscape when qf.a.a(context) is true.
    */
   public static final com.google.android.libraries.navigation.internal.tv.ag a_6 = com.google.android.libraries.navigation.internal.tv.b.a(8.0D);
   /**
    * Built from 8.0 and chosen by a(Context) in portrait when qf.a.a(context) is false.
    */
   private static final com.google.android.libraries.navigation.internal.tv.ag e = com.google.android.libraries.navigation.internal.tv.b.a(8.0D);
   /**
    * Built from 2.0, the smallest margin, chosen by a(Context) in landscape when qf.a.a(context)
    * is false.
    */
   public static final com.google.android.libraries.navigation.internal.tv.ag b_4 = com.google.android.libraries.navigation.internal.tv.b.a(2.0D);
   /**
    * f and g are the two pre-draw callbacks; a() installs one of them, chosen by t, which reads
    * the model's g().
    */
   private static final com.google.android.libraries.navigation.internal.tm.c f = new ae();
   private static final com.google.android.libraries.navigation.internal.tm.c g = new ah();
   /**
    * The shared bottom margin: x ignores the model and returns b(context), so every block that
    * uses h gets the same context-derived size.
    */
   private static final bp<com.google.android.libraries.navigation.internal.ja.e_2, Integer> h = x.a;
   private final Boolean c_3;

   // The second flag is not used.
   public q(Boolean showStub, Boolean unusedFlag) {
      // Kept only to feed ct.a when a() builds the zero-sized a(cu) block, so that block's
      // visibility comes from this flag and not from the model.
      this.c_3 = showStub;
   }

   /**
    * Alias of a(Context), called by x; both return the same margin.
    */
   static final Integer b(Context context) {
      return a(context);
   }

   /**
    * True only when f() is set and a() is non-null; a() is not read when f() is false.
    */
   static final Boolean b(com.google.android.libraries.navigation.internal.ja.e_2 viewModel) {
      return viewModel.f() && viewModel.a() != null;
   }

   /**
    * Gated by w, which calls e(model): the block shows only when the model's b() is set and k() is
    * non-null, so the m_2 child, bound through z to k(), only appears when k() exists. The bottom
    * margin comes from h.
    */
   private static com.google.android.libraries.navigation.internal.tq.l_2<com.google.android.libraries.navigation.internal.ja.e_2> b() {
      return com.google.android.libraries.navigation.internal.tm.j_2.a(new com.google.android.libraries.navigation.internal.tq.l_2[]{aw.b(w.a), bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_MARGIN_BOTTOM, h), com.google.android.libraries.navigation.internal.tm.j_2.a(new m_2(), z.a)});
   }

   /**
    * Gated by y, which calls d(model): the block needs c() set and j() non-null. It takes its
    * bottom margin from h and wraps a new bc child bound through ab.a.
    */
   private static com.google.android.libraries.navigation.internal.tq.l_2<com.google.android.libraries.navigation.internal.ja.e_2> c() {
      return com.google.android.libraries.navigation.internal.tm.j_2.a(new com.google.android.libraries.navigation.internal.tq.l_2[]{aw.b(y.a), bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_MARGIN_BOTTOM, h), com.google.android.libraries.navigation.internal.tm.j_2.a(new com.google.android.libraries.navigation.internal.tq.l_2[]{com.google.android.libraries.navigation.internal.tm.j_2.a(new bc(), ab.a)})});
   }

   /**
    * True only when the model's e() is set and i() is non-null.
    */
   static final Boolean c(com.google.android.libraries.navigation.internal.ja.e_2 viewModel) {
      return viewModel.e() && viewModel.i() != null;
   }

   /**
    * Zero-width, zero-height element with an ag attached; only its visibility changes, and that
    * comes from the given cu. a() passes ct.a(c_3) here.
    */
   private static com.google.android.libraries.navigation.internal.tq.i_2<com.google.android.libraries.navigation.internal.ja.e_2> a(cu<com.google.android.libraries.navigation.internal.ja.e_2, Boolean> visibility) {
      return com.google.android.libraries.navigation.internal.tm.j_2.i(new com.google.android.libraries.navigation.internal.tq.l_2[]{aw.b(visibility), bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_HEIGHT, com.google.android.libraries.navigation.internal.tv.b.a(0.0D)), bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_WIDTH, com.google.android.libraries.navigation.internal.tv.b.a(0.0D)), new ag()});
   }

   private static com.google.android.libraries.navigation.internal.tq.l_2<com.google.android.libraries.navigation.internal.ja.e_2> d() {
      // The line height is qf.a.b_4, while the width of -1 (MATCH_PARENT) spans the parent.
      com.google.android.libraries.navigation.internal.tv.ag lineHeight = com.google.android.libraries.navigation.internal.qf.a.b_4;
      return com.google.android.libraries.navigation.internal.tm.j_2.a(new com.google.android.libraries.navigation.internal.tq.l_2[]{com.google.android.libraries.navigation.internal.tm.j_2.d(aa.a), bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_WIDTH, Integer.valueOf(-1)), bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_HEIGHT, lineHeight), bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_MARGIN_BOTTOM, h)});
   }

   /**
    * w uses this as the visibility test of the b() block: b() set and k() non-null.
    */
   static final Boolean e(com.google.android.libraries.navigation.internal.ja.e_2 viewModel) {
      return viewModel.b() && viewModel.k() != null;
   }

   /**
    * Visibility comes from ad.a, the bottom margin from h, and the ay child is bound through ac.a
    * with gravity 8388613 (Gravity.END).
    */
   private static com.google.android.libraries.navigation.internal.tq.l_2<com.google.android.libraries.navigation.internal.ja.e_2> e() {
      return com.google.android.libraries.navigation.internal.tm.j_2.a(new com.google.android.libraries.navigation.internal.tq.l_2[]{aw.b(ad.a), bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_MARGIN_BOTTOM, h), com.google.android.libraries.navigation.internal.tm.j_2.a(new ay(), ac.a, new com.google.android.libraries.navigation.internal.tq.l_2[]{bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_GRAVITY, Integer.valueOf(8388613))})});
   }

   /**
    * y uses this as the visibility test of the c() block: c() set and j() non-null.
    */
   static final Boolean d(com.google.android.libraries.navigation.internal.ja.e_2 viewModel) {
      return viewModel.c() && viewModel.j() != null;
   }

   /**
    * The bottom margin depends on v, which runs a(ja.e_2), and is either h or 0; the ai child is
    * bound through u to the model's a(), and visibility comes from af.a.
    */
   private static com.google.android.libraries.navigation.internal.tq.l_2<com.google.android.libraries.navigation.internal.ja.e_2> f() {
      return com.google.android.libraries.navigation.internal.tm.j_2.a(new com.google.android.libraries.navigation.internal.tq.l_2[]{aw.b(af.a), bx.a(v.a, bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_MARGIN_BOTTOM, h), bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_MARGIN_BOTTOM, com.google.android.libraries.navigation.internal.tv.b.a(0.0D))), com.google.android.libraries.navigation.internal.tm.j_2.a(new ai(), u.a)});
   }

   /**
    * Worked example: in portrait with qf.a.a(context) true the result is d (12.0), and in
    * landscape with it false it is b_4 (2.0); the chosen size is resolved through its b(context).
    */
   static Integer a(Context context) {
      boolean landscape = true;
      // 2 is Configuration.ORIENTATION_LANDSCAPE; any other value, including portrait or
      // undefined, counts as not landscape.
      if (context.getResources().getConfiguration().orientation != 2) {
         landscape = false;
      }
      // The outer test picks the pair: b_4 or e when qf.a.a(context) is false, a_6 or d when it is
      // true; landscape then takes the first of the pair.
      return !com.google.android.libraries.navigation.internal.qf.a.a(context) ? (landscape ? b_4 : e).b(context) : (landscape ? a_6 : d).b(context);
   }

   @Override
   protected final com.google.android.libraries.navigation.internal.tq.i_2<com.google.android.libraries.navigation.internal.ja.e_2> a() {
      // Orientation 1 matches LinearLayout.VERTICAL. The blocks follow in the order b(), c(),
      // a(cu), d(), e(), f(). The trailing spacer has zero width and gravity 8388613
      // (Gravity.END), with its height either hu.c.e or 0, chosen by tm.al.a. Accessibility
      // importance is 4 (NO_HIDE_DESCENDANTS) or 0 (AUTO), chosen from panel.h() and
      // tm.aj.a(context).
      return com.google.android.libraries.navigation.internal.tm.j_2.c(new com.google.android.libraries.navigation.internal.tq.l_2[]{
           bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_WIDTH, Integer.valueOf(-1)),
           bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_HEIGHT, Integer.valueOf(-1)),
           bx.a(t.a, bx.a(com.google.android.libraries.navigation.internal.tm.a.ON_PRE_DRAW_CALLBACK, f), bx.a(com.google.android.libraries.navigation.internal.tm.a.ON_PRE_DRAW_CALLBACK, g)),
           bx.a(com.google.android.libraries.navigation.internal.tm.a.ORIENTATION, Integer.valueOf(1)),
           b(),
           c(),
           a(ct.a(this.c_3)),
           d(),
           e(),
           f(),
           com.google.android.libraries.navigation.internal.tm.j_2.i(new com.google.android.libraries.navigation.internal.tq.l_2[]{bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_GRAVITY, Integer.valueOf(8388613)),
                bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_WIDTH, com.google.android.libraries.navigation.internal.tv.b.a(0.0D)),
                bx.a(com.google.android.libraries.navigation.internal.tm.al.a, bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_HEIGHT, com.google.android.libraries.navigation.internal.tv.a.b(com.google.android.libraries.navigation.internal.hu.c.e)), bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_HEIGHT, com.google.android.libraries.navigation.internal.tv.b.a(0.0D)))
           }),
           bx.a((bp<com.google.android.libraries.navigation.internal.ja.e_2, Boolean>) (panel, context) -> panel.h() && !com.google.android.libraries.navigation.internal.tm.aj.a(context), bx.a(com.google.android.libraries.navigation.internal.tm.a.IMPORTANT_FOR_ACCESSIBILITY, Integer.valueOf(4)), bx.a(com.google.android.libraries.navigation.internal.tm.a.IMPORTANT_FOR_ACCESSIBILITY, Integer.valueOf(0)))
        });
   }

   static final Boolean a(com.google.android.libraries.navigation.internal.ja.e_2 viewModel) {
      // v calls this to pick f()'s bottom margin: the model's a() is passed through zt.ak.a and
      // the result's n() is returned.
      return com.google.android.libraries.navigation.internal.zt.ak.a(viewModel.a()).n();
   }
}
