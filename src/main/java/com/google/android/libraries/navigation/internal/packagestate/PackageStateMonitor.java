package com.google.android.libraries.navigation.internal.packagestate;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bi;
import com.google.android.libraries.navigation.internal.bytes.ByteArrayCallback;
import com.google.android.libraries.navigation.internal.bytes.NetworkMonitor;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.executor.ExecutorRegistry;
import com.google.android.libraries.navigation.internal.executor.ExecutorType;
import com.google.android.libraries.navigation.internal.ssb.proto.SsbState;
import com.google.android.libraries.navigation.internal.ssbevents.SsbStateEvent;
import com.google.android.libraries.navigation.internal.util.Logs;
import com.google.android.libraries.navigation.internal.zx.b;

/**
 * Requests the SSB state and posts every state it receives as an {@link SsbStateEvent}. Changes to
 * the search and assistant app packages trigger a new request.
 */
public class PackageStateMonitor {
  public static final b logger =
      b.a("com/google/android/libraries/navigation/internal/md/a");
  private static final String TAG = PackageStateMonitor.class.getSimpleName();
  /**
   * Volatile because onData writes it while other threads may read it; null until a payload
   * parses, and null again after a parse failure.
   */
  public volatile SsbState ssbState = null;

  private final ByteArrayCallback ssbCallback =
      new ByteArrayCallback() {
        @Override
        public void onData(byte[] bytes) {
          try {
            // A payload that fails to parse clears ssbState and posts no event.
            ssbState = at.a(SsbState.DEFAULT_INSTANCE, bytes);
            // Every successful parse posts an event, even when the state equals the previous one.
            dispatcher.post(new SsbStateEvent(ssbState));
          } catch (bi e) {
            Logs.log(logger, "Invalid SsbState proto %s", e);
            ssbState = null;
          }
        }
      };
  public final Application application;
  public final NetworkMonitor networkMonitor;
  public final EventBus dispatcher;
  public final ExecutorRegistry executor;
  private final PackageChangeReceiver packageReceiver;

  /**
   * Builds its own NetworkMonitor from the application; callers supply only the bus and executor.
   */
  PackageStateMonitor(
      Application application,
      EventBus dispatcher,
      ExecutorRegistry executor) {
    this(application, new NetworkMonitor(application), dispatcher, executor);
  }

  private PackageStateMonitor(
      Application application,
      NetworkMonitor networkMonitor,
      EventBus dispatcher,
      ExecutorRegistry executor) {
    this.application = application;
    this.networkMonitor = networkMonitor;
    this.dispatcher = dispatcher;
    this.executor = executor;
    packageReceiver = new PackageChangeReceiver();
  }

  /**
   * Listens for the search and assistant app packages being added, restarted or replaced, and
   * requests the SSB state again when that happens.
   */
  final class PackageChangeReceiver extends BroadcastReceiver {

    public final void register() {
      IntentFilter intentFilter = new IntentFilter();
      intentFilter.addAction("android.intent.action.PACKAGE_ADDED");
      intentFilter.addAction("android.intent.action.PACKAGE_RESTARTED");
      intentFilter.addAction("android.intent.action.PACKAGE_REPLACED");
      intentFilter.addDataScheme("package");
      // Type 0 is PatternMatcher.PATTERN_LITERAL, so only the exact package name matches.
      intentFilter.addDataPath("com.google.android.googlequicksearchbox", 0);
      intentFilter.addDataPath("com.google.android.carassistant", 0);
      application.registerReceiver(this, intentFilter);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
      // Every matching broadcast starts the retry count again at zero.
      scheduleRetry(0);
    }

    // While the monitor is not ready but retryable, tries again up to five times on the UI thread
    // with a growing delay; after that it refreshes right away.
    final void scheduleRetry(final int retryAttempt) {
      if (!networkMonitor.isOnline()) {
        // Stops waiting once retries are not allowed or five attempts have passed, and refreshes
        // anyway.
        if (!networkMonitor.retryable || retryAttempt >= 5) {
          refresh();
          return;
        }
        // The delay grows one second per attempt: 1 s, 2 s, 3 s, 4 s, 5 s for attempts 0 to 4.
        // Attempt 5 refreshes instead.
        executor.executeDelayed(
            new RetryTask(this, retryAttempt), ExecutorType.UI_THREAD, (retryAttempt + 1) * 1000L);
      } else {
        refresh();
      }
    }
  }

  /**
   * Starts listening for package changes and requests the SSB state right away when it is
   * available.
   */
  void start() {
    // The receiver is registered even when offline, so a later package change can still lead to a
    // request.
    packageReceiver.register();
    if (NetworkMonitor.isOnline(application)) {
      refresh();
    }
  }

  /**
   * Requests the SSB state on the UI thread.
   */
  public final void refresh() {
    // Runs inline when already on the UI thread instead of posting another task.
    if (ExecutorType.UI_THREAD.isCurrentThread()) {
      requestSsbState();
    } else {
      executor.executeOn(() -> requestSsbState(), ExecutorType.UI_THREAD);
    }
  }

  private void requestSsbState() {
    networkMonitor.addCallback(ssbCallback);
  }
}
