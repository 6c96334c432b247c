/*
 * Connects the event bus to the notification parts. a() subscribes a ServiceStateListener and a
 * RouteEventListener; both hold this controller and read its public fields. b() unsubscribes them
 * and tears down Tracker2 and the status notifier. Both run their work on mainExecutor in the
 * order submitted. Intents go to both Tracker2 and the status notifier, but only Tracker2 decides
 * whether an intent can be handled.
 */
package com.google.android.libraries.navigation.internal.notification;

import android.content.Intent;

import com.google.android.libraries.navigation.internal.config.q;
import com.google.android.libraries.navigation.internal.zt.ak;

import java.io.PrintWriter;
import java.util.concurrent.Executor;

/*
 * 目的: 通知に関するコントローラ
 */
public final class NotificationController implements com.google.android.libraries.navigation.internal.if_.a,
        com.google.android.libraries.navigation.internal.vb.a {
    public final NavigationStatusNotifier statusNotifier;
    /**
     * Created with this, so its handlers read navigationSession, statusNotifier, headsUpController
     * and navigating here; the constructor sets them before a() can register the listener.
     */
    private final ServiceStateListener serviceStateListener = new ServiceStateListener(this);
    private final RouteEventListener eventHandler = new RouteEventListener(this);
    private final com.google.android.libraries.navigation.internal.mo.g_2 eventBus;
    private final Executor mainExecutor;
    public final Executor uiExecutor;
    public final q navigationSession;
    public final Tracker2 headsUpController;
    /**
     * Written by ServiceStateListener.onSettingsEvent; while it is true, RouteEventListener does
     * not show a heads-up.
     */
    public boolean navigating;

    /*
     * 目的: 各々必要なクラスをもとにNotificationControllerを生成する
     */
    public NotificationController(com.google.android.libraries.navigation.internal.mo.g_2 eventBus, Executor mainExecutor, Executor uiExecutor, NavigationStatusNotifier statusNotifier, Tracker2 headsUpController, q navigationSession) {
        this.eventBus = ak.a(eventBus);
        this.mainExecutor = ak.a(mainExecutor);
        // Unlike eventBus and mainExecutor, these four are stored without going through ak.a.
        this.headsUpController = headsUpController;
        this.statusNotifier = statusNotifier;
        this.uiExecutor = uiExecutor;
        this.navigationSession = navigationSession;
    }

    /*
     * 目的: mainExecutor上でイベントの購読を登録する
     */
    @Override
    public final void a() {
        // Posting to mainExecutor means a() may return before the listeners are registered.
        mainExecutor.execute(() -> {
            NavigationEventSubscriber.register(eventBus, serviceStateListener);
            RouteEventSubscriber.register(eventBus, eventHandler);
        });
    }

    /*
     * 目的: mainExecutor上で購読を解除し、通知を停止する
     */
    @Override
    public final void b() {
        // The listeners are removed before the heads-up is dismissed and the notifier stopped, all
        // in one task on mainExecutor.
        this.mainExecutor.execute(() -> {
            this.eventBus.d(serviceStateListener);
            this.eventBus.d(eventHandler);
            this.headsUpController.dismiss();
            this.statusNotifier.stop();
        });
    }

    /*
     * 目的: 意図を各クラスにわたす
     */
    @Override
    public final void a(Intent intent) {
        // Tracker2 gets the intent first; the status notifier then passes it to its session.
        this.headsUpController.handleIntent(intent);
        this.statusNotifier.onIntent(intent);
    }

    /*
     * 目的: 引数のintentを処理できるかBoolean値で返す
     */
    @Override
    public final boolean b(Intent intent) {
        // Only Tracker2 is asked; the status notifier plays no part in this answer.
        return this.headsUpController.canHandleIntent(intent);
    }

    /*
     * 目的: 処理状態を出力する
     */
    @Override
    public final void a(String str, PrintWriter printWriter) {
        printWriter.println(String.valueOf(str).concat("NotificationController:"));
        // The notifier's lines are indented two spaces deeper than this header.
        this.statusNotifier.dump(String.valueOf(str).concat("  "), printWriter);
    }
}
