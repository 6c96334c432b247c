/*
 * Supplies reusable text bindings: textAppearance binds a single resource id, and singleLineStyle
 * groups three bindings that keep text to one line. Each call builds new binding objects.
 */
package com.google.android.libraries.navigation.internal.ui.style;

import android.text.TextUtils;

import com.google.android.libraries.navigation.internal.binding2.Attribute;
import com.google.android.libraries.navigation.internal.binding2.Bindings;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.property.Binding;
import com.google.android.libraries.navigation.internal.property.ListBinding;
import com.google.android.libraries.navigation.internal.property.Presenter;
import com.google.android.libraries.navigation.internal.resources3.ResourceIds;

/** Defines text styling components. */
public final class TextStyles {

  /** A view-binding that defines the text appearance. */
  public static <T extends ViewModel2> Presenter<T> textAppearance() {
      // Binds the TEXT_APPEARANCE attribute to the fixed textAppearance resource id.
      return Bindings.createValueBinding(
              Attribute.TEXT_APPEARANCE, ResourceIds.textAppearance);
  }

  public static <T extends ViewModel2> ListBinding<T> singleLineStyle() {
      // The text is limited to one line, and overflowing text is cut at the end with an ellipsis,
      // following TextUtils.TruncateAt.END.
      return ListBinding.of(new Binding[] {
              Bindings.createValueBinding(Attribute.MAX_LINES, 1),
              Bindings.createValueBinding(Attribute.SINGLE_LINE, Boolean.TRUE),
              Bindings.createValueBinding(Attribute.ELLIPSIZE, TextUtils.TruncateAt.END)});
  }
}
