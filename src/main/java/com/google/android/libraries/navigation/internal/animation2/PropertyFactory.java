package com.google.android.libraries.navigation.internal.animation2;

import com.google.android.libraries.navigation.internal.binding2.BindingFilter;
import com.google.android.libraries.navigation.internal.binding2.Bindings;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.imageview.StubImageView;
import com.google.android.libraries.navigation.internal.property.Binding;
import com.google.android.libraries.navigation.internal.property.ClassViewBinding;
import com.google.android.libraries.navigation.internal.property.Presenter;
import com.google.android.libraries.navigation.internal.property.ViewBinder;

/** Factory for generating properties. */
public final class PropertyFactory {
  /**
   * A single handler is shared by every binding created here.
   */
  private static final BindingFilter handler = new ViewPropertyHandler();

  @SafeVarargs
  public static <T extends ViewModel2> ViewBinder<T> combine(Binding<T>... bindings) {
    // These bindings apply only to StubImageView instances.
    return new ClassViewBinding<>(StubImageView.class, bindings);
  }

  /**
   * Creates a new animation loop property.
   * @param loop Whether to loop.
   */
  public static <T extends ViewModel2> Presenter<T> loopProperty(Boolean loop) {
    // A null loop value is rejected by applyLoop, since it is not a Boolean.
    return Bindings.valueBinding(ViewProperty.LOOP, loop, handler);
  }

  /**
   * Creates a loader property for the view.
   * @param renderable The renderable to apply.
   */
  public static <T extends ViewModel2> Presenter<T> loaderProperty(RawResource renderable) {
      // A null renderable clears the tracker's current renderable when the binding is applied.
      return Bindings.valueBinding(ViewProperty.LOADER, renderable, handler);
  }
}
