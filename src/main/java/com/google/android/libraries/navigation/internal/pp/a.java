/*
 * Builds, for one ps.a item, a nested attribute tree returned by the overridden a(): a root
 * holding a card, and the card holding a fixed-size bottom-end child, a vertical two-line text
 * column and a bottom-start action. Most attributes are constants made with bx.a. The few per-item
 * values go through the singleton binders b, c, d and e_2. Each binder casts the node to ps.a and
 * calls one static accessor here, which reads item.a(), item.b(), item.c() or item.d(). The item
 * thus supplies the root's aw.b value, the card's top margin and the two click values.
 */
package com.google.android.libraries.navigation.internal.pp;

import android.text.TextUtils;

import com.google.android.libraries.navigation.internal.codes2.k_2;
import com.google.android.libraries.navigation.internal.hu.f_2;
import com.google.android.libraries.navigation.internal.p.h_2;
import com.google.android.libraries.navigation.internal.diagnostics2.af;
import com.google.android.libraries.navigation.internal.binding2.aw;
import com.google.android.libraries.navigation.internal.binding2.bh;
import com.google.android.libraries.navigation.internal.binding2.bx;
import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.binding2.j_2;
import com.google.android.libraries.navigation.internal.property.i_2;
import com.google.android.libraries.navigation.internal.property.l_2;
import com.google.android.libraries.navigation.internal.drawables2.s;
import com.google.android.libraries.navigation.internal.animation2.g_2;

/**
 * The static accessors below are reached through the binders named in a(), which pass in the bound
 * node already cast to ps.a.
 */
public final class a extends bh<com.google.android.libraries.navigation.internal.ps.a> {
    /**
     * Supplies the card's ON_CLICK value: e_2.a_5 calls this, and it returns item.c() unchanged.
     */
    static final ci.a b(com.google.android.libraries.navigation.internal.ps.a item) {
        return item.c();
    }

    // Size depends on the item's d() flag.
    static final Object c(com.google.android.libraries.navigation.internal.ps.a item) {
        // With d() true the result is s.a(64.0, 76.0, 64.0, 76.0); otherwise it is the single
        // value tv.b.a(64.0).
        if (item.d()) {
            return s.a(64.0d, 76.0d, 64.0d, 76.0d);
        }
        return com.google.android.libraries.navigation.internal.tv.b.a(64.0d);
    }

    /**
     * Supplies the Boolean that c.a_5 feeds to the root's aw.b attribute, read straight from
     * item.a().
     */
    static final Boolean d(com.google.android.libraries.navigation.internal.ps.a item) {
        return item.a();
    }

    @Override
    protected final i_2<com.google.android.libraries.navigation.internal.ps.a> a() {
        // Each l_2 array is sized to exactly the slots filled below (3, 13, 6, 7, 9, 9, 17). Child
        // arrays are wrapped and stored in their parent's last slots before the parent is wrapped,
        // so the tree is built bottom-up, and adding an attribute needs a matching array size.
        l_2[] rootAttributes = new l_2[3];
        // This is the root's one per-item value; c.a_5 evaluates it from item.a() for each bound
        // item.
        rootAttributes[0] = aw.b(c.a_5);
        // Clipping is off at the root, so children drawn past its bounds are not cut off.
        rootAttributes[1] = bx.a(com.google.android.libraries.navigation.internal.tm.a.CLIP_CHILDREN, Boolean.FALSE);

        l_2[] cardAttributes = new l_2[13];
        // The Android layout sentinels -1 (match parent) and -2 (wrap content) are boxed once and
        // reused by the card, text column, text lines and action.
        Integer matchParent = -1;
        cardAttributes[0] = bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_WIDTH, matchParent);
        Integer wrapContent = -2;
        cardAttributes[1] = bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_HEIGHT, wrapContent);
        // The top margin is the card's one per-item layout value, produced by c(item) through the
        // binder b.a_5.
        cardAttributes[2] = bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_MARGIN_TOP, b.a_5);
        // The start and end margins use the identical tv.e_2.a expression around a 7 value, so
        // they must be changed together to stay equal.
        cardAttributes[3] = bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_MARGIN_START,
                com.google.android.libraries.navigation.internal.tv.e_2.a(com.google.android.libraries.navigation.internal.ai.a.a(),
                        com.google.android.libraries.navigation.internal.tv.b.a(7.0d)));
        cardAttributes[4] = bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_MARGIN_END,
                com.google.android.libraries.navigation.internal.tv.e_2.a(com.google.android.libraries.navigation.internal.ai.a.a(),
                        com.google.android.libraries.navigation.internal.tv.b.a(7.0d)));
        // Padding is 20 at the start but only 4 at the end; the text lines add their own 133 end
        // padding to keep clear of the bottom-end child.
        cardAttributes[5] = bx.a(com.google.android.libraries.navigation.internal.tm.a.PADDING_START, com.google.android.libraries.navigation.internal.tv.b.a(20.0d));
        cardAttributes[6] = bx.a(com.google.android.libraries.navigation.internal.tm.a.PADDING_END, com.google.android.libraries.navigation.internal.tv.b.a(4.0d));
        cardAttributes[7] = bx.a(com.google.android.libraries.navigation.internal.tm.a.BACKGROUND,
                com.google.android.libraries.navigation.internal.ba.d.a(com.google.android.libraries.navigation.internal.tv.a.c(com.google.android.libraries.navigation.internal.p.d.z)));
        // The card and the action each carry their own UE3_PARAMS value, k_2.N here and k_2.O on
        // the action.
        cardAttributes[8] = bx.a(com.google.android.libraries.navigation.internal.az.d.UE3_PARAMS, af.a(k_2.N));
        // A click on the card goes through e_2.a_5 to b(item) and so yields item.c(); the action
        // uses item.b() instead.
        cardAttributes[9] = bx.a(com.google.android.libraries.navigation.internal.tm.a.ON_CLICK, j_2.a(e_2.a_5));

        l_2[] bottomEndAttributes = new l_2[6];
        // The bottom-end child is 133 wide, the same 133 used as end padding on both text lines,
        // which keeps the text from overlapping it.
        bottomEndAttributes[0] = bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_HEIGHT, com.google.android.libraries.navigation.internal.tv.b.a(139.9824981689453d));
        bottomEndAttributes[1] = bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_WIDTH, com.google.android.libraries.navigation.internal.tv.b.a(133.0d));
        // END | BOTTOM
        bottomEndAttributes[2] = bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_GRAVITY, Integer.valueOf(8388693));
        bottomEndAttributes[3] = bx.a(com.google.android.libraries.navigation.internal.tm.a.PADDING_TOP, com.google.android.libraries.navigation.internal.tv.b.a(9.0d));
        // The child's last two attributes are built with x.i_2.a rather than bx.a: one holds a g_2
        // over f_2.A, and the other holds TRUE.
        bottomEndAttributes[4] = com.google.android.libraries.navigation.internal.x.i_2.a(new g_2(Integer.valueOf(f_2.A)));
        bottomEndAttributes[5] = com.google.android.libraries.navigation.internal.x.i_2.a(Boolean.TRUE);
        // The finished child array is wrapped by x.i_2.a as well and takes card slot 10, ahead of
        // the text column and the action.
        cardAttributes[10] = com.google.android.libraries.navigation.internal.x.i_2.a(bottomEndAttributes);

        l_2[] textColumnAttributes = new l_2[7];
        // vertical
        textColumnAttributes[0] = bx.a(com.google.android.libraries.navigation.internal.tm.a.ORIENTATION, Integer.valueOf(1));
        textColumnAttributes[1] = bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_WIDTH, matchParent);
        textColumnAttributes[2] = bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_HEIGHT, wrapContent);
        // START | TOP
        textColumnAttributes[3] = bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_GRAVITY, Integer.valueOf(8388659));
        // The 48 bottom margin matches the action's 48 minimum height, which leaves room for the
        // action anchored START|BOTTOM beneath the text.
        textColumnAttributes[4] = bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_MARGIN_BOTTOM, com.google.android.libraries.navigation.internal.tv.b.a(48.0d));

        // The first line sits 20 below the column top, is styled by at.g_2.a() and at.g_2.i(), and
        // shows hu.i_2.Z. The second line mirrors it with a 6 top margin, styles f() and h(), and
        // hu.i_2.Y.
        l_2[] firstLineAttributes = new l_2[9];
        firstLineAttributes[0] = bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_HEIGHT, wrapContent);
        firstLineAttributes[1] = bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_WIDTH, matchParent);
        firstLineAttributes[2] = bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_MARGIN_TOP, com.google.android.libraries.navigation.internal.tv.b.a(20.0d));
        firstLineAttributes[3] = bx.a(com.google.android.libraries.navigation.internal.tm.a.PADDING_END, com.google.android.libraries.navigation.internal.tv.b.a(133.0d));
        firstLineAttributes[4] = com.google.android.libraries.navigation.internal.at.g_2.a();
        firstLineAttributes[5] = com.google.android.libraries.navigation.internal.at.g_2.i();
        // Font padding is turned off on both lines and on the action, so the top margins alone set
        // the spacing, without extra font space.
        firstLineAttributes[6] = bx.a(com.google.android.libraries.navigation.internal.tm.a.INCLUDE_FONT_PADDING, Boolean.FALSE);
        firstLineAttributes[7] = com.google.android.libraries.navigation.internal.co.a.a();
        firstLineAttributes[8] = bx.a(com.google.android.libraries.navigation.internal.tm.a.TEXT,
                com.google.android.libraries.navigation.internal.tv.a.d(com.google.android.libraries.navigation.internal.hu.i_2.Z));
        // Each line is wrapped with j_2.h and stored in the column's remaining slots, 5 and then
        // 6, in display order.
        textColumnAttributes[5] = j_2.h(firstLineAttributes);

        l_2[] secondLineAttributes = new l_2[9];
        secondLineAttributes[0] = bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_HEIGHT, wrapContent);
        secondLineAttributes[1] = bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_WIDTH, matchParent);
        secondLineAttributes[2] = bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_MARGIN_TOP, com.google.android.libraries.navigation.internal.tv.b.a(6.0d));
        secondLineAttributes[3] = bx.a(com.google.android.libraries.navigation.internal.tm.a.PADDING_END, com.google.android.libraries.navigation.internal.tv.b.a(133.0d));
        secondLineAttributes[4] = com.google.android.libraries.navigation.internal.at.g_2.f();
        secondLineAttributes[5] = com.google.android.libraries.navigation.internal.at.g_2.h();
        secondLineAttributes[6] = bx.a(com.google.android.libraries.navigation.internal.tm.a.INCLUDE_FONT_PADDING, Boolean.FALSE);
        secondLineAttributes[7] = com.google.android.libraries.navigation.internal.co.a.a();
        secondLineAttributes[8] = bx.a(com.google.android.libraries.navigation.internal.tm.a.TEXT,
                com.google.android.libraries.navigation.internal.tv.a.d(com.google.android.libraries.navigation.internal.hu.i_2.Y));
        textColumnAttributes[6] = j_2.h(secondLineAttributes);
        // The column is wrapped with j_2.c, unlike the card and root, which use j_2.a.
        cardAttributes[11] = j_2.c(textColumnAttributes);

        l_2[] actionAttributes = new l_2[17];
        // The minimum height is 48, with 4 top and 8 bottom padding; CENTER_VERTICAL centres the
        // all-caps text within that height.
        actionAttributes[0] = bx.a(com.google.android.libraries.navigation.internal.tm.a.MIN_HEIGHT, com.google.android.libraries.navigation.internal.tv.b.a(48.0d));
        actionAttributes[1] = bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_WIDTH, wrapContent);
        actionAttributes[2] = bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_HEIGHT, wrapContent);
        actionAttributes[3] = bx.a(com.google.android.libraries.navigation.internal.tm.a.PADDING_TOP, com.google.android.libraries.navigation.internal.tv.b.a(4.0d));
        actionAttributes[4] = bx.a(com.google.android.libraries.navigation.internal.tm.a.PADDING_BOTTOM, com.google.android.libraries.navigation.internal.tv.b.a(8.0d));
        // START | BOTTOM
        actionAttributes[5] = bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_GRAVITY, Integer.valueOf(8388691));
        // CENTER_VERTICAL
        actionAttributes[6] = bx.a(com.google.android.libraries.navigation.internal.tm.a.GRAVITY, Integer.valueOf(16));
        actionAttributes[7] = bx.a(com.google.android.libraries.navigation.internal.tm.a.BACKGROUND, com.google.android.libraries.navigation.internal.at.g_2.o());
        actionAttributes[8] = com.google.android.libraries.navigation.internal.at.g_2.g();
        actionAttributes[9] = bx.a(com.google.android.libraries.navigation.internal.tm.a.ALL_CAPS, Boolean.TRUE);
        actionAttributes[10] = bx.a(com.google.android.libraries.navigation.internal.tm.a.ELLIPSIZE, TextUtils.TruncateAt.END);
        actionAttributes[11] = bx.a(com.google.android.libraries.navigation.internal.tm.a.TEXT_COLOR,
                com.google.android.libraries.navigation.internal.tv.a.a(com.google.android.libraries.navigation.internal.an.a.i));
        actionAttributes[12] = bx.a(com.google.android.libraries.navigation.internal.tm.a.INCLUDE_FONT_PADDING, Boolean.FALSE);
        actionAttributes[13] = com.google.android.libraries.navigation.internal.co.a.a();
        actionAttributes[14] = bx.a(com.google.android.libraries.navigation.internal.tm.a.TEXT, com.google.android.libraries.navigation.internal.tv.a.d(h_2.N));
        actionAttributes[15] = bx.a(com.google.android.libraries.navigation.internal.az.d.UE3_PARAMS, af.a(k_2.O));
        // A click on the action reaches a(item) through d.a_5 and so yields item.b().
        actionAttributes[16] = bx.a(com.google.android.libraries.navigation.internal.tm.a.ON_CLICK, j_2.a(d.a_5));
        cardAttributes[12] = j_2.h(actionAttributes);

        // The card is wrapped last, once slots 10 to 12 hold its wrapped children, and then
        // becomes the root's third attribute.
        rootAttributes[2] = j_2.a(cardAttributes);
        return j_2.a(rootAttributes);
    }

    /**
     * Supplies the action's ON_CLICK value through d.a_5 by returning item.b().
     */
    static final ci.a a(com.google.android.libraries.navigation.internal.ps.a item) {
        return item.b();
    }
}
