package com.brarilio.driverapp.ui.onDash.common.chat;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.brarilio.android.core.Outcome;
import com.brarilio.android.core.OutcomeStatus;
import com.brarilio.android.ddchat.model.domain.DDChatChannel;
import com.brarilio.android.ddchat.unread.BaseUnreadTracker;
import com.brarilio.driverapp.analytics.OneTimeEvent;
import com.brarilio.driverapp.core.telemetry.DeliveryChatTelemetry;
import com.brarilio.driverapp.delivery.DeliveryChatManager;
import com.brarilio.driverapp.models.domain.Delivery;
import com.brarilio.driverapp.models.domain.deliverystate.DeliveryLabels;

import java.io.File;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

/**
 * The on-dash screens' side of the delivery chat: ties the delivery on screen to its chat channel,
 * keeps that channel's unread count, opens the channel (or answers false, and the screen falls
 * back to a text message) and sends the drop-off photo into it.
 */
public class DeliveryChatController {
  private final DeliveryChatManager deliveryChatManager;
  private final DeliveryChatTelemetry telemetry;
  private final Scheduler ioScheduler;

  private final MutableLiveData<OneTimeEvent<ChatChannelViewState>> channelState = new MutableLiveData<>();
  private final MutableLiveData<Integer> unreadCount = new MutableLiveData<>(0);
  private int currentUnreadCount;
  private Delivery delivery;
  private String channelUrl;
  private Disposable channelDisposable;
  private Disposable unreadDisposable;

  public DeliveryChatController(DeliveryChatManager deliveryChatManager, DeliveryChatTelemetry telemetry,
      Scheduler ioScheduler) {
    this.deliveryChatManager = deliveryChatManager;
    this.telemetry = telemetry;
    this.ioScheduler = ioScheduler;
  }

  public LiveData<OneTimeEvent<ChatChannelViewState>> getChannelState() {
    return channelState;
  }

  public LiveData<Integer> getUnreadCount() {
    return unreadCount;
  }

  public int getCurrentUnreadCount() {
    return currentUnreadCount;
  }

  public String getChannelUrl() {
    return channelUrl;
  }

  /** Chat is on and the bound delivery has an open channel. */
  public boolean isChatAvailable() {
    return channelUrl != null && deliveryChatManager.isChatAvailable();
  }

  /** The chat's state for the chat-click event: "unavailable", "unread" (the channel has unread messages) or "read". */
  public String chatStatus() {
    if (!isChatAvailable()) {
      return "unavailable";
    }
    return currentUnreadCount > 0 ? "unread" : "read";
  }

  /** Looks up the delivery's channel (until it is known) and then follows its unread count. */
  public void bindDelivery(Delivery delivery) {
    boolean sameDelivery = this.delivery != null && this.delivery.getId().equals(delivery.getId());
    this.delivery = delivery;
    if (sameDelivery && channelUrl != null) {
      return;
    }
    channelUrl = null;
    if (channelDisposable != null) {
      channelDisposable.dispose();
    }
    channelDisposable = fetchChannelUrl(delivery.getId()).subscribe(url -> {
      if (!url.isEmpty()) {
        channelUrl = url;
        refreshUnreadCount();
      }
    });
  }

  /** True when the contact has a textable number or the delivery's chat channel is open. */
  public Single<Outcome<Boolean>> checkChatAvailable(boolean hasTextableNumber) {
    if (hasTextableNumber || delivery == null) {
      return Single.just(Outcome.success(hasTextableNumber));
    }
    return fetchChannelUrl(delivery.getId()).map(url -> Outcome.success(!url.isEmpty()));
  }

  /**
   * Posts the channel to open and answers true, or answers false when the delivery has no open
   * channel.
   */
  public Single<Outcome<Boolean>> openChannel() {
    Delivery current = delivery;
    if (current == null) {
      return Single.just(Outcome.success(false));
    }
    return fetchChannelUrl(current.getId()).map(url -> {
      if (url.isEmpty()) {
        return Outcome.success(false);
      }
      channelUrl = url;
      channelState.postValue(new OneTimeEvent<>(
          new ChatChannelViewState(url, DeliveryLabels.INSTANCE.getDisplayName(current))));
      return Outcome.success(true);
    });
  }

  /** Sends the drop-off photo and its note into the delivery's channel; without a channel there is nothing to send. */
  public Single<OutcomeStatus> sendMessage(String deliveryId, File file, String messageContentType, String message) {
    return deliveryChatManager.fetchChatChannel(deliveryId).flatMap(outcome -> {
      DDChatChannel channel = outcome.getValue();
      if (!outcome.isSuccess() || channel == null) {
        return Single.just(OutcomeStatus.failure(outcome.getError()));
      }
      if (channel.getChannelUrl().isEmpty()) {
        return Single.just(OutcomeStatus.success());
      }
      return deliveryChatManager.sendFileMessage(channel.getChannelUrl(), file, messageContentType, message)
          .doOnSuccess(status -> {
            if (status.isSuccess()) {
              telemetry.trackContactlessPhotoSent(file, message, channel.getChannelUrl(), deliveryId);
            } else {
              telemetry.trackContactlessPhotoFailed(file, message, channel.getChannelUrl(), deliveryId,
                  String.valueOf(status.getError().getMessage()));
            }
          });
    });
  }

  /** Follows the bound channel's unread count again (the screen is back). */
  public void refreshUnreadCount() {
    BaseUnreadTracker tracker = channelUrl == null ? null : deliveryChatManager.getChannelInfo(channelUrl);
    if (tracker == null) {
      return;
    }
    dispose();
    unreadDisposable = tracker.getUnreadCount().subscribe(outcome -> {
      if (outcome.getValue() != null) {
        currentUnreadCount = outcome.getValue();
        unreadCount.postValue(currentUnreadCount);
      }
    });
    tracker.refresh();
  }

  /** Stops following the unread count. */
  public void dispose() {
    if (unreadDisposable != null) {
      unreadDisposable.dispose();
    }
  }

  /** Ends all work for the screen. */
  public void detach() {
    dispose();
    if (channelDisposable != null) {
      channelDisposable.dispose();
    }
  }

  /** The URL of the delivery's open channel, or "" when chat is off, the lookup failed or the dasher can't chat in it. */
  private Single<String> fetchChannelUrl(String deliveryId) {
    return deliveryChatManager.fetchChatChannel(deliveryId)
        .subscribeOn(ioScheduler)
        .map(outcome -> {
          DDChatChannel channel = outcome.getValue();
          return channel != null && channel.getDasherChatActive() ? channel.getChannelUrl() : "";
        });
  }
}
