/*
 * Builds a NotificationColor from the Application its provider returns. Each call to a() fetches
 * the Application and constructs a new instance, so the color is read from the resources again on
 * every call and nothing is cached.
 */
package com.google.android.libraries.navigation.internal.notification;

import android.app.Application;

/*
 * 目的: Applicationを引数にNotificationColorクラスを生成するファクトリ
 */
public final class NotificationColorFactory implements com.google.android.libraries.navigation.internal.afs.f_2 {
    private final com.google.android.libraries.navigation.internal.agp.a<Application> applicationProvider;

    private NotificationColorFactory(com.google.android.libraries.navigation.internal.agp.a<Application> provider) {
        this.applicationProvider = provider;
    }

    /*
     * 目的: 各プロバイダからNotificationColorFactoryを生成する
     */
    public static NotificationColorFactory create(com.google.android.libraries.navigation.internal.agp.a<Application> provider) {
        return new NotificationColorFactory(provider);
    }

    /*
     * 目的: NotificationColorFactoryからインスタンス生成する
     */
    private final NotificationColor createInstance() {
        // The provider is asked on every call, so each instance uses the Application it returns at
        // that moment.
        return newInstance(this.applicationProvider.a());
    }

    /*
     * 目的: プロバイダから生成されたアプリケーションを用いてNotificationColorを生成する
     */
    private static NotificationColor newInstance(Application application) {
        return new NotificationColor(application);
    }

    /*
     * 目的: それぞれの過程で生成したNotificationColorを返却する
     */
    @Override
    public final Object a() {
        // Returns a new NotificationColor each time, typed as Object by the overridden method.
        return createInstance();
    }
}
