/*
 * Builds a new NavigationEventHandler from fourteen injected providers each time a() is called.
 * a() goes through provide, which calls a() on twelve of the providers right away. It passes the
 * session and night-mode providers through c.b instead, so construct receives those two as afr.a
 * values. construct then forwards every argument, in the same order, to the handler's
 * package-private constructor. create is the public entry point, and the constructor only stores
 * the providers.
 */
package com.google.android.libraries.navigation.internal.ik;

import com.google.android.libraries.navigation.internal.aax.bf;
import com.google.android.libraries.navigation.internal.afs.c;
import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.im.e_2;
import com.google.android.libraries.navigation.internal.mo.g_2;
import com.google.android.libraries.navigation.internal.logging.h_2;
import com.google.android.libraries.navigation.internal.logging.m_2;
import com.google.android.libraries.navigation.internal.qh.b;
import com.google.android.libraries.navigation.internal.tb.d;
import com.google.android.libraries.navigation.internal.zt.ah;

import java.util.concurrent.Executor;

public final class NavigationControllerFactory implements f_2 {
    /**
     * Not resolved here: provide hands it to c.b, and the handler keeps the resulting afr.a as
     * sessionProvider.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<d> sessionProvider;
    /**
     * Resolved on each provide call; the handler passes this bf to its session calls and schedules
     * its 1000 ms retries on it.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<bf> schedulerProvider;
    /**
     * The handler posts its session calls and callback work to this executor.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<Executor> executorProvider;
    /**
     * The handler subscribes its listener on this bus when started, unsubscribes it when stopped,
     * and posts vd.a events to it.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<g_2> eventBusProvider;
    /**
     * Reaches the handler as uiDispatcher, whose d() is called when an opened voice plate is
     * reported.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<h_2> uiDispatcherProvider;
    /**
     * Becomes the handler's notifier, which receives every o_2 built by sendRequest.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<m_2> notifierProvider;
    /**
     * The handler checks this before every foreground or background state report.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<ah<e_2>> navStateProvider;
    /**
     * Read only inside the handler constructor, where its f field sets the starting driveMode.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.md.a> stateMonitorProvider;
    /**
     * The handler calls its a() each time the running flag from the state monitor is seen set.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.is.a> clockProvider;
    /**
     * Stored by the handler as travelModeSource; isDriveMode is false unless its a() returns true.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<b> eligibilityProvider;
    /**
     * Receives the handler's navigation state reports and voice-plate states, and has its b_4 flag
     * written by the handler.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.hv.b> voicePlateProvider;
    /**
     * Passed through c.b like the session provider; the handler reads it to choose the night or
     * day status.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.jz.a> nightModeProvider;
    /**
     * Its a() is read once in the handler constructor, and a true result disables the handler for
     * its whole life.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ek.a> dataStoreProvider;
    /**
     * Stored by the handler as settings and not read anywhere in it.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ne.e_2> settingsProvider;

    /**
     * Stores the providers without resolving any of them; values are fetched only when a() runs.
     */
    private NavigationControllerFactory(com.google.android.libraries.navigation.internal.agp.a<d> provider,
            com.google.android.libraries.navigation.internal.agp.a<bf> provider2,
            com.google.android.libraries.navigation.internal.agp.a<Executor> provider3,
            com.google.android.libraries.navigation.internal.agp.a<g_2> provider4,
            com.google.android.libraries.navigation.internal.agp.a<h_2> provider5,
            com.google.android.libraries.navigation.internal.agp.a<m_2> provider6,
            com.google.android.libraries.navigation.internal.agp.a<ah<e_2>> provider7,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.md.a> provider8,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.is.a> provider9,
            com.google.android.libraries.navigation.internal.agp.a<b> provider10,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.hv.b> provider11,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.jz.a> provider12,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ek.a> provider13,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ne.e_2> provider14) {
        this.sessionProvider = provider;
        this.schedulerProvider = provider2;
        this.executorProvider = provider3;
        this.eventBusProvider = provider4;
        this.uiDispatcherProvider = provider5;
        this.notifierProvider = provider6;
        this.navStateProvider = provider7;
        this.stateMonitorProvider = provider8;
        this.clockProvider = provider9;
        this.eligibilityProvider = provider10;
        this.voicePlateProvider = provider11;
        this.nightModeProvider = provider12;
        this.dataStoreProvider = provider13;
        this.settingsProvider = provider14;
    }

    public static NavigationControllerFactory create(com.google.android.libraries.navigation.internal.agp.a<d> provider,
            com.google.android.libraries.navigation.internal.agp.a<bf> provider2,
            com.google.android.libraries.navigation.internal.agp.a<Executor> provider3,
            com.google.android.libraries.navigation.internal.agp.a<g_2> provider4,
            com.google.android.libraries.navigation.internal.agp.a<h_2> provider5,
            com.google.android.libraries.navigation.internal.agp.a<m_2> provider6,
            com.google.android.libraries.navigation.internal.agp.a<ah<e_2>> provider7,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.md.a> provider8,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.is.a> provider9,
            com.google.android.libraries.navigation.internal.agp.a<b> provider10,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.hv.b> provider11,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.jz.a> provider12,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ek.a> provider13,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ne.e_2> provider14) {
        return new NavigationControllerFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14);
    }

    /**
     * Fetches fresh values on every call, so each a() yields a separate handler with its own
     * listener, flags and pending task.
     */
    private final NavigationEventHandler provide() {
        return construct(c.b(this.sessionProvider), this.schedulerProvider.a(), this.executorProvider.a(), this.eventBusProvider.a(), this.uiDispatcherProvider.a(), this.notifierProvider.a(), this.navStateProvider.a(), this.stateMonitorProvider.a(), this.clockProvider.a(), this.eligibilityProvider.a(), this.voicePlateProvider.a(), c.b(this.nightModeProvider), this.dataStoreProvider.a(), this.settingsProvider.a());
    }

    /**
     * Forwards its arguments by position to the handler constructor, which this class can call
     * only because both are in the same package.
     */
    private static NavigationEventHandler construct(com.google.android.libraries.navigation.internal.afr.a<d> provider, bf scheduler, Executor executor, g_2 eventBus,
            h_2 uiDispatcher, m_2 notifier, ah<e_2> navState, com.google.android.libraries.navigation.internal.md.a stateMonitor,
            com.google.android.libraries.navigation.internal.is.a clock, b eligibility,
            com.google.android.libraries.navigation.internal.hv.b voicePlate,
            com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.jz.a> nightModeProvider,
            com.google.android.libraries.navigation.internal.ek.a dataStore,
            com.google.android.libraries.navigation.internal.ne.e_2 settings)  {
        return new NavigationEventHandler(provider, scheduler, executor, eventBus, uiDispatcher, notifier, navState, stateMonitor, clock, eligibility, voicePlate, nightModeProvider, dataStore, settings);
    }

    /**
     * Returns the handler as Object to satisfy f_2.
     */
    @Override
    public final Object a() {
        return provide();
    }
}
