/*
 * Builds a reroute-offer card on top of o_2 from the event held in b_4.a and its alert. The
 * constructor fills the card once through a(tracer): formatted texts from the alert details, a
 * base log entry n, and buttons picked either by the w flag or by the event's default choice. Each
 * button's listener is a j_2 made by d, which reports the choice back through this card's d_4. c()
 * adds a two-route override to the state controller t after super.c(), and i() removes it before
 * super.i(). e() builds a uz.b from the same alert and the current ETA, and f() logs an entry
 * derived from n.
 */
package com.google.android.libraries.navigation.internal.jq;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.google.android.libraries.navigation.internal.navevents2.cm;
import com.google.android.libraries.navigation.internal.navevents2.de;
import com.google.android.libraries.navigation.internal.routing2.dw;

import java.util.concurrent.Executor;

public final class k_2 extends o_2<com.google.android.libraries.navigation.internal.vu.b> {
    /**
     * Read through s.a() on every e() call; the value is never cached here.
     */
    private final com.google.android.libraries.navigation.internal.jr.e_2 s;
    /**
     * H() and I() first check t.a() and return at once when it is false, so nothing reaches t.b()
     * in that case.
     */
    private final com.google.android.libraries.navigation.internal.zt.ah<com.google.android.libraries.navigation.internal.iw.b> t;
    /**
     * Used only in a(defaultChoice), where v.a() runs before the text is chosen.
     */
    private final com.google.android.libraries.navigation.internal.bp.n_2 v;
    /**
     * True only when settings.g() is non-null and its a_5.aT is set. When true, a(tracer) ignores
     * the event's default choice and always uses the c(true) and a(false, false) pair.
     */
    private final boolean w;

    public k_2(com.google.android.libraries.navigation.internal.vu.b source,
            com.google.android.libraries.navigation.internal.jr.e_2 etaProvider, long timeoutMs,
            com.google.android.libraries.navigation.internal.zt.ah<com.google.android.libraries.navigation.internal.iw.b> stateController,
            com.google.android.libraries.navigation.internal.mo.g_2 eventBus,
            com.google.android.libraries.navigation.internal.uw.b speechController,
            com.google.android.libraries.navigation.internal.tj.a timer, Context context,
            com.google.android.libraries.navigation.internal.ne.e_2 settings,
            com.google.android.libraries.navigation.internal.pv.m_2 session,
            com.google.android.libraries.navigation.internal.pv.h_2 sessionSource,
            com.google.android.libraries.navigation.internal.bp.n_2 projectedModeController,
            com.google.android.libraries.navigation.internal.aax.bf routeRequest, Executor executor, f_2.a cardListener,
            com.google.android.libraries.navigation.internal.ct.b tracer, boolean enabled,
            com.google.android.libraries.navigation.internal.q.a mode) {
        super(source, context, eventBus, settings, speechController, context.getResources(), timer, session, sessionSource, routeRequest, executor, cardListener, enabled, timeoutMs, mode);
        // Each dependency passes through zt.ak.a together with its parameter name, and the value
        // it returns is what gets stored.
        this.s = com.google.android.libraries.navigation.internal.zt.ak.a(etaProvider, "etaProvider");
        this.t = com.google.android.libraries.navigation.internal.zt.ak.a(stateController, "stateController");
        this.v = com.google.android.libraries.navigation.internal.zt.ak.a(projectedModeController, "projectedModeController");
        // settings.g() is called twice; the null check keeps the second call from dereferencing
        // null.
        this.w = settings.g() != null && settings.g().a_5.aT;
        // Runs last because it reads w and, through super, c_3; the button builders also read n,
        // which a(tracer) sets before building any button.
        a(tracer);
    }

    private final void H() {
        if (!this.t.a()) {
            return;
        }
        // Two-slot array: slot 0 holds b_4.c_3 and slot 1 holds b_4.b.e(). ah.a receives 0
        // alongside it, and J() supplies the display mode for the override.
        com.google.android.libraries.navigation.internal.ha.ab[] routes = new com.google.android.libraries.navigation.internal.ha.ab[2];
        routes[0] = this.b_4.c_3;
        routes[1] = this.b_4.b.e();
        com.google.android.libraries.navigation.internal.ha.ah routeList = com.google.android.libraries.navigation.internal.ha.ah.a(0, routes);
        com.google.android.libraries.navigation.internal.iy.f_2 overrideConfig = com.google.android.libraries.navigation.internal.iy.f_2.f()
                .a(routeList).a(J()).a();
        this.t.b().a(overrideConfig);
    }

    private final void I() {
        if (!this.t.a()) {
            return;
        }
        // Undoes H() by handing the same t.b().a a null f_2; the cast gives the null literal that
        // type.
        this.t.b().a((com.google.android.libraries.navigation.internal.iy.f_2) null);
    }

    // Maps the reroute type of the event to how the alternate route is shown.
    private final com.google.android.libraries.navigation.internal.ff.d J() {
        // Same lookup and null fallback as j_2.a, so the display mode here and the reroute type
        // sent with a button choice agree.
        com.google.android.libraries.navigation.internal.aec.l_2 rerouteType = com.google.android.libraries.navigation.internal.aec.l_2.a(this.b_4.a.b);
        if (rerouteType == null) {
            rerouteType = com.google.android.libraries.navigation.internal.aec.l_2.REROUTE_TYPE_BETTER_ETA;
        }
        // Branches on declaration position, so reordering aec.l_2's constants changes the result.
        // Positions 1 and 3 give SHOW_AS_NEW_CLOSED, 2 gives SHOW_AS_NEW_CURRENT, and any other
        // position gives SHOW_AS_CURRENT_FASTER.
        int ordinal = rerouteType.ordinal();
        if (ordinal == 1) {
            return com.google.android.libraries.navigation.internal.ff.d.SHOW_AS_NEW_CLOSED;
        }
        if (ordinal == 2) {
            return com.google.android.libraries.navigation.internal.ff.d.SHOW_AS_NEW_CURRENT;
        }
        if (ordinal != 3) {
            return com.google.android.libraries.navigation.internal.ff.d.SHOW_AS_CURRENT_FASTER;
        }
        return com.google.android.libraries.navigation.internal.ff.d.SHOW_AS_NEW_CLOSED;
    }

    // Fills in the texts, logging data and buttons of the card.
    private final void a(com.google.android.libraries.navigation.internal.ct.b tracer) {
        com.google.android.libraries.navigation.internal.fd.i_2.a formatterBuilder = com.google.android.libraries.navigation.internal.fd.i_2.a();
        formatterBuilder.b = tracer;
        formatterBuilder.a_5 = this.c_3;
        com.google.android.libraries.navigation.internal.fd.i_2 formatter = formatterBuilder.a();
        // The builder is reused: formatter is built first, then f is set to false and a second
        // formatter is built. The two differ only in f, and formatter keeps whatever f the builder
        // started with.
        formatterBuilder.f = false;
        com.google.android.libraries.navigation.internal.fd.i_2 plainFormatter = formatterBuilder.a();
        // A missing alert falls back to cm.l and missing details to aw.y, so the field reads below
        // never start from a null container.
        cm alert = this.b_4.a.d;
        if (alert == null) {
            alert = cm.l;
        }
        com.google.android.libraries.navigation.internal.adv.aw details = alert.h;
        if (details == null) {
            details = com.google.android.libraries.navigation.internal.adv.aw.y;
        }
        // j gets the formatted details.m. details.o becomes the title: it goes to a in formatted
        // form, to b through plainFormatter, and is also stored in l.
        this.j = formatter.a(details.m);
        CharSequence title = formatter.a(details.o);
        a(new CharSequence[]{title});
        b(new CharSequence[]{plainFormatter.a(details.o)});
        TextUtils.isEmpty(formatter.a(details.p).toString());
        this.l = title;
        au.a(alert, tracer, this);
        // Base entry n carries alert.c_3 and alert.b with aj. c, a and f later copy n.e into their
        // own entries, so n has to exist before any button is built.
        com.google.android.libraries.navigation.internal.qa.af.a logBuilder = com.google.android.libraries.navigation.internal.qa.af.a();
        logBuilder.b_4 = alert.c_3;
        com.google.android.libraries.navigation.internal.qa.af.a logBuilder2 = logBuilder.a(alert.b);
        logBuilder2.e = dw.b.DIRECTIONS;
        logBuilder2.d = com.google.android.libraries.navigation.internal.aff.k_2.aj;
        this.n = logBuilder2.a();
        // With w set, the layout is the same as the ordinal-0 branch below: c(true) goes to b and
        // a(false, false) goes to c.
        if (this.w) {
            com.google.android.libraries.navigation.internal.jr.d primaryButton = c(true);
            com.google.android.libraries.navigation.internal.jr.d secondaryButton = a(false, false);
            b(primaryButton);
            c(secondaryButton);
            return;
        }
        // Default choice comes from b_4.a.c, with REJECT when the lookup yields null. Ordinal 0
        // highlights the c(...) button, 1 highlights the a(...) button, 2 builds only a(true,
        // true), and any other position adds no button.
        de.a.a_2 defaultChoice = de.a.a_2.a(this.b_4.a.c);
        if (defaultChoice == null) {
            defaultChoice = de.a.a_2.REJECT;
        }
        int ordinal = defaultChoice.ordinal();
        if (ordinal == 0) {
            com.google.android.libraries.navigation.internal.jr.d primaryButton = c(true);
            com.google.android.libraries.navigation.internal.jr.d secondaryButton = a(false, false);
            b(primaryButton);
            c(secondaryButton);
            return;
        }
        if (ordinal == 1) {
            com.google.android.libraries.navigation.internal.jr.d primaryButton = c(false);
            com.google.android.libraries.navigation.internal.jr.d secondaryButton = a(true, false);
            b(primaryButton);
            c(secondaryButton);
            return;
        }
        if (ordinal != 2) {
            return;
        }
        // The single button is passed to c, the same call that takes the second button in the
        // other branches, and b is not called.
        com.google.android.libraries.navigation.internal.jr.d onlyButton = a(true, true);
        c(onlyButton);
    }

    /**
     * Each button gets its own j_2 bound to this card. c(...) buttons pass false and a(...)
     * buttons pass true as the newRoute value carried into the vd.d selection.
     */
    private final g_2 d(boolean newRoute) {
        return new j_2(this, newRoute);
    }

    @Override
    public final void c() {
        super.c();
        // Runs after super.c(), so the override is added only once the base c() has finished.
        H();
    }

    @Override
    protected final com.google.android.libraries.navigation.internal.uz.b e() {
        // Re-reads the alert and default choice from b_4.a with the same fallbacks as a(tracer)
        // and takes a fresh ETA from s. The text passed to au.a comes from a(defaultChoice) and is
        // null for ordinals other than 0 and 1.
        cm alert = this.b_4.a.d;
        if (alert == null) {
            alert = cm.l;
        }
        int eta = this.s.a();
        de.a.a_2 defaultChoice = de.a.a_2.a(this.b_4.a.c);
        if (defaultChoice == null) {
            defaultChoice = de.a.a_2.REJECT;
        }
        return au.a(alert, eta, a(defaultChoice), this.f.f());
    }

    @Override
    protected final void f() {
        // Logs through h.d() an entry that copies n.e and adds DIRECTIONS and aff.k_2.l.
        com.google.android.libraries.navigation.internal.pv.f_2 logger = this.h.d();
        com.google.android.libraries.navigation.internal.qa.af.a logBuilder = com.google.android.libraries.navigation.internal.qa.af.a();
        logBuilder.b_4 = this.n.e;
        logBuilder.e = dw.b.DIRECTIONS;
        logBuilder.d = com.google.android.libraries.navigation.internal.aff.k_2.l;
        logger.a(logBuilder.a());
    }

    @Override
    public final void i() {
        // I() comes before super.i(), so the override is cleared before the base i() runs.
        I();
        super.i();
    }

    /**
     * Builds the button labelled aR, with e set to jr.g_2.b and a listener carrying newRoute
     * false; its g and h log entries copy n.e and use ai and am. Unlike a(...), it never sets k or
     * i, whatever highlighted is.
     */
    private final com.google.android.libraries.navigation.internal.jr.d c(boolean highlighted) {
        d buttonBuilder = a(highlighted);
        buttonBuilder.c = com.google.android.libraries.navigation.internal.tv.a.d(com.google.android.libraries.navigation.internal.hu.i_2.aR);
        buttonBuilder.e = com.google.android.libraries.navigation.internal.jr.g_2.b;
        buttonBuilder.f = d(false);
        com.google.android.libraries.navigation.internal.qa.af logEntry = this.n;
        com.google.android.libraries.navigation.internal.qa.af.a logBuilder = com.google.android.libraries.navigation.internal.qa.af.a();
        logBuilder.b_4 = logEntry.e;
        logBuilder.d = com.google.android.libraries.navigation.internal.aff.k_2.ai;
        buttonBuilder.g = logBuilder.a();
        com.google.android.libraries.navigation.internal.qa.af.a logBuilder2 = com.google.android.libraries.navigation.internal.qa.af.a();
        logBuilder2.b_4 = logEntry.e;
        logBuilder2.d = com.google.android.libraries.navigation.internal.aff.k_2.am;
        buttonBuilder.h = logBuilder2.a();
        return buttonBuilder.a();
    }

    private final String a(de.a.a_2 defaultChoice) {
        this.v.a();
        // In each handled case the inserted string is the label of the button that is not
        // highlighted. Ordinal 1 highlights the a(...) button, so aU is filled with aR, the c(...)
        // label. Ordinal 0 highlights c(...), so aT is filled with aS, the a(...) label.
        int ordinal = defaultChoice.ordinal();
        if (ordinal == 1) {
            Resources resources = this.g;
            return resources.getString(com.google.android.libraries.navigation.internal.hu.i_2.aU,
                    resources.getString(com.google.android.libraries.navigation.internal.hu.i_2.aR));
        }
        if (ordinal != 0) {
            return null;
        }
        Resources resources2 = this.g;
        return resources2.getString(com.google.android.libraries.navigation.internal.hu.i_2.aT,
                resources2.getString(com.google.android.libraries.navigation.internal.hu.i_2.aS));
    }

    /**
     * Builds the button labelled aS, with aQ as its d text, e set to jr.g_2.a and a listener
     * carrying newRoute true; k is always set.
     */
    private final com.google.android.libraries.navigation.internal.jr.d a(boolean highlighted, boolean onlyOption) {
        d buttonBuilder = a(highlighted);
        buttonBuilder.k = true;
        buttonBuilder.c = com.google.android.libraries.navigation.internal.tv.a.d(com.google.android.libraries.navigation.internal.hu.i_2.aS);
        buttonBuilder.d = com.google.android.libraries.navigation.internal.tv.a.d(com.google.android.libraries.navigation.internal.hu.i_2.aQ);
        buttonBuilder.e = com.google.android.libraries.navigation.internal.jr.g_2.a;
        buttonBuilder.f = d(true);
        com.google.android.libraries.navigation.internal.qa.af logEntry = this.n;
        // onlyOption only switches the log pair: af and ak for a lone button, ag and al otherwise;
        // both pairs copy n.e.
        if (onlyOption) {
            com.google.android.libraries.navigation.internal.qa.af.a logBuilder = com.google.android.libraries.navigation.internal.qa.af.a();
            logBuilder.b_4 = logEntry.e;
            logBuilder.d = com.google.android.libraries.navigation.internal.aff.k_2.af;
            buttonBuilder.g = logBuilder.a();
            com.google.android.libraries.navigation.internal.qa.af.a logBuilder2 = com.google.android.libraries.navigation.internal.qa.af.a();
            logBuilder2.b_4 = logEntry.e;
            logBuilder2.d = com.google.android.libraries.navigation.internal.aff.k_2.ak;
            buttonBuilder.h = logBuilder2.a();
        } else {
            com.google.android.libraries.navigation.internal.qa.af.a logBuilder3 = com.google.android.libraries.navigation.internal.qa.af.a();
            logBuilder3.b_4 = logEntry.e;
            logBuilder3.d = com.google.android.libraries.navigation.internal.aff.k_2.ag;
            buttonBuilder.g = logBuilder3.a();
            com.google.android.libraries.navigation.internal.qa.af.a logBuilder4 = com.google.android.libraries.navigation.internal.qa.af.a();
            logBuilder4.b_4 = logEntry.e;
            logBuilder4.d = com.google.android.libraries.navigation.internal.aff.k_2.al;
            buttonBuilder.h = logBuilder4.a();
        }
        // Only a highlighted button gets i set, so a(false, false) leaves i at the builder's
        // default.
        if (highlighted) {
            buttonBuilder.i = true;
        }
        return buttonBuilder.a();
    }
}
