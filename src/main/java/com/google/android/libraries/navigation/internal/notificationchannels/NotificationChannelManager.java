/*
 * Brings the app's Android notification channels and channel groups in line with the enabled
 * entries of NotificationSettings, once per manager instance. setEnabled keeps the enabled configs
 * that carry notification info, then runs three phases against one NotificationManager. First
 * deleteStaleChannels deletes ids chosen from the existing grouped channels and the kept ids, then
 * createChannelGroups adds or renames groups, and then createChannels hands each Channel to
 * NotificationChannels.updateChannel. The default channel is updated last, without a group, after
 * which channelsSynced blocks further runs. A Channel's name serves as its Android channel id,
 * which is why collectChannelIds gathers names.
 */
package com.google.android.libraries.navigation.internal.notificationchannels;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;

import com.google.android.libraries.navigation.internal.channelcontrol.ChannelController;
import com.google.android.libraries.navigation.internal.lazy.LazySingleton;
import com.google.android.libraries.navigation.internal.notification.rules.Channel;
import com.google.android.libraries.navigation.internal.notification.rules.NotificationConfig;
import com.google.android.libraries.navigation.internal.notification.rules.NotificationInfo;
import com.google.android.libraries.navigation.internal.notificationtypes.NotificationType;
import com.google.android.libraries.navigation.internal.settings.NotificationSettings;
import com.google.android.libraries.navigation.internal.zt.af;
import com.google.android.libraries.navigation.internal.zt.am;
import com.google.android.libraries.navigation.internal.zt.v;
import com.google.android.libraries.navigation.internal.zv.ch;
import com.google.android.libraries.navigation.internal.zv.dy;
import com.google.android.libraries.navigation.internal.zv.eg;
import com.google.android.libraries.navigation.internal.zv.ew;
import com.google.android.libraries.navigation.internal.zv.ey;
import com.google.android.libraries.navigation.internal.zv.kw;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/** Interacts with Android's APIs for managing {@link NotificationChannel}s */
public final class NotificationChannelManager implements ChannelController {

  // Groups whose channels are managed by this class.
  private static final ew<String> GROUP_IDS =
      ew.a("COMMUTE",
              "GETTING_AROUND",
              "GROUP_PLANNING",
              "LOCAL_DISCOVERY",
              "LOCATION_HISTORY_AND_SHARING",
              "NAVIGATION",
              "NEW_ON_MAPS",
              "OFFLINE",
              "PEOPLE_AND_PLACES",
              "TAXI",
              "TRAFFIC",
              "TRANSIT",
              "YOUR_BUSINESS",
              "YOUR_CONTRIBUTIONS");

  // Builds a set of ids from notification type numbers; the result is not kept.
  static {
    ew.a(Integer.toString(NotificationType.ANNOUNCEMENTS.number),
        Integer.toString(NotificationType.BUSINESS_LISTINGS.number),
        Integer.toString(NotificationType.BUSINESS_MESSAGE_FROM_CUSTOMER.number),
        Integer.toString(NotificationType.BUSINESS_MESSAGE_FROM_MERCHANT.number),
        Integer.toString(NotificationType.BUSINESS_OWNER_HOURS.number),
        Integer.toString(NotificationType.DESKTOP_CALL.number),
        new String[]{Integer.toString(NotificationType.EDIT_PUBLISHED.number),
            Integer.toString(NotificationType.EMPLOYEE_HOURS.number),
            Integer.toString(NotificationType.GEO_PHOTO_UPLOADS.number),
            Integer.toString(NotificationType.IN_APP_SHARE.number),
            Integer.toString(NotificationType.I_AM_HERE.number),
            Integer.toString(NotificationType.JOURNEY_SHARING_ARRIVAL_NOTIFICATION_RECEIVED.number),
            String.format("", Integer.valueOf(NotificationType.LOCAL_DISCOVERY_NEWLY_OPENED_PLACES.number)),
            String.format("", Integer.valueOf(NotificationType.LOCAL_DISCOVERY_NEWLY_OPENED_PLACES.number)),
            Integer.toString(NotificationType.LOCATION_SHARING_DEBUG.number),
            Integer.toString(NotificationType.MADDEN_GROWTH.number),
            Integer.toString(NotificationType.MAPS_BADGES.number),
            Integer.toString(NotificationType.NAVIGATION_START_DRIVING_MODE.number),
            Integer.toString(NotificationType.OFFLINE_COVERAGE_LOST.number),
            Integer.toString(NotificationType.OFFLINE_DOWNLOAD.number),
            String.format("", Integer.valueOf(NotificationType.OFFLINE_DOWNLOAD.number)),
            Integer.toString(NotificationType.OFFLINE_DYNAMIC_PADDING.number),
            Integer.toString(NotificationType.OFFLINE_MAP_EXPIRED.number),
            String.format("", Integer.valueOf(NotificationType.OFFLINE_MAP_EXPIRED.number)),
            Integer.toString(NotificationType.OFFLINE_TRIPS.number),
            Integer.toString(NotificationType.PHOTO_TAKEN.number),
            Integer.toString(NotificationType.PLACE_QA.number),
            Integer.toString(NotificationType.POST_CONTRIBUTION_IMPACT.number),
            Integer.toString(NotificationType.REVIEW_AT_A_PLACE.number),
            Integer.toString(NotificationType.RIDDLER.number),
            Integer.toString(NotificationType.ROVER.number),
            Integer.toString(NotificationType.SAVED_PARKING_LOCATION.number),
            String.format("", Integer.valueOf(NotificationType.SAVED_PARKING_LOCATION.number)),
            Integer.toString(NotificationType.SAVED_PARKING_LOCATION_EXPIRE_TIME.number),
            Integer.toString(NotificationType.SEND_TO_PHONE.number),
            Integer.toString(NotificationType.SET_ALIAS.number),
            Integer.toString(NotificationType.TIMELINE_RECEIPTS_PARSED.number),
            Integer.toString(NotificationType.TIME_TO_LEAVE.number),
            String.format("", Integer.valueOf(NotificationType.TIME_TO_LEAVE.number)),
            String.format("", Integer.valueOf(NotificationType.TIME_TO_LEAVE.number)),
            String.format("", Integer.valueOf(NotificationType.TIME_TO_LEAVE_V2.number)),
            Integer.toString(NotificationType.TODO_LIST.number),
            Integer.toString(NotificationType.TODO_PHOTO.number),
            Integer.toString(NotificationType.TRAFFIC_TO_PLACE.number),
            String.format("", Integer.valueOf(NotificationType.TRAFFIC_TO_PLACE.number)),
            String.format("", Integer.valueOf(NotificationType.TRAFFIC_TO_PLACE.number)),
            String.format("", Integer.valueOf(NotificationType.TRAFFIC_TO_PLACE.number)),
            String.format("", Integer.valueOf(NotificationType.TRAFFIC_TO_PLACE.number)),
            Integer.toString(NotificationType.TRANSIT_COMMUTE_BOARDS_DEPARTURE_ALARM_NOTIFICATION.number),
            Integer.toString(NotificationType.TRANSIT_GUIDANCE.number),
            Integer.toString(NotificationType.TRANSIT_GUIDANCE_QUESTIONS.number),
            Integer.toString(NotificationType.TRANSIT_REROUTING.number),
            Integer.toString(NotificationType.TRANSIT_SCHEMATIC_MAP.number),
            Integer.toString(NotificationType.TRANSIT_SEND_TRACK.number),
            Integer.toString(NotificationType.TRANSIT_STATION.number),
            String.format("", Integer.valueOf(NotificationType.TRANSIT_STATION.number)),
            Integer.toString(NotificationType.UGC_HOME_STREET.number),
            Integer.toString(NotificationType.UGC_POST_TRIP_QUESTIONS.number),
            Integer.toString(NotificationType.UGC_TASKS_NEARBY_NEED.number),
            Integer.toString(NotificationType.UGC_TASKS_NEARBY_PLACE_REMINDER.number),
            Integer.toString(NotificationType.UPDATE_COMMUTE_TRAVEL_MODE.number), "", "TEST_CHANNEL"});
  }

  /**
   * Used both to resolve group name strings and as the context passed to
   * NotificationChannels.updateChannel.
   */
  private final Application application;
  private final com.google.android.libraries.navigation.internal.afr.a<NotificationManager>
      notificationManagerProvider;
  private final NotificationSettings settings;

  /**
   * Set only at the end of a full pass in setEnabled and never cleared here, so each instance
   * syncs successfully at most once; an exception partway leaves it false and the next call redoes
   * the whole pass.
   */
  private boolean channelsSynced = false;

  public NotificationChannelManager(
      Application application,
      NotificationSettings settings) {
    this.application = application;
    this.settings = settings;
    // Nothing in this class calls notificationManagerProvider.a() except setEnabled, and only
    // after both of its early returns.
    this.notificationManagerProvider =
        LazySingleton.of(new NotificationManagerProvider(application));
  }

  @Override
  public void setEnabled(boolean enabled) {
    // A completed earlier pass ends the call here, so settings changed after that pass are not
    // applied by this instance.
    if (channelsSynced) {
      return;
    }
    // When androidx.core.f.a.a() returns false nothing is touched and channelsSynced stays false,
    // so a later call checks again.
    if (!androidx.core.f.a.a()) {
      return;
    }

    NotificationManager notificationManager = notificationManagerProvider.a();
    eg<?, NotificationConfig> notificationsFromMetadata = settings.getNotificationConfigs();

    // A HashSet, so configs sharing an equal NotificationInfo yield one entry and
    // createChannelGroups visits that group once, while notificationConfigs keeps every matching
    // config.
    HashSet<NotificationInfo> notificationInfos = new HashSet<>();
    List<NotificationConfig> notificationConfigs = new ArrayList<>();

    for (NotificationConfig notificationConfig : notificationsFromMetadata.values()) {
      // Disabled configs and configs without NotificationInfo are left out of both collections, so
      // their channel names never reach collectChannelIds.
      if (notificationConfig.isEnabled()) {
        NotificationInfo notificationInfo = notificationConfig.getNotificationInfo();
        if (notificationInfo != null) {
          notificationConfigs.add(notificationConfig);
          notificationInfos.add(notificationInfo);
        }
      }
    }
    // Deletion runs before any create call, so the channels it reads from the NotificationManager
    // are only those that existed before this pass.
    deleteStaleChannels(notificationConfigs, notificationManager);
    // Always ensure a channel group exists before creating the actual channels.
    createChannelGroups(notificationInfos, notificationManager);
    // Each config's channels get the groupId of its NotificationInfo, which createChannelGroups
    // has just created or confirmed.
    for (NotificationConfig notificationConfig : notificationConfigs) {
      createChannels(notificationConfig, notificationManager);
    }
    // The default channel gets a null group id, so createChannel in NotificationChannels leaves
    // its group unset; its name is among the kept ids from collectChannelIds.
    NotificationChannels.updateChannel(
        application, ChannelController.DEFAULT_CHANNEL, null, notificationManager);

    channelsSynced = true;
  }

  /**
   * Returns without changes when the config builds no channel list or has no NotificationInfo.
   * Otherwise each Channel goes through NotificationChannels.updateChannel, which looks the
   * channel up by getName() and recreates it only if its resolved name or description changed.
   * When no channel exists under that name, updateChannel migrates a legacy route channel or
   * builds a new one.
   */
  private void createChannels(
      NotificationConfig notificationConfig, NotificationManager notificationManager) {
    dy<Channel> channels = notificationConfig.buildOptions().getChannels();
    if (channels == null) {
      return;
    }
    NotificationInfo notificationInfo = notificationConfig.getNotificationInfo();
    if (notificationInfo == null) {
      return;
    }
    for (Channel channel : channels) {
      NotificationChannels.updateChannel(
          application, channel, notificationInfo.groupId, notificationManager);
    }
  }

  private void createChannelGroups(
      Set<NotificationInfo> notificationInfos, NotificationManager notificationManager) {
    // Existing groups are read once before the loop, so a group created in an earlier iteration is
    // not in this list.
    List<NotificationChannelGroup> notificationChannelGroups =
        notificationManager.getNotificationChannelGroups();

    for (NotificationInfo notificationInfo : notificationInfos) {
      // The group's display name is resolved from nameResId on every pass, so a changed string
      // resource shows up as a name mismatch below.
      String name = application.getString(notificationInfo.nameResId);

      NotificationChannelGroup notificationChannelGroup = null;
      for (NotificationChannelGroup group : notificationChannelGroups) {
        // Linear scan comparing group ids with af.a; the first match wins.
        if (af.a(group.getId(), notificationInfo.groupId)) {
          notificationChannelGroup = group;
          break;
        }
      }

      // A group is created when no existing group has this id, or recreated under the same id when
      // its name differs. For example, an existing group G whose resolved name has changed gets
      // one createNotificationChannelGroup call with the new name, while an unchanged G gets no
      // call.
      if (notificationChannelGroup == null
          || !notificationChannelGroup.getName().toString().equals(name)) {
        notificationChannelGroup =
            new NotificationChannelGroup(notificationInfo.groupId, name);
        notificationManager.createNotificationChannelGroup(notificationChannelGroup);
      }
    }
  }

  /**
   * Works only on ids: the kept set comes from the enabled configs and the existing set from the
   * NotificationManager, and every id in the set kw.b returns for the two is passed to
   * deleteNotificationChannel.
   */
  private static void deleteStaleChannels(
      List<NotificationConfig> notificationConfigs, NotificationManager notificationManager) {
    ew<String> enabledChannelIds = collectChannelIds(notificationConfigs);
    ew<String> allChannelIds = getExistingChannelIds(notificationManager);

    Set<String> disabledChannelIds = kw.b(allChannelIds, enabledChannelIds);
    Iterator<String> disabledChannelIter = disabledChannelIds.iterator();
    while (disabledChannelIter.hasNext()) {
      notificationManager.deleteNotificationChannel(disabledChannelIter.next());
    }
  }

  /**
   * The ids come from getId() of the channels returned by getNotificationChannels, passed through
   * ch together with a predicate that tests GROUP_IDS.contains(channel.getGroup()).
   */
  private static ew<String> getExistingChannelIds(
      NotificationManager notificationManager) {
    List<NotificationChannel> notificationChannels = notificationManager.getNotificationChannels();

    return ew.a(ch.a(notificationChannels)
        .a((am<NotificationChannel>) channel -> GROUP_IDS.contains(channel.getGroup()))
        .a((v<NotificationChannel, String>) NotificationChannel::getId)
        .a());
  }

  /**
   * Gathers Channel.getName() values because updateChannel and buildChannel use that name as the
   * Android channel id, so these values line up with the ids read in getExistingChannelIds.
   */
  private static ew<String> collectChannelIds(
      List<NotificationConfig> notificationConfigs) {
    ey<String> allIds = new ey<>();

    for (NotificationConfig notificationConfig : notificationConfigs) {
      allIds.a(
        ew.a(
          ch.a(notificationConfig.buildOptions().getChannels())
            .a((v<Channel, String>) Channel::getName)
            .a()
        )
      );
    }

    // Adds the default channel's name, which setEnabled passes to updateChannel after the deletion
    // pass.
    allIds.b(ChannelController.DEFAULT_CHANNEL.getName());

    // The "miscellaneous" channel is never deleted.
    allIds.b("miscellaneous");
    return allIds.a();
  }
}
