package com.google.android.libraries.navigation.internal.audio;

/**
 * Forwards the events of a cached file's delegate to the client callback,
 * passing the cached file as the source. Clears the cached file's delegate
 * before forwarding {@link LoadCallback#onFailed(AudioSession)}.
 */
final class CachedFileCallback implements LoadCallback {

  /**
   * Owning file passed as the source to the client callback.
   */
  private final AudioPromptCache.CachedFile cachedFile;

  /**
   * Client supplied callback for the particular file.
   */
  private final LoadCallback callback;

  CachedFileCallback(AudioPromptCache.CachedFile file, LoadCallback callback) {
    cachedFile = file;
    this.callback = callback;
  }

  @Override
  public final void onLoaded(AudioSession source) {
    callback.onLoaded(cachedFile);
  }

  @Override
  public final void onFailed(AudioSession source) {
    // The delegate is cleared before forwarding. While the client handles the failure, stop does
    // nothing and getPosition returns -1. The next onEvent also fails until isActive runs again.
    cachedFile.delegate = null;
    callback.onFailed(cachedFile);
  }
}
