/*
 * Builds a NotificationController from six providers, one for each constructor parameter. create
 * only stores them, and every a() call asks all six again and constructs a new controller. Two
 * providers are both typed Executor, so their order matters. The second becomes mainExecutor,
 * where subscription and teardown run. The third becomes uiExecutor, which ServiceStateListener
 * uses when the session flag is set. Swapping them still compiles but moves that work to the other
 * executor.
 */
package com.google.android.libraries.navigation.internal.notification;

import com.google.android.libraries.navigation.internal.config.q;

import java.util.concurrent.Executor;

/*
 * 目的: 各コンポーネント経由で NotificationController を生成するファクトリ
 */
public final class NotificationControllerFactory implements com.google.android.libraries.navigation.internal.afs.f_2 {
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.mo.g_2> eventBusProvider;
    /**
     * Supplies the executor on which the controller registers and unregisters its listeners.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<Executor> mainExecutorProvider;
    /**
     * Supplies the executor that ServiceStateListener switches to when navigationSession.a_5.bl is
     * set.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<Executor> uiExecutorProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<NavigationStatusNotifier> statusNotifierProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<Tracker2> headsUpControllerProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<q> navigationSessionProvider;

    private NotificationControllerFactory(com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.mo.g_2> provider, com.google.android.libraries.navigation.internal.agp.a<Executor> provider2, com.google.android.libraries.navigation.internal.agp.a<Executor> provider3, com.google.android.libraries.navigation.internal.agp.a<NavigationStatusNotifier> provider4, com.google.android.libraries.navigation.internal.agp.a<Tracker2> provider5, com.google.android.libraries.navigation.internal.agp.a<q> provider6) {
        this.eventBusProvider = provider;
        this.mainExecutorProvider = provider2;
        this.uiExecutorProvider = provider3;
        this.statusNotifierProvider = provider4;
        this.headsUpControllerProvider = provider5;
        this.navigationSessionProvider = provider6;
    }

    /*
     * 目的: 必要な各種クラスのプロバイダからファクトリを生成する
     */
    public static NotificationControllerFactory create(com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.mo.g_2> provider, com.google.android.libraries.navigation.internal.agp.a<Executor> provider2, com.google.android.libraries.navigation.internal.agp.a<Executor> provider3, com.google.android.libraries.navigation.internal.agp.a<NavigationStatusNotifier> provider4, com.google.android.libraries.navigation.internal.agp.a<Tracker2> provider5, com.google.android.libraries.navigation.internal.agp.a<q> provider6) {
        return new NotificationControllerFactory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    /*
     * 目的: ファクトリから NotificationController インスタンスを生成する
     */
    private final NotificationController createInstance() {
        // The order must follow the constructor exactly, because the two executors share a type
        // and a swap would not fail to compile.
        return newInstance(this.eventBusProvider.a(), this.mainExecutorProvider.a(), this.uiExecutorProvider.a(), this.statusNotifierProvider.a(), this.headsUpControllerProvider.a(), this.navigationSessionProvider.a());
    }

    /*
     * 目的: 指定された各種クラスを用いて NotificationController を生成する
     */
    private static NotificationController newInstance(com.google.android.libraries.navigation.internal.mo.g_2 eventBus, Executor executor, Executor executor2, NavigationStatusNotifier navigationStatusNotifier, Tracker2 tracker2, q navigationSession) {
        // Passed by position: executor becomes mainExecutor and executor2 becomes uiExecutor.
        return new NotificationController(eventBus, executor, executor2, navigationStatusNotifier, tracker2, navigationSession);
    }

    /*
     * 目的: 生成したインスタンスを取得する
     */
    @Override
    public final Object a() {
        // Each call yields a new controller with its own listeners.
        return createInstance();
    }
}
