package com.brarilio.driverapp.delivery

import android.content.Context
import com.brarilio.android.core.Outcome
import com.brarilio.android.core.OutcomeEmpty
import com.brarilio.android.ddchat.DDChat
import com.brarilio.android.ddchat.data.enums.UserType
import com.brarilio.android.ddchat.model.domain.DDChatChannel
import com.brarilio.android.ddchat.model.push.DDChatPushNotification
import com.brarilio.android.ddchat.unread.BaseUnreadTracker
import com.brarilio.android.ddchat.unread.UnreadCountManager
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.delivery2.DasherStateRepository
import com.brarilio.driverapp.di.DdChatFeatureGate
import com.brarilio.driverapp.util.PreferenceStore
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

/**
 * Most chat calls are gated by isChatAvailable, which needs both the experiment flag and the chat
 * SDK to be enabled. When unavailable, they return empty successes, zero or null and skip the SDK.
 */
class DeliveryChatManager(
    private val deliveryChat: DDChat,
    private val dasherStateRepository: DasherStateRepository,
    private val sharedPreferencesHelper: PreferenceStore,
    private val deliveryChatFeature: DdChatFeatureGate,
    private val ioScheduler: Scheduler
) {
    private val startSubject = BehaviorSubject.create<Outcome<Boolean>>()
    private var deliveryChatSubscription: Disposable? = null
    /**
     * Written by initialize() from the feature gate, and false until then.
     * getChatExperimentEnabled exposes this same instance, so outside writes change availability
     * too.
     */
    private val chatExperimentEnabled = AtomicBoolean(false)

    private val tooltipShownTimes: Int
        get() = sharedPreferencesHelper.getInt2(KEY_TOOLTIP_SHOWN_TIMES, 0)

    fun ensureInitialized(): Single<OutcomeEmpty> {
        if (!this.deliveryChat.isEnabled()) {
            this.initialize()
        }
        return Single.just(OutcomeEmpty.success())
    }

    /**
     * Disposes the previous subscription first, so only the latest delivery's channel fetch stays
     * active.
     */
    fun subscribeToDeliveryChat(deliveryId: String) {
        deliveryChatSubscription?.dispose()
        deliveryChatSubscription = fetchChatChannel(deliveryId).subscribe()
    }

    fun closeChat(): Single<OutcomeEmpty> {
        return (if (isChatAvailable()) {
            deliveryChat.observeChannels()
        } else {
            Single.just(OutcomeEmpty.success())
        }).subscribeOn(ioScheduler)
    }

    fun fetchChatChannel(deliveryId: String): Single<Outcome<DDChatChannel>> {
        val channelDetailsSingle =
            if (isChatAvailable()) {
                deliveryChat.getDeliveryChannel(deliveryId)
            } else {
                // When chat is unavailable, a placeholder channel is returned as success rather
                // than as an error.
                Single.just(Outcome.success(DDChatChannel("", false)))
            }
        return channelDetailsSingle.onErrorReturn(ErrorOutcomeMapper).subscribeOn(ioScheduler)
    }

    fun getChatConfig(): UnreadCountManager? {
        return deliveryChat.getChatState()
    }

    fun observeStartState(): Observable<Outcome<Boolean>> {
        // BehaviorSubject replays the latest start state to each new observer.
        return startSubject.serialize()
    }

    fun getChannelInfo(channelUrl: String): BaseUnreadTracker? {
        return if (isChatAvailable()) {
            deliveryChat.getChannelSession(channelUrl)
        } else {
            null
        }
    }

    fun observeUnreadCount(): Observable<Outcome<Int>> {
        return (if (isChatAvailable()) {
            deliveryChat.observeUnreadCount()
        } else {
            Observable.just(Outcome.success(0))
        }).subscribeOn(ioScheduler)
    }

    fun isChatAvailable(): Boolean {
        return chatExperimentEnabled.get() && deliveryChat.isEnabled()
    }

    fun getChatExperimentEnabled(): AtomicBoolean {
        return chatExperimentEnabled
    }

    /**
     * Counts only while chat is available, so the limit in shouldShowTooltip tracks tooltips that
     * could actually be shown.
     */
    fun incrementTooltipShownCount() {
        if (isChatAvailable()) {
            val shownTime = tooltipShownTimes
            sharedPreferencesHelper.putInt(KEY_TOOLTIP_SHOWN_TIMES, shownTime + 1)
        }
    }

    fun getPushNotification(context: Context, data: Map<String, String>): DDChatPushNotification? {
        return if (isChatAvailable()) {
            deliveryChat.parsePushNotification(context, data, UserType.DX)
        } else {
            null
        }
    }

    fun registerPushToken(pushToken: String) {
        deliveryChat.registerPushToken(pushToken)
    }

    fun sendFileMessage(
        channelUrl: String,
        file: File,
        mimeType: String,
        message: String
    ): Single<OutcomeEmpty> {
        return (if (isChatAvailable()) {
            deliveryChat.sendFileMessage(channelUrl, file, mimeType, message)
        } else {
            Single.just(OutcomeEmpty.success())
        }).subscribeOn(ioScheduler)
    }

    fun shouldShowTooltip(): Boolean {
        // Stops showing the tooltip once it has been counted 3 times.
        return isChatAvailable() && tooltipShownTimes < 3
    }

    /**
     * The gate result is stored before the dasher lookup, so isChatAvailable reflects it even if
     * that lookup fails. The disabled path succeeds without creating a support channel and never
     * notifies startSubject.
     */
    fun initialize(): Single<OutcomeEmpty> {
        return deliveryChatFeature.isDdChatEnabled()
            .subscribeOn(ioScheduler)
            .flatMap { enabled ->
                chatExperimentEnabled.set(enabled)
                if (enabled) {
                    dasherStateRepository.getInstantPayoutStatus().flatMap { dasherMeOutcome ->
                        val dasherMe = dasherMeOutcome.value
                        return@flatMap if (dasherMeOutcome.isSuccess && dasherMe != null) {
                            val dasherId = dasherMe.id
                            // Prefers the localized informal name and falls back to the first
                            // name.
                            val dasherName = dasherMe.localizedNames?.informalName ?: dasherMe.firstName

                            // submarketId is passed in its string form.
                            deliveryChat.createSupportChannel(dasherId, dasherName, "${dasherMe.submarketId}")
                        } else {
                            // A failed dasher lookup is logged and returned as an error outcome.
                            // doOnSuccess still runs afterwards, so startSubject is notified in
                            // this case too.
                            Logger.logError(dasherMeOutcome.throwable)
                            Single.just(OutcomeEmpty.error(dasherMeOutcome.throwable))
                        }
                    }.doOnSuccess { startSubject.onNext(Outcome.success(deliveryChat.isEnabled())) }
                } else {
                    Logger.info(TAG, "In-app Chat experiment is disabled, skip initialization")
                    Single.just(OutcomeEmpty.success())
                }
            }
    }

    companion object {
        private const val TAG = "DeliveryChatManager"
        private const val KEY_TOOLTIP_SHOWN_TIMES = "key-timeline-chat-tooltip-shown-times"
    }
}
