/*
 * Drives the chat holder screen. bind reads the launch arguments, picks a destination (channel,
 * inbox or not available), builds the action-bar state and posts the matching content. For a
 * channel, it then watches whether the chat has ended. User actions such as opening a channel, its
 * info or its chat fetch channel metadata through the repository and publish the outcome as
 * one-shot Event values on LiveData streams that the screen observes. bind stores the channel URL,
 * destination and viewer type for later calls, so it must run first. All Rx requests share one
 * disposable, so starting a new request cancels the one still running.
 */
package com.brarilio.android.ddchat.ui.holder.enummaps

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.core.Event
import com.brarilio.android.core.Outcome
import com.brarilio.android.ddchat.R
import com.brarilio.android.ddchat.data.enums.ChatDestination
import com.brarilio.android.ddchat.data.enums.ChatEntryPoint
import com.brarilio.android.ddchat.data.enums.DashEntryPoint
import com.brarilio.android.ddchat.data.enums.UserType
import com.brarilio.android.ddchat.enummaps.misc.ChatMapper
import com.brarilio.android.ddchat.enummaps.misc.ResourceProvider
import com.brarilio.android.ddchat.model.domain.ChannelItem
import com.brarilio.android.ddchat.model.domain.DDChatChannelMetadata
import com.brarilio.android.ddchat.enummaps.result.ChatRepository
import com.brarilio.android.ddchat.analytics.ChatChannelEvents
import com.brarilio.android.ddchat.analytics.ChatInboxEvents
import com.brarilio.android.ddchat.ui.holder.DDChatHolderArgs
import com.brarilio.android.ddchat.ui.holder.HolderCustomAction
import com.brarilio.android.ddchat.ui.holder.state.ActivityAction
import com.brarilio.android.ddchat.ui.holder.state.DDChatActivityResult
import com.brarilio.android.ddchat.ui.holder.state.DDChatExpiredViewState
import com.brarilio.android.ddchat.ui.holder.state.DDChatHolderInitialViewState
import com.brarilio.android.ddchat.ui.holder.state.ViewState
import com.brarilio.android.logging.Logger
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * userType is the signed-in user's own type and only feeds selfUserType in channel content; the
 * other party's type comes later from the bind arguments.
 */
@Suppress("ConstructorParameterNaming")
internal class ChatHolderViewModel(
    private val resourceProvider: ResourceProvider,
    private val sendBirdWrapper: ChatRepository,
    private val isDarkModeDelegate: () -> Boolean,
    private val channelTelemetry: ChatChannelEvents,
    private val inboxTelemetry: ChatInboxEvents,
    private val userType: UserType
) : ViewModel() {

    /**
     * Raw URL from the arguments and may be null. When it is null, postResult skips the metadata
     * lookup and observeChatEnded does nothing.
     */
    private var channelUrl: String? = null
    /**
     * Shared by observeChatEnded, handleChannelInfo and postResult. Each disposes the previous
     * subscription before starting its own, so a new request cancels any pending one, including
     * the chat-ended check.
     */
    private var disposable: Disposable? = null
    /**
     * Set only by updateUiState during bind. updateContent and observeChatEnded read it
     * afterwards.
     */
    private var channelType: ChatDestination = ChatDestination.NOT_AVAILABLE
    /**
     * Taken from args.otherPartyUserType and used to choose between the DX and CX strings.
     */
    private var viewerType: UserType = UserType.CX

    /**
     * Replaced in updateUiState, so getUiState returns default values until bind has run.
     */
    private var uiState = DDChatHolderInitialViewState()

    // --- Observables ---
    private val resultEvents = MutableLiveData<Event<DDChatActivityResult>>()
    /**
     * Set to true when a metadata request subscribes and back to false when its result arrives.
     */
    private val loading = MutableLiveData<Boolean>()
    private val contentEvents = MutableLiveData<Event<ViewState>>()
    private val toastEvents = MutableLiveData<Event<String>>()
    private val sheetEvents = MutableLiveData<Event<ActivityAction>>()
    private val channelEvents = MutableLiveData<Event<HolderCustomAction>>()
    /**
     * Holds plain state rather than an Event, so a late observer still gets the last value. It is
     * only set when metadata carries a positive delivery time.
     */
    private val chatEndedState = MutableLiveData<DDChatExpiredViewState>()

    // Read-only view of the dismiss events
    private val dismissEvents = MutableLiveData<Event<Any?>>()
    private val dismissObservable: LiveData<Event<Any?>> = dismissEvents

    /**
     * A null URL becomes empty before the prefix is stripped. Callers send telemetry only when the
     * stripped URL is non-empty.
     */
    private val sanitizedChannelUrl: String get() = ChatMapper.stripCxDxPrefix(channelUrl.orEmpty())

    // region Life Cycle
    fun bind(args: DDChatHolderArgs) {
        channelUrl = args.channelUrl
        viewerType = args.otherPartyUserType
        // updateUiState must come first because updateContent and observeChatEnded both branch on
        // the channelType it sets.
        updateUiState(args)
        updateContent(args)
        observeChatEnded(channelUrl)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels whichever request currently owns the shared disposable.
        disposable?.dispose()
    }
    // endregion

    // region Chat Ended
    private fun observeChatEnded(channelUrl: String?) {
        // Runs only for a channel destination with a URL and a restored session; the inbox and
        // unavailable screens never get an ended state.
        if (channelUrl != null && sendBirdWrapper.restoreSession() && channelType == ChatDestination.CHANNEL) {
            // Drops any earlier subscription so only one request is live at a time.
            disposable?.dispose()
            disposable = sendBirdWrapper
                .getChannelMetadataByUrl(channelUrl)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    Consumer<Outcome<DDChatChannelMetadata>> { result ->
                        val metadata = result.value
                        val orderDeliveryTime = metadata?.orderDeliveryTimeMillis

                        // When the delivery time is missing, zero or negative, nothing is posted
                        // and the ended state keeps its previous value.
                        if (orderDeliveryTime != null && orderDeliveryTime > 0) {
                            // 30 minutes
                            val hasEnded = System.currentTimeMillis() - orderDeliveryTime >= 1800000L

                            // The when lists DX and CX without an else, so every UserType gets a
                            // title.
                            val endedTitle = when (viewerType) {
                                UserType.DX -> resourceProvider.getString(R.string.chat_has_ended_title_dx)
                                UserType.CX -> resourceProvider.getString(R.string.chat_has_ended_title_cx)
                            }
                            // postValue is used because the callback runs on the io scheduler; the
                            // chain has no observeOn back to the main thread.
                            chatEndedState.postValue(
                                DDChatExpiredViewState(hasEnded, endedTitle)
                            )
                        }
                    }
                )
        }
    }
    // endregion

    // region Permission
    fun onPermissionResult(granted: Boolean) {
        // A denied permission dismisses the screen with a null payload, and a granted one shows
        // the bottom sheet.
        if (!granted) {
            dismissEvents.postValue(Event(null))
        } else {
            showBottomSheet()
        }
    }
    // endregion

    // region UI State
    fun onSheetRequested() = showBottomSheet()

    /**
     * onActivityResult accepts the same code back, and there it is reported as a successful
     * result.
     */
    fun openChannel() = postResult(274)

    fun closeChannel() {
        if (sanitizedChannelUrl.isNotEmpty()) {
            channelTelemetry.trackBackTap(sanitizedChannelUrl)
        }
        // Closing reports a not-OK result with code 0 straight away, without fetching metadata.
        resultEvents.postValue(Event(DDChatActivityResult(false, 0)))
    }

    fun onActivityResult(resultCode: Int, dataIntent: Intent?) {
        when (resultCode) {
            // These are the codes that openChannelCreate, openChannel, openChannelInfo and
            // openChannelChat pass to postResult. The metadata extra may be absent, and then null
            // is forwarded.
            273,
            274,
            275,
            276 -> {
                val channelMetadata: DDChatChannelMetadata? = dataIntent?.getParcelableExtra("key-channel-metadata")
                resultEvents.postValue(Event(DDChatActivityResult(true, resultCode, channelMetadata)))
            }
            // A cancelled result only records a back tap and posts no result event.
            Activity.RESULT_CANCELED -> if (sanitizedChannelUrl.isNotEmpty()) {
                channelTelemetry.trackBackTap(sanitizedChannelUrl)
            }
            else -> Logger.info("DDChat", "Unexpected result code $resultCode")
        }
    }

    private fun updateUiState(args: DDChatHolderArgs) {
        // Determine the channel type based on user's chat status and the requested destination.
        channelType = when {
            // Example: userHasChat true, route CHANNEL and a blank URL gives NOT_AVAILABLE.
            // userHasChat false gives NOT_AVAILABLE whatever the route is.
            args.userHasChat -> when (args.routeDestination) {
                ChatDestination.CHANNEL -> {
                    // Only allow CHANNEL destination if channelUrl is actually provided.
                    // Otherwise, fall back to NOT_AVAILABLE since we have no channel to open.
                    if (args.channelUrl.isNullOrBlank()) ChatDestination.NOT_AVAILABLE else args.routeDestination
                }
                else -> args.routeDestination
            }
            else -> ChatDestination.NOT_AVAILABLE
        }

        // Holds a menu resource id, or -1 as a marker for the inbox, which has no options menu.
        val requestCode = when (channelType) {
            ChatDestination.CHANNEL -> R.menu.menu_chat
            ChatDestination.INBOX -> -1
            ChatDestination.NOT_AVAILABLE -> R.menu.menu_call
        }
        // CHANNEL shows the chat menu, NOT_AVAILABLE shows the call menu, and only INBOX hides the
        // menu.
        val hasChat = requestCode != -1

        val title = when (channelType) {
            ChatDestination.INBOX -> resourceProvider.getString(R.string.chat_inbox)
            else -> args.otherPartyUserName.orEmpty()
        }

        // A DX viewer always gets a subtitle. A CX viewer gets one only on a channel, and
        // otherwise the empty string turns doSetActionBarSubtitle off.
        val cxAvailable = when (viewerType) {
            UserType.DX -> resourceProvider.getString(R.string.cx_chat_dx_unavailable_subtitle)
            UserType.CX -> if (channelType == ChatDestination.CHANNEL) {
                resourceProvider.getString(R.string.dx_chat_cx_unavailable_subtitle)
            } else {
                ""
            }
        }
        uiState = DDChatHolderInitialViewState(
            doShowDarkMode = isDarkModeDelegate.invoke(),
            doShowOptionsMenu = hasChat,
            optionsMenuResId = requestCode,
            doSetActionBarTitle = true,
            actionBarTitle = title,
            doSetActionBarSubtitle = cxAvailable.isNotBlank(),
            actionBarSubtitle = cxAvailable
        )
    }

    fun getChatEndedStateLiveData(): LiveData<DDChatExpiredViewState> = chatEndedState

    // endregion

    fun openChannelCreate() = postResult(273)

    // region Channels
    private fun showBottomSheet() {
        // An Idle action is what the screen receives as its cue to show the sheet.
        sheetEvents.postValue(Event(ActivityAction.Idle()))
    }

    /**
     * Shares the get-help telemetry with openChannelChat. The two differ only in the result code,
     * 275 here.
     */
    fun openChannelInfo() {
        if (sanitizedChannelUrl.isNotEmpty()) {
            channelTelemetry.trackGetHelpTap(sanitizedChannelUrl)
        }
        postResult(275)
    }

    fun openChannelChat() {
        if (sanitizedChannelUrl.isNotEmpty()) {
            channelTelemetry.trackGetHelpTap(sanitizedChannelUrl)
        }
        postResult(276)
    }

    // endregion

    // region Content
    fun handleChannelInfo(channelInfo: ChannelItem) {
        // SMS delivery item: post a create action with its metadata
        if (channelInfo is ChannelItem.SmsDeliveryItem && !channelInfo.deliveryUuid.isNullOrEmpty()) {
            // An SMS item with a delivery id is handled locally: its metadata is built from the
            // item and posted with code 273, without any repository call.
            val metadata = DDChatChannelMetadata(
                orderDeliveryTimeMillis = channelInfo.orderDeliveryTimeMillis,
                cxUserName = channelInfo.cxName,
                deliveryUuid = channelInfo.deliveryUuid
            )
            channelEvents.postValue(Event(HolderCustomAction(273, metadata)))
            return
        }

        // Open a regular sendbird channel
        if (channelInfo is ChannelItem.GroupItem) {
            // A group item without a channel returns here, so nothing is posted and no telemetry
            // is sent.
            val channel = channelInfo.channel ?: return

            // Telemetry is sent before the metadata request, so it is recorded even if that
            // request never delivers.
            inboxTelemetry.trackInboxChannelTap(channelInfo.deliveryUuid, channel.unreadMessageCount)

            // Cancels any pending request, including a running chat-ended check.
            disposable?.dispose()
            disposable = sendBirdWrapper.getChannelMetadata(channel)
                .doOnSubscribe(object : Consumer<Disposable> {
                    override fun accept(t: Disposable?) {
                        loading.postValue(true)
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(
                    Consumer<Outcome<DDChatChannelMetadata>> { result ->
                        loading.postValue(false)
                        val metadata = result.value

                        // The other party's name falls back to an empty string when the metadata
                        // or its cxUserName is null.
                        val action = ActivityAction.OpenChannel(
                            requestCode = 7501,
                            channelEntryPoint = ChatEntryPoint.INBOX,
                            channelUrl = channel.url,
                            userHasChat = true,
                            otherPartyUserType = UserType.CX,
                            otherPartyUserName = metadata?.cxUserName ?: ""
                        )
                        // Inbox taps go out on the sheet stream as an OpenChannel action, not on
                        // the channel stream.
                        sheetEvents.postValue(Event(action))
                    }
                )
        }
    }

    private fun updateContent(args: DDChatHolderArgs) {
        // without a restored session, show the unavailable message instead of content
        if (!sendBirdWrapper.restoreSession()) {
            val messageText = resourceProvider.getString(R.string.chat_unavailable_header)
            toastEvents.postValue(Event(messageText))
            return
        }

        // channelType is final after updateUiState, and the when covers all three destinations.
        val contents = when (channelType) {
            ChatDestination.INBOX -> createInboxContent(args)
            ChatDestination.CHANNEL -> createChannelContent(args)
            ChatDestination.NOT_AVAILABLE -> createUnavailableContent(args)
        }

        contentEvents.postValue(Event(contents))
    }

    private fun createChannelContent(args: DDChatHolderArgs): ViewState.Channel {
        // Missing entry points default to OTHER here and to HOME_TAB for the inbox. A missing URL
        // becomes an empty string.
        return ViewState.Channel(
            entryPoint = args.channelEntryPoint ?: ChatEntryPoint.OTHER,
            channelUrl = args.channelUrl.orEmpty(),
            useDarkMode = isDarkModeDelegate(),
            textInputHint = resourceProvider.getString(R.string.chat_channel_text_input_hint),
            selfUserType = ChatMapper.toUserTypeKey(userType)
        )
    }

    private fun createInboxContent(args: DDChatHolderArgs): ViewState.Inbox {
        return ViewState.Inbox(
            entryPoint = args.inboxEntryPoint ?: DashEntryPoint.HOME_TAB,
            useDarkMode = isDarkModeDelegate(),
            deliveryInfoList = args.deliveries.orEmpty()
        )
    }

    private fun createUnavailableContent(args: DDChatHolderArgs): ViewState.NotAvailable {
        // Header, description and SMS label are each chosen separately by viewerType, so a DX
        // viewer and a CX viewer see different wording.
        val headerText = when (viewerType) {
            UserType.DX -> resourceProvider.getString(R.string.cx_chat_dx_unavailable_header)
            UserType.CX -> resourceProvider.getString(R.string.chat_unavailable_header)
        }
        val description = when (viewerType) {
            UserType.DX -> resourceProvider.getString(R.string.cx_chat_dx_unavailable_description)
            UserType.CX -> resourceProvider.getString(R.string.dx_chat_cx_unavailable_description)
        }
        val smsLabel = when (viewerType) {
            UserType.DX -> resourceProvider.getString(R.string.chat_send_message_as_sms)
            UserType.CX -> resourceProvider.getString(R.string.dx_chat_send_message_as_sms)
        }
        return ViewState.NotAvailable(
            entryPoint = args.channelEntryPoint ?: ChatEntryPoint.OTHER,
            channelUrl = args.channelUrl.orEmpty(),
            header = headerText,
            description = description,
            actionButtonLabel = smsLabel
        )
    }

    /**
     * Shared by all open actions. It fetches metadata for the bound channel URL and posts the
     * given code together with that metadata on the channel stream.
     */
    private fun postResult(code: Int) {
        // Without a URL, the action is posted at once with null metadata and the loading flag is
        // never touched.
        if (channelUrl == null) {
            channelEvents.postValue(Event(HolderCustomAction(code, null)))
            return
        }

        disposable?.dispose()
        disposable = sendBirdWrapper
            .getChannelMetadataByUrl(channelUrl!!)
            .doOnSubscribe(object : Consumer<Disposable> {
                override fun accept(t: Disposable?) {
                    loading.postValue(true)
                }
            })
            .subscribeOn(Schedulers.io())
            .subscribe(
                Consumer<Outcome<DDChatChannelMetadata>> { result ->
                    loading.postValue(false)
                    // The metadata may be null, and the action is still posted with the same code.
                    val metadata = result.value
                    channelEvents.postValue(
                        Event(
                            HolderCustomAction(code, metadata)
                        )
                    )
                }
            )
    }
    // endregion

    // region Live Data Streams
    fun getUiState() = uiState
    /**
     * The stream getters expose the mutable streams only as read-only LiveData.
     */
    fun getToastEvents(): LiveData<Event<String>> = toastEvents
    fun getSheetEvents(): LiveData<Event<ActivityAction>> = sheetEvents
    fun getDismissObservable(): LiveData<Event<Any?>> = dismissObservable
    fun getChannelEvents(): LiveData<Event<HolderCustomAction>> = channelEvents
    fun getResultEvents(): LiveData<Event<DDChatActivityResult>> = resultEvents
    fun getContentEvents(): LiveData<Event<ViewState>> = contentEvents
    fun getLoading(): LiveData<Boolean> = loading
    // endregion
}
