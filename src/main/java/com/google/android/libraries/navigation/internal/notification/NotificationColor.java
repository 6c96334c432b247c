/*
 * Holds a notification color that starts at a color read from the application resources and can be
 * reset to it.
 */
package com.google.android.libraries.navigation.internal.notification;

import android.app.Application;

import com.google.android.libraries.navigation.internal.p.b;

/*
 * 目的: Notificationに表示する色を設定する
 */
public final class NotificationColor {
    private final int defaultColor;
    /**
     * Public and writable from outside; reset restores the value loaded at construction.
     */
    public int currentColor;

    /*
     * 目的: アプリケーション（の色定数）を持つresourcesを引数にNotificationColorを生成する
     */
    public NotificationColor(Application application) {
        // The color is read once here, so an existing instance keeps it whatever the resources
        // hold later.
        this(application.getResources().getColor(b.u));
    }

    /*
     * 目的: デフォルトの色に戻す
     */
    public final void reset() {
        this.currentColor = this.defaultColor;
    }

    private NotificationColor(int color) {
        this.defaultColor = color;
        this.currentColor = color;
    }
}
