/*
 * Lays out a route card as nested binding trees and fills its two lists from a jr.b model. Each
 * builder method fills a fixed-size array of property bindings and hands it to a tm.j_2 factory.
 * d() stacks k(), l(), m() and n() as children, while n() and e() attach list adapters obtained
 * from c(1) and c(0). When a list is populated, the overridden a(int, ci, Context, builder) casts
 * the item to the model type and dispatches by item type. The static helpers derive Boolean or
 * size values from the model's state.
 */
package com.google.android.libraries.navigation.internal.jp;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.google.android.libraries.navigation.internal.binding2.bx;
import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.binding2.cu;

/**
 * Card layout for a route model. List item type 0 is filled from the model's entries,
 * list item type 1 from its badges.
 */
public abstract class a<T extends com.google.android.libraries.navigation.internal.jr.b>
      extends com.google.android.libraries.navigation.internal.tm.bh {
   /**
    * Size returned by c(model) and d(model) when model.o() is false; e below is returned when it
    * is true.
    */
   private static final com.google.android.libraries.navigation.internal.tv.ag d_4 = com.google.android.libraries.navigation.internal.tv.b.b(32.0);
   private static final com.google.android.libraries.navigation.internal.tv.ag e = com.google.android.libraries.navigation.internal.tv.b.b(60.0);
   /**
    * Public aliases for the a_5 instances held by d, g_2 and f_2, exposed at the types declared
    * here.
    */
   public static final cu<com.google.android.libraries.navigation.internal.jr.b, Boolean> a_6 = d.a_5;
   public static final cu<com.google.android.libraries.navigation.internal.jr.b, Boolean> b_4 = g_2.a_5;
   public static final com.google.android.libraries.navigation.internal.tm.d c_3 = f_2.a_5;

   /**
    * model.A() runs before the type check, so it is invoked for every item type; any type other
    * than 0 or 1 adds nothing to the builder.
    */
   private final void a(int itemType, T model, com.google.android.libraries.navigation.internal.tm.bh.a builder) {
      model.A();
      if (itemType == 0) {
         b(model, builder);
         return;
      }
      if (itemType == 1) {
         a(model, builder);
      }
   }

   /**
    * Each of the nine slots is filled exactly once. Adding a binding means growing the array too,
    * or an ArrayIndexOutOfBoundsException is thrown, and an unfilled slot would stay null.
    * Clipping is turned off for children and padding, so children may draw outside their bounds.
    */
   static <T extends ci> com.google.android.libraries.navigation.internal.tq.i_2<T> b() {
      com.google.android.libraries.navigation.internal.tq.l_2[] bindings = new com.google.android.libraries.navigation.internal.tq.l_2[9];
      com.google.android.libraries.navigation.internal.tv.b height = com.google.android.libraries.navigation.internal.tv.b.a(137.0);
      bindings[0] = bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_HEIGHT, height);
      // Passes one e_2.a value, built from the F and d colors, to a(r), which uses that single
      // value for both color arguments of dl.a.a.
      com.google.android.libraries.navigation.internal.tv.z background = a(com.google.android.libraries.navigation.internal.bb.e_2.a(com.google.android.libraries.navigation.internal.tv.a.a(com.google.android.libraries.navigation.internal.an.a.F),
            com.google.android.libraries.navigation.internal.tv.a.a(com.google.android.libraries.navigation.internal.an.a.d)));
      bindings[1] = bx.a(com.google.android.libraries.navigation.internal.tm.a.BACKGROUND, background);
      com.google.android.libraries.navigation.internal.tv.ag elevation = com.google.android.libraries.navigation.internal.jl.a.a;
      bindings[2] = bx.a(com.google.android.libraries.navigation.internal.tm.a.ELEVATION, elevation);
      // f() and g() return the shared empty binding l_2.d below API 28, so these slots are never
      // null and the array length stays nine on every version.
      bindings[3] = f();
      bindings[4] = g();
      Boolean clickable = Boolean.TRUE;
      bindings[5] = bx.a(com.google.android.libraries.navigation.internal.tm.a.CLICKABLE, clickable);
      Boolean clipToPadding = Boolean.FALSE;
      bindings[6] = bx.a(com.google.android.libraries.navigation.internal.tm.a.CLIP_TO_PADDING, clipToPadding);
      Boolean clipChildren = Boolean.FALSE;
      bindings[7] = bx.a(com.google.android.libraries.navigation.internal.tm.a.CLIP_CHILDREN, clipChildren);
      // The gravity and at.g_2.j() bindings are wrapped by j_2.d into the single entry in slot 8,
      // not listed among the card's own properties.
      com.google.android.libraries.navigation.internal.tq.l_2[] childBindings = new com.google.android.libraries.navigation.internal.tq.l_2[2];
      Integer gravity = 17;
      childBindings[0] = bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_GRAVITY, gravity);
      childBindings[1] = com.google.android.libraries.navigation.internal.at.g_2.j();
      bindings[8] = com.google.android.libraries.navigation.internal.tm.j_2.d(childBindings);
      return com.google.android.libraries.navigation.internal.tm.j_2.a(bindings);
   }

   /**
    * Five bindings built with j_2.b. Width, height and source come from the cu values b.a_5,
    * i_2.a_5 and h_2.a, so they are computed from the bound item rather than fixed here; the start
    * margin is a fixed 16.
    */
   static com.google.android.libraries.navigation.internal.tq.i_2 c() {
      com.google.android.libraries.navigation.internal.tq.l_2[] bindings = new com.google.android.libraries.navigation.internal.tq.l_2[5];
      bindings[0] = com.google.android.libraries.navigation.internal.tm.aw.a(bx.a(c.a));
      cu width = b.a_5;
      bindings[1] = bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_WIDTH, width);
      cu height = i_2.a_5;
      bindings[2] = bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_HEIGHT, height);
      com.google.android.libraries.navigation.internal.tv.b marginStart = com.google.android.libraries.navigation.internal.tv.b.a(16.0);
      bindings[3] = bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_MARGIN_START, marginStart);
      cu source = h_2.a;
      bindings[4] = bx.a(com.google.android.libraries.navigation.internal.tm.a.SRC, source);
      return com.google.android.libraries.navigation.internal.tm.j_2.b(bindings);
   }

   // Shadow colors are only applied from API 28 on; older versions get an empty binding.
   public static <T extends ci> com.google.android.libraries.navigation.internal.tq.l_2<T> f() {
      if (Build.VERSION.SDK_INT >= 28) {
         com.google.android.libraries.navigation.internal.bb.b color = com.google.android.libraries.navigation.internal.bb.e_2.a(com.google.android.libraries.navigation.internal.tv.a.a(com.google.android.libraries.navigation.internal.an.a.d),
               com.google.android.libraries.navigation.internal.tv.a.a(com.google.android.libraries.navigation.internal.an.a.F));
         return bx.a(com.google.android.libraries.navigation.internal.tm.a.OUTLINE_AMBIENT_SHADOW_COLOR, color);
      }
      // The double cast through the raw type lets the one shared l_2.d serve any T; it is
      // unchecked and relies on generic erasure.
      return (com.google.android.libraries.navigation.internal.tq.l_2<T>) (com.google.android.libraries.navigation.internal.tq.l_2) com.google.android.libraries.navigation.internal.tq.l_2.d;
   }

   /**
    * Same API 28 gate as f(), for the spot shadow, pairing color d with E where f() pairs it with
    * F.
    */
   public static <T extends ci> com.google.android.libraries.navigation.internal.tq.l_2<T> g() {
      if (Build.VERSION.SDK_INT >= 28) {
         com.google.android.libraries.navigation.internal.bb.b color = com.google.android.libraries.navigation.internal.bb.e_2.a(com.google.android.libraries.navigation.internal.tv.a.a(com.google.android.libraries.navigation.internal.an.a.d),
               com.google.android.libraries.navigation.internal.tv.a.a(com.google.android.libraries.navigation.internal.an.a.E));
         return bx.a(com.google.android.libraries.navigation.internal.tm.a.OUTLINE_SPOT_SHADOW_COLOR, color);
      }
      return (com.google.android.libraries.navigation.internal.tq.l_2<T>) (com.google.android.libraries.navigation.internal.tq.l_2) com.google.android.libraries.navigation.internal.tq.l_2.d;
   }

   /**
    * Text block of at most three lines, truncated at the end and without font padding; the
    * unqualified j_2.a resolves to this package's j_2, not the tm.j_2 factory that builds the
    * view.
    */
   private static com.google.android.libraries.navigation.internal.tq.i_2 k() {
      com.google.android.libraries.navigation.internal.tq.l_2[] bindings = new com.google.android.libraries.navigation.internal.tq.l_2[8];
      Integer height = -2;
      bindings[0] = bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_HEIGHT, height);
      bindings[1] = com.google.android.libraries.navigation.internal.at.g_2.a();
      bindings[2] = com.google.android.libraries.navigation.internal.bb.d.c();
      Integer maxLines = 3;
      bindings[3] = bx.a(com.google.android.libraries.navigation.internal.tm.a.MAX_LINES, maxLines);
      TextUtils.TruncateAt ellipsize = TextUtils.TruncateAt.END;
      bindings[4] = bx.a(com.google.android.libraries.navigation.internal.tm.a.ELLIPSIZE, ellipsize);
      Boolean includeFontPadding = Boolean.FALSE;
      bindings[5] = bx.a(com.google.android.libraries.navigation.internal.tm.a.INCLUDE_FONT_PADDING, includeFontPadding);
      cu text = j_2.a;
      bindings[6] = bx.a(com.google.android.libraries.navigation.internal.tm.a.TEXT, text);
      Integer textAlignment = 5;
      bindings[7] = bx.a(com.google.android.libraries.navigation.internal.tm.a.TEXT_ALIGNMENT, textAlignment);
      return com.google.android.libraries.navigation.internal.tm.j_2.h(bindings);
   }

   /**
    * Single-line text at size 18 with a top margin of 6; its first binding wraps m_2.a through
    * aw.a, as c(), m() and n() do with their own values.
    */
   private static com.google.android.libraries.navigation.internal.tq.i_2 l() {
      com.google.android.libraries.navigation.internal.tq.l_2[] bindings = new com.google.android.libraries.navigation.internal.tq.l_2[10];
      bindings[0] = com.google.android.libraries.navigation.internal.tm.aw.a(bx.a(m_2.a));
      com.google.android.libraries.navigation.internal.tv.b marginTop = com.google.android.libraries.navigation.internal.tv.b.a(6.0);
      bindings[1] = bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_MARGIN_TOP, marginTop);
      bindings[2] = com.google.android.libraries.navigation.internal.bb.d.b();
      bindings[3] = com.google.android.libraries.navigation.internal.at.g_2.b();
      com.google.android.libraries.navigation.internal.tv.b textSize = com.google.android.libraries.navigation.internal.tv.b.b(18.0);
      bindings[4] = bx.a(com.google.android.libraries.navigation.internal.tm.a.TEXT_SIZE, textSize);
      Integer maxLines = 1;
      bindings[5] = bx.a(com.google.android.libraries.navigation.internal.tm.a.MAX_LINES, maxLines);
      TextUtils.TruncateAt ellipsize = TextUtils.TruncateAt.END;
      bindings[6] = bx.a(com.google.android.libraries.navigation.internal.tm.a.ELLIPSIZE, ellipsize);
      Boolean includeFontPadding = Boolean.FALSE;
      bindings[7] = bx.a(com.google.android.libraries.navigation.internal.tm.a.INCLUDE_FONT_PADDING, includeFontPadding);
      cu text = l_2.a;
      bindings[8] = bx.a(com.google.android.libraries.navigation.internal.tm.a.TEXT, text);
      Integer textAlignment = 5;
      bindings[9] = bx.a(com.google.android.libraries.navigation.internal.tm.a.TEXT_ALIGNMENT, textAlignment);
      return com.google.android.libraries.navigation.internal.tm.j_2.h(bindings);
   }

   /**
    * Same shape as l() but allows two lines, and adds the az.d properties MIN_SCALE_X of 0.5 and
    * DESIRED_TEXT_SIZE, set to the same 18 as TEXT_SIZE.
    */
   private static com.google.android.libraries.navigation.internal.tq.i_2 m() {
      com.google.android.libraries.navigation.internal.tq.l_2[] bindings = new com.google.android.libraries.navigation.internal.tq.l_2[12];
      bindings[0] = com.google.android.libraries.navigation.internal.tm.aw.a(bx.a(o_2.a));
      com.google.android.libraries.navigation.internal.tv.b marginTop = com.google.android.libraries.navigation.internal.tv.b.a(6.0);
      bindings[1] = bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_MARGIN_TOP, marginTop);
      bindings[2] = com.google.android.libraries.navigation.internal.bb.d.b();
      bindings[3] = com.google.android.libraries.navigation.internal.at.g_2.b();
      Float minScaleX = 0.5F;
      bindings[4] = bx.a(com.google.android.libraries.navigation.internal.az.d.MIN_SCALE_X, minScaleX);
      com.google.android.libraries.navigation.internal.tv.b desiredTextSize = com.google.android.libraries.navigation.internal.tv.b.b(18.0);
      bindings[5] = bx.a(com.google.android.libraries.navigation.internal.az.d.DESIRED_TEXT_SIZE, desiredTextSize);
      com.google.android.libraries.navigation.internal.tv.b textSize = com.google.android.libraries.navigation.internal.tv.b.b(18.0);
      bindings[6] = bx.a(com.google.android.libraries.navigation.internal.tm.a.TEXT_SIZE, textSize);
      Integer maxLines = 2;
      bindings[7] = bx.a(com.google.android.libraries.navigation.internal.tm.a.MAX_LINES, maxLines);
      TextUtils.TruncateAt ellipsize = TextUtils.TruncateAt.END;
      bindings[8] = bx.a(com.google.android.libraries.navigation.internal.tm.a.ELLIPSIZE, ellipsize);
      Boolean includeFontPadding = Boolean.FALSE;
      bindings[9] = bx.a(com.google.android.libraries.navigation.internal.tm.a.INCLUDE_FONT_PADDING, includeFontPadding);
      cu text = n_2.a;
      bindings[10] = bx.a(com.google.android.libraries.navigation.internal.tm.a.TEXT, text);
      Integer textAlignment = 5;
      bindings[11] = bx.a(com.google.android.libraries.navigation.internal.tm.a.TEXT_ALIGNMENT, textAlignment);
      return com.google.android.libraries.navigation.internal.tm.j_2.h(bindings);
   }

   /**
    * An instance method because c(1) is an inherited instance method; it builds the adapter for
    * item type 1, the badge branch of a(int, T, builder).
    */
   private final com.google.android.libraries.navigation.internal.tq.i_2<T> n() {
      com.google.android.libraries.navigation.internal.tq.l_2[] bindings = new com.google.android.libraries.navigation.internal.tq.l_2[3];
      Integer orientation = 1;
      bindings[0] = bx.a(com.google.android.libraries.navigation.internal.tm.a.ORIENTATION, orientation);
      bindings[1] = com.google.android.libraries.navigation.internal.tm.aw.a(bx.a(e_2.a));
      com.google.android.libraries.navigation.internal.tm.bp<T, com.google.android.libraries.navigation.internal.tm.bh.a> adapter = c(1);
      bindings[2] = bx.a(com.google.android.libraries.navigation.internal.tm.a.LIST_ADAPTER, adapter);
      return com.google.android.libraries.navigation.internal.tm.j_2.c(bindings);
   }

   /**
    * Stacks the sections k(), l(), m() and n() as children. Before insertion, m()'s binding is
    * extended with one more binding, j_2.c(k_2.a).
    */
   final com.google.android.libraries.navigation.internal.tq.i_2<T> d() {
      com.google.android.libraries.navigation.internal.tq.l_2[] bindings = new com.google.android.libraries.navigation.internal.tq.l_2[7];
      Integer height = -2;
      bindings[0] = bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_HEIGHT, height);
      com.google.android.libraries.navigation.internal.tv.b marginEnd = com.google.android.libraries.navigation.internal.tv.b.a(16.0);
      bindings[1] = bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_MARGIN_END, marginEnd);
      Integer orientation = 1;
      bindings[2] = bx.a(com.google.android.libraries.navigation.internal.tm.a.ORIENTATION, orientation);
      bindings[3] = k();
      bindings[4] = l();
      bindings[5] = (com.google.android.libraries.navigation.internal.tq.i_2) m()
            .a(new com.google.android.libraries.navigation.internal.tq.l_2[]{com.google.android.libraries.navigation.internal.tm.j_2.c(k_2.a)});
      bindings[6] = n();
      return com.google.android.libraries.navigation.internal.tm.j_2.c(bindings);
   }

   /**
    * c(0) supplies the adapter for item type 0, the entries branch of a(int, T, builder).
    */
   final com.google.android.libraries.navigation.internal.tq.i_2<T> e() {
      com.google.android.libraries.navigation.internal.tq.l_2[] bindings = new com.google.android.libraries.navigation.internal.tq.l_2[3];
      Boolean clipChildren = Boolean.FALSE;
      bindings[0] = bx.a(com.google.android.libraries.navigation.internal.tm.a.CLIP_CHILDREN, clipChildren);
      Integer orientation = 0;
      bindings[1] = bx.a(com.google.android.libraries.navigation.internal.tm.a.ORIENTATION, orientation);
      com.google.android.libraries.navigation.internal.tm.bp<T, com.google.android.libraries.navigation.internal.tm.bh.a> adapter = c(0);
      bindings[2] = bx.a(com.google.android.libraries.navigation.internal.tm.a.LIST_ADAPTER, adapter);
      return com.google.android.libraries.navigation.internal.tm.j_2.c(bindings);
   }

   /**
    * Adds one item per badge in model.m(), in list order, each with a fresh q instance; an empty
    * badge list adds no items.
    */
   private static void a(com.google.android.libraries.navigation.internal.jr.b model,
         com.google.android.libraries.navigation.internal.tm.bh.a builder) {
      for (com.google.android.libraries.navigation.internal.be.c badge : model.m()) {
         builder.a(new q(), badge);
      }
   }

   /**
    * Uses r for both color arguments of dl.a.a, with a zero dimension, jl.a.c and fixed flags; ad
    * builds an item background the same way from the item's own color.
    */
   public static com.google.android.libraries.navigation.internal.tv.z a(com.google.android.libraries.navigation.internal.tv.r r) {
      return com.google.android.libraries.navigation.internal.dl.a.a(r, r,
            com.google.android.libraries.navigation.internal.tv.b.a(0.0),
            com.google.android.libraries.navigation.internal.jl.a.c, true, true, false, false);
   }

   /**
    * Only the jr.b cast is checked at runtime, since T is erased; an item of any other type throws
    * ClassCastException here, before any routing.
    */
   @Override
   protected final void a(int i, ci ci, Context context, com.google.android.libraries.navigation.internal.tm.bh.a builder) {
      a(i, (T) (com.google.android.libraries.navigation.internal.jr.b) ci, builder);
   }

   /**
    * False when model.s() is null, otherwise the entry's n(); the returned Boolean is never null.
    */
   static final Boolean a(com.google.android.libraries.navigation.internal.jr.b model) {
      com.google.android.libraries.navigation.internal.jr.d entry = model.s();
      return entry != null && entry.n();
   }

   /**
    * Returns e when model.o() is true and d_4 otherwise; d(model) makes the same choice.
    */
   static final Object c(com.google.android.libraries.navigation.internal.jr.b model) {
      if (model.o()) {
         return e;
      }
      return d_4;
   }

   static final Object d(com.google.android.libraries.navigation.internal.jr.b model) {
      if (model.o()) {
         return e;
      }
      return d_4;
   }

   /**
    * The extra ag.a(builder, model) item goes first, and only when there are fewer than two
    * entries and D() is false. With D() false, 0 entries give 1 item, 1 entry gives 2 and 3
    * entries give 3. With D() true, 1 entry gives just 1.
    */
   private static void b(com.google.android.libraries.navigation.internal.jr.b model,
         com.google.android.libraries.navigation.internal.tm.bh.a builder) {
      if (model.r().size() < 2 && !model.D()) {
         ag.a(builder, model);
      }
      for (com.google.android.libraries.navigation.internal.jr.d entry : model.r()) {
         ag.a(entry, builder);
      }
   }

   /**
    * && binds tighter than ||, so the result is q() || (info != null && info.e()). A true q()
    * gives true whatever the entry; otherwise a null s() or a null o() yields false.
    */
   static final Boolean b(com.google.android.libraries.navigation.internal.jr.b model) {
      com.google.android.libraries.navigation.internal.jr.d entry = model.s();
      com.google.android.libraries.navigation.internal.jr.c info;
      if (entry != null) {
         info = entry.o();
      } else {
         info = null;
      }
      return model.q() || info != null && info.e();
   }

   static final void h() {}
}
