package com.google.android.libraries.navigation.internal.viewfactory;

import com.google.android.libraries.navigation.internal.binding2.Attribute;
import com.google.android.libraries.navigation.internal.binding2.BindingFactories;
import com.google.android.libraries.navigation.internal.binding2.Bindings;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.drawables2.FixedDimension;
import com.google.android.libraries.navigation.internal.events.DashboardEvent;
import com.google.android.libraries.navigation.internal.property.Binding;
import com.google.android.libraries.navigation.internal.property.ViewBinding;
import com.google.android.libraries.navigation.internal.bb.ColorStyles;

/**
 * Factory meant to provide general purpose View types,
 * such as, a spacer View.
 */
public final class ViewLayoutFactory {

  /** Creates a view one unit high with a background color style, plus the given bindings. */
  @SafeVarargs
  public static <T extends ViewModel2> ViewBinding<T> create(Binding<T>... bindings) {
    // Java cannot create generic arrays, so a raw array is used as an unchecked cast.
    Binding<T>[] newBindings = new Binding[2];
    // These two fixed bindings come first. The caller's bindings are attached afterwards via
    // withBindings.
    newBindings[0] = ColorStyles.buildBackgroundColorStyle();
    // The height is fixed at 1 dp whatever the content is.
    newBindings[1] = Bindings.createValueBinding(Attribute.LAYOUT_HEIGHT, FixedDimension.ofDp(1.0));
    return BindingFactories.indexedChildren(DashboardEvent.viewId, newBindings).withBindings(bindings);
  }
}
