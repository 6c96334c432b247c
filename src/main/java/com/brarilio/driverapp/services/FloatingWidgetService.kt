/*
 * Runs a foreground service that shows an overlay widget for the current delivery, driven by
 * intent actions sent through the companion start and stop helpers. Starting zips three checks
 * into one delivery: the widget is enabled with overlay permission, there is a current dash, and
 * the current task has a store. On the main thread it then replaces any existing widget with a new
 * FloatingWidgetLayoutController bound to that delivery. Any failure in that chain sends the stop
 * action back to the service. Each command re-posts the foreground notification, and the
 * disposables hold the active delivery stream, cleared on restart and on destroy.
 */
package com.brarilio.driverapp.services

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.brarilio.android.core.MissingOutcomeThrowable
import com.brarilio.android.core.Outcome
import com.brarilio.android.core.OutcomeStatus
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.delivery.DashManager
import com.brarilio.driverapp.delivery.TaskManager
import com.brarilio.driverapp.delivery.errors.MessageRuntimeFourException
import com.brarilio.driverapp.di.DasherExperimentHelper
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.ui.floatingwidget.FloatingWidgetLayoutController
import com.brarilio.driverapp.ui.floatingwidget.f.FloatingWidgetPermissions
import com.brarilio.driverapp.util.NotificationHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class FloatingWidgetService : Service() {

    @Inject
    lateinit var notificationHelper: NotificationHelper

    @Inject
    lateinit var taskManager: TaskManager

    @Inject
    lateinit var dashManager: DashManager

    @Inject
    lateinit var floatingWidgetConfig: DasherExperimentHelper

    /**
     * Set in onCreate and read only when a widget is built.
     */
    private lateinit var windowManager: WindowManager
    /**
     * Holds at most one delivery subscription, because startWidget clears it before adding.
     */
    private val disposables = CompositeDisposable()
    /**
     * Null until a delivery has loaded; a notification click does nothing while it is null.
     */
    private var floatingWidget: FloatingWidgetLayoutController? = null

    /**
     * Binding is not supported, so clients can only start the service.
     */
    override fun onBind(intent: Intent): IBinder? = null

    override fun onCreate() {
        Logger.warn("FloatingWidgetService", "onCreate()")
        super.onCreate()
        // Injection must come before startForegroundNotification, which uses notificationHelper.
        DoorDashApp.getInstance().appComponent.injectFloatingWidgetService(this)
        windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        startForegroundNotification()
    }

    override fun onDestroy() {
        Logger.breadcrumbs.log("FW onDestroy")
        Logger.warn("FloatingWidgetService", "onDestroy()")
        // The overlay is removed and the subscriptions cleared, so a delivery still loading cannot
        // build a new widget after destroy.
        floatingWidget?.destroy()
        stopForeground(true)
        disposables.clear()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.warn("FloatingWidgetService", "onStartCommand(${intent?.action})")
        Logger.breadcrumbs.log("FW onStartCommand(action=${intent?.action})")
        // Every command, the stop action included, arrives through startForegroundService, which
        // requires startForeground to be called soon after.
        startForegroundNotification()
        when (intent?.action) {
            // A null or unknown action only refreshes the notification.
            ACTION_SERVICE_START -> startWidget()
            ACTION_SERVICE_STOP -> stopWidget()
            ACTION_NOTIFICATION_CLICK -> {
                Logger.breadcrumbs.log("FW notification click")
                AnalyticsEvents.floatingWidgetTapNotification()
                floatingWidget?.expandIfCollapsed()
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    private fun startForegroundNotification() {
        // 4 is the foreground notification id
        startForeground(
            4,
            notificationHelper.buildFloatingWidgetNotification(this, ACTION_NOTIFICATION_CLICK)
        )
        Logger.breadcrumbs.log("FW: startForeground complete")
    }

    private fun startWidget() {
        Logger.breadcrumbs.log("FW start")
        startForegroundNotification()

        // Disposes any earlier stream, so only the latest start builds a widget.
        disposables.clear()
        // The checks run on an io thread and the widget is built on the main thread, where views
        // must be created.
        val disposable = buildDeliveryStream()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Times the controller construction for the log below.
                    val layoutInflationStartTime =
                        System.currentTimeMillis()
                    // The old widget is torn down before the new one is made, so at most one
                    // overlay exists.
                    this.floatingWidget?.destroy()
                    this.floatingWidget = null
                    val floatingWidget = FloatingWidgetLayoutController(
                        windowManager,
                        this
                    )

                    Logger.warn("FloatingWidgetService", "FloatingWidget layouts inflation: %d ms", System.currentTimeMillis() - layoutInflationStartTime)

                    floatingWidget.setCurrentDelivery(it)
                    floatingWidget.showIfHidden()

                    this.floatingWidget = floatingWidget
                },
                { error ->
                    // log and stop the service
                    Logger.verbose(
                        "FloatingWidgetService",
                        "FloatingWidgetService can not be started... %s",
                        error
                    )
                    // Sends the stop action to this service, which then removes its notification
                    // and stops itself.
                    stopWidgetService(this)
                }
            )

        disposables.add(disposable)
    }

    private fun buildDeliveryStream(): Single<Delivery> {
        // Single.just evaluates the permission check at the moment buildDeliveryStream is called,
        // not at subscription.
        val isEnabledAndGrantedOutcome = Single
            .just(FloatingWidgetPermissions.canShowFloatingWidget(this))
            .map { isEnableAndGranted ->
                if (isEnableAndGranted) {
                    OutcomeStatus.success()
                } else {
                    // These two parts are read separately only to log which one failed.
                    val preferenceEnabled = FloatingWidgetPermissions.isFloatingWidgetEnabled()
                    val permissionsGranted = FloatingWidgetPermissions.hasOverlayPermission(this)
                    Logger.warn(
                        "FloatingWidgetService",
                        "isEnableAndGranted is false : isPreferenceEnabled=%b, isPermissionsGranted=%b",
                        preferenceEnabled,
                        permissionsGranted
                    )
                    OutcomeStatus.failure(IllegalStateException("Floating Widget disabled"))
                }
            }

        // The dash value is ignored, and any error becomes a failure outcome, so zip never errors
        // early on this source.
        val hasCurrentDashOutcome = dashManager
            .currentDash
            .map { OutcomeStatus.success() }
            .onErrorReturn { OutcomeStatus.failure(IllegalStateException("No current dash")) }

        val currentDaxDeliveryOutcome = taskManager
            .currentTaskSingle
            .map {
                // A task with no store becomes a failure; an error from currentTaskSingle is also
                // turned into a failure outcome.
                it.store?.let { store ->
                    Outcome.success(store)
                } ?: Outcome.failure(MessageRuntimeFourException("Could not find specific task"))
            }.onErrorReturn { Outcome.failure(it) }

        // Checks run in order and the first failure's error wins: if the widget is disabled and
        // there is no dash, the result is "Floating Widget disabled".
        return Single.zip<OutcomeStatus, OutcomeStatus, Outcome<Delivery>, Outcome<Delivery?>>(
            isEnabledAndGrantedOutcome,
            hasCurrentDashOutcome,
            currentDaxDeliveryOutcome,
            Function3 { isEnableAndGranted, hasCurrentDash, deliveryOutcome ->
                if (!isEnableAndGranted.isSuccess) {
                    Outcome.failure(isEnableAndGranted.error)
                } else if (!hasCurrentDash.isSuccess) {
                    Outcome.failure(hasCurrentDash.error)
                } else if (!deliveryOutcome.isSuccess) {
                    Outcome.failure(deliveryOutcome.error)
                } else {
                    Outcome.success(deliveryOutcome.value)
                }
            }
        ).flatMap {
            // A null value becomes an error; MissingOutcomeThrowable is swapped for an
            // IllegalStateException, and other errors pass through unchanged.
            it.value?.let { delivery ->
                Single.just(delivery)
            } ?: run {
                when (it.error) {
                    is MissingOutcomeThrowable -> Single.error(IllegalStateException("Delivery is null when it is not supposed to"))
                    else -> Single.error(it.error)
                }
            }
        }
    }

    private fun stopWidget() {
        Logger.breadcrumbs.log("FW onStopService")
        startForegroundNotification()
        // Removes the notification, then stopSelf ends the service, which leads to onDestroy.
        stopForeground(true)
        stopSelf()
    }

    companion object {
        private const val ACTION_SERVICE_START = "ACTION_SERVICE_START"
        private const val ACTION_SERVICE_STOP = "ACTION_SERVICE_STOP"
        private const val ACTION_NOTIFICATION_CLICK = "ACTION_NOTIFICATION_CLICK"

        /**
         * startForegroundService lets the service start from the background, and onCreate and
         * onStartCommand meet its startForeground requirement.
         */
        fun startWidgetService(context: Context) {
            Logger.warn("FloatingWidgetService", "static.start()")
            Logger.breadcrumbs.log("FW: startForegroundService: ACTION_START")
            ContextCompat.startForegroundService(context, Intent(context, FloatingWidgetService::class.java).apply {
                action = ACTION_SERVICE_START
            })
        }

        @JvmStatic
        fun stopWidgetService(context: Context) {
            Logger.warn("FloatingWidgetService", "static.stop()")
            Logger.breadcrumbs.log("FW: startForegroundService: ACTION_STOP")
            ContextCompat.startForegroundService(context, Intent(context, FloatingWidgetService::class.java).apply {
                action = ACTION_SERVICE_STOP
            })
        }
    }
}
