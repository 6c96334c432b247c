/*
 * Turns state updates into display fields, a route handle and listener notifications. An update
 * arrives through a(newState, previousState) and goes to the private a(newState, boolean). That
 * method updates the shared controller b_5, then the step list i, then the summary text via a(o_2)
 * and the route handle via a(jk.a), and calls o() last so listeners see the new fields. Runnables
 * added with a(Runnable) run inline or are posted to an executor, chosen by a preference read on
 * each notification. Lifecycle calls a() and b() forward to three controller-owned objects, and
 * a(Bundle) subscribes this object so that an mi.a event triggers q().
 */
package com.google.android.libraries.navigation.internal.wl;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;

import com.google.android.libraries.navigation.internal.guidancesteps.k_2;
import com.google.android.libraries.navigation.internal.guidancesteps.l_2;
import com.google.android.libraries.navigation.internal.mo.g_2;
import com.google.android.libraries.navigation.internal.config.q;
import com.google.android.libraries.navigation.internal.executor.ac;
import com.google.android.libraries.navigation.internal.spannedformat.n_2;
import com.google.android.libraries.navigation.internal.logging.h_2;
import com.google.android.libraries.navigation.internal.diagnostics2.af;
import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.navigationevent.o_2;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.Executor;

public class b extends com.google.android.libraries.navigation.internal.jf.a
        implements com.google.android.libraries.navigation.internal.wk.a {

    private static final com.google.android.libraries.navigation.internal.zx.b d_4 =
            com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/wl/b");

    private final Context f;
    private final h_2 g;
    private final com.google.android.libraries.navigation.internal.oz.d j;
    private final com.google.android.libraries.navigation.internal.tj.a k;
    private final com.google.android.libraries.navigation.internal.oz.h_2 h;
    private final l_2 m;
    private final g_2 e;
    public final com.google.android.libraries.navigation.internal.jm.c b_5;
    private final com.google.android.libraries.navigation.internal.jo.b l;
    private final com.google.android.libraries.navigation.internal.wk.b B;
    private final k_2 i;
    private final ac D;
    /**
     * Listeners notified by o(), guarded by this object's monitor; r, s, a(Runnable) and
     * b(Runnable) all synchronize on it.
     */
    private final List<Runnable> A = new ArrayList<>();
    /**
     * Its ad() value, read on every o() call, picks posting through D (true) or inline running
     * (false).
     */
    private final q C;

    /**
     * Route handle for the latest event info; null when the state has none or when the route
     * factory returned null.
     */
    private com.google.android.libraries.navigation.internal.jr.b n;
    /**
     * Last accepted card title; it is not cleared when the summary fields are cleared.
     */
    private CharSequence q;
    private String r;
    private String w;
    private String x;
    private String s;
    private String t;
    private CharSequence v;
    /**
     * Set from routeSource.b() on each dashboard update, with -1 meaning no value; the c instance
     * given to the route factory reads it live.
     */
    public int c = -1;

    /**
     * p, o, z and y are copied from each update that has a dashboard and keep their old values
     * when the dashboard is null.
     */
    private boolean p;
    private boolean o;
    private boolean z;
    private boolean y;

    public b(
            com.google.android.libraries.navigation.internal.je.b parent,
            com.google.android.libraries.navigation.internal.je.c listener,
            Context context,
            h_2 reporter,
            g_2 eventBus,
            com.google.android.libraries.navigation.internal.oz.d distanceFormatter,
            com.google.android.libraries.navigation.internal.tj.a clock,
            l_2 legacyHandle,
            a configHolder,
            com.google.android.libraries.navigation.internal.jm.c navigationController,
            com.google.android.libraries.navigation.internal.jo.b routeFactory,
            com.google.android.libraries.navigation.internal.wk.b flags,
            Executor executor,
            q preferences) {
        super(parent, listener);

        this.f = context;
        this.g = reporter;
        this.j = distanceFormatter;
        this.k = clock;
        this.h = new com.google.android.libraries.navigation.internal.oz.h_2(context.getResources());
        // Stays null, so t() returns null and the check before the step list update never throws.
        this.m = null;
        this.e = eventBus;
        this.b_5 = navigationController;
        // Lets the controller trigger listener notification through o() as well as state updates.
        navigationController.a(this::o);
        this.l = routeFactory;
        this.B = flags;
        this.C = preferences;

        this.i =
                new k_2(
                        context,
                        eventBus,
                        clock,
                        context.getResources(),
                        h,
                        configHolder.a);
        // r() posts each listener through this wrapper around the given executor.
        this.D = new ac(executor);
    }

    /**
     * Posts every listener to D without waiting, so they may run after this returns.
     */
    private synchronized void r() {
        for (Runnable runnable : A) {
            D.execute(runnable);
        }
    }

    /**
     * Runs every listener on the calling thread, in insertion order, while the lock is held.
     */
    private synchronized void s() {
        for (Runnable runnable : A) {
            runnable.run();
        }
    }

    // m is always null, so this returns null.
    private String t() {
        if (m != null) throw new NoSuchMethodError();
        return null;
    }

    /**
     * A Runnable added twice is notified twice; each b(Runnable) call removes one occurrence.
     */
    public final synchronized void a(Runnable runnable) {
        A.add(runnable);
    }

    public final synchronized void b(Runnable runnable) {
        A.remove(runnable);
    }

    @Override
    public final Boolean c() {
        return p;
    }

    @Override
    public final ci.a d() {
        // z and y come from the latest dashboard; before any update both are false, so the else
        // branch runs.
        if (z && !y) {
            g().f();
        } else {
            g().a(false);
            g().b();
        }

        return ci.a.a;
    }

    @Override
    public final ci.a e() {
        g().e();
        return ci.a.a;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.jr.b f() {
        return n;
    }

    @Override
    public final CharSequence h() {
        return q;
    }

    @Override
    public final String i() {
        return t;
    }

    @Override
    public final CharSequence j() {
        return v;
    }

    @Override
    public final void k() {
        // Passes this object to the event bus's d method; registration with the same bus happens
        // in a(Bundle).
        e.d(this);
    }

    @Override
    public final CharSequence l() {
        return t();
    }

    @Override
    public final com.google.android.libraries.navigation.internal.jn.g_2 m() {
        return i;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.wk.b n() {
        return B;
    }

    /**
     * Called after each processed update, on configuration change and by the controller callback
     * set in the constructor.
     */
    public final void o() {
        if (C.ad()) {
            r();
        } else {
            s();
        }
    }

    /**
     * True only while a route handle exists; see a(jk.a) for when it is replaced or cleared.
     */
    public final Boolean p() {
        return n != null;
    }

    public final void q() {
        // Invoked by the subscriber in d on the UI thread when an mi.a event is posted.
        b_5.h();
    }

    @Override
    public void a(
            com.google.android.libraries.navigation.internal.jk.a newState,
            com.google.android.libraries.navigation.internal.jk.a previousState) {
        // previousState is ignored, and this path always asks the step list to refresh its
        // summary.
        a(newState, true);
    }

    @Override
    public final void b() {
        // Calls b() on the main card state, camera director and mute controller in that order,
        // skipping any that is null; a() does the same with a().
        com.google.android.libraries.navigation.internal.iz.a mainCardState = b_5.a_5;
        if (mainCardState != null) {
            mainCardState.b();
        }

        com.google.android.libraries.navigation.internal.iq.a cameraDirector =
                b_5.q();
        if (cameraDirector != null) {
            cameraDirector.b();
        }

        com.google.android.libraries.navigation.internal.iz.h_2 triStateMuteController = b_5.c.b;
        if (triStateMuteController != null) {
            triStateMuteController.b();
        }
    }

    @Override
    public final void a(Configuration newConfig) {
        // A configuration change recomputes no fields; it only re-notifies listeners.
        o();
    }

    @Override
    public final void a(Bundle bundle) {
        // Subscribes this object to the event bus so that mi.a events reach q().
        d.a(e, this);
    }

    @Override
    public final void a() {
        com.google.android.libraries.navigation.internal.iz.a mainCardState = b_5.a_5;
        if (mainCardState != null) {
            mainCardState.a();
        }

        com.google.android.libraries.navigation.internal.iq.a cameraDirector =
                b_5.q();
        if (cameraDirector != null) {
            cameraDirector.a();
        }

        com.google.android.libraries.navigation.internal.iz.h_2 triStateMuteController = b_5.c.b;
        if (triStateMuteController != null) {
            triStateMuteController.a();
        }
    }

    private void a(
            com.google.android.libraries.navigation.internal.jk.a newState,
            boolean updateSummary) {
        o_2 dashboard = newState.l;
        // Without a dashboard the controller is told through g() and nothing else is updated, not
        // even the listeners.
        if (dashboard == null) {
            b_5.g();
            return;
        }

        o = newState.c.a_5 == com.google.android.libraries.navigation.internal.iu.a.FOLLOWING;
        p = newState.m;
        z = dashboard.l.b();
        y = dashboard.i;
        // The controller gets the new state before its list b_5.h is read and handed to the step
        // list.
        b_5.a(newState);
        k_2 guidanceStepList = i;
        List<com.google.android.libraries.navigation.internal.jm.b> defaultRenderer = b_5.h;
        if (m != null) throw new NoSuchMethodError();
        guidanceStepList.a(newState, defaultRenderer, updateSummary, this);

        // The summary text is rebuilt before the route handle, and listeners are notified only
        // after both.
        a(dashboard);
        a(newState);
        o();
    }

    private void a(com.google.android.libraries.navigation.internal.jk.a update) {
        com.google.android.libraries.navigation.internal.vu.af eventInfo = update.b_4;
        // Compares by identity, so an equal but distinct event object rebuilds the handle, while
        // the same object leaves everything untouched. If the factory returned null, n.a() is
        // unavailable and the next update with that event tries again.
        if ((n == null ? null : n.a()) != eventInfo) {
            b_5.e = (eventInfo != null);
            com.google.android.libraries.navigation.internal.jm.c guidanceCards;
            if (eventInfo == null) {
                n = null;
                guidanceCards = b_5;
            } else {
                // The c instance lets the handle read this object's current c value whenever it
                // needs it.
                com.google.android.libraries.navigation.internal.jr.b routeHandle =
                        l.a(eventInfo, new c(this));
                n = routeHandle;
                guidanceCards = b_5;
                if (routeHandle != null) {
                    routeHandle.w();
                }
            }

            // Reached only when the event info changed, after n has been replaced or cleared.
            guidanceCards.f = false;
            g().d();
        }
    }

    private void a(o_2 dashboard) {
        // Keeps the previous title object when text and foreground colors match, so q changes
        // identity only when something visible changed.
        CharSequence cardTitle = a(
                q,
                i.a.a());

        com.google.android.libraries.navigation.internal.un.a routeSource = dashboard.l.c();
        int distanceValue = routeSource.h;

        c = routeSource.b();
        // Any missing input clears all four summary strings at once; q keeps its last value.
        if (c == -1 || distanceValue == -1 || cardTitle == null) {
            r = null;
            s = null;
            t = null;
            v = null;
        } else {
            r =
                    j.a(
                            distanceValue,
                            routeSource.a.F,
                            true,
                            true);
            // c is added to k.a() divided by 1000; for example c = 600 and k.a() = 5,000,000 give
            // 5,600.
            long arrivalEpochSeconds =
                    c + k.a() / 1000L;
            s =
                    a(
                            f,
                            arrivalEpochSeconds,
                            routeSource.a.g(),
                            routeSource.a.h());
            // 5 is the length of the separator.
            int capacity = String.valueOf(r).length() + 5 + String.valueOf(s).length();
            t = new StringBuilder(capacity).append(r).append("  \u2022  ").append(s).toString();
            // Reuses the old v instance when the joined title and summary look the same.
            v =
                    a(
                            v,
                            TextUtils.concat(
                                    cardTitle,
                                    "  \u2022  ",
                                    t));
            q = cardTitle;
        }

        CharSequence instruction = i.c();
        // w and x are rebuilt on every call, even when the summary fields were cleared above.
        w =
                new com.google.android.libraries.navigation.internal.oz.a(f)
                        .a(instruction)
                        .a(f.getString(com.google.android.libraries.navigation.internal.p.h_2.a))
                        .toString();
        x =
                new com.google.android.libraries.navigation.internal.oz.a(f)
                        .a(instruction)
                        .a(f.getString(com.google.android.libraries.navigation.internal.p.h_2.b))
                        .toString();
    }

    private String a(Context context,
                     long epochSeconds,
                     TimeZone timeZone,
                     String pattern) {
        n_2.d timeText =
                n_2.d.a(context, epochSeconds, timeZone, pattern);

        // A failed format is reported through g, but the formatted text is still returned.
        if (!timeText.b) {
            g.d()
                    .a(af.a(com.google.android.libraries.navigation.internal.aff.k_2.m));
        }

        return timeText.a.toString();
    }

    /**
     * Carries the oz.k_2 value that the constructor passes on to the step list.
     */
    public static final class a {
        public final com.google.android.libraries.navigation.internal.oz.k_2 a;
        public a(com.google.android.libraries.navigation.internal.oz.k_2 config) {
            this.a = config;
        }
    }

    /**
     * Returns the first CharSequence if both have the same text and foreground colors, or the
     * second if they differ.
     */
    private static CharSequence a(CharSequence oldText, CharSequence newText) {
        // A null on either side returns newText, so the first non-null value is always taken.
        if (oldText == null || newText == null) return newText;
        if (!oldText.toString().contentEquals(newText)) return newText;
        // Texts are identical - if they have a different color, use the new one.
        if (oldText instanceof Spanned && newText instanceof Spanned) {
            CharacterStyle[] oldSpans =
                    ((Spanned) oldText).getSpans(0, oldText.length(), CharacterStyle.class);
            CharacterStyle[] newSpans =
                    ((Spanned) newText).getSpans(0, newText.length(), CharacterStyle.class);
            // Spans are matched by index, so a different span count counts as a change even when
            // the text is equal.
            if (oldSpans.length != newSpans.length) return newText;
            for (int i = 0; i < oldSpans.length; i++) {
                // Only index pairs where both spans are foreground colors are compared; for
                // example red against blue at index 0 returns newText, while a pair of a color
                // span and a style span is skipped.
                if (oldSpans[i].getUnderlying() instanceof ForegroundColorSpan
                        && newSpans[i].getUnderlying() instanceof ForegroundColorSpan
                        && ((ForegroundColorSpan) oldSpans[i].getUnderlying()).getForegroundColor()
                        != ((ForegroundColorSpan) newSpans[i].getUnderlying()).getForegroundColor()) {
                    return newText;
                }
            }
        }
        // Otherwise return the first.
        return oldText;
    }
}
