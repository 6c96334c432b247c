package com.google.android.libraries.navigation.internal.audio;

import android.content.Context;

import com.google.android.libraries.navigation.internal.cache.CacheRequest;
import com.google.android.libraries.navigation.internal.cache.CacheSet;
import com.google.android.libraries.navigation.internal.cache.CacheSetFactory;
import com.google.android.libraries.navigation.internal.cache.PromptCache;
import com.google.android.libraries.navigation.internal.config.ConfigSettings;
import com.google.android.libraries.navigation.internal.network.NetworkMonitor;
import com.google.android.libraries.navigation.internal.prefs.PrefStore;
import com.google.android.libraries.navigation.internal.prompt.Prompt;
import com.google.android.libraries.navigation.internal.prompt.PromptKey;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.uw.VoiceSettings;
import com.google.android.libraries.navigation.internal.uw.VolumeProfile;
import com.google.android.libraries.navigation.internal.zt.af;

import java.io.File;
import java.util.Arrays;
import java.util.Locale;

/**
 * A {@link RoutablePromptPlayer} that looks prompts up in the primary and the
 * secondary {@link PromptCache} of a lazily created {@link CacheSet}. The
 * secondary cache is consulted first while {@link #isLocalOnly()} holds.
 * <p>One request may be pending; a cache result for its key, or for another
 * key, concludes it.
 */
class AudioPromptCache implements RoutablePromptPlayer {

  private static final com.google.android.libraries.navigation.internal.zx.b log =
      com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/uv/by");
  private final SoundSourceFactory resolver;
  private CacheSet primary;
  private final ConfigSettings config;
  private final CacheSetFactory cacheFactory;
  private final PrefStore scheduler;
  private final Clock logger;
  private final NetworkMonitor networkMonitor;
  /**
   * The one request awaiting a cache result, read and replaced only under this object's monitor.
   * Each NOW request replaces any earlier one.
   */
  private PendingRequest pending;
  private final Context context;
  private final VoiceSettings connectivity;

  public AudioPromptCache(SoundSourceFactory resolver, ConfigSettings config, PrefStore scheduler, Clock logger,
                          NetworkMonitor networkMonitor,
                          CacheSetFactory cacheFactory,
                          VoiceSettings connectivity, Context context) {
    this.resolver = resolver;
    this.config = config;
    this.scheduler = scheduler;
    this.logger = logger;
    this.networkMonitor = networkMonitor;
    this.cacheFactory = cacheFactory;
    this.connectivity = connectivity;
    this.context = context;
  }

  /**
   * Lazily creates the cache set if not yet available.
   */
  private final synchronized void ensureInitialized() {
    // Synchronized so that concurrent first calls create a single cache set. Later calls keep the
    // existing one.
    if (primary == null) {
      // The listener sends cache results back into cancelPending on this instance.
      primary = cacheFactory.create(new CacheListener(), config);
    }
  }

  /**
   * Checks whether the installed Google TTS app has major version 23 or later.
   */
  private boolean isTtsVersionSupported() {
    boolean supported = false;
    try {
      // Only the text before the first dot is parsed, so "23.4.1" splits into "23" and "4.1" and
      // yields 23. A non-numeric prefix, or a missing package, ends in the catch.
      String version = context.getPackageManager()
              .getPackageInfo("com.google.android.tts", 0).versionName.split("\\.",2)[0];
      supported = Integer.parseInt(version) >= 23;
    } catch (Exception e) {
      // Missing app or unparsable version: not supported.
    }
    return supported;
  }

  private final boolean isConnectivityAllowed(){
    return config.getAudioParameters() != null && config.getAudioParameters().onDeviceTtsEnabled &&
            isTtsVersionSupported();
  }

  /**
   * True when there is no connection and {@link #isConnectivityAllowed()} is false.
   */
  private boolean isLocalOnly() {
    // Being offline is not enough. Usable on-device TTS keeps lookups out of local-only mode.
    return !networkMonitor.isConnected() && !isConnectivityAllowed();
  }

  /**
   * Whether the primary cache may be used.
   */
  private final boolean shouldUseNetwork() {
    // An unset setting allows the primary cache.
    return !connectivity.isSet() || connectivity.getValue();
  }

  /**
   * Completes the callback right away if the prompt can already be played,
   * otherwise enqueues a request for it.
   */
  @Override
  public final void play(Prompt prompt,
                         PlaybackCallback callback,
                         PromptCache.Priority priority) {
    // A playable prompt completes its callback right away and enqueues nothing. A null callback
    // makes this branch a no-op.
    if (canPlay(prompt)) {
      if (callback != null) {
        patternFor(prompt);
        callback.onComplete();
      }
    } else {
      // Otherwise the callback fires later, from cancelPending or cancelAll.
      enqueueRequest(new PendingRequest(prompt, callback, priority));
    }
  }

  /**
   * Gets the primary cache of the cache set.
   */
  final PromptCache getPrimaryCache() {
    ensureInitialized();
    return primary.getPrimary();
  }

  /**
   * Gets the secondary cache of the cache set.
   */
  final PromptCache getSecondaryCache() {
    ensureInitialized();
    return primary.getSecondary();
  }

  /**
   * Sets the locale on the primary cache.
   */
  @Override
  public void setLocale(Locale locale) {
    // getPrimaryCache builds the cache set on first use, so this call may create it.
    if (getPrimaryCache() != null) {
      getPrimaryCache().setLocale(locale);
    }
  }

  /**
   * Gets the corresponding {@link AudioSession} for the specified
   * {@link Prompt} if it is available in the cache.
   * @return null if no readable file is cached
   */
  @Override
  public final AudioSession patternFor(Prompt request) {
    return lookupFile(request.key);
  }

  /**
   * Looks up the specified {@code key} in the secondary cache while
   * {@link #isLocalOnly()} holds, then in the primary cache if allowed.
   */
  private CachedFile lookupFile(PromptKey key) {
    File file = null;
    boolean isNetwork = false;
    // Files found in the secondary cache are tagged NETWORK. canPlay relies on this tag to tell
    // them from primary hits.
    if (isLocalOnly() && getSecondaryCache() != null) {
      file = getSecondaryCache().getFile(key);
      if (file != null) {
        isNetwork = true;
      }
    }
    // Reached when the secondary lookup was skipped or missed. shouldUseNetwork can still exclude
    // the primary cache.
    if (file == null && shouldUseNetwork() && getPrimaryCache() != null) {
      file = getPrimaryCache().getFile(key);
    }
    if (file == null) {
      return null;
    }
    // A cached path whose file is gone or unreadable counts as a miss.
    if (file.exists() && file.canRead()) {
      return new CachedFile(file, resolver, scheduler, isNetwork);
    }
    return null;
  }

  /**
   * Cancels the pending request and both caches.
   */
  @Override
  public final void cancelAll() {
    final PendingRequest cancel;
    // The pending request is detached under the lock. Its callback then runs after the monitor is
    // released.
    synchronized (this) {
      if (pending != null) {
        cancel = pending;
        pending = null;
      } else {
        cancel = null;
      }
    }
    if (cancel != null) {
      cancel.cancel();
    }
    if (getPrimaryCache() != null) {
      getPrimaryCache().cancelAll();
    }
    if (getSecondaryCache() != null) {
      getSecondaryCache().cancelAll();
    }
  }

  /**
   * Checks whether the specified {@code routable} is cached. While
   * {@link #isLocalOnly()} holds and a secondary cache exists, only files
   * found in the secondary cache count.
   */
  @Override
  public final boolean canPlay(Prompt routable) {
    AudioSession file = patternFor(routable);
    // In local-only mode with a secondary cache, a file found only in the primary cache is not
    // playable.
    return file != null
            && (!isLocalOnly() || getSecondaryCache() == null
            || file.getAudioType() == SourceType.NETWORK);
  }

  /**
   * Enqueues the specified {@code pendingRequest} with the caches that may serve it.
   */
  private final void enqueueRequest(PendingRequest pendingRequest) {
    // Only NOW requests become the pending one.
    if (pendingRequest.priority == PromptCache.Priority.NOW) {
      synchronized (this) {
        pending = pendingRequest;
    }}
    PromptCache.Priority priority = pendingRequest.priority;
    // Other priorities skip the primary cache. So does PREFETCH when prefetching is off or the
    // audio parameters are null.
    if ((priority == PromptCache.Priority.NOW || priority == PromptCache.Priority.SOON || isPrefetch(pendingRequest))
        && shouldUseNetwork()) {
      enqueuePrimary(pendingRequest.request.key, pendingRequest.priority);
    }

    // The secondary cache is asked separately, so a local-only request can reach both caches.
    if (isLocalOnly()) {
      enqueueSecondary(pendingRequest.request.key, pendingRequest.priority);
    }
  }

  private final boolean isPrefetch(PendingRequest pendingRequest) {
    return pendingRequest.priority == PromptCache.Priority.PREFETCH
            && config.getAudioParameters() != null && config.getAudioParameters().prefetchEnabled;
  }

  /**
   * Enqueues the specified {@code request} with the primary cache.
   */
  private final void enqueuePrimary(PromptKey request, PromptCache.Priority mode) {
    if (getPrimaryCache() != null) {
      // Each request is stamped with the clock's time at enqueue.
      getPrimaryCache().enqueue(new CacheRequest(request, mode, logger.currentTime()));
    }
  }

  /**
   * Concludes the pending request: completes it with the cached file if it is
   * for the specified {@code request}, otherwise cancels its callback.
   */
  final void cancelPending(PromptKey request) {

    // Check if there is a pending request.
    PendingRequest finish;
    boolean done;
    // Only a matching key clears the field. A mismatch leaves the request pending, but cancel
    // clears its callback, so a later match fires nothing.
    synchronized (this) {
      if (pending == null || !request.equals(pending.request.key)) {
        done = false;
        finish = pending;
      } else {
        done = true;
        finish = pending;
        pending = null;
      }
    }

    if (done) {
      // The pending request matches: complete it with the cached file.
      if (finish != null) {
        // complete ignores the file it is given and only fires the callback.
        finish.complete(lookupFile(finish.request.key));
      }
    } else {
      // Otherwise, cancel the pending request's callback.
      if (finish != null) {
        finish.cancel();
      }
    }
  }

  /**
   * Enqueues the specified {@code request} with the secondary cache.
   */
  private final void enqueueSecondary(PromptKey request, PromptCache.Priority mode) {
    if (getSecondaryCache() != null) {
      getSecondaryCache().enqueue(new CacheRequest(request, mode, logger.currentTime()));
    }
  }

  /**
   * Stores a queued request as well as the pending callback.
   */
  private static class PendingRequest {

    public final Prompt request;

    private PlaybackCallback callback;

    public final PromptCache.Priority priority;

    PendingRequest(Prompt request, PlaybackCallback callback, PromptCache.Priority priority) {
      this.request = request;
      this.callback = callback;
      this.priority = priority;
    }

    void cancel() {
      complete(null);
    }

    /**
     * The callback is cleared after its first call, so complete and cancel together fire it at
     * most once.
     */
    final synchronized void complete(AudioSession file) {
      if (callback != null) {
        callback.onComplete();
        callback = null;
      }
    }
  }

  /**
   * Receives cache results and concludes the pending request.
   */
  public final class CacheListener implements PromptCache.Listener {

    /**
     * Concludes the pending request when the specified {@code request} is
     * available, or when it is not and one of the caches is missing.
     */
    @Override
    public final void onCacheResult(PromptKey request, boolean available) {
      // With both caches present, an unavailable result is ignored.
      if (available) {
        cancelPending(request);
      } else if (getPrimaryCache() == null || getSecondaryCache() == null) {
        AudioPromptCache.this.cancelPending(request);
      }
    }
  }

  /**
   * Layer above a {@code File} that plays it through a resolver.
   */
  static final class CachedFile extends AudioSession {

    public AudioSession delegate;

    private final SoundSourceFactory resolver;

    private int pendingCount;

    private final PrefStore scheduler;

    private final File file;

    private final SourceType source;

    CachedFile(File file, SoundSourceFactory resolver, PrefStore scheduler, boolean isNetwork) {
      this.file = file;
      this.resolver = resolver;
      this.scheduler = scheduler;
      source = isNetwork ? SourceType.NETWORK : SourceType.LOCAL;
    }

    @Override
    public final boolean isActive() {
      // Every call builds a new delegate from the file, replacing the previous one. onEvent fails
      // until this has run.
      delegate = resolver.createFromFile(file, VolumeProfile.fromPreferences(scheduler), source);
      return delegate != null && delegate.isActive();
    }

    @Override
    public final void stop() {
      if (delegate != null) {
        delegate.stop();
      }
    }

    @Override
    public final long getPosition() {
      return delegate != null ? delegate.getPosition() : -1L;
    }

    @Override
    public final SourceType getAudioType() {
      return source;
    }

    @Override
    public final boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (!(obj instanceof CachedFile)) {
        return false;
      }
      CachedFile other = (CachedFile) obj;
      return af.a(file, other.file) && af.a(delegate, other.delegate)
              && pendingCount == other.pendingCount;
    }

    @Override
    public final int hashCode() {
      return Arrays.hashCode(new Object[]{file, delegate, pendingCount});
    }

    @Override
    public final void onEvent(LoadCallback callback) {
      // Without a delegate from isActive, the client gets onFailed at once, with this file as the
      // source.
      if (delegate == null) {
        callback.onFailed(this);
        return;
      }
      delegate.onEvent(new CachedFileCallback(this, callback));
      // Counts the plays started through a delegate.
      pendingCount++;
    }
  }
}
