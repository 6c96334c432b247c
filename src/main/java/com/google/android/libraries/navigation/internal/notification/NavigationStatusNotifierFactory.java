/*
 * Builds a NavigationStatusNotifier from four providers each time a() is called. create only
 * stores the providers. On each call, each provider's a() is asked for its value, and the four
 * values go to the notifier constructor in parameter order: clock, Session2, sink, heads-up
 * notifier. No instance is cached here, so every call gives a new notifier.
 */
package com.google.android.libraries.navigation.internal.notification;

/*
 * 目的: 各コンポーネント経由で NavigationStatusNotifier を生成するファクトリ
 */
public final class NavigationStatusNotifierFactory implements com.google.android.libraries.navigation.internal.afs.f_2 {
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.tj.a> clockProvider;
    /**
     * Supplies the Session2 that the notifier keeps as its session.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<Session2> notificationColorProvider;
    /**
     * Supplies the sink that the notifier calls alongside the heads-up notifier.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.is.a> notificationManagerProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.bp.n_2> headsUpNotifierProvider;

    /*
     * 目的: 時計、通知セッション、通知送出先、ヘッズアップ通知処理のプロバイダを受け取る
     */
    private NavigationStatusNotifierFactory(com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.tj.a> provider, com.google.android.libraries.navigation.internal.agp.a<Session2> provider2, com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.is.a> provider3, com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.bp.n_2> provider4) {
        this.clockProvider = provider;
        this.notificationColorProvider = provider2;
        this.notificationManagerProvider = provider3;
        this.headsUpNotifierProvider = provider4;
    }

    /*
     * 目的: 必要な各種クラスのプロバイダからファクトリを生成する
     */
    public static NavigationStatusNotifierFactory create(com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.tj.a> provider, com.google.android.libraries.navigation.internal.agp.a<Session2> provider2, com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.is.a> provider3, com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.bp.n_2> provider4) {
        return new NavigationStatusNotifierFactory(provider, provider2, provider3, provider4);
    }

    /*
     * 目的: ファクトリから NavigationStatusNotifier インスタンスを生成する
     */
    private final NavigationStatusNotifier createInstance() {
        // All four providers are asked on every call, in the order of the constructor parameters.
        return newInstance(this.clockProvider.a(), this.notificationColorProvider.a(), this.notificationManagerProvider.a(), this.headsUpNotifierProvider.a());
    }

    /*
     * 目的: 指定された各種クラスを用いて NavigationStatusNotifier を生成する
     */
    private static NavigationStatusNotifier newInstance(com.google.android.libraries.navigation.internal.tj.a clock, Session2 session2, com.google.android.libraries.navigation.internal.is.a sink, com.google.android.libraries.navigation.internal.bp.n_2 headsUpNotifier) {
        return new NavigationStatusNotifier(clock, session2, sink, headsUpNotifier);
    }

    /*
     * 目的: 生成したインスタンスを取得する
     */
    @Override
    public final Object a() {
        // Returns a new notifier on each call; a caller that needs one shared notifier must keep
        // the result itself.
        return createInstance();
    }
}
