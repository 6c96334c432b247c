/*
 * Builds a declarative binding tree for a header screen from a model of type jn.e_2. a() fills a
 * fixed array of fourteen bindings and hands it to j_2.a; some are attribute bindings for the root
 * container and the rest are nested elements. The nested elements are a tinted, clickable
 * full-screen scrim, a swipeable pager, a text row with a divider, two side cards wrapped by
 * b(...), two side buttons, and a final block from d() whose top margin comes from a nested choice
 * made in b(). Several sizes depend on the predicate m applied to model and context, which picks
 * between paired dimensions resolved per context. The package-level static methods read flags of
 * the model and return Booleans, colors, dimensions or visibility codes, and the static fields are
 * final constants assigned once at class initialization.
 */
package com.google.android.libraries.navigation.internal.ji;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;

import com.google.android.apps.gmm.base.views.viewpager.ArrowViewPager;
import com.google.android.apps.gmm.navigation.ui.guidednav.views.SwipeableHeaderView;
import com.google.android.libraries.navigation.internal.binding2.bx;
import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.binding2.w;
import com.google.android.libraries.navigation.internal.drawables2.r;

/**
 * Layout of the guided navigation header: a scrim, the swipeable arrow pager with the step cards
 * and the side buttons next to it.
 */
public final class k_2
    extends com.google.android.libraries.navigation.internal.tm.bh<com.google.android.libraries.navigation.internal.jn.e_2> {

  /**
   * Base value of 32 from tv.b.a. The fields f and g pair it with az.a_6 and az.c, so changing it
   * moves two of the six possible top margins chosen in b().
   */
  private static final com.google.android.libraries.navigation.internal.tv.ag a_6 =
      com.google.android.libraries.navigation.internal.tv.b.a(32.0);

  /**
   * Pairs az.a_6 with a value of 8 through the array form of e_2.a. It is the first alternative of
   * the gap pair in b(), and c below is the same construction over az.c, so the two should be kept
   * parallel.
   */
  private static final com.google.android.libraries.navigation.internal.tv.ag b_4 =
      com.google.android.libraries.navigation.internal.tv.e_2.a(
          new com.google.android.libraries.navigation.internal.tv.ag[] {
            az.a_6, com.google.android.libraries.navigation.internal.tv.b.a(8.0)
          });

  /**
   * Counterpart of b_4 built on az.c instead of az.a_6. It is the second alternative of the gap
   * pair in b().
   */
  private static final com.google.android.libraries.navigation.internal.tv.ag c =
      com.google.android.libraries.navigation.internal.tv.e_2.a(
          new com.google.android.libraries.navigation.internal.tv.ag[] {
            az.c, com.google.android.libraries.navigation.internal.tv.b.a(8.0)
          });

  /**
   * Value 104, the first alternative of the offset pair built in c(); e (64) is the second.
   */
  private static final com.google.android.libraries.navigation.internal.tv.ag d_4 =
      com.google.android.libraries.navigation.internal.tv.b.a(104.0);

  /**
   * Value 64, the second alternative of the offset pair in c().
   */
  private static final com.google.android.libraries.navigation.internal.tv.ag e =
      com.google.android.libraries.navigation.internal.tv.b.a(64.0);

  /**
   * Pairs az.a_6 with this class's 32 base through the two-argument e_2.a. It is the first
   * alternative of the combined pair in b().
   */
  private static final com.google.android.libraries.navigation.internal.tv.ag f =
      com.google.android.libraries.navigation.internal.tv.e_2.a(az.a_6, k_2.a_6);

  /**
   * Same construction as f but over az.c; it is the second alternative of the combined pair in
   * b().
   */
  private static final com.google.android.libraries.navigation.internal.tv.ag g =
      com.google.android.libraries.navigation.internal.tv.e_2.a(az.c, k_2.a_6);
  /**
   * Value 88, set as LAYOUT_WIDTH by b(...), so every card built there has this width.
   */
  private static final com.google.android.libraries.navigation.internal.tv.ag h =
      com.google.android.libraries.navigation.internal.tv.b.a(88.0);
  /**
   * Value 16, combined with as.a.a() for the second button's top margin when m holds. The first
   * button writes the same 16 inline, so the two must be edited together to stay aligned.
   */
  private static final com.google.android.libraries.navigation.internal.tv.ag i =
      com.google.android.libraries.navigation.internal.tv.b.a(16.0);
  /**
   * Model-only predicate read through k.a(model) in g and h.
   */
  private static final com.google.android.libraries.navigation.internal.tm.cu<com.google.android.libraries.navigation.internal.jn.e_2, Boolean> k =
      ao.a;
  /**
   * Model-only predicate read in f, g and h. It is also passed to tm.aw.b for the first side card.
   */
  private static final com.google.android.libraries.navigation.internal.tm.cu<com.google.android.libraries.navigation.internal.jn.e_2, Boolean> l =
      ar.a;
  /**
   * Predicate over model and context, called as m.a(model, context). The header height, the row
   * height, the card height and both button top margins branch on it.
   */
  private static final com.google.android.libraries.navigation.internal.tm.bp<com.google.android.libraries.navigation.internal.jn.e_2, Boolean> m =
      aq.a;

  /**
   * Chooses the top margin of the last child among six leaf values. y.a first selects between the
   * offset pair from c() (d_4 or e) and an inner choice. ab.a then selects between the gap pair
   * (b_4 or c) and the combined pair (f or g). Each pair is resolved by a(z, z) through aa.a, with
   * the first value of each pair passed in the first position.
   */
  private static com.google.android.libraries.navigation.internal.tq.z<com.google.android.libraries.navigation.internal.jn.e_2> b() {
    com.google.android.libraries.navigation.internal.tm.cu outerCondition = y.a;
    com.google.android.libraries.navigation.internal.tq.z offsetMargins = c();
    com.google.android.libraries.navigation.internal.tm.cu innerCondition = ab.a;
    com.google.android.libraries.navigation.internal.tq.z gapMargin =
        bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_MARGIN_TOP, b_4);
    com.google.android.libraries.navigation.internal.tq.z gapMargins =
        a(gapMargin,
            bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_MARGIN_TOP, c));
    com.google.android.libraries.navigation.internal.tq.z combinedMargin =
        bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_MARGIN_TOP, f);
    // Nesting order matters: outerCondition is the outermost test. When it selects offsetMargins,
    // neither innerCondition nor the gap and combined pairs affect the margin.
    return bx.a(outerCondition, offsetMargins,
        bx.a(innerCondition, gapMargins,
            a(combinedMargin,
                bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_MARGIN_TOP, g))));
  }

  /**
   * Offset pair: 104 or 64 as the top margin, chosen through a(z, z).
   */
  private static com.google.android.libraries.navigation.internal.tq.z<com.google.android.libraries.navigation.internal.jn.e_2> c() {
    com.google.android.libraries.navigation.internal.tq.z offsetMargin =
        bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_MARGIN_TOP, d_4);
    return a(offsetMargin,
        bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_MARGIN_TOP, e));
  }

  /**
   * Last child of the root. It takes its top margin from b(), matches the parent's height, and
   * holds one element built from a new ix.q with ad.a. Because it sits in children[13], it comes
   * after every other child in the array handed to j_2.a.
   */
  private static com.google.android.libraries.navigation.internal.tq.i_2<com.google.android.libraries.navigation.internal.jn.e_2> d() {
    com.google.android.libraries.navigation.internal.tq.l_2[] bindings =
        new com.google.android.libraries.navigation.internal.tq.l_2[3];
    bindings[0] = b();
    Integer matchParent = -1;
    bindings[1] = bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_HEIGHT, matchParent);
    bindings[2] = com.google.android.libraries.navigation.internal.tm.j_2.a(
        new com.google.android.libraries.navigation.internal.ix.q(Boolean.TRUE, Boolean.FALSE), ad.a);
    return com.google.android.libraries.navigation.internal.tm.j_2.a(bindings);
  }

  /** Height of the header pager, depending on the device size. */
  private static com.google.android.libraries.navigation.internal.tq.z<com.google.android.libraries.navigation.internal.jn.e_2> e() {
    // The lambda runs with the current model and context each time it is evaluated, so the height
    // follows m rather than being fixed at class load. Each branch builds a fresh e_2.a composite
    // before resolving it with c(context) into an Integer. The true branch combines az.a_6 with
    // 51; the false branch combines az.b_4 with 3.
    com.google.android.libraries.navigation.internal.tm.bp<com.google.android.libraries.navigation.internal.jn.e_2, Integer> headerHeight =
        (model, context) -> m.a(model, context)
            ? com.google.android.libraries.navigation.internal.tv.e_2.a(
                    new com.google.android.libraries.navigation.internal.tv.ag[] {
                      az.a_6, com.google.android.libraries.navigation.internal.tv.b.a(51.0)
                    })
                .c(context)
            : com.google.android.libraries.navigation.internal.tv.e_2.a(
                    new com.google.android.libraries.navigation.internal.tv.ag[] {
                      az.b_4, com.google.android.libraries.navigation.internal.tv.b.a(3.0)
                    })
                .c(context);
    return bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_HEIGHT, headerHeight);
  }

  /**
   * True when model.p() is false, when l holds, or when bx.a accepts model.q(). Only a model with
   * p() true, l false and q() rejected by bx.a yields false. d() below makes a related p() and q()
   * test, with q() compared to null.
   */
  static final Boolean f(com.google.android.libraries.navigation.internal.jn.e_2 model) {
    return !model.p() || l.a(model) || bx.a(model.q());
  }

  /**
   * Four-way OR: true if model.a(), if l is false, if k holds, or if bx.a accepts model.z(). It is
   * false only when a() is false, l holds, k is false and z() is rejected.
   */
  static final Boolean g(com.google.android.libraries.navigation.internal.jn.e_2 model) {
    return model.a() || !l.a(model) || k.a(model) || bx.a(model.z());
  }

  /**
   * False only when both l and k hold and bx.a rejects model.z(). Example: with l and k both true,
   * g is already true from k, while h depends on z() alone.
   */
  static final Boolean h(com.google.android.libraries.navigation.internal.jn.e_2 model) {
    return !l.a(model) || !k.a(model) || bx.a(model.z());
  }

  /**
   * Passes through the result of o().a(); e(model) reads o().c() from the same object.
   */
  static final ci.a i(com.google.android.libraries.navigation.internal.jn.e_2 model) {
    return model.o().a();
  }

  /**
   * && binds tighter than ||, so this reads d() || (b() && !y()). Example: with d false, b true
   * and y false it gives true. With d false, b true and y true it gives false, which is exactly
   * the case where k below returns v().
   */
  static final Boolean j(com.google.android.libraries.navigation.internal.jn.e_2 model) {
    return model.d() || model.b() && !model.y();
  }

  /**
   * v() is returned only when both y() and b() hold. Every other combination, including y() true
   * with b() false, falls back to t().
   */
  static final ci.a k(com.google.android.libraries.navigation.internal.jn.e_2 model) {
    if (model.y() && model.b()) {
      return model.v();
    }
    return model.t();
  }

  /**
   * INVISIBLE still reserves layout space, unlike GONE, so toggling r() hides the view without
   * shifting its neighbours.
   */
  static final Integer l(com.google.android.libraries.navigation.internal.jn.e_2 model) {
    // 4 is View.INVISIBLE, 0 is View.VISIBLE.
    return model.r() ? 4 : 0;
  }

  /**
   * Root element. The children array has exactly fourteen slots and j_2.a receives all of them in
   * index order. Adding or removing an element therefore means resizing the array and renumbering
   * later slots; a slot left unset would be passed on as null.
   */
  @Override
  protected final com.google.android.libraries.navigation.internal.tq.i_2<com.google.android.libraries.navigation.internal.jn.e_2> a() {
    com.google.android.libraries.navigation.internal.tq.l_2[] children =
        new com.google.android.libraries.navigation.internal.tq.l_2[14];

    // Scrim covering the whole screen.
    com.google.android.libraries.navigation.internal.tq.l_2[] scrimBindings =
        new com.google.android.libraries.navigation.internal.tq.l_2[6];
    // Six scrim bindings: n_2.a through aw.b, full width and height, a tint, logging params and a
    // click handler from m_2.a. As children[0], the scrim is the first entry in the root's array.
    scrimBindings[0] = com.google.android.libraries.navigation.internal.tm.aw.b(n_2.a);
    Integer matchParent = -1;
    scrimBindings[1] = bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_WIDTH, matchParent);
    scrimBindings[2] = bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_HEIGHT, matchParent);
    // Tint is the color an.a.d from tv.a.a, passed through tv.q.a with 0.26.
    r scrimColor = com.google.android.libraries.navigation.internal.tv.q.a(
        com.google.android.libraries.navigation.internal.tv.a.a(com.google.android.libraries.navigation.internal.an.a.d),
        0.26F);
    scrimBindings[3] = bx.a(com.google.android.libraries.navigation.internal.tm.a.BACKGROUND_COLOR, scrimColor);
    // Uses aff.k_2.P, which is distinct from the aff.k_2.as params given to the first side card.
    com.google.android.libraries.navigation.internal.qa.af scrimLoggingParams =
        com.google.android.libraries.navigation.internal.qa.af.a(com.google.android.libraries.navigation.internal.aff.k_2.P);
    scrimBindings[4] = bx.a(com.google.android.libraries.navigation.internal.az.d.UE3_PARAMS, scrimLoggingParams);
    com.google.android.libraries.navigation.internal.tm.cu scrimClick =
        com.google.android.libraries.navigation.internal.tm.j_2.a(m_2.a);
    scrimBindings[5] = bx.a(com.google.android.libraries.navigation.internal.tm.a.ON_CLICK, scrimClick);
    children[0] = com.google.android.libraries.navigation.internal.tm.j_2.a(scrimBindings);

    // Slots 1 to 6 are attribute bindings on the root itself rather than nested elements. They set
    // accessibility from z.a, full width, wrapped height, clipping off for children and outline,
    // and the hu.e_2.r id. With clipping off, children such as the cards can draw outside the
    // root's bounds.
    com.google.android.libraries.navigation.internal.tm.cu accessibilityMode = z.a;
    children[1] = bx.a(com.google.android.libraries.navigation.internal.tm.a.IMPORTANT_FOR_ACCESSIBILITY, accessibilityMode);
    children[2] = bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_WIDTH, matchParent);
    Integer wrapContent = -2;
    children[3] = bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_HEIGHT, wrapContent);
    children[4] = bx.a(com.google.android.libraries.navigation.internal.tm.a.CLIP_CHILDREN, Boolean.FALSE);
    children[5] = bx.a(com.google.android.libraries.navigation.internal.tm.a.CLIP_TO_OUTLINE, Boolean.FALSE);
    Integer headerId = com.google.android.libraries.navigation.internal.hu.e_2.r;
    children[6] = bx.a(com.google.android.libraries.navigation.internal.tm.a.ID, headerId);

    // Arrow view pager.
    com.google.android.libraries.navigation.internal.tq.l_2[] pagerBindings =
        new com.google.android.libraries.navigation.internal.tq.l_2[2];
    // The pager gets a click handler from ai.a and a binding from j_2.e(at.a). a(...) appends both
    // after its own twelve header bindings.
    com.google.android.libraries.navigation.internal.tm.cu pagerClick =
        com.google.android.libraries.navigation.internal.tm.j_2.a(ai.a);
    pagerBindings[0] = bx.a(com.google.android.libraries.navigation.internal.tm.a.ON_CLICK, pagerClick);
    pagerBindings[1] = com.google.android.libraries.navigation.internal.tm.j_2.e(at.a);
    children[7] = a(pagerBindings);

    // Spacer row below the pager.
    com.google.android.libraries.navigation.internal.tm.bp<com.google.android.libraries.navigation.internal.jn.e_2, Integer> spacerHeight =
        (model, context) -> m.a(model, context) ? az.a_6.c(context) : az.c.c(context);
    // This call resolves to the two-argument row builder a(textBinding, ...), not the pager
    // builder, because a binding followed by an array matches it without varargs expansion. The
    // height binding becomes the row's textBinding, and the empty array adds no further bindings.
    // The height is az.a_6 when m holds, otherwise az.c.
    children[8] = a(bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_HEIGHT, spacerHeight),
        new com.google.android.libraries.navigation.internal.tq.l_2[0]);

    // First side card.
    com.google.android.libraries.navigation.internal.tq.l_2[] firstCardBindings =
        new com.google.android.libraries.navigation.internal.tq.l_2[4];
    // The first card passes l to tm.aw.b, as the scrim does with n_2.a. The second card and both
    // buttons use tm.aw.a instead.
    firstCardBindings[0] = com.google.android.libraries.navigation.internal.tm.aw.b(l);
    com.google.android.libraries.navigation.internal.tm.cu firstCardClick =
        com.google.android.libraries.navigation.internal.tm.j_2.a(av.a);
    firstCardBindings[1] = bx.a(com.google.android.libraries.navigation.internal.tm.a.ON_CLICK, firstCardClick);
    com.google.android.libraries.navigation.internal.qa.af firstCardLoggingParams =
        com.google.android.libraries.navigation.internal.qa.af.a(com.google.android.libraries.navigation.internal.aff.k_2.as);
    firstCardBindings[2] = bx.a(com.google.android.libraries.navigation.internal.az.d.UE3_PARAMS, firstCardLoggingParams);
    com.google.android.libraries.navigation.internal.ix.ak firstCardLayout =
        new com.google.android.libraries.navigation.internal.ix.ak();
    com.google.android.libraries.navigation.internal.tm.cu firstCardModel = au.a;
    com.google.android.libraries.navigation.internal.tq.l_2[] firstCardContent =
        new com.google.android.libraries.navigation.internal.tq.l_2[1];
    // The start margin is 4 only when aj.b(context) and model.s() both hold, otherwise 0. The
    // second card repeats this lambda, so both must change together.
    com.google.android.libraries.navigation.internal.tm.bp<com.google.android.libraries.navigation.internal.jn.e_2, com.google.android.libraries.navigation.internal.tv.ag> firstCardMarginStart =
        (model, context) -> {
          if (com.google.android.libraries.navigation.internal.tm.aj.b(context) && model.s()) {
            return com.google.android.libraries.navigation.internal.tv.b.a(4.0);
          }
          return com.google.android.libraries.navigation.internal.tv.b.a(0.0);
        };
    firstCardContent[0] = bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_MARGIN_START, firstCardMarginStart);
    firstCardBindings[3] =
        com.google.android.libraries.navigation.internal.tm.j_2.a(firstCardLayout, firstCardModel, firstCardContent);
    // b(...) adds gravity, size, outline and top margin around these four bindings. Only the first
    // card carries its own click handler and logging params.
    children[9] = b(firstCardBindings);

    // First side button.
    com.google.android.libraries.navigation.internal.tq.l_2[] firstButtonBindings =
        new com.google.android.libraries.navigation.internal.tq.l_2[6];
    firstButtonBindings[0] = com.google.android.libraries.navigation.internal.tm.aw.a(aw.a);
    firstButtonBindings[1] = com.google.android.libraries.navigation.internal.tm.j_2.a(
        new com.google.android.libraries.navigation.internal.ix.b(), p.a);
    Integer gravityEnd = Gravity.END;
    firstButtonBindings[2] = bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_GRAVITY, gravityEnd);
    // o_2.a chooses between 56 and 64, each wrapped by j_2.a. The second button makes the same
    // choice through x.a.
    firstButtonBindings[3] = bx.a(o_2.a,
        com.google.android.libraries.navigation.internal.tm.j_2.a(com.google.android.libraries.navigation.internal.tv.b.a(56.0)),
        com.google.android.libraries.navigation.internal.tm.j_2.a(com.google.android.libraries.navigation.internal.tv.b.a(64.0)));
    // End margin from ai.a.a(); the second button uses the same source.
    com.google.android.libraries.navigation.internal.tv.ag firstButtonMarginEnd =
        com.google.android.libraries.navigation.internal.ai.a.a();
    firstButtonBindings[4] = bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_MARGIN_END, firstButtonMarginEnd);
    // When m holds, the top margin is as.a.a() combined with 16 through e_2.a; otherwise it is
    // as.a.a() alone, resolved per context into an Integer.
    com.google.android.libraries.navigation.internal.tm.bp<com.google.android.libraries.navigation.internal.jn.e_2, Integer> firstButtonMarginTop =
        (model, context) -> m.a(model, context)
            ? com.google.android.libraries.navigation.internal.tv.e_2.a(
                    new com.google.android.libraries.navigation.internal.tv.ag[] {
                      com.google.android.libraries.navigation.internal.as.a.a(),
                      com.google.android.libraries.navigation.internal.tv.b.a(16.0)
                    })
                .c(context)
            : com.google.android.libraries.navigation.internal.as.a.a().c(context);
    firstButtonBindings[5] = bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_MARGIN_TOP, firstButtonMarginTop);
    // Six bindings: aw.a(aw.a), content from ix.b with p.a, END gravity, size, end margin and top
    // margin.
    children[10] = com.google.android.libraries.navigation.internal.tm.j_2.a(firstButtonBindings);

    // Second side card.
    com.google.android.libraries.navigation.internal.tq.l_2[] secondCardBindings =
        new com.google.android.libraries.navigation.internal.tq.l_2[2];
    // Only two bindings: aw.a(q.a) and the content built from ix.b with t.a. Unlike the first
    // card, there is no click handler or logging params.
    secondCardBindings[0] = com.google.android.libraries.navigation.internal.tm.aw.a(q.a);
    com.google.android.libraries.navigation.internal.ix.b secondCardLayout =
        new com.google.android.libraries.navigation.internal.ix.b();
    com.google.android.libraries.navigation.internal.tm.cu secondCardModel = t.a;
    com.google.android.libraries.navigation.internal.tq.l_2[] secondCardContent =
        new com.google.android.libraries.navigation.internal.tq.l_2[1];
    com.google.android.libraries.navigation.internal.tm.bp<com.google.android.libraries.navigation.internal.jn.e_2, com.google.android.libraries.navigation.internal.tv.ag> secondCardMarginStart =
        (model, context) -> {
          if (com.google.android.libraries.navigation.internal.tm.aj.b(context) && model.s()) {
            return com.google.android.libraries.navigation.internal.tv.b.a(4.0);
          }
          return com.google.android.libraries.navigation.internal.tv.b.a(0.0);
        };
    secondCardContent[0] = bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_MARGIN_START, secondCardMarginStart);
    secondCardBindings[1] =
        com.google.android.libraries.navigation.internal.tm.j_2.a(secondCardLayout, secondCardModel, secondCardContent);
    // Wrapping through b(...) gives this card the same width h, top-end gravity and height rule as
    // the first card.
    children[11] = b(secondCardBindings);

    // Second side button.
    com.google.android.libraries.navigation.internal.tq.l_2[] secondButtonBindings =
        new com.google.android.libraries.navigation.internal.tq.l_2[6];
    secondButtonBindings[0] = com.google.android.libraries.navigation.internal.tm.aw.a(v.a);
    // Content for the second button is built from io.a with u.a, where the first button uses ix.b
    // with p.a.
    secondButtonBindings[1] = com.google.android.libraries.navigation.internal.tm.j_2.a(
        new com.google.android.libraries.navigation.internal.io.a(), u.a);
    secondButtonBindings[2] = bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_GRAVITY, gravityEnd);
    secondButtonBindings[3] = bx.a(x.a,
        com.google.android.libraries.navigation.internal.tm.j_2.a(com.google.android.libraries.navigation.internal.tv.b.a(56.0)),
        com.google.android.libraries.navigation.internal.tm.j_2.a(com.google.android.libraries.navigation.internal.tv.b.a(64.0)));
    com.google.android.libraries.navigation.internal.tv.ag secondButtonMarginEnd =
        com.google.android.libraries.navigation.internal.ai.a.a();
    secondButtonBindings[4] = bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_MARGIN_END, secondButtonMarginEnd);
    // Identical to firstButtonMarginTop, except that the 16 comes from the field i.
    com.google.android.libraries.navigation.internal.tm.bp<com.google.android.libraries.navigation.internal.jn.e_2, Integer> secondButtonMarginTop =
        (model, context) -> m.a(model, context)
            ? com.google.android.libraries.navigation.internal.tv.e_2.a(
                    new com.google.android.libraries.navigation.internal.tv.ag[] {
                      com.google.android.libraries.navigation.internal.as.a.a(), i
                    })
                .c(context)
            : com.google.android.libraries.navigation.internal.as.a.a().c(context);
    secondButtonBindings[5] = bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_MARGIN_TOP, secondButtonMarginTop);
    children[12] = com.google.android.libraries.navigation.internal.tm.j_2.a(secondButtonBindings);

    // d() fills the last slot, so its nested margin choice from b() applies to the final child.
    children[13] = d();
    return com.google.android.libraries.navigation.internal.tm.j_2.a(children);
  }

  /**
   * True unless p() holds and o().c() also holds.
   */
  static final Boolean e(com.google.android.libraries.navigation.internal.jn.e_2 model) {
    return !model.p() || !model.o().c();
  }

  /**
   * Negation of d(). Because j() is true whenever d() is, a false result here implies j() is true.
   */
  static final Boolean c(com.google.android.libraries.navigation.internal.jn.e_2 model) {
    return !model.d();
  }

  /**
   * True only when p() holds and q() is null. f covers a related p() and q() test through bx.a.
   */
  static final Boolean d(com.google.android.libraries.navigation.internal.jn.e_2 model) {
    return model.p() && model.q() == null;
  }

  /** Wraps the given bindings in a side card anchored to the top end corner. */
  @SafeVarargs
  private static final com.google.android.libraries.navigation.internal.tq.i_2<com.google.android.libraries.navigation.internal.jn.e_2> b(
      com.google.android.libraries.navigation.internal.tq.l_2<com.google.android.libraries.navigation.internal.jn.e_2>... childBindings) {
    // Six fixed bindings come first, and childBindings are appended through .a(...). The caller's
    // bindings therefore follow gravity, clipping, height, width, outline and margin.
    com.google.android.libraries.navigation.internal.tq.l_2[] cardBindings =
        new com.google.android.libraries.navigation.internal.tq.l_2[6];
    // The combined flags anchor the card to the top end corner. END follows the layout direction,
    // so in right-to-left layouts the card sits on the left.
    Integer gravityTopEnd = Gravity.TOP | Gravity.END;
    cardBindings[0] = bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_GRAVITY, gravityTopEnd);
    cardBindings[1] = bx.a(com.google.android.libraries.navigation.internal.tm.a.CLIP_CHILDREN, Boolean.FALSE);
    // Height combines az.a_6 or az.c with as.a.a(), depending on m. This is the same az pair used
    // for the row height in a(), and as.a.a() is also this card's top margin.
    com.google.android.libraries.navigation.internal.tm.bp<com.google.android.libraries.navigation.internal.jn.e_2, Integer> cardHeight =
        (model, context) -> m.a(model, context)
            ? com.google.android.libraries.navigation.internal.tv.e_2.a(az.a_6,
                    com.google.android.libraries.navigation.internal.as.a.a())
                .c(context)
            : com.google.android.libraries.navigation.internal.tv.e_2.a(az.c,
                    com.google.android.libraries.navigation.internal.as.a.a())
                .c(context);
    cardBindings[2] = bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_HEIGHT, cardHeight);
    cardBindings[3] = bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_WIDTH, h);
    // The casts fix which bx.a overload receives the null outline value.
    cardBindings[4] = bx.a(
        (com.google.android.libraries.navigation.internal.tm.co) com.google.android.libraries.navigation.internal.tm.a.OUTLINE_PROVIDER,
        (Object) null);
    com.google.android.libraries.navigation.internal.as.a cardMarginTop =
        com.google.android.libraries.navigation.internal.as.a.a();
    cardBindings[5] = bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_MARGIN_TOP, cardMarginTop);
    return (com.google.android.libraries.navigation.internal.tq.i_2)
        com.google.android.libraries.navigation.internal.tm.j_2.a(cardBindings).a(childBindings);
  }

  /**
   * Returns 64 when p() holds, otherwise 0. The declared return type is Object, so callers get the
   * tv.b value without a static type.
   */
  static final Object b(com.google.android.libraries.navigation.internal.jn.e_2 model) {
    if (model.p()) {
      return com.google.android.libraries.navigation.internal.tv.b.a(64.0);
    }
    return com.google.android.libraries.navigation.internal.tv.b.a(0.0);
  }

  /**
   * OR of aj.b and aj.c on the context; a(Context) below computes the same result.
   */
  static final Boolean b(Context context) {
    return com.google.android.libraries.navigation.internal.tm.aj.b(context)
        || com.google.android.libraries.navigation.internal.tm.aj.c(context);
  }

  /**
   * Passes both alternatives, in the given order, to the three-argument bx.a together with aa.a.
   * b() and c() use it for each of their three pairs.
   */
  private static com.google.android.libraries.navigation.internal.tq.z<com.google.android.libraries.navigation.internal.jn.e_2> a(
      com.google.android.libraries.navigation.internal.tq.z<com.google.android.libraries.navigation.internal.jn.e_2> whenTrue,
      com.google.android.libraries.navigation.internal.tq.z<com.google.android.libraries.navigation.internal.jn.e_2> whenFalse) {
    return bx.a(aa.a, whenTrue, whenFalse);
  }

  /** Builds the swipeable header pager with the given extra bindings. */
  @SafeVarargs
  private static final com.google.android.libraries.navigation.internal.tq.i_2<com.google.android.libraries.navigation.internal.jn.e_2> a(
      com.google.android.libraries.navigation.internal.tq.l_2<com.google.android.libraries.navigation.internal.jn.e_2>... childBindings) {
    // Twelve header bindings: the hu.e_2.G id, af.a through j_2.c, height from e(), full width,
    // accessibility off, five ArrowViewPager and SwipeableHeaderView bindings, and a tm.ai.a
    // choice.
    com.google.android.libraries.navigation.internal.tq.l_2[] headerBindings =
        new com.google.android.libraries.navigation.internal.tq.l_2[12];
    Integer pagerId = com.google.android.libraries.navigation.internal.hu.e_2.G;
    headerBindings[0] = bx.a(com.google.android.libraries.navigation.internal.tm.a.ID, pagerId);
    headerBindings[1] = com.google.android.libraries.navigation.internal.tm.j_2.c(af.a);
    headerBindings[2] = e();
    Integer matchParent = -1;
    headerBindings[3] = bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_WIDTH, matchParent);
    // View.IMPORTANT_FOR_ACCESSIBILITY_NO.
    Integer notImportantForAccessibility = 2;
    headerBindings[4] = bx.a(com.google.android.libraries.navigation.internal.tm.a.IMPORTANT_FOR_ACCESSIBILITY, notImportantForAccessibility);
    // A new az instance is created on each call of this builder.
    headerBindings[5] = ArrowViewPager.c(new az());
    headerBindings[6] = ArrowViewPager.q(ae.a);
    headerBindings[7] = ArrowViewPager.l(ah.a);
    headerBindings[8] = ArrowViewPager.e(Boolean.FALSE);
    headerBindings[9] = ArrowViewPager.d(ag.a);
    // tm.ai.a chooses between SwipeableHeaderView.x with 400 and with 200.
    headerBindings[10] = bx.a(com.google.android.libraries.navigation.internal.tm.ai.a,
        SwipeableHeaderView.x(Long.valueOf(400L)), SwipeableHeaderView.x(Long.valueOf(200L)));
    headerBindings[11] = SwipeableHeaderView.I(aj.a);
    // childBindings are appended after the twelve header bindings, so the pager's click handler
    // from a() comes last.
    return (com.google.android.libraries.navigation.internal.tq.i_2)
        SwipeableHeaderView.w(headerBindings).a(childBindings);
  }

  /** Builds a vertical row with a text view configured by the first binding and a divider below. */
  @SafeVarargs
  private static final com.google.android.libraries.navigation.internal.tq.i_2<com.google.android.libraries.navigation.internal.jn.e_2> a(
      com.google.android.libraries.navigation.internal.tq.l_2<com.google.android.libraries.navigation.internal.jn.e_2> textBinding,
      com.google.android.libraries.navigation.internal.tq.l_2<com.google.android.libraries.navigation.internal.jn.e_2>... childBindings) {
    // Row container of six bindings: full width, wrapped height, vertical orientation, al.a
    // through j_2.c, the text element from j_2.h and the divider from j_2.i.
    com.google.android.libraries.navigation.internal.tq.l_2[] rowBindings =
        new com.google.android.libraries.navigation.internal.tq.l_2[6];
    Integer matchParent = -1;
    rowBindings[0] = bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_WIDTH, matchParent);
    Integer wrapContent = -2;
    rowBindings[1] = bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_HEIGHT, wrapContent);
    // LinearLayout.VERTICAL.
    Integer vertical = 1;
    rowBindings[2] = bx.a(com.google.android.libraries.navigation.internal.tm.a.ORIENTATION, vertical);
    rowBindings[3] = com.google.android.libraries.navigation.internal.tm.j_2.c(al.a);

    com.google.android.libraries.navigation.internal.tq.l_2[] textBindings =
        new com.google.android.libraries.navigation.internal.tq.l_2[11];
    textBindings[0] = bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_WIDTH, matchParent);
    com.google.android.libraries.navigation.internal.tm.cu paddingEnd = ak.a;
    textBindings[1] = bx.a(com.google.android.libraries.navigation.internal.tm.a.PADDING_END, paddingEnd);
    // The caller's binding goes in at index 2. For children[8] it sets LAYOUT_HEIGHT, which no
    // other text binding sets, so nothing here overrides it.
    textBindings[2] = textBinding;
    Integer gravityCenter = Gravity.CENTER;
    textBindings[3] = bx.a(com.google.android.libraries.navigation.internal.tm.a.GRAVITY, gravityCenter);
    textBindings[4] = bx.a(com.google.android.libraries.navigation.internal.tm.a.CLICKABLE, Boolean.TRUE);
    com.google.android.libraries.navigation.internal.tm.cu backgroundColor = an.a;
    textBindings[5] = bx.a(com.google.android.libraries.navigation.internal.tm.a.BACKGROUND_COLOR, backgroundColor);
    com.google.android.libraries.navigation.internal.as.a paddingTop =
        com.google.android.libraries.navigation.internal.as.a.a();
    textBindings[6] = bx.a(com.google.android.libraries.navigation.internal.tm.a.PADDING_TOP, paddingTop);
    com.google.android.libraries.navigation.internal.tm.cu text = am.a;
    textBindings[7] = bx.a(com.google.android.libraries.navigation.internal.tm.a.TEXT, text);
    // Text size uses tv.b.b with 27, while the other sizes in this file use tv.b.a.
    com.google.android.libraries.navigation.internal.tv.b textSize =
        com.google.android.libraries.navigation.internal.tv.b.b(27.0);
    textBindings[8] = bx.a(com.google.android.libraries.navigation.internal.tm.a.TEXT_SIZE, textSize);
    r textColor = com.google.android.libraries.navigation.internal.tv.a.a(com.google.android.libraries.navigation.internal.an.a.F);
    textBindings[9] = bx.a(com.google.android.libraries.navigation.internal.tm.a.TEXT_COLOR, textColor);
    Typeface font = w.a;
    textBindings[10] = bx.a(com.google.android.libraries.navigation.internal.tm.a.FONT_FAMILY, font);
    rowBindings[4] = com.google.android.libraries.navigation.internal.tm.j_2.h(textBindings);

    // Divider below the text.
    com.google.android.libraries.navigation.internal.tq.l_2[] dividerBindings =
        new com.google.android.libraries.navigation.internal.tq.l_2[3];
    dividerBindings[0] = bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_WIDTH, matchParent);
    // The divider has full width, height 3 and background hu.b.y. Since the container is vertical
    // and the divider follows the text, it sits below the text.
    com.google.android.libraries.navigation.internal.tv.b dividerHeight =
        com.google.android.libraries.navigation.internal.tv.b.a(3.0);
    dividerBindings[1] = bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_HEIGHT, dividerHeight);
    Integer dividerBackground = com.google.android.libraries.navigation.internal.hu.b.y;
    dividerBindings[2] = bx.a(com.google.android.libraries.navigation.internal.tm.a.BACKGROUND, dividerBackground);
    rowBindings[5] = com.google.android.libraries.navigation.internal.tm.j_2.i(dividerBindings);
    return (com.google.android.libraries.navigation.internal.tq.i_2)
        com.google.android.libraries.navigation.internal.tm.j_2.c(rowBindings).a(childBindings);
  }

  static final Boolean a(Context context) {
    return com.google.android.libraries.navigation.internal.tm.aj.b(context)
        || com.google.android.libraries.navigation.internal.tm.aj.c(context);
  }

  /**
   * Returns the color an.a.J when n() holds, otherwise an.a.t.
   */
  static final Object a(com.google.android.libraries.navigation.internal.jn.e_2 model) {
    if (model.n()) {
      return com.google.android.libraries.navigation.internal.tv.a.a(com.google.android.libraries.navigation.internal.an.a.J);
    }
    return com.google.android.libraries.navigation.internal.tv.a.a(com.google.android.libraries.navigation.internal.an.a.t);
  }
}
