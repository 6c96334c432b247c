/*
 * Image view that loads web images with a loader taken from the service locator, plus static
 * helpers for the binding framework. createOptions ties a set of bindings to this view class.
 * createBinding builds a presenter for the web-image property whose values go through the shared
 * WebImageViewActionHandler. That handler then calls applyCallback or applyErrorHandler on the
 * view, and a null passed to either of these cancels any load in progress.
 */
package com.google.android.apps.gmm.base.views.webimageview;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.apps.gmm.util.webimageview.BaseWebImageView;
import com.google.android.libraries.navigation.internal.binding2.Bindings;
import com.google.android.libraries.navigation.internal.binding2.BindingFilter;
import com.google.android.libraries.navigation.internal.binding2.DebugFlags;
import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.locator.ServiceLocator;
import com.google.android.libraries.navigation.internal.property.Binding;
import com.google.android.libraries.navigation.internal.property.ClassViewBinding;
import com.google.android.libraries.navigation.internal.property.Presenter;
import com.google.android.libraries.navigation.internal.property.ViewBinding;
import com.google.android.libraries.navigation.internal.sensorstub.SensorListener;
import com.google.android.libraries.navigation.internal.sensorstub.StubSensorSource;
import com.google.android.libraries.navigation.internal.viewfactory.ViewProperty;
import com.google.android.libraries.navigation.internal.webimage.WebImageDependencies;

public class WebImageView extends BaseWebImageView {
  /**
   * Single instance shared by every presenter built through createBinding; the handler class holds
   * no fields.
   */
  private static final BindingFilter actionHandler = new WebImageViewActionHandler();

  public WebImageView(Context context, AttributeSet attrs) {
    // The loader is looked up again for each view constructed and handed to the base class along
    // with the context and attributes.
    super(context, attrs, ServiceLocator.locate(WebImageDependencies.class).webImageLoader());
  }

  @SafeVarargs
  public static <T extends ViewModel2> ViewBinding<T> createOptions(Binding<T>... bindings) {
    return new ClassViewBinding<>(WebImageView.class, bindings);
  }

  public static <T extends ViewModel2> Presenter<T> createBinding(
      ValueFunction<T, SensorListener> function) {
    return Bindings.create(ViewProperty.WEB_IMAGE, function, actionHandler);
  }

  @Override
  public void setAlpha(int alpha) {
    // With the debug flag on, any alpha call fails at once; with it off, the value goes straight
    // to the base class.
    if (DebugFlags.defaultEnabled) {
      throw new IllegalArgumentException(
          "Don't use alpha directly with BaseWebImageView as this can show a ghost of the "
          + "placeholder image when the real image loads. Instead use alpha on a parent view. See "
          + "b/31384619");
    }

    super.setAlpha(alpha);
  }

  public final boolean applyCallback(SensorListener callback) {
    // A null callback clears the image binding by cancelling the current load; otherwise the
    // callback applies itself to this view.
    if (callback == null) {
      cancelLoad();
    } else {
      callback.applyTo(this);
    }

    // Returns true whichever branch ran.
    return true;
  }

  public final boolean applyErrorHandler(StubSensorSource errorHandler) {
    // Only clearing the error handler is supported.
    if (errorHandler != null) {
      // A non-null handler is never stored; it aborts with an error, so null is the only value
      // that gets past this check.
      throw new NoSuchMethodError();
    }

    cancelLoad();
    return true;
  }
}
