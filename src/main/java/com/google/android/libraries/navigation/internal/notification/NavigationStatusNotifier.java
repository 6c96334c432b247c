/*
 * Keeps the state shown in the navigation status notification and pushes it to Session2 as
 * service-state, navigation-update and settings events arrive. onServiceStateEvent and
 * onNavigationUpdate fill in navigationStatus, currentRoute, routeId and lastUpdateTimeMs.
 * updateNotification hands that state, with the heads-up results, to session.refresh. An update in
 * the ACT or PREPARE phase starts two main-thread timers: a refresh every second while
 * guidedNavigationActive holds, and an expiry task ten seconds later. stop cancels both timers and
 * clears the session and the state.
 */
package com.google.android.libraries.navigation.internal.notification;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.libraries.navigation.internal.navevents2.ap;
import com.google.android.libraries.navigation.internal.route.am;
import com.google.android.libraries.navigation.internal.route.ao;
import com.google.android.libraries.navigation.internal.session.o_2;
import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zx.b;

import java.io.PrintWriter;

/*
 * 目的: 公開クラス：ナビゲーションの状態が変わるとNotificationを更新する
 */
public class NavigationStatusNotifier {
    private static final b logger = b.a("com/google/android/libraries/navigation/internal/ie/g");
    private final com.google.android.libraries.navigation.internal.tj.a clock;
    private final Session2 session;
    private final com.google.android.libraries.navigation.internal.is.a notificationSink;
    private final com.google.android.libraries.navigation.internal.bp.n_2 headsUpNotifier;
    public final Handler mainHandler;
    /**
     * Clock reading taken when the last ACT or PREPARE update started a notification. 0 means
     * nothing is pending, and hasPendingUpdate reads it that way.
     */
    private long lastUpdateTimeMs;
    /**
     * Route id from that starting update; a service-state event whose navigationStatus.b differs
     * from it zeroes lastUpdateTimeMs.
     */
    private am routeId;
    private com.google.android.libraries.navigation.internal.un.a navigationStatus;
    private ao currentRoute;

    /**
     * Set true by a starting update and read by tryShowHeadsUp and StatusRefreshTask; nothing in
     * this class sets it back to false.
     */
    public boolean guidedNavigationActive;

    private boolean headsUpNotificationsSuppressed;
    private final Runnable expiryRunnable = new ExpiryTask(this);
    /**
     * Public so that StatusRefreshTask can repost this same Runnable; removeCallbacks needs that
     * same object in order to cancel it.
     */
    public final Runnable periodicUpdater = new StatusRefreshTask(this);

    /*
     * 目的: 時計、通知セッション、通知送出先、ヘッズアップ通知処理を設定する
     */

    public NavigationStatusNotifier(com.google.android.libraries.navigation.internal.tj.a clock, Session2 session2, com.google.android.libraries.navigation.internal.is.a sink, com.google.android.libraries.navigation.internal.bp.n_2 headsUpNotifier) {
        this.clock = ak.a(clock);
        this.session = ak.a(session2);
        this.notificationSink = ak.a(sink);
        this.headsUpNotifier = ak.a(headsUpNotifier);
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /*
     * 目的: 案内中かつ抑制されていなければヘッズアップ通知の処理を呼び、その可否を返す
     */

    private final boolean tryShowHeadsUp() {
        // Returns false without calling the notifier or the sink, for example before the first ACT
        // or PREPARE update or while heads-up is suppressed.
        if (!this.guidedNavigationActive || this.headsUpNotificationsSuppressed) {
            return false;
        }
        this.headsUpNotifier.a();
        this.notificationSink.a();
        return true;
    }

    /*
     * 目的: Heads Up 通知の更新処理が必要かを判定する
     */

    private final boolean hasPendingUpdate() {
        // A zero timestamp and suppression both mean no pending update; setHeadsUpSuppressed(true)
        // also zeroes the timestamp.
        if (this.lastUpdateTimeMs == 0 || this.headsUpNotificationsSuppressed) {
            return false;
        }
        return true;
    }

    /*
     * 目的: 通知送出先とヘッズアップ通知処理を呼び、常に false を返す
     */

    private final boolean cancelNotification() {
        this.notificationSink.a();
        this.headsUpNotifier.a();
        // The false result goes unchanged into session.showGuided; what matters here is the two
        // calls above.
        return false;
    }

    /*
     * 目的: ナビゲーション状態を初期化・停止する
     */

    public void stop() {
        // Both timers are removed first, so neither runs again after the session and state below
        // are cleared.
        this.mainHandler.removeCallbacks(this.periodicUpdater);
        this.mainHandler.removeCallbacks(this.expiryRunnable);
        this.session.clear();
        this.session.release();
        // With the timestamp at zero, hasPendingUpdate stays false until the next starting update.
        this.lastUpdateTimeMs = 0;
        this.currentRoute = null;
        this.navigationStatus = null;
    }

    /*
     * 目的: 現在の状態で通知を更新する
     */

    final void updateNotification() {
        // Java evaluates arguments left to right, so tryShowHeadsUp makes its calls before
        // hasPendingUpdate is read.
        this.session.refresh(tryShowHeadsUp(), hasPendingUpdate(), this.lastUpdateTimeMs, this.navigationStatus, this.currentRoute);
    }

    /*
     * 目的: 内部状態を初期化（ステータスを消す）
     */
    public void clearState() {
        this.navigationStatus = null;
        this.currentRoute = null;
        this.session.clearStatus();
    }

    /*
     * 目的: ナビゲーション更新情報から通知を表示開始すべきかを判定する
     */
    private final boolean shouldStartNotification(com.google.android.libraries.navigation.internal.ul.a update) {
        if (this.headsUpNotificationsSuppressed) {
            return false;
        }
        ap.a phase = update.a.a_5;
        // Any other phase leaves the timers and flags alone, though onNavigationUpdate has already
        // stored the route.
        if (phase == ap.a.ACT || phase == ap.a.PREPARE) {
            return true;
        }
        return false;
    }

    /*
     * 目的: Intentを転送する
     */
    public final void onIntent(Intent intent) {
        this.session.onIntent(intent);
    }

    /*
     * 目的: サービス状態変更イベントを処理する
     */
    public void onServiceStateEvent(o_2 routeOrLocation) {
        if (routeOrLocation.b()) {
            b.b.a("onNavigationServiceStateEvent: %s", routeOrLocation.d() ? "guided" : "free");
        }
        // On leaving guided mode, if a status was shown and f() holds, the sink and the notifier
        // are called before the status and route are dropped.
        if (!routeOrLocation.d()) {
            if (this.navigationStatus != null && routeOrLocation.f()) {
                this.notificationSink.a();
                this.headsUpNotifier.a();
            }
            this.navigationStatus = null;
            this.currentRoute = null;
        }
        if (routeOrLocation.d()) {
            this.navigationStatus = routeOrLocation.e().l.c();
            // A different route id means the stored timestamp belongs to another route, so it is
            // zeroed before hasPendingUpdate is evaluated in the call below.
            if (this.routeId != this.navigationStatus.b) {
                this.lastUpdateTimeMs = 0;
            }
            // The arguments run in order: tryShowHeadsUp, then hasPendingUpdate, then
            // cancelNotification. The last calls the sink and the notifier again and always passes
            // false.
            this.session.showGuided(routeOrLocation.e(), tryShowHeadsUp(), hasPendingUpdate(), this.lastUpdateTimeMs, this.navigationStatus, this.currentRoute, cancelNotification());
        } else if (routeOrLocation.f()) {
            this.session.showFree(routeOrLocation.g());
        } else {
            this.session.clear();
        }
    }

    /*
     * 目的: ナビゲーション更新情報を受け、通知表示状態を更新する
     */
    final void onNavigationUpdate(com.google.android.libraries.navigation.internal.ul.a update) {
        // Stored for every update, even one that starts nothing, so later refreshes send the
        // newest route.
        this.currentRoute = update.a;
        if (shouldStartNotification(update)) {
            // hasPendingUpdate checks this timestamp, and the route id is kept for the comparison
            // in onServiceStateEvent.
            this.lastUpdateTimeMs = this.clock.d();
            this.routeId = update.a.a();
            this.headsUpNotifier.a();

            this.session.active = true;
            this.guidedNavigationActive = true;

            updateNotification();
            // Removing each task before posting it keeps one pending copy and pushes the deadline
            // back. For example, starting updates at 0 s and 4 s leave the expiry due at 14 s.
            this.mainHandler.removeCallbacks(this.expiryRunnable);
            this.mainHandler.postDelayed(this.expiryRunnable, 10000);
            this.mainHandler.removeCallbacks(this.periodicUpdater);
            this.mainHandler.postDelayed(this.periodicUpdater, 1000);
        }
    }

    /*
     * 目的: ヘッズアップ通知の抑制状態を設定する（抑制時は更新時刻をリセットする）
     */
    void setHeadsUpSuppressed(boolean suppressed) {
        this.headsUpNotificationsSuppressed = suppressed;
        if (suppressed) {
            // Because the timestamp is reset, lifting suppression later does not bring back the
            // old pending update; a new starting update is needed.
            this.lastUpdateTimeMs = 0;
        }
    }

    /*
     * 目的: デバッグ用に内部状態を出力する
     */
    public final void dump(String str, PrintWriter printWriter) {
        // String.valueOf turns a null prefix into the text "null" rather than throwing.
        printWriter.println(String.valueOf(str).concat("NavigationStatusNotificationContent:"));
        String indent = String.valueOf(str).concat("  ");
        boolean suppressed = this.headsUpNotificationsSuppressed;
        printWriter.println(new StringBuilder(String.valueOf(indent).length() + 40).append(indent).append("areHeadsUpNotificationsSuppressed: ").append(suppressed).toString());
    }
}
