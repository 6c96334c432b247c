package com.google.android.libraries.navigation.internal.animation2;

import android.view.View;

import com.google.android.libraries.navigation.internal.executor.ExecutorType;
import com.google.android.libraries.navigation.internal.imageview.StubImageView;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.wn.ValueListener;
import com.google.android.libraries.navigation.internal.prefs.PrefsProvider;
import com.google.android.libraries.navigation.internal.prefs.PrefsProviderSource;
import com.google.android.libraries.navigation.internal.executorholder.ExecutorHolder;
import com.google.android.libraries.navigation.internal.locator.ServiceLocator;
import com.google.android.libraries.navigation.internal.text.TextChecks;

import java.util.concurrent.Executor;

/**
 * Responsible for tracking the states of the renderable and loaded resource. Based
 * on the attached state, the view must be shown or visually disposed as required.
 */
public class AttachStateTracker implements View.OnAttachStateChangeListener {
  private static final Logger LOG =
      Logger.create("com/google/android/libraries/navigation/internal/x/a");
  /**
   * This is null when no PrefsProviderSource is located or its config is disabled, and attach-time
   * listening is then skipped.
   */
  private final PrefsProvider tracker;
  private final Executor uiExecutor;
  private final StubImageView view;
  private RawResource currentRenderable;
  /**
   * Set through AUTO_PLAY. It only decides whether a view that is not ready gets shown, and never
   * hides one that is already showing.
   */
  public boolean visible;
  private String currentKey;
  private ValueListener<Boolean> attachListener;

  private AttachStateTracker(StubImageView view) {
    this.view = view;
    this.currentRenderable = null;
    this.visible = true;
    // An empty key turns off the duplicate check for the next bind.
    this.currentKey = "";
    this.tracker = findTracker();
    this.uiExecutor = ServiceLocator.locate(ExecutorHolder.class).executor();
  }

  /**
   * Registering on the view lets attach and detach drive updateVisibility.
   */
  public static AttachStateTracker create(StubImageView view) {
    AttachStateTracker m = new AttachStateTracker(view);
    view.addOnAttachStateChangeListener(m);
    return m;
  }

  private static PrefsProvider findTracker() {
    PrefsProviderSource provider = ServiceLocator.locate(PrefsProviderSource.class);
    if (provider != null && provider.config().isEnabled()) {
      return provider.prefsProvider();
    }

    return null;
  }

  private void reapply() {
    if (currentRenderable != null) {
      bind(currentRenderable);
    }
  }

  /**
   * Tries to show the managed view if it satisfies the conditions (not disposed);
   */
  private boolean tryShow() {
    // The view is shown only while it is attached to a window and the renderable is loaded.
    boolean canCloseGate = isReady();
    if (!canCloseGate) {
      return false;
    }

    StubImageView.release();
    return true;
  }

  /**
   * Updates the rendering state of the view, resetting or setting the view
   */
  private void updateVisibility() {
    if (currentRenderable == null) {
      return;
    }

    // When the view is already set up, it is only disposed once it is detached or the content is
    // no longer loaded.
    if (StubImageView.isReady()) {
      if (!isReady()) {
        StubImageView.dispose();
      }

      return;
    }

    // See if currently disposed and required to show. Try to show.
    if (visible) {
      tryShow();
    }
  }

  private boolean isReady() {
    RawResource renderable = this.currentRenderable;
    if (renderable == null) {
      return false;
    }

    return view.isAttachedToWindow() && renderable.isLoaded();
  }

  /**
   * Platform lifecycle callback. We check if we have the media loaded.
   * May be called from any thread.
   */
  final void onLoaded(RawResource renderable) {
    // Callbacks can arrive on any thread. Re-posting to the view keeps every state change on the
    // UI thread.
    if (!ExecutorType.UI_THREAD.isCurrentThread()) {
      view.post(() -> onLoaded(renderable));
      return;
    }

    // Drops callbacks for a renderable that has since been replaced or cleared.
    if (this.currentRenderable != renderable) {
      return;
    }

    String r = renderable.getContent();
    // Empty content or a failed load leaves the view as it is.
    if (r.isEmpty() || !renderable.isLoaded()) {
      return;
    }

    r = renderable.getContent();
    StubImageView.initialize();
    updateVisibility();
  }

  @Override
  public void onViewAttachedToWindow(View view) {
    updateVisibility();
    final PrefsProvider tracker = this.tracker;
    if (tracker != null) {
      // Created once and reused, so detach removes the same instance that attach added.
      if (attachListener == null) {
        attachListener = new AttachListener(this);
      }

      tracker.observable().addListener(attachListener, uiExecutor);
    }
  }

  @Override
  public void onViewDetachedFromWindow(View view) {
    updateVisibility();
    final PrefsProvider tracker = this.tracker;
    if (tracker != null && attachListener != null) {
      tracker.observable().removeListener(attachListener);
    }
  }

  /**
   * Binds the view to the renderable. The view is updated once the loaded callback
   * runs on the ui thread.
   */
  public final void bind(RawResource renderable) {
    // Never accept a duplicate set of the media already shown.
    final String key = renderable.getResourceKey();
    // A null or empty key clears the stored key, so such renderables always reload.
    if (TextChecks.isNullOrEmpty(key)) {
      currentKey = "";
    } else {
      // Don't load if already loaded.
      if (StubImageView.isReady() && currentKey.equals(key)) {
        return;
      }

      currentKey = key;
    }

    // Set before loading, so callbacks from earlier loads fail the identity check in onLoaded.
    currentRenderable = renderable;
    renderable.load(() -> onLoaded(renderable), view.getResources());
  }

  /**
   * Called when the prefs value changes, and rebinds the current renderable.
   */
  final void onStateChanged() {
    reapply();
  }

  /**
   * Clears the current renderable.
   */
  public final void clear() {
    // Any later load callback for the old renderable is ignored from here on.
    currentRenderable = null;
    if (StubImageView.isReady()) {
      StubImageView.dispose();
    }
    updateVisibility();
  }
}
