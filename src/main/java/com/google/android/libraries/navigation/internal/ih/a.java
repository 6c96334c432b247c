/*
 * Builds b cards that describe the navigation state as text: arrival time, remaining distance,
 * duration, the current step and a title. The public a(o_2) reads time and distance from
 * navState.l.c(), where -1 marks either as unknown. It fills one e_2 builder and builds it several
 * times, so later text can embed parts of earlier builds. Private helpers format a single step and
 * its road names through jj.a and jj.d. a(Drawable) renders icons at the same size constant a_5
 * that step cards carry.
 */
package com.google.android.libraries.navigation.internal.ih;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.TextUtils;

import com.google.android.libraries.navigation.internal.navevents2.w;
import com.google.android.libraries.navigation.internal.route.ab;
import com.google.android.libraries.navigation.internal.route.am;
import com.google.android.libraries.navigation.internal.route.an;
import com.google.android.libraries.navigation.internal.route.au;
import com.google.android.libraries.navigation.internal.route.az;
import com.google.android.libraries.navigation.internal.hu.i_2;
import com.google.android.libraries.navigation.internal.spannedformat.h_2;
import com.google.android.libraries.navigation.internal.spannedformat.k_2;
import com.google.android.libraries.navigation.internal.spannedformat.n_2;
import com.google.android.libraries.navigation.internal.drawables2.ag;
import com.google.android.libraries.navigation.internal.navigationevent.o_2;
import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zv.dy;
import com.google.android.libraries.navigation.internal.zv.fh;

import java.util.Collection;
import java.util.List;

public final class a {
    /**
     * Icon size used both for step cards and for a(Drawable), converted per context with c(...).
     */
    private static final ag a_5 = com.google.android.libraries.navigation.internal.tv.b.a(48.0);
    private final Context c_3;
    private final com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.oz.d> b_4;
    private final com.google.android.libraries.navigation.internal.tj.a d_4;
    private final h_2 e;
    private final k_2 f;
    private final com.google.android.libraries.navigation.internal.jj.d g;
    private final int h;

    /**
     * Resources are read once here: the h_2 formatter and the color h from hu.a.b. The distance
     * formatter stays behind afr.a and is fetched through a() on each use.
     */
    public a(Application application,
             com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.oz.d> distanceFormatter,
             com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.gf.f_2> lineDependency,
             com.google.android.libraries.navigation.internal.tj.a clock) {
        this.c_3 = application;
        this.b_4 = distanceFormatter;
        this.d_4 = clock;
        this.e = new h_2(application.getResources());
        this.f = new k_2().a();
        this.g = new com.google.android.libraries.navigation.internal.jj.d(application, lineDependency);
        this.h = application.getResources().getColor(com.google.android.libraries.navigation.internal.hu.a.b);
    }

    public final b a(o_2 navState) {
        am currentLocation = navState.l.c().b;
        ab currentPosition = navState.l.c().a;
        int v_remaining = navState.l.c().b();
        int h_remaining = navState.l.c().h;
        // A value of -1 means the quantity is unknown, and each flag gates only the text that
        // needs it.
        boolean hasTime = v_remaining != -1;
        boolean hasDistance = h_remaining != -1;
        e_2 builder = new e_2();

        if (hasTime) {
            // The clock reading is divided by 1000 before adding v_remaining, so a reading of
            // 1,000,000 with v_remaining 600 passes 1600 to n_2.d.a.
            String timeText = n_2.d.a(this.c_3, v_remaining + this.d_4.a() / 1000L,
                    currentPosition.g(), currentPosition.h()).a.toString();
            builder.g(this.e.a(i_2.ab).a(new Object[]{timeText}).a("%s"))
                    .h(this.e.a(com.google.android.libraries.navigation.internal.p.h_2.f).a(new Object[]{timeText}).a("%s"))
                    .i(this.e.a(i_2.aa)
                            .a(new Object[]{this.e.a((Object) timeText).a()}).a("%s"));
        }

        if (hasDistance) {
            builder.d(this.b_4.a().a(h_remaining, currentPosition.F, true, true, this.f, null));
        }

        // Intermediate build: card.c is needed below as an argument of the combined string. The
        // builder keeps its state and is built again later.
        b card = builder.a();

        // The combined i_2.X text needs both values, so it is set only when time and distance are
        // both known.
        if (hasTime && hasDistance) {
            Spanned duration = n_2.a(this.c_3.getResources(), v_remaining, n_2.a.b);
            builder.e(duration)
                    .f(this.e.a(i_2.X).a(duration, card.c).a("%s"));
        }

        // Branch order matters: navState.i takes precedence over the jj.b check, which takes
        // precedence over a missing step. Only the last branch produces a step-based detail text.
        if (navState.i) {
            CharSequence message;
            if (currentPosition.k[1] != null) {
                message = currentPosition.k[1].a(true);
            } else {
                message = this.c_3.getString(i_2.g);
            }
            builder.b(message).l(message);
        } else if (com.google.android.libraries.navigation.internal.jj.b.a(navState)) {
            String msg = this.c_3.getString(com.google.android.libraries.navigation.internal.jj.b.b(navState));
            builder.b(msg).l(msg);
        } else if (currentLocation == null) {
            String msg = this.c_3.getString(i_2.r);
            builder.b(msg).l(msg);
        } else {
            // Copies the step card's texts into the main builder, and stepCard.m into the
            // builder's public field a. It then rebuilds, so stepCard now joins the step text with
            // the time and distance set earlier.
            b stepCard = a(currentLocation, currentPosition.F, navState.l.c().e, navState.e());
            builder.b(stepCard.b).j(stepCard.i).k(stepCard.j)
                    .l(stepCard.k).m(stepCard.l).a = stepCard.m;
            stepCard = builder.a();

            // Detail text depends on which quantities are known. With both, it is the step text, a
            // blank line, then stepCard.e and stepCard.h on separate lines. Distance alone adds
            // stepCard.c, time alone adds stepCard.h, and with neither it is just the step text.
            if (hasDistance) {
                if (hasTime) {
                    CharSequence detail = this.e.a("{0}\n\n{1}\n{2}")
                            .a(stepCard.b, stepCard.e, stepCard.h).a("%s");
                    builder.c(detail);
                } else {
                    CharSequence detail = this.e.a("{0}\n\n{1}")
                            .a(stepCard.b, stepCard.c).a("%s");
                    builder.c(detail);
                }
            } else {
                if (hasTime) {
                    CharSequence detail = this.e.a("{0}\n\n{1}")
                            .a(stepCard.b, stepCard.h).a("%s");
                    builder.c(detail);
                } else {
                    builder.c(stepCard.b);
                }
            }
        }

        // The title is set after every branch, so it is present whichever branch ran.
        az nextLocation = currentPosition.k[1];
        CharSequence title = nextLocation != null
                ? nextLocation.a(this.c_3.getResources(), true) : this.c_3.getString(i_2.g);
        builder.a(title);

        return builder.a();
    }

    /**
     * Builds a standalone card for one step: main text, two jj.a strings, a long and a short
     * road-name line, and step icon data sized by a_5.
     */
    private final b a(am location, w.a unit, int stepIndex, boolean isLevel2) {
        ak.a(location);
        ak.a(unit);

        return new e_2()
                .b(com.google.android.libraries.navigation.internal.jj.a.a(this.c_3, this.b_4.a(), stepIndex, location,
                        unit, 1.0f))
                .j(com.google.android.libraries.navigation.internal.jj.a.a(this.c_3, location, 1.0f))
                .k(com.google.android.libraries.navigation.internal.jj.a.a(this.b_4.a(), stepIndex, unit))
                .l(a(location, false, isLevel2))
                .m(a(location, true, false))
                .a(location, isLevel2, a_5.c(this.c_3))
                .a();
    }

    /**
     * When withIcon is set and au.c finds a road-name item, the text comes from one jj.d render of
     * that item. Otherwise a one-line layout is used, falling back to location.n when it has no
     * primary names. With shortText only the primary line is returned; otherwise a non-empty
     * secondary line is appended after a space.
     */
    private final CharSequence a(am location, boolean shortText, boolean withIcon) {
        an roadNameItem = au.c(location);
        if (withIcon && roadNameItem != null) {
            com.google.android.libraries.navigation.internal.jj.a cueText =
                    com.google.android.libraries.navigation.internal.jj.a.a(this.c_3, false, this.h, 1.0f, 1.0f, 1.0f);
            this.g.a(roadNameItem, true, null, cueText);
            return dy.a(cueText.a_5).get(0);
        }

        com.google.android.libraries.navigation.internal.jj.d.a result = com.google.android.libraries.navigation.internal.jj.d.a(
                this.c_3, location, com.google.android.libraries.navigation.internal.jj.d.c.ONE_LINE);
        if (result.a.isEmpty()) {
            return location.n;
        }

        CharSequence primaryText = fh.a(a(this.g, result.a, result.c, this.h), "");
        if (shortText) {
            return primaryText;
        } else {
            CharSequence secondaryText = fh.a(a(this.g, result.b, result.d, this.h), "");
            return TextUtils.isEmpty(secondaryText) ? primaryText : TextUtils.concat(primaryText, " ", secondaryText);
        }
    }

    /**
     * Renders the drawable into a square ARGB_8888 bitmap whose side is a_5 converted for this
     * context.
     */
    public final Bitmap a(Drawable drawable) {
        ak.a(drawable);
        int pixels = a_5.c(this.c_3);
        return com.google.android.libraries.navigation.internal.oj.e_2.b(drawable, pixels, pixels, Bitmap.Config.ARGB_8888);
    }

    /**
     * Collects layout output in a jj.a sized to the number of road names. layoutBuilder fills it
     * within maxLength, and the method returns dy.a of the collected entries.
     */
    private final List<CharSequence> a(com.google.android.libraries.navigation.internal.jj.d layoutBuilder,
                                       Collection<an> roadNames, int maxLength, int color) {
        com.google.android.libraries.navigation.internal.jj.a cueText = new com.google.android.libraries.navigation.internal.jj.a(
                this.c_3, roadNames.size(), 1, Integer.MAX_VALUE,
                true, null, true, color,
                1.0f, 1.0f, 1.0f, 0, null, null);
        layoutBuilder.a(roadNames, maxLength, false, null, cueText);
        return dy.a(cueText.a_5);
    }
}
