package com.google.android.libraries.navigation.internal.server;

import android.content.SharedPreferences;

import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.concurrent.ReadySignal;
import com.google.android.libraries.navigation.internal.config.ConfigChangedEvent;
import com.google.android.libraries.navigation.internal.events.EventBus;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.prefs.PrefStore;

import java.net.URL;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Manages the lifecycle of a {@link ServerChannel}.
 *
 * <p>The managed channel will be re-created when new server parameters are provided.
 */
public class ChannelManager implements SharedPreferences.OnSharedPreferenceChangeListener {

  private static final Logger logger = Logger.create("com/google/android/libraries/navigation/internal/nd/j");

  private final Runnable refreshCallback;
  private final ChannelFactory factory;
  private final EventBus eventBus;
  private final PrefStore scheduler;
  private final ServerUrlProvider urlSource;

  private final AtomicBoolean refreshing = new AtomicBoolean(false);

  /** Connection to the server. */
  private ServerChannel channel = null;

  /** The server url for which {@link #channel} has been created. */
  private URL serverUrl;

  /** Signalled after a config change has been handled. */
  public final ReadySignal<Void> ready = new ReadySignal<>();

  /**
   * serverUrl is used until urlSource reports a different non-null URL. No channel exists until
   * getChannel or the first config change creates one.
   */
  public ChannelManager(URL serverUrl, ChannelFactory factory,
      EventBus eventBus, PrefStore scheduler, Runnable refreshCallback,
      ServerUrlProvider urlSource) {
    this.serverUrl = serverUrl;
    this.factory = factory;
    this.eventBus = eventBus;
    this.scheduler = scheduler;
    this.refreshCallback = refreshCallback;
    this.urlSource = urlSource;
  }

  /**
   * Re-creates {@link #channel} if the server URL changes or {@link #channel} is currently null.
   */
  private void refreshChannelIfNeeded() {
    // The URL is read outside the lock, so urlSource is never called while this monitor is held.
    // The comparison is made under the lock.
    final URL latestServerUrl = urlSource.getUrl();
    synchronized (this) {
      // Recreates the channel when none exists yet, or when the source reports a new non-null URL.
      // A null from the source keeps both the current URL and the current channel.
      if (channel == null || (latestServerUrl != null && !latestServerUrl.equals(serverUrl))) {
        final URL previousServerUrl = serverUrl;
        if (latestServerUrl != null) {
          // Preserve the old URL if latestServerUrl is null.
          serverUrl = latestServerUrl;
        }
        try {
          recreateChannel();
        } catch (RuntimeException e) {
          serverUrl = previousServerUrl;
          throw e;
        }
      }
    }
  }

  /** Re-creates {@link #channel}. Returns true if an old channel was shut down. */
  private boolean recreateChannel() {
    boolean shutdownOk = false;
    synchronized (this) {
      if (this.channel != null) {
        // The old channel is shut down before the replacement is created from this.serverUrl.
        this.channel.shutdown();
        this.channel = null;
        shutdownOk = true;
      }
      // "Initializing" is logged only when no channel existed before.
      Logger.global.log("%s current server channel", shutdownOk ? "Updating" : "Initializing");
      this.channel = factory.create(this.serverUrl);
      // A factory that returns null fails here with NullPointerException.
      Preconditions.checkNotNull(this.channel);
      return shutdownOk;
    }
  }

  public final void start() {
    // getAndSet makes start idempotent. Only the first call registers with the event bus; later
    // calls do nothing.
    if (!refreshing.getAndSet(true)) {
      ChannelEventSubscriber.register(eventBus, this);
    }
  }

  /**
   * Preference changes are ignored. Only ConfigChangedEvent can switch the server URL.
   */
  @Override
  public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
  }

  /**
   * Synchronized so that readers see the URL written under the same monitor in
   * refreshChannelIfNeeded.
   */
  public final synchronized URL getServerUrl() {
    return serverUrl;
  }

  /**
   * Lazily creates the channel from the stored serverUrl. urlSource is consulted only on a config
   * change.
   */
  public final synchronized ServerChannel getChannel() {
    if (channel == null) {
      recreateChannel();
    }
    return Preconditions.checkNotNull(channel);
  }

  /** Handles {@link ConfigChangedEvent} events. */
  void onConfigChanged(@SuppressWarnings("unused") ConfigChangedEvent ev) {
    // ready is signalled after the refresh, and even when nothing changed. If the refresh throws,
    // ready is not signalled.
    refreshChannelIfNeeded();
    ready.set(null);
    synchronized (this) {
      Preconditions.checkNotNull(channel);
    }
  }

}
