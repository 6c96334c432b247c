/*
 * Describes a view tree as a set of declarative property bindings over one jv.g_2 event. The
 * overridden a() builds a root container that carries a background chosen by nested conditions and
 * two children: a clickable child, and a focusable container that holds a clickable view with two
 * text views inside. Most bound values come either from the small static selectors in this class
 * or from function objects in the same package such as q.a, d.a and k_2.a. The selectors read
 * boolean accessors on the event and return fixed dimensions, or they return colors built from the
 * event's integer accessors with the alpha byte forced to opaque. Some choices also depend on
 * whether the device runs below Android Lollipop.
 */
package com.google.android.libraries.navigation.internal.jt;

import android.content.Context;
import android.os.Build;

import com.google.android.libraries.navigation.internal.binding2.bh;
import com.google.android.libraries.navigation.internal.binding2.bp;
import com.google.android.libraries.navigation.internal.binding2.bx;
import com.google.android.libraries.navigation.internal.binding2.cu;
import com.google.android.libraries.navigation.internal.property.i_2;

/**
 * Parameterised on jv.g_2, so every binding and selector below receives that event type as its
 * input.
 */
public final class b extends bh<com.google.android.libraries.navigation.internal.jv.g_2> {

    /**
     * Fixed dimensions built once through tv.b.a from plain numbers. Most selectors return one
     * member of a pair depending on dashboardEvent.k(): k() returns LARGE_DIMEN (60) when that
     * flag is true and MEDIUM_DIMEN (55) when it is false.
     */
    private static final com.google.android.libraries.navigation.internal.tv.b LARGE_DIMEN = com.google.android.libraries.navigation.internal.tv.b.a(60.0);
    private static final com.google.android.libraries.navigation.internal.tv.b MEDIUM_DIMEN = com.google.android.libraries.navigation.internal.tv.b.a(55.0);
    private static final com.google.android.libraries.navigation.internal.tv.b SMALL_DIMEN = com.google.android.libraries.navigation.internal.tv.b.a(2.0);
    private static final com.google.android.libraries.navigation.internal.tv.b TINY_DIMEN = com.google.android.libraries.navigation.internal.tv.b.a(3.0);
    private static final com.google.android.libraries.navigation.internal.tv.b PADDING_DIMEN = com.google.android.libraries.navigation.internal.tv.b.a(10.0);
    /**
     * j() picks WIDE_DIMEN (27.5) over NARROW_DIMEN (25.0) on Lollipop and later, but only when
     * dashboardEvent.k() is false.
     */
    private static final com.google.android.libraries.navigation.internal.tv.b WIDE_DIMEN = com.google.android.libraries.navigation.internal.tv.b.a(27.5);
    private static final com.google.android.libraries.navigation.internal.tv.b NARROW_DIMEN = com.google.android.libraries.navigation.internal.tv.b.a(25.0);
    /**
     * ARGB literals whose top byte 0xFF makes them fully opaque; DARK_COLOR is paired with theme
     * attribute an.a.F inside a(cu, ...).
     */
    private static final com.google.android.libraries.navigation.internal.tv.r DARK_COLOR = com.google.android.libraries.navigation.internal.tv.u.a(0xFF11181C);
    private static final com.google.android.libraries.navigation.internal.tv.r ACCENT_COLOR = com.google.android.libraries.navigation.internal.tv.u.a(0xFFE37400);
    private static final com.google.android.libraries.navigation.internal.tv.r WARNING_COLOR = com.google.android.libraries.navigation.internal.tv.u.a(0xFFF29900);
    private static final com.google.android.libraries.navigation.internal.tv.r ALERT_COLOR = com.google.android.libraries.navigation.internal.tv.u.a(0xFFD93025);
    /**
     * e() returns HALF_DIMEN (50) in place of ALT_MEDIUM_DIMEN (55) when dashboardEvent.p() is
     * false.
     */
    private static final com.google.android.libraries.navigation.internal.tv.b HALF_DIMEN = com.google.android.libraries.navigation.internal.tv.b.a(50.0);
    /**
     * Holds the same 55 as MEDIUM_DIMEN but is a separate constant: e() reads this one and k()
     * reads MEDIUM_DIMEN, so editing either value leaves the other unchanged.
     */
    private static final com.google.android.libraries.navigation.internal.tv.b ALT_MEDIUM_DIMEN = com.google.android.libraries.navigation.internal.tv.b.a(55.0);
    private static final com.google.android.libraries.navigation.internal.tv.b ICON_DIMEN = com.google.android.libraries.navigation.internal.tv.b.a(13.0);
    private static final com.google.android.libraries.navigation.internal.tv.b ICON_SMALL_DIMEN = com.google.android.libraries.navigation.internal.tv.b.a(11.0);
    private static final com.google.android.libraries.navigation.internal.tv.b TEXT_LARGE_DIMEN = com.google.android.libraries.navigation.internal.tv.b.a(26.0);
    private static final com.google.android.libraries.navigation.internal.tv.b TEXT_MEDIUM_DIMEN = com.google.android.libraries.navigation.internal.tv.b.a(25.0);
    private static final com.google.android.libraries.navigation.internal.tv.b ELEVATION_DIMEN = com.google.android.libraries.navigation.internal.tv.b.a(9.0);
    /**
     * ZERO_DIMEN and NO_DIMEN both hold 0; h() and i() use ZERO_DIMEN, while d() uses NO_DIMEN.
     */
    private static final com.google.android.libraries.navigation.internal.tv.b ZERO_DIMEN = com.google.android.libraries.navigation.internal.tv.b.a(0.0);
    private static final com.google.android.libraries.navigation.internal.tv.b SHADOW_DIMEN = com.google.android.libraries.navigation.internal.tv.b.a(7.0);
    private static final com.google.android.libraries.navigation.internal.tv.b NO_DIMEN = com.google.android.libraries.navigation.internal.tv.b.a(0.0);
    private static final com.google.android.libraries.navigation.internal.tv.b BUTTON_DIMEN = com.google.android.libraries.navigation.internal.tv.b.a(14.0);
    private static final com.google.android.libraries.navigation.internal.tv.b BUTTON_SMALL_DIMEN = com.google.android.libraries.navigation.internal.tv.b.a(10.0);
    private static final com.google.android.libraries.navigation.internal.tv.b CORNER_DIMEN = com.google.android.libraries.navigation.internal.tv.b.a(8.0);
    private static final com.google.android.libraries.navigation.internal.tv.b SPACING_DIMEN = com.google.android.libraries.navigation.internal.tv.b.a(6.0);
    private static boolean firstUnusedFlag = false;
    private static boolean secondUnusedFlag = false;

    /**
     * True only on API levels below 21 (LOLLIPOP); evaluated on every call, and it drives both j()
     * and the PREVENT_CORNER_OVERLAP binding in a().
     */
    private static boolean isPreLollipop() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Builds the accessibility text that a() binds as CONTENT_DESCRIPTION on two views. It joins a
     * fixed string resource and a plural resource with one space, then uses the joined text as a
     * format pattern for dashboardEvent.n().
     */
    private static CharSequence formatLabel(com.google.android.libraries.navigation.internal.jv.g_2 dashboardEvent, Context context) {
        // A plain string resource that becomes the prefix of the format pattern; any '%' in it is
        // therefore read by String.format as a format specifier.
        String label = context.getResources().getString(com.google.android.libraries.navigation.internal.hu.i_2.aV);
        // dashboardEvent.m() supplies the plural resource id and o() supplies the count that
        // selects the plural form, so o() changes the wording while n() supplies the substituted
        // value.
        String format = context.getResources().getQuantityString(
                dashboardEvent.m(),
                dashboardEvent.o());
        // The capacity equals the exact joined length: label length, plus 1 for the space, plus
        // format length.
        StringBuilder sb = new StringBuilder(String.valueOf(label).length() + 1 + String.valueOf(format).length());
        sb.append(label);
        sb.append(" ");
        sb.append(format);
        // For example, label "X" and plural "%s Y" give the pattern "X %s Y", so n() = 5 yields "X
        // 5 Y". A pattern with more specifiers than supplied arguments makes String.format throw
        // MissingFormatArgumentException.
        String format2 =
                String.format(sb.toString(), dashboardEvent.n());
        return format2;
    }

    /**
     * Combines two at.c values through bb.e_2.a, the first built by at.c.a and the second by
     * at.c.b. Both use the dimension that dimensionFn returns for this event, called once for
     * each; one uses the color from a() and the other the color from b().
     */
    static final com.google.android.libraries.navigation.internal.tv.z c(
            cu dimensionFn,
            com.google.android.libraries.navigation.internal.jv.g_2 dashboardEvent) {
        // OR-ing 0xFF000000 forces full alpha whatever the event's top byte holds; 0x00112233
        // becomes 0xFF112233. The cast to tv.ag throws ClassCastException if dimensionFn returns
        // another type.
        return com.google.android.libraries.navigation.internal.bb.e_2.a(
                com.google.android.libraries.navigation.internal.at.c.a(
                        (com.google.android.libraries.navigation.internal.tv.ag) dimensionFn.a(dashboardEvent),
                        com.google.android.libraries.navigation.internal.tv.u.a(dashboardEvent.a() | 0xFF000000)),
                com.google.android.libraries.navigation.internal.at.c.b(
                        (com.google.android.libraries.navigation.internal.tv.ag) dimensionFn.a(dashboardEvent),
                        com.google.android.libraries.navigation.internal.tv.u.a(dashboardEvent.b() | 0xFF000000)));
    }

    /**
     * Same construction as c(cu, ...) but takes its two colors from dashboardEvent.e() and f(), so
     * the two outputs share a dimension and differ only in color source.
     */
    static final com.google.android.libraries.navigation.internal.tv.z d(
            cu dimensionFn,
            com.google.android.libraries.navigation.internal.jv.g_2 dashboardEvent) {
        return com.google.android.libraries.navigation.internal.bb.e_2.a(
                com.google.android.libraries.navigation.internal.at.c.a(
                        (com.google.android.libraries.navigation.internal.tv.ag) dimensionFn.a(dashboardEvent),
                        com.google.android.libraries.navigation.internal.tv.u.a(dashboardEvent.e() | 0xFF000000)),
                com.google.android.libraries.navigation.internal.at.c.b(
                        (com.google.android.libraries.navigation.internal.tv.ag) dimensionFn.a(dashboardEvent),
                        com.google.android.libraries.navigation.internal.tv.u.a(dashboardEvent.f() | 0xFF000000)));
    }

    /**
     * Package-level entry point that delegates to selectTextColor.
     */
    static final com.google.android.libraries.navigation.internal.tv.r r(
            com.google.android.libraries.navigation.internal.jv.g_2 dashboardEvent) {
        return selectTextColor(dashboardEvent);
    }

    /**
     * Chooses a pair of colors combined by bb.e_2.a. It uses event colors only when q() is true,
     * and then r() selects between the g()/h() pair and the c()/d() pair. Otherwise it uses two
     * theme attribute colors.
     */
    private static com.google.android.libraries.navigation.internal.tv.r selectTextColor(
            com.google.android.libraries.navigation.internal.jv.g_2 dashboardEvent) {
        if (dashboardEvent.q()) {
            // r() returns a Boolean that is unboxed here, so a null result throws
            // NullPointerException. The true branch gives the same pair as l().
            if (dashboardEvent.r()) {
                return com.google.android.libraries.navigation.internal.bb.e_2.a(
                        com.google.android.libraries.navigation.internal.tv.u.a(dashboardEvent.g()|0xFF000000),
                        com.google.android.libraries.navigation.internal.tv.u.a(dashboardEvent.h()|0xFF000000));
            } else {

                return com.google.android.libraries.navigation.internal.bb.e_2.a(
                        com.google.android.libraries.navigation.internal.tv.u.a(dashboardEvent.c()|0xFF000000),
                        com.google.android.libraries.navigation.internal.tv.u.a(dashboardEvent.d()|0xFF000000));
            }
        } else {
            // The theme pair p.b.G and p.b.y is also the fallback TEXT_COLOR in a()'s second text
            // view.
            return com.google.android.libraries.navigation.internal.bb.e_2.a(
                    com.google.android.libraries.navigation.internal.tv.a.a(com.google.android.libraries.navigation.internal.p.b.G),
                    com.google.android.libraries.navigation.internal.tv.a.a(com.google.android.libraries.navigation.internal.p.b.y));
        }
    }

    /**
     * Always uses the g()/h() colors, regardless of q() or r(); each value is made opaque as in
     * c(cu, ...).
     */
    static final com.google.android.libraries.navigation.internal.tv.r l(
            com.google.android.libraries.navigation.internal.jv.g_2 dashboardEvent) {
        return com.google.android.libraries.navigation.internal.bb.e_2.a(
                com.google.android.libraries.navigation.internal.tv.u.a(dashboardEvent.g()|0xFF000000),
                com.google.android.libraries.navigation.internal.tv.u.a(dashboardEvent.h()|0xFF000000));
    }

    /**
     * Returns 13 when dashboardEvent.k() is true and 11 otherwise.
     */
    static final com.google.android.libraries.navigation.internal.tv.ag b(com.google.android.libraries.navigation.internal.jv.g_2 dashboardEvent) {
        if (dashboardEvent.k()) {
            return ICON_DIMEN;
        } else {
            return ICON_SMALL_DIMEN;
        }
    }

    /**
     * Returns 26 when dashboardEvent.k() is true and 25 otherwise.
     */
    static final com.google.android.libraries.navigation.internal.tv.ag c(com.google.android.libraries.navigation.internal.jv.g_2 dashboardEvent) {
        if (dashboardEvent.k()) {
            return TEXT_LARGE_DIMEN;
        } else {
            return TEXT_MEDIUM_DIMEN;
        }
    }

    /**
     * Nonzero only when both s() and k() are true (7). Every other combination yields 0, and when
     * s() is false a new zero value is created on each call.
     */
    static final Object d(com.google.android.libraries.navigation.internal.jv.g_2 dashboardEvent) {
        if (dashboardEvent.s()) {
            if (dashboardEvent.k()) {
                return SHADOW_DIMEN;
            } else {
                return NO_DIMEN;
            }
        } else {
            return com.google.android.libraries.navigation.internal.tv.b.a(0.0);
        }
    }

    /**
     * With s() and k() both true, the result depends on p(): 55 when it is true and 50 when it is
     * false. Every other case returns jv.b.a, the same value a() binds as the root LAYOUT_WIDTH.
     * The Object return type allows these different value types.
     */
    static final Object e(com.google.android.libraries.navigation.internal.jv.g_2 dashboardEvent) {
        if (dashboardEvent.s()) {
            if (dashboardEvent.k()) {
                boolean p = dashboardEvent.p();
                return p ? ALT_MEDIUM_DIMEN : HALF_DIMEN;
            } else {
                return com.google.android.libraries.navigation.internal.jv.b.a;
            }
        } else {
            return com.google.android.libraries.navigation.internal.jv.b.a;
        }
    }

    /**
     * Same pairing as c(cu, ...) but without colors: at.c.a and at.c.b each receive only the
     * dimension from iconDimFn, which is called twice.
     */
    static final Object b(
            cu iconDimFn,
            com.google.android.libraries.navigation.internal.jv.g_2 dashboardEvent) {
        return com.google.android.libraries.navigation.internal.bb.e_2.a(
                com.google.android.libraries.navigation.internal.at.c.a(
                        (com.google.android.libraries.navigation.internal.tv.ag) iconDimFn.a(dashboardEvent)),
                com.google.android.libraries.navigation.internal.at.c.b(
                        (com.google.android.libraries.navigation.internal.tv.ag) iconDimFn.a(dashboardEvent)));
    }

    /**
     * t() takes priority: when it is true the result is 0 whatever k() says; otherwise k() picks 2
     * or 3.
     */
    static final Object f(com.google.android.libraries.navigation.internal.jv.g_2 dashboardEvent) {
        if (dashboardEvent.t()) {
            return com.google.android.libraries.navigation.internal.tv.b.a(0.0);
        } else {
            if (dashboardEvent.k()) {
                return SMALL_DIMEN;
            } else {
                return TINY_DIMEN;
            }
        }
    }

    /**
     * Returns 14 when dashboardEvent.k() is true and 10 otherwise.
     */
    static final Object g(com.google.android.libraries.navigation.internal.jv.g_2 dashboardEvent) {
        if (dashboardEvent.k()) {
            return BUTTON_DIMEN;
        } else {
            return BUTTON_SMALL_DIMEN;
        }
    }

    /**
     * Returns 9 only when s() and k() are both true; otherwise returns 0, through ZERO_DIMEN when
     * only s() is true and through a new value when s() is false.
     */
    static final Object h(com.google.android.libraries.navigation.internal.jv.g_2 dashboardEvent) {
        if (dashboardEvent.s()) {
            if (dashboardEvent.k()) {
                return ELEVATION_DIMEN;
            } else {
                return ZERO_DIMEN;
            }
        } else {
            return com.google.android.libraries.navigation.internal.tv.b.a(0.0);
        }
    }

    /**
     * Mirrors h() but wraps the chosen dimension with -1.0F through tv.e_2.a when s() is true.
     * When s() is false it returns a bare zero dimension, so callers receive two different kinds
     * of value.
     */
    static final Object i(com.google.android.libraries.navigation.internal.jv.g_2 dashboardEvent) {
        if (dashboardEvent.s()) {
            if (dashboardEvent.k()) {
                return com.google.android.libraries.navigation.internal.tv.e_2.a(ELEVATION_DIMEN, Float.valueOf(-1.0F));
            } else {
                return com.google.android.libraries.navigation.internal.tv.e_2.a(ZERO_DIMEN, Float.valueOf(-1.0F));
            }
        } else {
            return com.google.android.libraries.navigation.internal.tv.b.a(0.0);
        }
    }

    /**
     * Returns 8 when dashboardEvent.k() is true and 6 otherwise.
     */
    static final Object a(com.google.android.libraries.navigation.internal.jv.g_2 dashboardEvent) {
        if (dashboardEvent.k()) {
            return CORNER_DIMEN;
        } else {
            return SPACING_DIMEN;
        }
    }

    /**
     * k() true always gives 10. Otherwise the API level decides: 25 below Lollipop and 27.5 from
     * Lollipop on.
     */
    static final com.google.android.libraries.navigation.internal.tv.b j(com.google.android.libraries.navigation.internal.jv.g_2 dashboardEvent) {
        if (dashboardEvent.k()) {
            return PADDING_DIMEN;
        } else {
            if (isPreLollipop()) {
                return NARROW_DIMEN;
            } else {
                return WIDE_DIMEN;
            }
        }
    }

    /**
     * Returns 60 when dashboardEvent.k() is true and 55 otherwise.
     */
    static final Object k(com.google.android.libraries.navigation.internal.jv.g_2 dashboardEvent) {
        if (dashboardEvent.k()) {
            return LARGE_DIMEN;
        } else {
            return MEDIUM_DIMEN;
        }
    }

    static final Boolean m(com.google.android.libraries.navigation.internal.jv.g_2 dashboardEvent) {
        // The Boolean from r() is unboxed and then reboxed, so a null r() throws here instead of
        // passing null on.
        return dashboardEvent.r().booleanValue();
    }

    /**
     * n() and o() are mirror images: s() true gives 1 and 2, s() false gives 2 and 1, so their sum
     * is always 3.
     */
    static final Integer n(com.google.android.libraries.navigation.internal.jv.g_2 dashboardEvent) {
        return dashboardEvent.s().booleanValue() ? 1 : 2;
    }

    static final Integer o(com.google.android.libraries.navigation.internal.jv.g_2 dashboardEvent) {
        return dashboardEvent.s().booleanValue() ? 2 : 1;
    }

    static final Boolean p(com.google.android.libraries.navigation.internal.jv.g_2 dashboardEvent) {
        return dashboardEvent.s().booleanValue();
    }

    /**
     * Returns 4 when u() is true and 0 otherwise, building a new dimension on each call.
     */
    static final Object q(com.google.android.libraries.navigation.internal.jv.g_2 dashboardEvent) {
        if (dashboardEvent.u()) {
            return com.google.android.libraries.navigation.internal.tv.b.a(4.0);
        } else {
            return com.google.android.libraries.navigation.internal.tv.b.a(0.0);
        }
    }

    /**
     * Passes dl.a.a two identical color pairs (theme attribute an.a.F with DARK_COLOR), a zero
     * dimension, and the dimension that tintDimFn returns for this event.
     */
    static final Object a(
            cu tintDimFn,
            com.google.android.libraries.navigation.internal.jv.g_2 dashboardEvent) {
        return com.google.android.libraries.navigation.internal.dl.a.a(
                com.google.android.libraries.navigation.internal.bb.e_2.a(
                        com.google.android.libraries.navigation.internal.tv.a.a(com.google.android.libraries.navigation.internal.an.a.F),
                        DARK_COLOR),
                com.google.android.libraries.navigation.internal.bb.e_2.a(
                        com.google.android.libraries.navigation.internal.tv.a.a(com.google.android.libraries.navigation.internal.an.a.F),
                        DARK_COLOR),
                com.google.android.libraries.navigation.internal.tv.b.a(0.0),
                (com.google.android.libraries.navigation.internal.tv.ag) tintDimFn.a(dashboardEvent));
    }

    /**
     * Builds four BACKGROUND bindings, each wrapping the same elevFn in a different function class
     * (t, s, v, u). It then nests conditional bindings so that the state conditions x.a, z.a, y.a,
     * ab.a and aa.a decide which one applies.
     */
    private static com.google.android.libraries.navigation.internal.tq.z<com.google.android.libraries.navigation.internal.jv.g_2> buildBackgroundSpec(
            cu<com.google.android.libraries.navigation.internal.jv.g_2, com.google.android.libraries.navigation.internal.tv.b> elevFn
    ) {
        com.google.android.libraries.navigation.internal.tq.z tintBinding = bx.a(
                com.google.android.libraries.navigation.internal.tm.a.BACKGROUND,
                new t(elevFn));
        com.google.android.libraries.navigation.internal.tq.z strokeBinding = bx.a(
                com.google.android.libraries.navigation.internal.tm.a.BACKGROUND,
                new s(elevFn));
        com.google.android.libraries.navigation.internal.tq.z fillBinding = bx.a(
                com.google.android.libraries.navigation.internal.tm.a.BACKGROUND,
                new v(elevFn));
        // The four bindings are created once per call and shared by reference: fillBinding and
        // shadowBinding each appear under both the z.a and aa.a branches of the tree below.
        com.google.android.libraries.navigation.internal.tq.z shadowBinding = bx.a(
                com.google.android.libraries.navigation.internal.tm.a.BACKGROUND,
                new u(elevFn));

        // Picks one of the four backgrounds depending on the state conditions.
        com.google.android.libraries.navigation.internal.tq.z stateBg = bx.a(
                x.a,
                bx.a(
                        z.a,
                        bx.a(
                                y.a,
                                tintBinding,
                                bx.a(
                                        ab.a,
                                        strokeBinding,
                                        fillBinding
                                )
                        ),
                        shadowBinding),
                bx.a(
                        aa.a,
                        fillBinding,
                        shadowBinding));

        // The returned tree is the only result of this call; a() calls it once with q.a as elevFn.
        return stateBg;
    }

    /**
     * Assembles the whole view tree. The root j_2.a call holds the root's own properties, then the
     * background, then two child subtrees. Each bx.a pairs a property key with either a constant
     * or a per-event function object, so the tree is built from fixed parts and evaluated against
     * an event later.
     */
    @Override
    protected final i_2<com.google.android.libraries.navigation.internal.jv.g_2> a() {
        // The root sets margin top, width (jv.b.a), height, attach and pre-draw callbacks, and a
        // background. Below Lollipop it adds PREVENT_CORNER_OVERLAP false, otherwise l_2.d. The
        // first child (ID E) adds click handling, focus and UE3 parameters, and wraps an at
        // instance. The second child is focusable and carries the formatLabel description. Its
        // inner view (ID F) repeats that description and holds two text views, both with
        // IMPORTANT_FOR_ACCESSIBILITY 2. The second text view's color depends on n_2.a: p.a or the
        // theme pair. The cast on each lambda gives it its bp target type.
        return com.google.android.libraries.navigation.internal.tm.j_2.a(
                com.google.android.libraries.navigation.internal.tm.j_2.d(com.google.android.libraries.navigation.internal.jt.a.a),
                bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_MARGIN_TOP, d.a),
                bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_WIDTH, com.google.android.libraries.navigation.internal.jv.b.a),
                bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_HEIGHT, r.a),
                isPreLollipop()
                        ? bx.a(com.google.android.libraries.navigation.internal.ts.a.PREVENT_CORNER_OVERLAP, false)
                        : com.google.android.libraries.navigation.internal.tq.l_2.d,
                bx.a(com.google.android.libraries.navigation.internal.tm.a.ON_ATTACH_STATE_CHANGE_LISTENER, m_2.a),
                bx.a(
                        com.google.android.libraries.navigation.internal.tm.a.ON_PRE_DRAW_CALLBACK, w.a),
                buildBackgroundSpec(q.a),
                com.google.android.libraries.navigation.internal.tm.j_2.a(
                        bx.a(com.google.android.libraries.navigation.internal.tm.a.ID, com.google.android.libraries.navigation.internal.hu.e_2.E),
                        com.google.android.libraries.navigation.internal.tm.aw.b(aj.a),
                        bx.a(com.google.android.libraries.navigation.internal.tm.a.PADDING_END, ae.a),
                        bx.a(com.google.android.libraries.navigation.internal.tm.a.FOCUSABLE, am.a),
                        bx.a(com.google.android.libraries.navigation.internal.tm.a.CLICKABLE, ap.a),
                        bx.a(
                                com.google.android.libraries.navigation.internal.tm.a.ON_CLICK,
                                com.google.android.libraries.navigation.internal.tm.j_2.a(ao.a)),
                        bx.a(com.google.android.libraries.navigation.internal.az.d.UE3_PARAMS, ar.a),
                        com.google.android.libraries.navigation.internal.tm.j_2.a(
                                new at(), aq.a)),
                com.google.android.libraries.navigation.internal.tm.j_2.a(
                        bx.a(com.google.android.libraries.navigation.internal.tm.a.FOCUSABLE, true),
                        bx.a(
                                com.google.android.libraries.navigation.internal.tm.a.IMPORTANT_FOR_ACCESSIBILITY, c.a),
                        bx.a(
                                com.google.android.libraries.navigation.internal.tm.a.CONTENT_DESCRIPTION,
                                (bp<com.google.android.libraries.navigation.internal.jv.g_2, CharSequence>) (dashboardEvent, context) ->
                                        formatLabel(dashboardEvent, context)),
                        com.google.android.libraries.navigation.internal.tm.j_2.a(
                                bx.a(com.google.android.libraries.navigation.internal.tm.a.ID, com.google.android.libraries.navigation.internal.hu.e_2.F),
                                com.google.android.libraries.navigation.internal.tm.aw.b(e_2.a),
                                bx.a(
                                        com.google.android.libraries.navigation.internal.tm.a.CLICKABLE, h_2.a),
                                bx.a(
                                        com.google.android.libraries.navigation.internal.tm.a.ON_CLICK,
                                        com.google.android.libraries.navigation.internal.tm.j_2.a(g_2.a)),
                                bx.a(
                                        com.google.android.libraries.navigation.internal.tm.a.IMPORTANT_FOR_ACCESSIBILITY, j_2.a),
                                bx.a(
                                        com.google.android.libraries.navigation.internal.tm.a.CONTENT_DESCRIPTION,
                                        (bp<com.google.android.libraries.navigation.internal.jv.g_2, CharSequence>) (dashboardEvent, context) ->
                                                formatLabel(dashboardEvent, context)),
                                bx.a(
                                        com.google.android.libraries.navigation.internal.az.d.UE3_PARAMS,
                                        l_2.a),
                                bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_WIDTH, -2),
                                bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_HEIGHT, -1),
                                bx.a(
                                        com.google.android.libraries.navigation.internal.tm.a.LAYOUT_MARGIN_START, ad.a),
                                bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_GRAVITY, 8388613),
                                com.google.android.libraries.navigation.internal.tm.j_2.h(
                                        bx.a(com.google.android.libraries.navigation.internal.tm.a.MIN_WIDTH, ah.a),
                                        bx.a(
                                                com.google.android.libraries.navigation.internal.tm.a.PADDING_START, ac.a),
                                        bx.a(
                                                com.google.android.libraries.navigation.internal.tm.a.PADDING_END, ag.a),
                                        bx.a(
                                                com.google.android.libraries.navigation.internal.tm.a.PADDING_BOTTOM, af.a),
                                        bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_HEIGHT, -1),
                                        bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_GRAVITY, 17),
                                        bx.a(com.google.android.libraries.navigation.internal.tm.a.GRAVITY, 17),
                                        bx.a(com.google.android.libraries.navigation.internal.tm.a.TEXT_APPEARANCE, com.google.android.libraries.navigation.internal.hu.h_2.a),
                                        bx.a(
                                                com.google.android.libraries.navigation.internal.tm.a.TEXT_SIZE, ai.a),
                                        bx.a(
                                                com.google.android.libraries.navigation.internal.tm.a.TEXT_COLOR, an.a),
                                        bx.a(
                                                com.google.android.libraries.navigation.internal.tm.a.IMPORTANT_FOR_ACCESSIBILITY, 2),
                                        bx.a(com.google.android.libraries.navigation.internal.tm.a.TEXT, k_2.a)),
                                com.google.android.libraries.navigation.internal.tm.j_2.h(
                                        bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_WIDTH, -2),
                                        bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_HEIGHT, -2),
                                        bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_GRAVITY, 81),
                                        bx.a(
                                                com.google.android.libraries.navigation.internal.tm.a.PADDING_START, ac.a),
                                        bx.a(
                                                com.google.android.libraries.navigation.internal.tm.a.PADDING_END, ag.a),
                                        bx.a(
                                                com.google.android.libraries.navigation.internal.tm.a.PADDING_BOTTOM, ak.a),
                                        bx.a(
                                                com.google.android.libraries.navigation.internal.tm.a.TEXT_SIZE, al.a),
                                        bx.a(com.google.android.libraries.navigation.internal.tm.a.GRAVITY, 17),
                                        bx.a(com.google.android.libraries.navigation.internal.tm.a.TEXT_STYLE, 1),
                                        bx.a(
                                                n_2.a,
                                                bx.a(
                                                        com.google.android.libraries.navigation.internal.tm.a.TEXT_COLOR,
                                                        p.a),
                                                bx.a(
                                                        com.google.android.libraries.navigation.internal.tm.a.TEXT_COLOR,
                                                        com.google.android.libraries.navigation.internal.bb.e_2.a(
                                                                com.google.android.libraries.navigation.internal.tv.a.a(com.google.android.libraries.navigation.internal.p.b.G),
                                                                com.google.android.libraries.navigation.internal.tv.a.a(com.google.android.libraries.navigation.internal.p.b.y)))),
                                        bx.a(
                                                com.google.android.libraries.navigation.internal.tm.a.IMPORTANT_FOR_ACCESSIBILITY, 2),
                                        bx.a(com.google.android.libraries.navigation.internal.tm.a.TEXT, o_2.a)))));
    }
}
