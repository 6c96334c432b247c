package com.google.android.libraries.navigation.internal.camera;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import com.google.android.libraries.navigation.internal.acd.k_2;
import com.google.android.libraries.navigation.internal.camera.cq;
import com.google.android.libraries.navigation.internal.camera.cx;

/** A controller which handles listening for changes to the settings. */
public class MapSettingsController {

  private static final String logTag = "aq";

  public NightModeSetting settings;

  private Context context;

  private SettingsObserver observer;

  public cx cameraUpdater;

  public cq cameraSettingsListener;

  public MapSettingsController(Context context) {
    this.context = context;
  }

  /** Registers the observer and starts listening for settings updates. */
  public final void registerObserver() {
    Uri uri = NightModeSetting.settingsUri;

    // If there is no content provider for the settings uri, don't register the observer.
    if (this.context.getPackageManager().resolveContentProvider(uri.getAuthority(), 0) == null) {
      // The message is built only when this check passes.
      if (k_2.a(logTag, 4)) {
        String str = logTag;
        String valueOf = String.valueOf(uri.getAuthority());
        Log.i(str, valueOf.length() != 0
            ? "OEM has not provided a ContentProvider for authority: ".concat(valueOf)
            : new String("OEM has not provided a ContentProvider for authority: "));
      }
      // The observer stays null here, so unregisterObserver does nothing afterwards.
      return;
    }
    // new Handler() binds to the calling thread's Looper. This must run on a thread that has one,
    // and onChange is delivered there.
    this.observer = new SettingsObserver(new Handler());
    // With false, only changes to this exact URI are reported, not changes to URIs beneath it.
    this.context.getContentResolver().registerContentObserver(uri, false, this.observer);
  }

  /** Unregisters the settings observer and stops listening for settings updates. */
  public final void unregisterObserver() {
    if (this.observer == null) {
      return;
    }

    this.context.getContentResolver().unregisterContentObserver(this.observer);
    // Cleared so that a repeated unregister call returns early.
    this.observer = null;
  }

  /** An observer that listens for changes to the settings. */
  public final class SettingsObserver extends ContentObserver {

    SettingsObserver(Handler handler) {
      super(handler);
    }

    @Override
    public final void onChange(boolean selfChange) {
      // The single-argument form forwards to the other one. The URI is ignored there.
      this.onChange(selfChange, Uri.EMPTY);
    }

    @Override
    public final void onChange(boolean selfChange, Uri uri) {
      // When settings are unavailable, nothing is refreshed and no listener is called.
      if (!settings.isAvailable()) {
        return;
      }

      if (settings.refreshNightMode()) {
        // Runs only when night mode actually flipped. The two calls below run on every change,
        // after night mode is refreshed.
        cameraUpdater.t();
      }
      cameraUpdater.s();
      cameraSettingsListener.d();
    }
  }
}
