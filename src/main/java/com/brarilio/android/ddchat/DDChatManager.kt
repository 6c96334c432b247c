/*
 * Manages one chat user's session on top of a chat SDK wrapper. `activate` stores the user's
 * parameters and checks whether chat is allowed, either because notifications are enabled or
 * because a remote-config flag permits it. It then fetches credentials from the repository, hands
 * them to the wrapper and connects. A successful `connect` registers the unread and channel
 * handlers and the push token. An 18-hour refresh timer re-fetches the user and reconnects when
 * needed. `disconnect` clears all of this shared atomic state as soon as it is subscribed.
 */
package com.brarilio.android.ddchat

import android.app.Activity
import android.content.Context
import com.brarilio.android.core.Outcome
import com.brarilio.android.core.OutcomeEmpty
import com.brarilio.android.ddchat.exceptions.DisconnectException
import com.brarilio.android.ddchat.exceptions.NotActiveException
import com.brarilio.android.ddchat.exceptions.NotInitializedException
import com.brarilio.android.ddchat.exceptions.PushNotificationsDisabledException
import com.brarilio.android.ddchat.mappers.PushPayloadMapper
import com.brarilio.android.ddchat.model.domain.DDChatChannel
import com.brarilio.android.ddchat.model.domain.DDChatChannelMetadata
import com.brarilio.android.ddchat.model.domain.DDUserInfo
import com.brarilio.android.ddchat.model.push.DDChatPushNotification
import com.brarilio.android.ddchat.model.push.PushToken
import com.brarilio.android.ddchat.model.push.payload.PushMessagePayload
import com.brarilio.android.ddchat.enummaps.channel.ChatIntentBuilder
import com.brarilio.android.ddchat.repository.DDChatRepository
import com.brarilio.android.ddchat.analytics.ChatActivationEvents
import com.brarilio.android.ddchat.data.enums.ChatEntryPoint
import com.brarilio.android.ddchat.data.enums.DashEntryPoint
import com.brarilio.android.ddchat.data.enums.UserType
import com.brarilio.android.ddchat.enummaps.misc.AppVersionProvider
import com.brarilio.android.ddchat.enummaps.misc.NotificationPermissionChecker
import com.brarilio.android.ddchat.enummaps.result.ChatRepository
import com.brarilio.android.ddchat.unread.BaseUnreadTracker
import com.brarilio.android.ddchat.unread.TotalUnreadTracker
import com.brarilio.android.ddchat.unread.UnreadCountManager
import com.brarilio.android.logging.Logger
import com.brarilio.android.remoteconfig.RemoteConfig
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * `channelManager` and `unreadCountProvider` are built once from the constructor's `userType` and
 * wrapper, so they keep those values for the manager's whole lifetime.
 */
internal class DDChatManager(
    private val appContext: Context,
    private var userType: UserType,
    private val sendBirdWrapper: ChatRepository,
    private val ddChatRouter: ChatIntentBuilder,
    private val repository: DDChatRepository,
    private val chatTelemetry: ChatActivationEvents,
    private val ioScheduler: Scheduler,
    private val appVersionHelper:AppVersionProvider,
    private val notificationEnabledHelper: NotificationPermissionChecker,
    private val remoteConfig: RemoteConfig
) {
    /**
     * The declaration order matters: `isInitialized` and `isConnected` compare ordinals, so the
     * states must stay ordered from least to most ready.
     */
    private enum class ChatState {
        NOT_INITIALIZED, INITIALIZED, CONNECTED
    }

    /**
     * Set to true only after the repository returns a non-blank `userId` and authorization, and
     * cleared by `disconnect`. `fetchDeliveryDetails` checks it.
     */
    private val chatUserReady = AtomicBoolean(false)
    private val chatUserParams = AtomicReference<DDUserInfo?>()
    private val state = AtomicReference(ChatState.NOT_INITIALIZED)
    /**
     * Holds the latest token from `registerForPushNotification` until `disconnect` clears it, so a
     * token that arrives before connecting is registered once `connect` succeeds.
     */
    private val pushTokenRef = AtomicReference<PushToken?>(null)
    /**
     * Replaced on every re-registration, and the previous subscription is disposed first, so at
     * most one token registration is in flight.
     */
    private var pushDisposable: Disposable? = null
    private var refreshDisposable: Disposable? = null

    private val unreadCountProvider = TotalUnreadTracker(sendBirdWrapper)
    private val channelManager = UnreadCountManager(appContext, userType, sendBirdWrapper, ddChatRouter)

    /**
     * Used only by the refresh timer. It reuses the parameters stored by `activate` and yields
     * `NotActiveException` if there are none, for example after `disconnect`. On a valid response
     * it does not call `setUserInfo`; it only restores the wrapper session and reconnects if
     * needed.
     */
    private fun fetchChatUser(): Single<OutcomeEmpty> {
        val chatUserInfo = getChatUserParams() ?: return Single.just(OutcomeEmpty.error(NotActiveException()))
        val appVersion = appVersionHelper.getVersionName(appContext) ?: ""
        return repository.getChatUser(
            ddRoleId = chatUserInfo.ddRoleId,
            nickname = chatUserInfo.userName,
            submarketId = chatUserInfo.submarketId,
            provider = "SendBird",
            appVersion = appVersion,
        )
            .subscribeOn(Schedulers.io())
            .flatMap { userInfoOutcome ->
                if (userInfoOutcome.value?.userId.isNullOrBlank() || userInfoOutcome.value?.authorization.isNullOrBlank()) {
                    // When the call succeeded but `userId` or authorization is blank, the
                    // throwable may be null, so both the tracked and the returned error can carry
                    // no cause.
                    chatTelemetry.trackActivationRefreshError(userInfoOutcome.throwable)
                    return@flatMap Single.just(
                        OutcomeEmpty.error(userInfoOutcome.throwable)
                    )
                }
                chatTelemetry.trackActivationRefresh()
                sendBirdWrapper.restoreSession()
                // A refresh on a live connection reports success without reconnecting; only a lost
                // connection triggers `connect`.
                if (!isConnected()) {
                    return@flatMap connect()
                }
                return@flatMap Single.just(OutcomeEmpty.success())
            }
    }

    private fun restartPushRegistration() {
        val pushTokenState = pushTokenRef.get()

        Logger.warn("DDChat", "restartPushRegistration connected: ${isConnected()} pushTokenState $pushTokenState ")
        // Both `connect` and `registerForPushNotification` call this, and registration needs a
        // connection and a token. Whichever of the two happens last therefore performs the
        // registration.
        if (isConnected() && pushTokenState != null) {
            pushTokenState.setEnabled(false)
            // The registration result is subscribed and discarded, so failures are not reported
            // back to the caller.
            pushDisposable?.dispose()
            pushDisposable = sendBirdWrapper.registerPushToken(token = pushTokenState)
                .subscribeOn(ioScheduler)
                .subscribe()
        }
    }

    /**
     * Same as `startChatActivity`, with the entry point fixed to `OTHER`.
     */
    fun openChatChannel(
        activity: Activity,
        requestCode: Int,
        isCreate: Boolean,
        channelUrl: String,
        otherPartyUserType: UserType,
        otherPartyUserName: String
    ) {
        Logger.warn("DDChat", "openChatChannel : $channelUrl")
        startChatActivity(
            activity,
            requestCode,
            isCreate,
            ChatEntryPoint.OTHER,
            channelUrl,
            otherPartyUserType,
            otherPartyUserName
        )
    }

    fun startChatActivity(
        activity: Activity,
        requestCode: Int,
        isCreate: Boolean,
        channelEntryPoint: ChatEntryPoint,
        channelUrl: String,
        otherPartyUserType: UserType,
        otherPartyUserName: String
    ) {
        // The same request code goes into the intent builder and to `startActivityForResult`, so
        // the result can be matched to the request.
        activity.startActivityForResult(
            ddChatRouter.createChannelIntent(activity, requestCode, isCreate, channelEntryPoint, channelUrl, otherPartyUserType, otherPartyUserName),
            requestCode
        )
    }

    fun openInbox(activity: Activity, requestCode: Int, entryPoint: DashEntryPoint, deliveryInfoList: List<DDChatChannelMetadata>) {
        Logger.warn("DDChat", "openInbox : $requestCode")
        activity.startActivityForResult(
            ddChatRouter.createInboxIntent(activity, requestCode, entryPoint, deliveryInfoList),
            requestCode
        )
    }

    /**
     * Returns null when the map has no `sendbird` key, in which case the wrapper is not called. It
     * also returns null when that value is not valid JSON for `PushMessagePayload`; the full map
     * has still been passed to `handlePushData` first.
     */
    fun parsePushNotification(context: Context, data: Map<String, String>, userType: UserType): DDChatPushNotification? {
        return data["sendbird"]?.let {
            sendBirdWrapper.handlePushData(data)
            val pushData = try {
                Gson().fromJson(it, PushMessagePayload::class.java)
            } catch (e: Exception) {
                Logger.warn("DDChat", "failed to parse push notification $userType, $e")
                null
            } ?: return null
            val pushMessage = PushPayloadMapper.toPushMessage(pushData)
            return ddChatRouter.createPushNotification(context, userType, pushMessage)
        }
    }

    fun registerForPushNotification(pushToken: String) {
        Logger.warn("DDChat", "registerForPushNotification")
        // The token is stored even while disconnected; `restartPushRegistration` then registers it
        // only if already connected.
        pushTokenRef.set(PushToken(pushToken))
        restartPushRegistration()
    }

    /**
     * Requires at least `INITIALIZED`. It looks up the channel, sends the file, and sends the text
     * as a separate user message only after the file succeeds. An empty message yields success
     * after the file alone; a failed lookup or file send returns that step's throwable.
     */
    fun sendFileMessage(channelUrl: String, file: File, mimeType: String, message: String):  Single<OutcomeEmpty> {
        if (!isInitialized()) return Single.just(OutcomeEmpty.error(NotInitializedException()))
        return this.sendBirdWrapper.getGroupChannel(channelUrl).flatMap { groupChannelOutcome->
            groupChannelOutcome.value?.let { channel ->
                sendBirdWrapper.sendFileMessage(channel, file = file, mimeType = mimeType).flatMap { fileOutcome ->
                    if (fileOutcome.isSuccess) {
                        if (message.isNotEmpty()) {
                            sendBirdWrapper.sendUserMessage(channel, message)
                        } else {
                            Single.just(OutcomeEmpty.success())
                        }
                    } else {
                        return@flatMap Single.just(OutcomeEmpty.error(fileOutcome.throwable))
                    }
                }
            } ?: return@flatMap Single.just(OutcomeEmpty.error(groupChannelOutcome.throwable))
        }
    }

    fun activateAndScheduleRefresh(userRoleId: String, userName:String, submarketId: String): Single<OutcomeEmpty> {
        // Already initialized means success with no new refresh timer, so repeated calls do not
        // stack timers.
        if (isInitialized()) return Single.just(OutcomeEmpty.success())
        // Failures arrive as `OutcomeEmpty` values, so `doAfterSuccess` runs for an error outcome
        // too, and the refresh is scheduled even when activation failed.
        return this.activate(userRoleId, userName, submarketId).doAfterSuccess {
            scheduleUserRefresh()
        }
    }

    // Refreshes the chat user every 18 hours
    fun scheduleUserRefresh() {
        // Disposing first keeps a single timer. With an initial delay of 18 hours, the first
        // refresh happens 18 hours after scheduling, not immediately.
        refreshDisposable?.dispose()
        refreshDisposable = Observable.interval(18, 18, TimeUnit.HOURS)
            .subscribeOn(Schedulers.io())
            .flatMapSingle { fetchChatUser() }
            .subscribe(RefreshLogger)
    }

    /**
     * Parameters are stored before any network call, so `getChatUserParams` and the refresh timer
     * see them even if activation later fails.
     */
    fun activate(userRoleId: String, userName: String, submarketId: String):  Single<OutcomeEmpty>  {
        val appVersion = appVersionHelper.getVersionName(appContext) ?: ""
        Logger.warn("DDChat", "initialize : $userRoleId")
        chatUserParams.set(
            DDUserInfo(
                userType = this.userType,
                ddRoleId = userRoleId,
                userName = userName,
                submarketId = submarketId,
                appVersion = appVersion,
            )
        )
        // Establish if access should be granted without push notifications enabled
        val enableChatSingle = if (notificationEnabledHelper.isNotificationEnabled(appContext)) {
            Single.just(Outcome.success(true))
        } else {
            // Consulted only when notifications are off. Only a successful `false` blocks
            // activation. If reading the flag fails, `isSuccess` is false and activation proceeds
            // to the user fetch.
            remoteConfig.observeBoolean("android_in_app_chat_with_pn_off_enabled")
        }
        return enableChatSingle
            .subscribeOn(ioScheduler)
            .flatMap{ enableOutcome ->
            if (enableOutcome.isSuccess && enableOutcome.value == false) {
                return@flatMap Single.just(
                    Outcome.error(PushNotificationsDisabledException())
                )
            }
            // If the flag check failed, the user fetch still runs, because only a successful
            // `false` outcome is short-circuited above.
            return@flatMap repository.getChatUser(
                ddRoleId = userRoleId,
                nickname = userName,
                submarketId = submarketId,
                provider = "SendBird",
                appVersion = appVersion,
            )
        }.flatMap { userInfoOutcome ->
                if (userInfoOutcome.value?.userId.isNullOrBlank() || userInfoOutcome.value?.authorization.isNullOrBlank()) {
                    // A `PushNotificationsDisabledException` outcome has a null value, so it also
                    // lands here and is tracked as an activation error with that exception as the
                    // cause.
                    chatTelemetry.trackActivationError(userInfoOutcome.throwable)
                    return@flatMap Single.just(
                        OutcomeEmpty.error(userInfoOutcome.throwable)
                    )
                }
                Logger.warn("DDChat", "DDchat User call is successful")
                // The ready flag and `INITIALIZED` are set before `connect`, so
                // `fetchDeliveryDetails` and `sendFileMessage` work even if the connection then
                // fails.
                chatUserReady.set(true)
                chatTelemetry.trackActivationStart()
                // The value cannot be null here, because the blank-field check above has already
                // returned for a null value.
                sendBirdWrapper.setUserInfo(userInfoOutcome.value!!)
                state.set(ChatState.INITIALIZED)
                return@flatMap connect()
            }
    }

    fun connect(): Single<OutcomeEmpty> {
        // Only a successful outcome changes state. A failed connect leaves the state as it was and
        // registers no handlers.
        return sendBirdWrapper.connect().doOnSuccess { outcome ->
            if (outcome.isSuccess) {
                state.set(ChatState.CONNECTED)

                // Runs on every successful connect, including reconnects from the refresh timer.
                unreadCountProvider.registerHandler()
                channelManager.registerChannelHandler()

                restartPushRegistration()
            }
        }
    }

    /**
     * `isConnected()` is read when `disconnect` is called, not when it is subscribed, because
     * `Single.just` takes an already evaluated value.
     */
    fun disconnect(): Single<OutcomeEmpty> {
        Logger.warn("DDChat", "disconnect")
        return Single.just(isConnected()).flatMap { isConnected ->
            Logger.warn("DDChat", "disconnect")
            if (!isConnected) return@flatMap Single.just(OutcomeEmpty.success())
            // `zip` waits for both the disconnect call and the observed disconnect, and
            // `OutcomeCombiner` merges their results.
            return@flatMap Single.zip(
                sendBirdWrapper.disconnect(),
                sendBirdWrapper.observeDisconnect(),
                OutcomeCombiner
            ).doOnSubscribe {
                // Local state is reset as soon as the disconnect is subscribed to
                chatUserParams.set(null)
                // All of this runs at subscription, before the SDK confirms, so `isConnected` and
                // `isInitialized` turn false straight away whatever the final outcome is.
                chatUserReady.set(false)
                repository.clearCache()
                state.set(ChatState.NOT_INITIALIZED)

                unreadCountProvider.clear()
                channelManager.unregisterChannelHandler()

                sendBirdWrapper.onBackground()
                sendBirdWrapper.onForeground()

                pushTokenRef.set(null)
                pushDisposable?.dispose()
                // The refresh timer stops here. Because the state is back to `NOT_INITIALIZED`, a
                // later `activateAndScheduleRefresh` runs activation again and restarts the timer.
                refreshDisposable?.dispose()
            }
        }
    }

    /**
     * Returns null unless connected, even if `channelManager` already has a tracker for the URL.
     */
    fun getChannelSession(channelUrl: String): BaseUnreadTracker? {
        if (!isConnected()) return null
        return channelManager.getTracker(channelUrl)
    }

    /**
     * Needs the ready flag and stored parameters, both of which `disconnect` clears. The arguments
     * are passed positionally, with `orderCartId` ahead of `orderUuid`.
     */
    fun fetchDeliveryDetails(deliveryUuid: String, orderUuid: String?, orderCartId: String?): Single<Outcome<DDChatChannel>> {
        val chatUserInfo= getChatUserParams()
        val single = if ( isChatUserReady() && chatUserInfo!=null) {
            repository.getChatChannel( chatUserInfo.ddRoleId, deliveryUuid, orderCartId, orderUuid)
        } else {
            Single.just(Outcome.error(NotActiveException()))
        }
        return single.subscribeOn(ioScheduler)
    }

    fun getActiveChannelManager(): UnreadCountManager? {
        return if (!isConnected()) null else channelManager
    }

    fun observeUnreadCount(): Observable<Outcome<Int>> {
        return unreadCountProvider.getUnreadCount()
    }

    fun getChatUserParams(): DDUserInfo? {
        return chatUserParams.get()
    }

    fun isChatUserReady(): Boolean {
        return chatUserReady.get()
    }

    fun isConnected(): Boolean {
        // For example, `CONNECTED` has ordinal 2, which is at least 1 for `INITIALIZED`, so being
        // connected implies being initialized.
        return state.get().ordinal >= ChatState.CONNECTED.ordinal
    }

    fun isInitialized(): Boolean {
        return state.get().ordinal >= ChatState.INITIALIZED.ordinal
    }

    fun markChannelRead(channelUrl: String) {
        // Delegates to `suppressChannel` on the channel manager.
        channelManager.suppressChannel(channelUrl)
    }

    fun muteChannel(channelUrl: String) {
        // Delegates to `unsuppressChannel` on the channel manager.
        channelManager.unsuppressChannel(channelUrl)
    }

    private object OutcomeCombiner: BiFunction<OutcomeEmpty,
            OutcomeEmpty,
            OutcomeEmpty> {
        override fun apply(
            r1: OutcomeEmpty,
            r2: OutcomeEmpty
        ): OutcomeEmpty {
            // Keeps only the failing sides' throwables. For example, a successful `disconnect()`
            // with a failed `observeDisconnect()` gives `DisconnectException(null, t2)`.
            return if (r1.isSuccess && r2.isSuccess) {
                OutcomeEmpty.success()
            } else {
                OutcomeEmpty.error(
                    DisconnectException(
                        r1.takeIf { !r1.isSuccess }?.throwable,
                        r2.takeIf { !r2.isSuccess }?.throwable
                    )
                )
            }
        }
    }

    /**
     * As the only `Consumer` passed to `subscribe`, it handles emitted outcomes only. An error
     * signal from the interval chain goes to RxJava's global error handler and ends the timer.
     */
    private object RefreshLogger : Consumer<OutcomeEmpty> {
        override fun accept(refresh: OutcomeEmpty) {
            if (refresh.isSuccess) {
                Logger.warn("DDChat", "DDChat User Refresh is successful")
            } else {
                Logger.verbose("DDChat", "DDChat failed to refresh. Error: ${refresh.throwable}")
            }
        }
    }
}
