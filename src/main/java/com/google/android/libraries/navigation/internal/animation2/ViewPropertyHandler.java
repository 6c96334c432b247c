/*
 * Sends each ViewProperty binding to its own apply method and returns whether the value was
 * applied; false means the key, the view type or the value type did not match. LOADER and
 * AUTO_PLAY go through an AttachStateTracker that is created lazily and cached in the view's tag,
 * so later bindings on the same view reuse it. The other properties act on StubImageView directly
 * and require a StubImageView view.
 */
package com.google.android.libraries.navigation.internal.animation2;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;

import com.google.android.libraries.navigation.internal.binding2.BindingDefaults;
import com.google.android.libraries.navigation.internal.binding2.BindingKey;
import com.google.android.libraries.navigation.internal.binding2.ViewBinding;
import com.google.android.libraries.navigation.internal.imageview.FontDelegate;
import com.google.android.libraries.navigation.internal.imageview.ImageDelegate;
import com.google.android.libraries.navigation.internal.imageview.StubImageView;

/**
 * A handler for view operations.
 */
public final class ViewPropertyHandler extends BindingDefaults {

  private static boolean applyAnimatorListener(Object o, View view) {
    if (view instanceof StubImageView) {
      final StubImageView v = (StubImageView)view;
      if (o instanceof Animator.AnimatorListener) {
        final Animator.AnimatorListener animatorListener = (Animator.AnimatorListener)o;
        StubImageView.prepare();
        return true;
      }
    }

    return false;
  }

  private static boolean applyAutoPlay(Object o, View view) {
    // A null tracker means the view is not a StubImageView, so the binding is reported as not
    // applied.
    final AttachStateTracker s = getAttachTracker(view);
    if (s == null) {
      return false;
    }

    if (o instanceof Boolean) {
      // Only the flag is stored here; it takes effect on the next updateVisibility, which runs on
      // attach, detach, load completion or clear.
      s.visible = (Boolean) o;
      return true;
    }

    return false;
  }

  private static boolean applyFontAssetDelegate(Object o, View view) {
    if (view instanceof StubImageView) {
      final StubImageView v = (StubImageView)view;
      if (o instanceof FontDelegate) {
        final FontDelegate fontDelegate = (FontDelegate)o;
        StubImageView.clearState();
        return true;
      }
    }

    return false;
  }

  private static boolean applyImageAssetDelegate(Object o, View view) {
    if (view instanceof StubImageView) {
      final StubImageView v = (StubImageView)view;
      if (o instanceof ImageDelegate) {
        final ImageDelegate imageDelegate = (ImageDelegate)o;
        StubImageView.flush();
        return true;
      }
    }

    return false;
  }

  private static boolean applyLoader(Object o, View v) {
    final AttachStateTracker s = getAttachTracker(v);
    if (s == null) {
      return false;
    }

    // A null loader counts as applied: the tracker drops its renderable and disposes the view.
    if (o == null) {
      s.clear();
      return true;
    }

    if (o instanceof RawResource) {
      // bind skips the reload when the view is ready and the resource key equals the key bound
      // last.
      s.bind((RawResource) o);
      return true;
    }

    return false;
  }

  private static boolean applyLoop(Object o, View view) {
    if (view instanceof StubImageView) {
      final StubImageView animationView = (StubImageView)view;
      if (o instanceof Boolean) {
        ((Boolean) o).booleanValue();
        StubImageView.legacyUpdate();
        return true;
      }
    }

    return false;
  }

  private static boolean applyScaleType(Object o, View view) {
    if (view instanceof StubImageView) {
      final StubImageView v = (StubImageView)view;
      if (o instanceof ImageView.ScaleType) {
        v.setScaleType((ImageView.ScaleType) o);
        return true;
      }
    }

    return false;
  }

  private static boolean applyTextDelegateFactory(Object o, View view) {
    if (view instanceof StubImageView) {
      final StubImageView v = (StubImageView)view;
      if (o instanceof ActionProvider) {
        final ActionProvider actionProvider = (ActionProvider)o;
        actionProvider.getProvider();
        StubImageView.refresh();
        return true;
      }
    }

    return false;
  }

  /**
   * Returns null for views that are not StubImageView. AttachStateTracker.create also registers
   * the tracker as an attach-state listener on the view, so caching it under ViewIds.viewTagKey
   * prevents a new listener from being added on every binding.
   */
  private static AttachStateTracker getAttachTracker(View view) {
    if (!(view instanceof StubImageView )) {
      return null;
    }

    final StubImageView v = (StubImageView )view;
    Object tag = v.getTag(ViewIds.viewTagKey);
    // Any other object stored under this tag key is ignored and replaced by a new tracker.
    if (tag instanceof AttachStateTracker) {
      return (AttachStateTracker) tag;
    }

    final AttachStateTracker s = AttachStateTracker.create(v);
    v.setTag(ViewIds.viewTagKey, s);
    return s;
  }

  @Override
  public final boolean apply(BindingKey key, Object o, ViewBinding<?> binding) {
    View view = binding.view;
    if (key instanceof ViewProperty) {
      // Each of the eight constants has a case, and there is no default.
      switch ((ViewProperty) key) {
        case LOOP:
          return applyLoop(o, view);
        case LOADER:
          return applyLoader(o, view);
        case SCALE_TYPE:
          return applyScaleType(o, view);
        case TEXT_DELEGATE_FACTORY:
          return applyTextDelegateFactory(o, view);
        case IMAGE_ASSET_DELEGATE:
          return applyImageAssetDelegate(o, view);
        case FONT_ASSET_DELEGATE:
          return applyFontAssetDelegate(o, view);
        case ANIMATOR_LISTENER:
          return applyAnimatorListener(o, view);
        case AUTO_PLAY:
          return applyAutoPlay(o, view);
      }
    }

    // Keys that are not ViewProperty values fall through to here and are reported as not applied.
    return false;
  }
}
