/*
 * Declares the bound layout for a ja.c view model. a() assembles nine root bindings: size, centred
 * gravity, a click action, a switch between two animation states, and three child groups (an icon,
 * an overlay image and a nested wt.a view). Model state reaches the layout only through the
 * singleton functions in this package. Each of them either reads one accessor or calls one of the
 * static helpers a, b and c here. The fields are fixed at construction and read on every call to
 * a().
 */
package com.google.android.libraries.navigation.internal.ix;

import com.google.android.libraries.navigation.internal.binding2.aw;
import com.google.android.libraries.navigation.internal.binding2.bx;
import com.google.android.libraries.navigation.internal.binding2.cu;

public final class b
    extends com.google.android.libraries.navigation.internal.tm.bh<com.google.android.libraries.navigation.internal.ja.c> {
  /**
   * Base dimension built from 64.0. It is reused for the root size, the default icon size, the
   * overlay's scaled size, and the final group's fallback and scaled sizes.
   */
  private final com.google.android.libraries.navigation.internal.tv.ag a_6;
  /**
   * Factor passed with a_6 to tv.e_2.a for the nested wt.a view; it is fixed at 1.5 whatever the
   * caller passes.
   */
  private final float b_4;
  /**
   * Chooses the overlay drawable in a(); it is always false, so p.d.B is the drawable bound.
   */
  private final boolean c_3;

  // Only the size argument is used; the scale and the flag always take fixed values.
  private b(
      com.google.android.libraries.navigation.internal.tv.ag theme,
      float scale,
      boolean darkTheme) {
    this.a_6 = theme;
    b_4 = 1.5F;
    c_3 = false;
  }

  /**
   * Reached through h_2, which the on-state animation holds in its d slot; it forwards to the
   * model's h().
   */
  static final void b(com.google.android.libraries.navigation.internal.ja.c viewModel) {
    viewModel.h();
  }

  /**
   * Reached through d.a for the binding in slot 4. It returns TRUE when either e() or f() holds,
   * so e() false with f() true still yields TRUE.
   */
  static final Boolean c(com.google.android.libraries.navigation.internal.ja.c viewModel) {
    return viewModel.e() || viewModel.f();
  }

  /**
   * Builds a fresh binding tree on every call; the nine slots are passed to tm.j_2.a in array
   * order.
   */
  @Override
  protected final com.google.android.libraries.navigation.internal.tq.i_2<com.google.android.libraries.navigation.internal.ja.c> a() {
    com.google.android.libraries.navigation.internal.tq.l_2[] bindings = new com.google.android.libraries.navigation.internal.tq.l_2[9];
    bindings[0] = com.google.android.libraries.navigation.internal.tm.j_2.a(a_6);
    // 17 is the value of Gravity.CENTER.
    Integer centerGravity = 17;
    bindings[1] = bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_GRAVITY, centerGravity);
    Boolean clickable = Boolean.TRUE;
    bindings[2] = bx.a(com.google.android.libraries.navigation.internal.tm.a.CLICKABLE, clickable);
    cu onClick = com.google.android.libraries.navigation.internal.tm.j_2.a(com.google.android.libraries.navigation.internal.ix.a.a);
    bindings[3] = bx.a(com.google.android.libraries.navigation.internal.tm.a.ON_CLICK, onClick);
    bindings[4] = com.google.android.libraries.navigation.internal.tm.j_2.d(d.a);

    // Picks one of two animations depending on the view model's e() state.
    cu animationCondition = e_2.a;
    // Both animations share the f flag and one duration. They differ only in 1.0 versus 0.0 for b
    // and c, and in which callback slot is set: d here, e for the off state.
    com.google.android.libraries.navigation.internal.tm.z onAnimation = new com.google.android.libraries.navigation.internal.tm.z();
    onAnimation.c = onAnimation.b = 1.0F;
    onAnimation.f = true;
    // The chained assignment stores 500 in onAnimation.a and also keeps it in durationMillis,
    // which the off animation copies, so changing 500 here changes both.
    Integer durationMillis = onAnimation.a = 500;
    onAnimation.d = h_2.a;
    com.google.android.libraries.navigation.internal.tq.z onAnimationBinding =
        bx.a(com.google.android.libraries.navigation.internal.tm.a.ANIMATE, onAnimation);
    // Off state: its callback g_2 ends in the model's g().
    com.google.android.libraries.navigation.internal.tm.z offAnimation = new com.google.android.libraries.navigation.internal.tm.z();
    offAnimation.c = offAnimation.b = 0.0F;
    offAnimation.f = true;
    offAnimation.a = durationMillis;
    offAnimation.e = g_2.a;
    bindings[5] = bx.a(animationCondition, onAnimationBinding,
        bx.a(com.google.android.libraries.navigation.internal.tm.a.ANIMATE, offAnimation));

    // Icon group of four bindings: an aw.b binding, a size-and-source choice driven by i_2 (the
    // model's l()), centre gravity, and a SRC of p.d.l.
    com.google.android.libraries.navigation.internal.tq.l_2[] iconBindings = new com.google.android.libraries.navigation.internal.tq.l_2[4];
    iconBindings[0] = aw.b(j_2.a);
    cu largeIconCondition = i_2.a;
    // The two branches of the l() choice are 56.0 with p.d.m, or a_6 with p.d.l.
    com.google.android.libraries.navigation.internal.tq.l_2[] largeIconBindings = new com.google.android.libraries.navigation.internal.tq.l_2[2];
    largeIconBindings[0] = com.google.android.libraries.navigation.internal.tm.j_2.a(com.google.android.libraries.navigation.internal.tv.b.a(56.0));
    Integer largeIconSrc = com.google.android.libraries.navigation.internal.p.d.m;
    largeIconBindings[1] = bx.a(com.google.android.libraries.navigation.internal.tm.a.SRC, largeIconSrc);
    com.google.android.libraries.navigation.internal.tq.m_2 largeIconGroup =
        com.google.android.libraries.navigation.internal.tq.m_2.a(largeIconBindings);
    com.google.android.libraries.navigation.internal.tq.l_2[] defaultIconBindings = new com.google.android.libraries.navigation.internal.tq.l_2[2];
    defaultIconBindings[0] = com.google.android.libraries.navigation.internal.tm.j_2.a(a_6);
    Integer defaultIconSrc = com.google.android.libraries.navigation.internal.p.d.l;
    defaultIconBindings[1] = bx.a(com.google.android.libraries.navigation.internal.tm.a.SRC, defaultIconSrc);
    iconBindings[1] = bx.a(largeIconCondition, largeIconGroup,
        com.google.android.libraries.navigation.internal.tq.m_2.a(defaultIconBindings));
    iconBindings[2] = bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_GRAVITY, centerGravity);
    Integer iconSrc = com.google.android.libraries.navigation.internal.p.d.l;
    iconBindings[3] = bx.a(com.google.android.libraries.navigation.internal.tm.a.SRC, iconSrc);
    bindings[6] = com.google.android.libraries.navigation.internal.tm.j_2.b(iconBindings);

    // Overlay group: l_2.a chooses between a 48.0 dimension and a_6 passed with 0.875 to tv.e_2.a,
    // followed by centre gravity and the drawable chosen by c_3.
    com.google.android.libraries.navigation.internal.tq.l_2[] overlayBindings = new com.google.android.libraries.navigation.internal.tq.l_2[3];
    overlayBindings[0] = bx.a(l_2.a,
        com.google.android.libraries.navigation.internal.tm.j_2.a(com.google.android.libraries.navigation.internal.tv.b.a(48.0)),
        com.google.android.libraries.navigation.internal.tm.j_2.a(com.google.android.libraries.navigation.internal.tv.e_2.a(a_6,
            Float.valueOf(0.875F))));
    overlayBindings[1] = bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_GRAVITY, centerGravity);
    com.google.android.libraries.navigation.internal.tv.z overlaySrc = c_3
        ? com.google.android.libraries.navigation.internal.tv.a.c(com.google.android.libraries.navigation.internal.p.d.a)
        : com.google.android.libraries.navigation.internal.tv.a.c(com.google.android.libraries.navigation.internal.p.d.B);
    overlayBindings[2] = bx.a(com.google.android.libraries.navigation.internal.tm.a.SRC, overlaySrc);
    bindings[7] = com.google.android.libraries.navigation.internal.tm.j_2.b(overlayBindings);

    // Final group, built inline. k_2.a chooses a 56.0 dimension or a_6, then centre gravity is
    // set. A tq.g_2 entry then pairs wt.a.class with centred gravity and with a_6 passed with b_4
    // to tv.e_2.a. It also carries three view bindings fed by n_2, by c (the model's k()) and by
    // f_2 (the model's d()).
    bindings[8] = com.google.android.libraries.navigation.internal.tm.j_2.a(new com.google.android.libraries.navigation.internal.tq.l_2[]{
        bx.a(k_2.a,
            com.google.android.libraries.navigation.internal.tm.j_2.a(com.google.android.libraries.navigation.internal.tv.b.a(56.0)),
            com.google.android.libraries.navigation.internal.tm.j_2.a(a_6)),
        bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_GRAVITY, centerGravity),
        new com.google.android.libraries.navigation.internal.tq.g_2(com.google.android.libraries.navigation.internal.wt.a.class,
            bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_GRAVITY, centerGravity),
            com.google.android.libraries.navigation.internal.tm.j_2.a(com.google.android.libraries.navigation.internal.tv.e_2.a(a_6,
                Float.valueOf(b_4))),
            com.google.android.apps.gmm.navigation.ui.common.views.a.e(n_2.a),
            com.google.android.apps.gmm.navigation.ui.common.views.a.h(c.a),
            com.google.android.apps.gmm.navigation.ui.common.views.a.a(f_2.a))});
    return com.google.android.libraries.navigation.internal.tm.j_2.a(bindings);
  }

  /**
   * Public entry point that builds the base dimension from 64.0. The private constructor ignores
   * the 1.5 and false arguments and sets those same values itself.
   */
  public b() {
    this(com.google.android.libraries.navigation.internal.tv.b.a(64.0),
    1.5F,
    false);
  }

  /**
   * Reached through g_2, the callback on the off-state animation; it forwards to the model's g().
   */
  static final void a(com.google.android.libraries.navigation.internal.ja.c viewModel) {
    viewModel.g();
  }
}
