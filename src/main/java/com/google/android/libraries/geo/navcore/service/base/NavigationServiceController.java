/*
 * Starts and stops NavigationService through the Application and mirrors session start and end
 * into a volatile NavigationMode field. Session callbacks record or clear the mode and then post a
 * NavigationSessionState to the event bus, built with true for start and false for end, with the
 * post handed to the executor for the UI thread. getNavigationMode reads the field those callbacks
 * write, so it returns null before the first start and after each end.
 */
package com.google.android.libraries.geo.navcore.service.base;

import android.app.Application;
import android.content.Intent;

import com.google.android.libraries.navigation.internal.routes.NavigationMode;
import com.google.android.libraries.navigation.internal.mo.EventBus;
import com.google.android.libraries.navigation.internal.executor.ExecutorRegistry;
import com.google.android.libraries.navigation.internal.executor.ExecutorType;
import com.google.android.libraries.navigation.internal.cache.ObjectResolver;
import com.google.android.libraries.navigation.internal.va.AppComponent;
import com.google.android.libraries.navigation.internal.va.DashSummaryViewModel;
import com.google.android.libraries.navigation.internal.vb.Observer2;
import com.google.android.libraries.navigation.internal.vb.SessionEvent;
import com.google.android.libraries.navigation.internal.session.NavigationSessionState;
import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zx.b;
import com.google.android.libraries.navigation.internal.zx.v;

public class NavigationServiceController implements AppComponent, Observer2 {
    private final Application application;
    private final ObjectResolver dispatcher;
    private final EventBus listenerRegistry;
    private final ExecutorRegistry executor;
    /**
     * Volatile so that a read from getNavigationMode on another thread sees the latest value
     * written by the session callbacks.
     */
    private volatile NavigationMode session;

    static {
        b.a("com/google/android/libraries/geo/navcore/service/base/ah");
    }

    public NavigationServiceController(Application application, ObjectResolver dispatcher, EventBus listenerRegistry, ExecutorRegistry executor) {
        this.application = ak.a(application);
        this.dispatcher = ak.a(dispatcher);
        this.listenerRegistry = ak.a(listenerRegistry);
        this.executor = ak.a(executor);
    }

    private final void postOnUiThread(NavigationSessionState navigationSessionState) {
        // The state is captured by the lambda, and the bus post is issued through the executor for
        // UI_THREAD work instead of being called directly from here.
        executor.executeOn(() -> listenerRegistry.post(navigationSessionState), ExecutorType.UI_THREAD);
    }

    @Override
    public final void startNavigation(DashSummaryViewModel request) {
        startNavigationService(request, null);
    }

    @Override
    public final void startNavigationService(DashSummaryViewModel request, Intent intent) {
        // The request's URI, resolved with the dispatcher, becomes the data of a VIEW intent whose
        // component is NavigationService, so the service is always started with an explicit
        // intent.
        Intent service = new Intent("android.intent.action.VIEW", request.toUri(dispatcher), application, NavigationService.class);
        // The optional intent is handed to the service so it can be resumed later.
        if (intent != null) {
            service.putExtra("resumeintent", intent);
        }
        application.startService(service);
    }

    @Override
    public void stopNavigationService(boolean force) {
        b.b.a(v.FULL);
        NavigationService.stop(application, force);
    }

    @Override
    public final NavigationMode getNavigationMode() {
        return session;
    }

    @Override
    public void onSessionStarted(SessionEvent event) {
        NavigationMode navigationMode = session = event.state;
        DashSummaryViewModel request = event.request;
        postOnUiThread(NavigationSessionState.create(navigationMode, true));
    }

    @Override
    public void onSessionEnded(boolean shutdown) {
        // The mode is read before the field is cleared, so the end notification carries the mode
        // that just ended.
        NavigationMode navigationMode = ak.a(session);
        session = null;
        postOnUiThread(NavigationSessionState.create(navigationMode, false));
    }
}
