/*
 * Declares a bound view layout for an e_2 model: a root container with start gravity and
 * wrap-content height that holds a background frame, a bold text centered in the parent and a
 * smaller bold text at the bottom center. Most property values are chosen per model from the flags
 * d(), c() and g() by the static helpers here. Singleton cu classes such as au call these helpers,
 * so the binding layer can evaluate each property for a given model. Both texts are hidden from
 * accessibility, so the root's content description, built from string and plural resources,
 * carries the spoken text.
 */
package com.google.android.libraries.navigation.internal.jt;

import android.content.Context;

import com.google.android.libraries.navigation.internal.jv.e_2;
import com.google.android.libraries.navigation.internal.binding2.bh;
import com.google.android.libraries.navigation.internal.binding2.bp;
import com.google.android.libraries.navigation.internal.binding2.bq;
import com.google.android.libraries.navigation.internal.binding2.bx;
import com.google.android.libraries.navigation.internal.property.i_2;

public final class at
extends bh<e_2> {
    /**
     * Base sizes of 2 and 3, used directly as the smaller and larger padding sets in b() and
     * combined pairwise into c and d.
     */
    private static final com.google.android.libraries.navigation.internal.tv.b a_6 = com.google.android.libraries.navigation.internal.tv.b.a(2.0);
    private static final com.google.android.libraries.navigation.internal.tv.b b_4 = com.google.android.libraries.navigation.internal.tv.b.a(3.0);
    /**
     * c and d pair jv.b.a with a two-element array of a_6 or b_4 respectively; c(e_2) returns c
     * when model.d() holds and d otherwise, and c() uses d as the fallback layout height.
     */
    private static final com.google.android.libraries.navigation.internal.tv.ag c = com.google.android.libraries.navigation.internal.tv.e_2.a(com.google.android.libraries.navigation.internal.jv.b.a, com.google.android.libraries.navigation.internal.tv.e_2.a(new com.google.android.libraries.navigation.internal.tv.ag[]{at.a_6, at.a_6}));
    private static final com.google.android.libraries.navigation.internal.tv.ag d = com.google.android.libraries.navigation.internal.tv.e_2.a(com.google.android.libraries.navigation.internal.jv.b.a, com.google.android.libraries.navigation.internal.tv.e_2.a(new com.google.android.libraries.navigation.internal.tv.ag[]{at.b_4, at.b_4}));
    /**
     * Returned by a(e_2) from the flags d() and c(): both true gives f (24), d alone gives e (28),
     * c alone gives h (22), neither gives g (27).
     */
    private static final com.google.android.libraries.navigation.internal.tv.b e = com.google.android.libraries.navigation.internal.tv.b.a(28.0);
    private static final com.google.android.libraries.navigation.internal.tv.b f = com.google.android.libraries.navigation.internal.tv.b.a(24.0);
    private static final com.google.android.libraries.navigation.internal.tv.b g = com.google.android.libraries.navigation.internal.tv.b.a(27.0);
    private static final com.google.android.libraries.navigation.internal.tv.b h = com.google.android.libraries.navigation.internal.tv.b.a(22.0);
    /**
     * Size of the bottom text; k and l are the values returned by b(e_2), and m is the bottom
     * text's bottom padding.
     */
    private static final com.google.android.libraries.navigation.internal.tv.b i = com.google.android.libraries.navigation.internal.tv.b.a(13.0);
    private static final com.google.android.libraries.navigation.internal.tv.b k = com.google.android.libraries.navigation.internal.tv.b.a(14.0);
    private static final com.google.android.libraries.navigation.internal.tv.b l = com.google.android.libraries.navigation.internal.tv.b.a(2.0);
    private static final com.google.android.libraries.navigation.internal.tv.b m = com.google.android.libraries.navigation.internal.tv.b.a(5.0);

    // Start, top and bottom padding: the smaller set when az's condition holds, the larger one otherwise.
    private static com.google.android.libraries.navigation.internal.tq.m_2<e_2> b() {
        return bx.a(az.a, com.google.android.libraries.navigation.internal.tq.m_2.a(new com.google.android.libraries.navigation.internal.tq.l_2[]{bx.a(com.google.android.libraries.navigation.internal.tm.a.PADDING_START, at.a_6), bx.a(com.google.android.libraries.navigation.internal.tm.a.PADDING_TOP, at.a_6), bx.a(com.google.android.libraries.navigation.internal.tm.a.PADDING_BOTTOM, at.a_6)}), com.google.android.libraries.navigation.internal.tq.m_2.a(new com.google.android.libraries.navigation.internal.tq.l_2[]{bx.a(com.google.android.libraries.navigation.internal.tm.a.PADDING_START, at.b_4), bx.a(com.google.android.libraries.navigation.internal.tm.a.PADDING_TOP, at.b_4), bx.a(com.google.android.libraries.navigation.internal.tm.a.PADDING_BOTTOM, at.b_4)}));
    }

    /**
     * Layout height of the background frame: -1 (match parent) when bb's condition holds,
     * otherwise the larger combined value d.
     */
    private static com.google.android.libraries.navigation.internal.tq.z<e_2> c() {
        return bx.a(bb.a, bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_HEIGHT, -1), bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_HEIGHT, at.d));
    }

    // Root layout holding a background frame, a centered text and a text aligned to the bottom.
    @Override
    protected final i_2<e_2> a() {
        // Gravity 0x800003 is START and height -2 is wrap content; rule ids 13, 12 and 14 match
        // RelativeLayout's center-in-parent, align-parent-bottom and center-horizontal. TEXT_STYLE
        // 1 is bold, and IMPORTANT_FOR_ACCESSIBILITY 2 marks both texts as not important for
        // accessibility. The bottom text receives au.a through j_2.c, so it follows e(e_2).
        return com.google.android.libraries.navigation.internal.tm.j_2.e(new com.google.android.libraries.navigation.internal.tq.l_2[]{bx.a(com.google.android.libraries.navigation.internal.tm.a.CONTENT_DESCRIPTION, (bp<e_2, CharSequence>) at::b), bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_GRAVITY, 0x800003), bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_WIDTH, com.google.android.libraries.navigation.internal.jv.b.a), bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_HEIGHT, -2), at.b(), com.google.android.libraries.navigation.internal.tm.j_2.a(new com.google.android.libraries.navigation.internal.tq.l_2[]{bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_WIDTH, ay.a), at.c(), com.google.android.libraries.navigation.internal.tm.j_2.a(new bq[]{bq.a(13, null)}), bx.a(com.google.android.libraries.navigation.internal.tm.a.BACKGROUND, aw.a)}), com.google.android.libraries.navigation.internal.tm.j_2.h(new com.google.android.libraries.navigation.internal.tq.l_2[]{bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_WIDTH, -2), bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_HEIGHT, -2), com.google.android.libraries.navigation.internal.tm.j_2.a(new bq[]{bq.a(13, null)}), bx.a(com.google.android.libraries.navigation.internal.tm.a.PADDING_BOTTOM, ba.a), bx.a(com.google.android.libraries.navigation.internal.tm.a.TEXT_SIZE, bc.a), bx.a(com.google.android.libraries.navigation.internal.tm.a.TEXT_STYLE, 1), bx.a(com.google.android.libraries.navigation.internal.tm.a.TEXT_COLOR, com.google.android.libraries.navigation.internal.tv.a.a(com.google.android.libraries.navigation.internal.p.b.G)), bx.a(com.google.android.libraries.navigation.internal.tm.a.IMPORTANT_FOR_ACCESSIBILITY, 2), bx.a(com.google.android.libraries.navigation.internal.tm.a.TEXT, av.a)}), com.google.android.libraries.navigation.internal.tm.j_2.h(new com.google.android.libraries.navigation.internal.tq.l_2[]{com.google.android.libraries.navigation.internal.tm.j_2.c(au.a), bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_WIDTH, -2), bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_HEIGHT, -2), com.google.android.libraries.navigation.internal.tm.j_2.a(bq.a(12, null), bq.a(14, null)), bx.a(com.google.android.libraries.navigation.internal.tm.a.PADDING_BOTTOM, at.m), bx.a(com.google.android.libraries.navigation.internal.tm.a.TEXT_SIZE, at.i), bx.a(com.google.android.libraries.navigation.internal.tm.a.TEXT_STYLE, 1), bx.a(com.google.android.libraries.navigation.internal.tm.a.TEXT_COLOR, com.google.android.libraries.navigation.internal.tv.a.a(com.google.android.libraries.navigation.internal.p.b.G)), bx.a(com.google.android.libraries.navigation.internal.tm.a.IMPORTANT_FOR_ACCESSIBILITY, 2), bx.a(com.google.android.libraries.navigation.internal.tm.a.TEXT, ax.a)})});
    }

    /**
     * Picks one of two hu.b resource pairs by model.d() and returns what bb.e_2.b builds from the
     * chosen pair.
     */
    static final Object d(e_2 model) {
        if (model.d()) {
            return com.google.android.libraries.navigation.internal.bb.e_2.b(com.google.android.libraries.navigation.internal.hu.b.z, com.google.android.libraries.navigation.internal.hu.b.A);
        }
        return com.google.android.libraries.navigation.internal.bb.e_2.b(com.google.android.libraries.navigation.internal.hu.b.B, com.google.android.libraries.navigation.internal.hu.b.C);
    }

    /**
     * Checks d() first and then c() within each branch, so c() only picks the smaller value of
     * each pair: f over e when d() holds, and h over g otherwise.
     */
    static final com.google.android.libraries.navigation.internal.tv.ag a(e_2 model) {
        if (model.d()) {
            if (model.c()) {
                return f;
            }
            return e;
        }
        if (model.c()) {
            return h;
        }
        return g;
    }

    static final Object c(e_2 model) {
        if (model.d()) {
            return c;
        }
        return d;
    }

    /**
     * True unless both d() and g() hold; for example, d() true and g() false gives true. au
     * exposes this value to the bottom text.
     */
    static final Boolean e(e_2 model) {
        return !model.d() || !model.g();
    }

    // Appends the quantity text to the label and formats the result with the count, if there is one.
    private static CharSequence b(e_2 model, Context context) {
        // Base label, returned alone when the model carries no count.
        String string = context.getResources().getString(com.google.android.libraries.navigation.internal.hu.i_2.aX);
        // model.b() acts as an optional count here: a() tests whether it is present and b() yields
        // the value, which is then cast to Integer.
        if (!model.b().a()) {
            return string;
        }
        // model.f() supplies the plural resource id, and the count selects its form; for example,
        // a count of 1 can pick the singular wording in the current locale.
        String quantityString = context.getResources().getQuantityString(model.f().intValue(), ((Integer) model.b().b()).intValue());
        // The builder is presized for the label, one space and the quantity string. String.format
        // then substitutes the count into every format specifier in the joined text, so the label
        // can consume it too.
        return String.format(new StringBuilder(String.valueOf(string).length() + 1 + String.valueOf(quantityString).length()).append(string).append(" ").append(quantityString).toString(), model.b().b());
    }

    /**
     * When d() holds, g() selects k (14) or l (2); whenever d() is false the result is a fresh
     * zero size, whatever g() returns.
     */
    static final Object b(e_2 model) {
        if (model.g()) {
            if (model.d()) {
                return k;
            }
            return com.google.android.libraries.navigation.internal.tv.b.a(0.0);
        }
        if (model.d()) {
            return l;
        }
        return com.google.android.libraries.navigation.internal.tv.b.a(0.0);
    }

}
