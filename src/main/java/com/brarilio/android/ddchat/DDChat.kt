/*
 * Every instance method reads the companion's managerReference on each call, so all DDChat objects
 * share the manager that configure set last, including objects created before a re-configure.
 * configure builds the whole object graph, with one ChatUserInfoStore shared by ChatRepository and
 * DDChatRepository. It then publishes the manager, wrapper, dark-mode check and user type through
 * static references. The Single and Observable methods fall back to an error outcome; the others
 * fall back to null, false or no action.
 */
package com.brarilio.android.ddchat

import android.app.Activity
import android.content.Context
import com.brarilio.android.core.Outcome
import com.brarilio.android.core.OutcomeEmpty
import com.brarilio.android.ddchat.analytics.ChatActivationEvents
import com.brarilio.android.ddchat.api.ChatService
import com.brarilio.android.ddchat.data.enums.DashEntryPoint
import com.brarilio.android.ddchat.data.enums.UserType
import com.brarilio.android.ddchat.enummaps.channel.ChatIntentBuilder
import com.brarilio.android.ddchat.enummaps.misc.AppVersionProvider
import com.brarilio.android.ddchat.enummaps.misc.ChatUserInfoStore
import com.brarilio.android.ddchat.enummaps.misc.NotificationPermissionChecker
import com.brarilio.android.ddchat.enummaps.result.ChatRepository
import com.brarilio.android.ddchat.exceptions.NotConfiguredException
import com.brarilio.android.ddchat.model.domain.DDChatChannel
import com.brarilio.android.ddchat.model.domain.DDChatChannelMetadata
import com.brarilio.android.ddchat.model.domain.DDUserInfo
import com.brarilio.android.ddchat.model.push.DDChatPushNotification
import com.brarilio.android.ddchat.repository.DDChatRepository
import com.brarilio.android.ddchat.ui.holder.DDChatHolderActivity
import com.brarilio.android.ddchat.unread.BaseUnreadTracker
import com.brarilio.android.ddchat.unread.UnreadCountManager
import com.brarilio.android.remoteconfig.RemoteConfig
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.atomic.AtomicReference

/**
 * The chat library's entry point for the app. [configure] sets the library up (the application does
 * on each start; a later call replaces the earlier set-up); every DDChat instance then works on that
 * one chat manager. Before that, calls answer with
 * NotConfiguredException, null or nothing.
 */
class DDChat {

    /** The app user chat was activated for, once it was. */
    val settings: DDUserInfo? get() = manager()?.getChatUserParams()

    /**
     * False before configure; otherwise whatever the manager reports.
     */
    fun isEnabled(): Boolean = manager()?.isConnected() ?: false

    /**
     * Activates chat for the user: fetches the chat user from the backend and connects.
     */
    fun createSupportChannel(userRoleId: String, userName: String, submarketId: String): Single<OutcomeEmpty> =
        manager()?.activateAndScheduleRefresh(userRoleId, userName, submarketId) ?: Single.just(OutcomeEmpty.error(NotConfiguredException()))

    /** Ends the chat session (on logout). */
    fun observeChannels(): Single<OutcomeEmpty> =
        manager()?.disconnect() ?: Single.just(OutcomeEmpty.error(NotConfiguredException()))

    /**
     * The manager receives the delivery id with its other two arguments left null.
     */
    fun getDeliveryChannel(deliveryId: String): Single<Outcome<DDChatChannel>> =
        manager()?.fetchDeliveryDetails(deliveryId, null, null) ?: Single.just(Outcome.error(NotConfiguredException()))

    /**
     * Despite the name, returns the manager's getActiveChannelManager result, or null before
     * configure.
     */
    fun getChatState(): UnreadCountManager? = manager()?.getActiveChannelManager()

    fun getChannelSession(channelUrl: String): BaseUnreadTracker? = manager()?.getChannelSession(channelUrl)

    /**
     * Before configure, emits one error outcome and completes.
     */
    fun observeUnreadCount(): Observable<Outcome<Int>> =
        manager()?.observeUnreadCount() ?: Observable.just(Outcome.error(NotConfiguredException()))

    fun parsePushNotification(context: Context, data: Map<String, String>, userType: UserType): DDChatPushNotification? =
        manager()?.parsePushNotification(context, data, userType)

    fun registerPushToken(pushToken: String) {
        // Before configure the token is dropped; nothing keeps it for later.
        manager()?.registerForPushNotification(pushToken)
    }

    fun sendFileMessage(channelUrl: String, file: File, mimeType: String, message: String): Single<OutcomeEmpty> =
        manager()?.sendFileMessage(channelUrl, file, mimeType, message)
            ?: Single.just(OutcomeEmpty.error(NotConfiguredException()))

    fun openChannel(
        activity: Activity,
        requestCode: Int,
        isCreate: Boolean,
        channelUrl: String,
        otherPartyUserType: UserType,
        otherPartyUserName: String
    ) {
        // requestCode is handed to the manager with the activity.
        manager()?.openChatChannel(activity, requestCode, isCreate, channelUrl, otherPartyUserType, otherPartyUserName)
    }

    fun openDeliveryHistory(
        activity: Activity,
        requestCode: Int,
        entryPoint: DashEntryPoint,
        deliveryInfoList: List<DDChatChannelMetadata>
    ) {
        manager()?.openInbox(activity, requestCode, entryPoint, deliveryInfoList)
    }

    /** The channel is on screen. */
    fun markRead(channelUrl: String) {
        // Calls the manager's markChannelRead.
        manager()?.markChannelRead(channelUrl)
    }

    /** The channel left the screen. */
    fun closeChannel(channelUrl: String) {
        // Calls the manager's muteChannel.
        manager()?.muteChannel(channelUrl)
    }

    private fun manager(): DDChatManager? = managerReference.get()

    companion object {
        // JvmField exposes these as static fields to Java callers; each stays null until configure
        // runs.
        @JvmField
        val sendBirdWrapperReference = AtomicReference<ChatRepository>()

        @JvmField
        val isDarkModeDelegateReference = AtomicReference<() -> Boolean>()

        @JvmField
        val userType = AtomicReference<UserType>()

        private val managerReference = AtomicReference<DDChatManager?>()

        /**
         * Sets the library up for the app's user type, with the chat service app id, the app's
         * ChatService endpoint and the holder activity that shows the chat screens.
         */
        fun configure(
            context: Context,
            userType: UserType,
            appId: String,
            chatService: ChatService,
            remoteConfig: RemoteConfig,
            holderActivityClass: Class<out DDChatHolderActivity>,
            isDarkMode: () -> Boolean
        ) {
            // The application context is used so nothing here holds the caller's context.
            val appContext = context.applicationContext
            // This one store is passed to both ChatRepository and DDChatRepository, so both see
            // the same saved user.
            val userInfoStore = ChatUserInfoStore(appContext)
            val sendBirdWrapper = ChatRepository(appContext, appId, userInfoStore)
            val manager = DDChatManager(
                appContext,
                userType,
                sendBirdWrapper,
                ChatIntentBuilder(holderActivityClass),
                DDChatRepository(userInfoStore, userType, chatService),
                ChatActivationEvents(),
                Schedulers.io(),
                AppVersionProvider(),
                NotificationPermissionChecker(),
                remoteConfig
            )
            // The four references are set one after another, not as a single step.
            managerReference.set(manager)
            sendBirdWrapperReference.set(sendBirdWrapper)
            isDarkModeDelegateReference.set(isDarkMode)
            // this.userType is the companion's AtomicReference, which the userType parameter would
            // otherwise shadow.
            this.userType.set(userType)
        }
    }
}
