/*
 * Each callback-based client call is wrapped in Single.create and always finished with onSuccess,
 * so failures travel inside the Outcome rather than as Rx errors. Each subscription issues a new
 * call, and the Single emits only when the client calls back. userInfo holds the chat user for
 * this run; setting it also initialises the UI kit. Calls made by channel URL first fetch the
 * GroupChannel, then chain the real request.
 */
package com.brarilio.android.ddchat.enummaps.result

import android.content.Context
import com.brarilio.android.core.Outcome
import com.brarilio.android.core.OutcomeEmpty
import com.brarilio.android.ddchat.data.adapter.DDChatUserAdapter
import com.brarilio.android.ddchat.enummaps.misc.ChatUserInfoStore
import com.brarilio.android.ddchat.exceptions.DisconnectFailureException
import com.brarilio.android.ddchat.exceptions.InvalidChannelException
import com.brarilio.android.ddchat.exceptions.UnknownChatException
import com.brarilio.android.ddchat.exceptions.WrappedChatException
import com.brarilio.android.ddchat.mappers.ChannelMetadataMapper
import com.brarilio.android.ddchat.model.domain.DDChatChannelMetadata
import com.brarilio.android.ddchat.model.domain.DDChatUserInfo
import com.brarilio.android.ddchat.model.push.PushToken
import com.sendbird.android.FileMessageParams
import com.sendbird.android.GroupChannel
import com.sendbird.android.SendBird
import com.sendbird.android.SendBirdException
import com.sendbird.android.UserMessageParams
import com.sendbird.uikit.SendBirdUIKit
import io.reactivex.Single
import java.io.File
import java.util.concurrent.atomic.AtomicReference

/**
 * Wraps the chat service's client: every call answers with an Outcome, and the client's errors are
 * turned into the library's chat exceptions.
 */
class ChatRepository(
    private val appContext: Context,
    private val appId: String,
    private val userInfoStore: ChatUserInfoStore
) {
    /**
     * Null until setUserInfo runs or restoreSession loads a stored user.
     */
    private val userInfo = AtomicReference<DDChatUserInfo?>()

    fun setUserInfo(info: DDChatUserInfo) {
        userInfo.set(info)
        // The UI kit is initialised again on every call, with the new user's id, name,
        // authorization and the app id.
        SendBirdUIKit.init(DDChatUserAdapter(info.userId, info.userName, appId, info.authorization), appContext)
    }

    /**
     * A session can be restored once a chat user is known, set in this run or saved by an earlier one.
     */
    fun restoreSession(): Boolean {
        if (userInfo.get() == null) {
            // Loads from the store only when nothing is in memory; if the store has no user, the
            // result stays false.
            userInfoStore.load()?.let { setUserInfo(it) }
        }
        return userInfo.get() != null
    }

    fun connect(): Single<OutcomeEmpty> = Single.create { emitter ->
        SendBirdUIKit.connect { user, e ->
            emitter.onSuccess(
                when {
                    // An error outranks a returned user.
                    e != null -> OutcomeEmpty.error(WrappedChatException(e))
                    user == null -> OutcomeEmpty.error(UnknownChatException())
                    else -> OutcomeEmpty.success()
                }
            )
        }
    }

    fun disconnect(): Single<OutcomeEmpty> = Single.create { emitter ->
        SendBird.disconnect { emitter.onSuccess(OutcomeEmpty.success()) }
    }

    fun observeDisconnect(): Single<OutcomeEmpty> = Single.fromCallable {
        // The state is read at subscription time; any state other than CLOSED yields the failure
        // outcome.
        if (SendBird.getConnectionState() == SendBird.ConnectionState.CLOSED) {
            OutcomeEmpty.success()
        } else {
            OutcomeEmpty.error(DisconnectFailureException(null, null))
        }
    }

    fun onBackground() = SendBird.setAutoBackgroundDetection(false)

    fun onForeground() = SendBird.setAutoBackgroundDetection(true)

    /**
     * The token counts as enabled once the service has it; it waits (PENDING) while not connected.
     */
    fun registerPushToken(token: PushToken): Single<OutcomeEmpty> = Single.create { emitter ->
        SendBird.registerPushTokenForCurrentUser(token.pushToken) { status, e ->
            token.setEnabled(status == SendBird.PushTokenRegistrationStatus.SUCCESS)
            // The outcome depends only on e, so PENDING with no error emits success while the
            // token is marked not enabled.
            emitter.onSuccess(if (e == null) OutcomeEmpty.success() else OutcomeEmpty.error(WrappedChatException(e)))
        }
    }

    fun handlePushData(data: Map<String, String>) = SendBird.markAsDelivered(data)

    fun getGroupChannel(channelUrl: String): Single<Outcome<GroupChannel>> = Single.create { emitter ->
        GroupChannel.getChannel(channelUrl) { channel, e ->
            emitter.onSuccess(
                when {
                    e != null -> Outcome.error(WrappedChatException(e))
                    // No error and no channel counts as an invalid channel.
                    channel == null -> Outcome.error(InvalidChannelException())
                    else -> Outcome.success(channel)
                }
            )
        }
    }

    fun sendUserMessage(channel: GroupChannel, message: String): Single<OutcomeEmpty> = Single.create { emitter ->
        channel.sendUserMessage(UserMessageParams(message)) { _, e -> emitter.onSuccess(toOutcome(e)) }
    }

    fun sendFileMessage(channel: GroupChannel, file: File, mimeType: String): Single<OutcomeEmpty> =
        Single.create { emitter ->
            channel.sendFileMessage(FileMessageParams().setFile(file).setMimeType(mimeType)) { _, e ->
                emitter.onSuccess(toOutcome(e))
            }
        }

    fun markChannelRead(channel: GroupChannel) = channel.markAsRead()

    fun getChannelMetadataByUrl(channelUrl: String): Single<Outcome<DDChatChannelMetadata>> =
        getGroupChannel(channelUrl).flatMap { outcome ->
            outcome.value?.let { getChannelMetadata(it) } ?: Single.just(Outcome.error(outcome.throwable))
        }

    fun getChannelMetadata(channel: GroupChannel): Single<Outcome<DDChatChannelMetadata>> = Single.create { emitter ->
        channel.getAllMetaData { metaData, e ->
            emitter.onSuccess(
                if (e == null) Outcome.success(ChannelMetadataMapper.toChannelMetadata(metaData))
                else Outcome.error(WrappedChatException(e))
            )
        }
    }

    fun getTotalUnreadCount(): Single<Outcome<Int>> = Single.create { emitter ->
        SendBird.getTotalUnreadMessageCount { count, e ->
            emitter.onSuccess(if (e == null) Outcome.success(count) else Outcome.error(WrappedChatException(e)))
        }
    }

    fun getUnreadCount(channelUrl: String): Single<Outcome<Int>> =
        getGroupChannel(channelUrl).map { outcome ->
            outcome.value?.let { Outcome.success(it.unreadMessageCount) } ?: Outcome.error(outcome.throwable)
        }

    fun addChannelHandler(identifier: String, handler: SendBird.ChannelHandler) =
        SendBird.addChannelHandler(identifier, handler)

    fun removeChannelHandler(identifier: String) = SendBird.removeChannelHandler(identifier)

    /**
     * Shared by both send methods, matching the error mapping used elsewhere.
     */
    private fun toOutcome(e: SendBirdException?): OutcomeEmpty =
        if (e == null) OutcomeEmpty.success() else OutcomeEmpty.error(WrappedChatException(e))
}
