/*
 * Describes a card for a pk.b model as a tree of attribute bindings, and fills the card's list
 * with rows chosen from the model's flags. The tree built by a() depends only on the instance's
 * payload, which decides whether the c.a binding is added. Per-model values come in through the
 * singletons c and d and the list adapter. Row selection starts at the override near the end,
 * which hands off to the private static a(model, items). The public static styles, the two boolean
 * bindings and the static row builders need no instance state.
 */
package com.google.android.libraries.navigation.internal.pj;

import android.content.Context;

import com.google.android.libraries.navigation.internal.binding2.bh;
import com.google.android.libraries.navigation.internal.binding2.bp;
import com.google.android.libraries.navigation.internal.binding2.bx;
import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.binding2.ct;
import com.google.android.libraries.navigation.internal.binding2.cu;

public final class b extends bh {
  /**
   * Yields TRUE exactly when the model's v() is pk.a.a, because f_2 calls b(model); b_4 below is
   * its complement.
   */
  public static final bp<com.google.android.libraries.navigation.internal.pk.b, Boolean> a_6 = f_2.a;
  /**
   * Complement of a_6: e_2 calls a(model), which is TRUE whenever v() is anything but pk.a.a,
   * including null.
   */
  public static final bp<com.google.android.libraries.navigation.internal.pk.b, Boolean> b_4 = e_2.a;
  /**
   * Public text style: the shared base from at.g_2.e(), color from at.a.e() and size 16. Every
   * text size here is built with tv.b.b, while layout dimensions use tv.b.a.
   */
  public static final com.google.android.libraries.navigation.internal.tq.m_2<com.google.android.libraries.navigation.internal.pk.b> c_3 =
      com.google.android.libraries.navigation.internal.tq.m_2.a(new com.google.android.libraries.navigation.internal.tq.l_2[] {
          com.google.android.libraries.navigation.internal.at.g_2.e(),
          bx.a(com.google.android.libraries.navigation.internal.tm.a.TEXT_COLOR,
              com.google.android.libraries.navigation.internal.at.a.e()),
          bx.a(com.google.android.libraries.navigation.internal.tm.a.TEXT_SIZE,
              com.google.android.libraries.navigation.internal.tv.b.b(16.0))});
  /**
   * Private 12-size variant with color at.a.d(). In this class it is applied only to the label
   * text of the row built by the static a(cu, int).
   */
  private static final com.google.android.libraries.navigation.internal.tq.m_2<com.google.android.libraries.navigation.internal.pk.b> h =
      com.google.android.libraries.navigation.internal.tq.m_2.a(new com.google.android.libraries.navigation.internal.tq.l_2[] {
          com.google.android.libraries.navigation.internal.at.g_2.e(),
          bx.a(com.google.android.libraries.navigation.internal.tm.a.TEXT_COLOR,
              com.google.android.libraries.navigation.internal.at.a.d()),
          bx.a(com.google.android.libraries.navigation.internal.tm.a.TEXT_SIZE,
              com.google.android.libraries.navigation.internal.tv.b.b(12.0))});
  /**
   * Style with no color entry, only typeface at.g_2.a_5 and size 12; e below differs only in using
   * typeface at.g_2.c_3.
   */
  public static final com.google.android.libraries.navigation.internal.tq.m_2<com.google.android.libraries.navigation.internal.pk.b> d_4 =
      com.google.android.libraries.navigation.internal.tq.m_2.a(new com.google.android.libraries.navigation.internal.tq.l_2[] {
          bx.a(com.google.android.libraries.navigation.internal.tm.a.TEXT_TYPEFACE,
              com.google.android.libraries.navigation.internal.at.g_2.a_5),
          bx.a(com.google.android.libraries.navigation.internal.tm.a.TEXT_SIZE,
              com.google.android.libraries.navigation.internal.tv.b.b(12.0))});
  public static final com.google.android.libraries.navigation.internal.tq.m_2<com.google.android.libraries.navigation.internal.pk.b> e =
      com.google.android.libraries.navigation.internal.tq.m_2.a(new com.google.android.libraries.navigation.internal.tq.l_2[] {
          bx.a(com.google.android.libraries.navigation.internal.tm.a.TEXT_TYPEFACE,
              com.google.android.libraries.navigation.internal.at.g_2.c_3),
          bx.a(com.google.android.libraries.navigation.internal.tm.a.TEXT_SIZE,
              com.google.android.libraries.navigation.internal.tv.b.b(12.0))});
  /**
   * Built through tm.j_2.i rather than m_2.a like the styles above: height 0 and width 56, both
   * made with tv.b.a.
   */
  public static final com.google.android.libraries.navigation.internal.tq.i_2<com.google.android.libraries.navigation.internal.pk.b> f =
      com.google.android.libraries.navigation.internal.tm.j_2.i(new com.google.android.libraries.navigation.internal.tq.l_2[] {
          bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_HEIGHT,
              com.google.android.libraries.navigation.internal.tv.b.a(0.0)),
          bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_WIDTH,
              com.google.android.libraries.navigation.internal.tv.b.a(56.0))});
  public static final com.google.android.libraries.navigation.internal.tv.b g =
      com.google.android.libraries.navigation.internal.tv.b.a(82.0);

  // When null, the layout does not add the extra binding built from it.
  private final com.google.android.libraries.navigation.internal.aal.af i;

  /**
   * The argument is stored in field i.
   */
  public b(com.google.android.libraries.navigation.internal.aal.af payload) {
    // The superclass gets a one-element array holding the payload.
    super(new Object[] {payload});
    this.i = payload;
  }

  /**
   * Compares v() by reference against pk.a.a, so a null v() gives FALSE, while a null model
   * throws. Backs a_6 through f_2.
   */
  static final Boolean b(com.google.android.libraries.navigation.internal.pk.b model) {
    return model.v() == com.google.android.libraries.navigation.internal.pk.a.a;
  }

  /**
   * Builds an outer container with 8 padding on every side. It holds a card with its look, focus
   * and click attributes, the optional payload entry, and a vertical container whose list adapter
   * is c(0). The method takes no model, so every model shares the same tree; per-model data
   * reaches it only through the bindings it names.
   */
  @Override
  protected final com.google.android.libraries.navigation.internal.tq.i_2<com.google.android.libraries.navigation.internal.pk.b> a() {
    com.google.android.libraries.navigation.internal.tv.b padding = com.google.android.libraries.navigation.internal.tv.b.a(8.0);
    // These raw values match Android's layout constants: -1 and -2 are the match-parent and
    // wrap-content sizes, 80 is bottom gravity and 1 is vertical orientation.
    Integer matchParent = -1;
    Integer bottomGravity = 80;
    Integer wrapContent = -2;
    Boolean useCompatPadding = Boolean.TRUE;
    Boolean focusable = Boolean.TRUE;
    Integer vertical = 1;
    // When i is null, the conditional below picks l_2.d and c.a is not bound.
    com.google.android.libraries.navigation.internal.aal.af payload = i;
    // The click entry wraps d.a, which reads model.N(); the payload entry uses c.a, which reads
    // model.P(); CLICKABLE is bound to pj.a.a.
    return com.google.android.libraries.navigation.internal.tm.j_2.a(new com.google.android.libraries.navigation.internal.tq.l_2[] {
        com.google.android.libraries.navigation.internal.tm.j_2.a(padding, padding, padding, padding),
        bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_WIDTH, matchParent),
        com.google.android.libraries.navigation.internal.ts.f_2.a(new com.google.android.libraries.navigation.internal.tq.l_2[] {
            bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_GRAVITY, bottomGravity),
            bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_WIDTH, matchParent),
            bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_HEIGHT, wrapContent),
            bx.a(com.google.android.libraries.navigation.internal.ts.a.CARD_BACKGROUND_COLOR,
                com.google.android.libraries.navigation.internal.at.a.a()),
            bx.a(com.google.android.libraries.navigation.internal.ts.a.CARD_CORNER_RADIUS,
                com.google.android.libraries.navigation.internal.tv.b.a(2.0)),
            bx.a(com.google.android.libraries.navigation.internal.ts.a.USE_COMPAT_PADDING, useCompatPadding),
            bx.a(com.google.android.libraries.navigation.internal.tm.a.FOCUSABLE, focusable),
            bx.a(com.google.android.libraries.navigation.internal.tm.a.CLICKABLE,
                com.google.android.libraries.navigation.internal.pj.a.a),
            bx.a(com.google.android.libraries.navigation.internal.tm.a.ON_CLICK,
                com.google.android.libraries.navigation.internal.tm.j_2.a(d.a)),
            payload == null
                ? com.google.android.libraries.navigation.internal.tq.l_2.d
                : com.google.android.libraries.navigation.internal.az.b.a(c.a, ct.a(payload)),
            com.google.android.libraries.navigation.internal.tm.j_2.c(new com.google.android.libraries.navigation.internal.tq.l_2[] {
                bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_HEIGHT, wrapContent),
                bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_WIDTH, matchParent),
                bx.a(com.google.android.libraries.navigation.internal.tm.a.ORIENTATION, vertical),
                bx.a(com.google.android.libraries.navigation.internal.tm.a.LIST_ADAPTER, c(0))})})});
  }

  // Adds the list rows that apply to the model.
  private static void a(com.google.android.libraries.navigation.internal.pk.b model, bh.a items) {
    // Row ad is added for every model and always comes first. When v() is pk.a.a the method
    // returns here, so the list holds that one row.
    items.a(new ad(), model);
    if (model.v() == com.google.android.libraries.navigation.internal.pk.a.a) {
      return;
    }
    // Tracks whether any optional row below was added. The ad row does not count, so the fallback
    // at the end depends only on these checks.
    boolean hasRows = false;
    if (!model.g() && model.e()) {
      items.a(new m_2(), model);
      hasRows = true;
    }
    if (model.r()) {
      items.a(new g_2(), model);
      hasRows = true;
    }
    if (model.m()) {
      items.a(new r(), model);
      hasRows = true;
    }
    // Rows r and s never appear together: s needs m() to be false, which is exactly when r was
    // skipped.
    if (!model.m() && model.k()) {
      items.a(new s(), model);
      hasRows = true;
    }
    // This branch adds two entries: ag.a bound to ci.u_2 instead of the model, then aq when y() is
    // true or av otherwise.
    if (model.x()) {
      items.a(new com.google.android.libraries.navigation.internal.ag.a(), ci.u_2);
      if (model.y()) {
        items.a(new aq(), model);
      } else {
        items.a(new av(), model);
      }
      hasRows = true;
    }
    if (model.C()) {
      items.a(new w(), model);
      hasRows = true;
    }
    // The fallback h_2, bound to ci.u_2, is added only when no optional row was added and v() is
    // pk.a.b. Example: with v() of pk.a.b and g, e, r, m, k, x and C all false, the list gets ad
    // then h_2. With the same flags and any v() other than pk.a.a or pk.a.b, ad stays alone.
    if (!hasRows && model.v() == com.google.android.libraries.navigation.internal.pk.a.b) {
      items.a(new h_2(), ci.u_2);
    }
  }

  /**
   * Builds a horizontal three-slot row that fills its parent. Start and end wrap their content,
   * and end has a minimum width of 16. Middle gets width 0 with weight 1.0, the only weight in the
   * row, so it takes whatever width the other two leave. Example: in a row 360 wide with start 40
   * and end 24, middle gets 296.
   */
  static <T extends ci> com.google.android.libraries.navigation.internal.tq.i_2<T> a(
      com.google.android.libraries.navigation.internal.tq.i_2<T> start,
      com.google.android.libraries.navigation.internal.tq.i_2<T> middle,
      com.google.android.libraries.navigation.internal.tq.i_2<T> end) {
    Integer matchParent = -1;
    Integer horizontal = 0;
    Integer wrapContent = -2;
    Float weight = 1.0F;
    return com.google.android.libraries.navigation.internal.tm.j_2.c(new com.google.android.libraries.navigation.internal.tq.l_2[] {
        bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_HEIGHT, matchParent),
        bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_WIDTH, matchParent),
        bx.a(com.google.android.libraries.navigation.internal.tm.a.ORIENTATION, horizontal),
        com.google.android.libraries.navigation.internal.tm.j_2.a(new com.google.android.libraries.navigation.internal.tq.l_2[] {
            bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_HEIGHT, matchParent),
            bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_WIDTH, wrapContent),
            start}),
        com.google.android.libraries.navigation.internal.tm.j_2.a(new com.google.android.libraries.navigation.internal.tq.l_2[] {
            bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_HEIGHT, matchParent),
            bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_WIDTH,
                com.google.android.libraries.navigation.internal.tv.b.a(0.0)),
            bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_WEIGHT, weight),
            middle}),
        com.google.android.libraries.navigation.internal.tm.j_2.a(new com.google.android.libraries.navigation.internal.tq.l_2[] {
            bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_HEIGHT, matchParent),
            bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_WIDTH, wrapContent),
            bx.a(com.google.android.libraries.navigation.internal.tm.a.MIN_WIDTH,
                com.google.android.libraries.navigation.internal.tv.b.a(16.0)),
            end})});
  }

  /**
   * Builds a horizontal row at least 48 tall that shares its parent's width by weight 1.0. It
   * holds a 24-by-24 image whose source comes from icon for each model, then the label text,
   * centered vertically, padded 8 at start and 12 at end, styled by h and set to all caps. The
   * label is only boxed and bound as TEXT, so icon is the only value that changes per model.
   */
  static com.google.android.libraries.navigation.internal.tq.i_2<com.google.android.libraries.navigation.internal.pk.b> a(
      cu<com.google.android.libraries.navigation.internal.pk.b, com.google.android.libraries.navigation.internal.tv.z> icon,
      int label) {
    Integer horizontal = 0;
    Float weight = 1.0F;
    Integer centerVertical = 16;
    Integer wrapContent = -2;
    Boolean allCaps = Boolean.TRUE;
    Integer text = label;
    return com.google.android.libraries.navigation.internal.tm.j_2.c(new com.google.android.libraries.navigation.internal.tq.l_2[] {
        bx.a(com.google.android.libraries.navigation.internal.tm.a.ORIENTATION, horizontal),
        bx.a(com.google.android.libraries.navigation.internal.tm.a.MIN_HEIGHT,
            com.google.android.libraries.navigation.internal.tv.b.a(48.0)),
        bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_WIDTH,
            com.google.android.libraries.navigation.internal.tv.b.a(0.0)),
        bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_WEIGHT, weight),
        bx.a(com.google.android.libraries.navigation.internal.tm.a.GRAVITY, centerVertical),
        com.google.android.libraries.navigation.internal.tm.j_2.b(new com.google.android.libraries.navigation.internal.tq.l_2[] {
            bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_WIDTH,
                com.google.android.libraries.navigation.internal.tv.b.a(24.0)),
            bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_HEIGHT,
                com.google.android.libraries.navigation.internal.tv.b.a(24.0)),
            bx.a(com.google.android.libraries.navigation.internal.tm.a.SRC, icon)}),
        com.google.android.libraries.navigation.internal.tm.j_2.h(new com.google.android.libraries.navigation.internal.tq.l_2[] {
            bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_WIDTH, wrapContent),
            bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_HEIGHT, wrapContent),
            bx.a(com.google.android.libraries.navigation.internal.tm.a.GRAVITY, centerVertical),
            bx.a(com.google.android.libraries.navigation.internal.tm.a.PADDING_START,
                com.google.android.libraries.navigation.internal.tv.b.a(8.0)),
            bx.a(com.google.android.libraries.navigation.internal.tm.a.PADDING_END,
                com.google.android.libraries.navigation.internal.tv.b.a(12.0)),
            h,
            bx.a(com.google.android.libraries.navigation.internal.tm.a.ALL_CAPS, allCaps),
            bx.a(com.google.android.libraries.navigation.internal.tm.a.TEXT, text)})});
  }

  /**
   * Ignores position and context and passes the model to the static a. The cast throws
   * ClassCastException if the model is not a pk.b.
   */
  @Override
  protected final void a(int position, ci model, Context context, bh.a items) {
    a((com.google.android.libraries.navigation.internal.pk.b) model, items);
  }

  /**
   * Complement of b(model), backing b_4 through e_2; it returns TRUE when v() is null.
   */
  static final Boolean a(com.google.android.libraries.navigation.internal.pk.b model) {
    return model.v() != com.google.android.libraries.navigation.internal.pk.a.a;
  }
}
