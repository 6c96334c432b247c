package com.google.android.libraries.navigation.internal.notificationchannels;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;

import com.google.android.libraries.navigation.internal.notification.rules.Channel;
import com.google.android.libraries.navigation.internal.notification.rules.ChannelRoute;
import com.google.android.libraries.navigation.internal.zt.af;

/** Helper methods for creating NotificationChannels per app requirements. */
public final class NotificationChannels {
  private static final Uri DEFAULT_SOUND_URI =
      RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
  private static final AudioAttributes NOTIFICATION_ATTRIBUTES =
      new AudioAttributes.Builder()
          .setUsage(AudioAttributes.USAGE_NOTIFICATION)
          .build();

  /**
   * Updates the channel if it already exists. Creates it if it doesn't and also manages the
   * migration from a legacy channel by deleting the old one and copying over its settings.
   */
  public static void updateChannel(
      Application application,
      Channel channel,
      String channelGroupId,
      NotificationManager notificationManager) {

    NotificationChannel existingNotificationChannel =
        notificationManager.getNotificationChannel(channel.getName());
    String channelNameString = application.getString(channel.getPriority());
    String channelDescriptionString =
        channel.getRequestCodes().a()
            ? application.getString((Integer) channel.getRequestCodes().b())
            : null;

    if (existingNotificationChannel != null) {
      // If there is an existing channel, see if it needs to be updated.
      if (!af.a(existingNotificationChannel.getName(), channelNameString)
          || !af.a(existingNotificationChannel.getDescription(), channelDescriptionString)) {
        // Replace the channel with one pre-populated by the previous
        // values of existingNotificationChannel.
        NotificationChannel newChannel =
            cloneChannel(
                existingNotificationChannel.getId(),
                channelGroupId,
                channelNameString,
                channelDescriptionString,
                existingNotificationChannel);
        notificationManager.createNotificationChannel(newChannel);
      }
    } else {
      NotificationChannel newNotificationChannel = null;
      // Without an existing channel, migrate from the legacy channel if one is configured.
      if (!channel.getRoutes().a()) {
        // No legacy channel is configured.
      } else {
        ChannelRoute channelRoute = channel.getRoutes().b();
        NotificationChannel legacyChannel =
            notificationManager.getNotificationChannel(channelRoute.getName());
        if (legacyChannel != null) {
          newNotificationChannel =
              buildChannelFromPrevious(
                  channelGroupId,
                  channelNameString,
                  channelDescriptionString,
                  channel,
                  legacyChannel);
          notificationManager.deleteNotificationChannel(legacyChannel.getId());
          notificationManager.createNotificationChannel(newNotificationChannel);
        }
      }
      // If all else fails, create a new channel.
      if (newNotificationChannel == null) {
        notificationManager.createNotificationChannel(
            buildChannel(channelGroupId, channelNameString, channelDescriptionString, channel));
      }
    }
  }

  /**
   * If the importance of the legacy NotificationChannel differs from the one of the route, the
   * legacy channel's settings are copied over; otherwise a new channel is built from the target
   * channel.
   */
  private static NotificationChannel buildChannelFromPrevious(
      String channelGroupId,
      String channelNameString,
      String channelDescriptionString,
      Channel targetChannel,
      NotificationChannel existingNotificationChannel) {
    ChannelRoute channelRoute = targetChannel.getRoutes().b();
    if (existingNotificationChannel.getImportance() != channelRoute.getId()) {
      return cloneChannel(
          targetChannel.getName(),
          channelGroupId,
          channelNameString,
          channelDescriptionString,
          existingNotificationChannel);
    } else {
      return buildChannel(
          channelGroupId, channelNameString, channelDescriptionString, targetChannel);
    }
  }

  private static NotificationChannel cloneChannel(
      String name,
      String groupId,
      String channelNameString,
      String channelDescriptionString,
      NotificationChannel previousChannel) {
    return createChannel(
        name,
        groupId,
        channelNameString,
        channelDescriptionString,
        previousChannel.getImportance(),
        previousChannel.getSound(),
        previousChannel.getAudioAttributes(),
        previousChannel.shouldVibrate());
  }

  private static NotificationChannel buildChannel(
      String groupId,
      String channelNameString,
      String channelDescriptionString,
      Channel channel) {

    return createChannel(
        channel.getName(),
        groupId,
        channelNameString,
        channelDescriptionString,
        channel.getCode(),
        channel.isHighPriority() ? DEFAULT_SOUND_URI : null,
        channel.isHighPriority() ? NOTIFICATION_ATTRIBUTES : null,
        channel.isSilent());
  }

  private static NotificationChannel createChannel(
      String name,
      String groupId,
      String channelNameString,
      String channelDescriptionString,
      int importance,
      Uri uri,
      AudioAttributes attributes,
      boolean silent) {
    NotificationChannel notificationChannel =
        new NotificationChannel(name, channelNameString, importance);

    if (groupId != null) {
      notificationChannel.setGroup(groupId);
    }

    if (channelDescriptionString != null) {
      notificationChannel.setDescription(channelDescriptionString);
    }

    notificationChannel.setSound(uri, attributes);
    notificationChannel.setShowBadge(false);
    notificationChannel.enableVibration(silent);
    return notificationChannel;
  }
}
