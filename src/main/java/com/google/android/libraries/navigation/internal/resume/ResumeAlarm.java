/*
 * Keeps a broadcast PendingIntent for the resume-navigation clear action, and removes both the
 * notification and any alarm set with that intent. The notification is addressed by tag
 * canonicalName and id RESUME_NAVIGATION.requestCode, so whatever posts it must use the same pair.
 * cancel does this from the app side, while ClearReceiver removes the notification when its
 * broadcast arrives.
 */
package com.google.android.libraries.navigation.internal.resume;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;

import com.google.android.libraries.navigation.internal.channelcontrol.ChannelController;
import com.google.android.libraries.navigation.internal.lazy.LazyValue;
import com.google.android.libraries.navigation.internal.requestcodes.RequestCode;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.vehicle2.RestrictionCheck;

import java.util.concurrent.TimeUnit;

/** Holds the alarm intent that clears the resume-navigation notification, and cancels both. */
public class ResumeAlarm {
  static {
    TimeUnit.HOURS.toMillis(2L);
  }

  public static final String canonicalName = ResumeAlarm.class.getCanonicalName();
  /**
   * The action is "com.google.android.libraries.navigation.internal.resume.ResumeAlarm.CLEAR".
   */
  private static final String clearAction = String.valueOf(canonicalName).concat(".CLEAR");
  private final Context context;
  private final PendingIntent pendingIntent;

  public ResumeAlarm(
      Application application,
      Clock clock,
      RestrictionCheck dependency,
      LazyValue<ChannelController> recentsController) {
    this((Context) application, clock, dependency, recentsController);
  }

  private ResumeAlarm(
      Context core,
      Clock foreground,
      RestrictionCheck background,
      LazyValue<ChannelController> activityRecognitionReceiver) {
    ClearReceiver ignored = new ClearReceiver();
    this.context = core;

    // AlarmManager.cancel matches pending intents equal in request code and intent action. An
    // alarm must therefore have been set with this same request code and action for cancel to
    // remove it.
    this.pendingIntent =
        PendingIntent.getBroadcast(
            core,
            RequestCode.RESUME_NAVIGATION.requestCode,
            new Intent().setAction(this.clearAction),
            268435456);
  }

  public final void cancel() {
    NotificationManagerCompat.from(this.context)
        .cancel(this.canonicalName, RequestCode.RESUME_NAVIGATION.requestCode);
    ((AlarmManager) context.getSystemService("alarm")).cancel(this.pendingIntent);
  }

  /**
   * Cancels the resume-navigation notification when the broadcast arrives, then unregisters
   * itself.
   */
  public static final class ClearReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
      NotificationManagerCompat.from(context)
          .cancel(ResumeAlarm.canonicalName, RequestCode.RESUME_NAVIGATION.requestCode);
      // This call needs this instance to have been registered with registerReceiver on this
      // context; otherwise Android throws IllegalArgumentException.
      context.unregisterReceiver(this);
    }
  }
}
