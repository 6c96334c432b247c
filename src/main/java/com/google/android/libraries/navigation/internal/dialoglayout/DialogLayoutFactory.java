/*
 * Describes the dialog body for a DetailSection: a padded, scrolling list with one
 * TitleLayoutFactory row per detail, above a fixed row that holds a close button. createLayoutSpec
 * builds the static view tree, and bind fills the list from model.getDetails(). The close button's
 * click listener comes from ContentAccessor, so the section's onAction value decides what a tap
 * does.
 */
package com.google.android.libraries.navigation.internal.dialoglayout;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;

import com.google.android.libraries.navigation.internal.binding2.Attribute;
import com.google.android.libraries.navigation.internal.binding2.BindingFactories;
import com.google.android.libraries.navigation.internal.binding2.Bindings;
import com.google.android.libraries.navigation.internal.binding2.ViewBinder;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.binding2.VmFunctions;
import com.google.android.libraries.navigation.internal.button.ButtonLayout;
import com.google.android.libraries.navigation.internal.di.DetailSection;
import com.google.android.libraries.navigation.internal.drawables.MapStyles;
import com.google.android.libraries.navigation.internal.drawables2.FixedDimension;
import com.google.android.libraries.navigation.internal.drawables2.ResourceRef;
import com.google.android.libraries.navigation.internal.property.LayoutSpec;
import com.google.android.libraries.navigation.internal.resources.ResourceIds;
import com.google.android.libraries.navigation.internal.ui.style.ColorPairs;

/**
 * A view binder for a container view that handles binding a {@link DetailSection} model to the
 * contents of a dialog box.
 */
public final class DialogLayoutFactory extends ViewBinder {

  /**
   * The outer layout is vertical. The scroll view gets height 0 with weight 1, so LinearLayout
   * gives it all the height left over after the button row. The button row has weight 0, wraps its
   * content and is at least 30dp tall. A long list therefore scrolls while the close button stays
   * visible at the bottom, inset 16dp from the end and 20dp from the bottom.
   */
  @Override
  protected final LayoutSpec<DetailSection> createLayoutSpec() {
    // One dimension instance serves all four padding sides.
    FixedDimension padding = FixedDimension.ofDp(24.0);
    return BindingFactories.linearLayout(
        Bindings.createValueBinding(Attribute.ORIENTATION, LinearLayout.VERTICAL),
        Bindings.createValueBinding(Attribute.BACKGROUND_COLOR, MapStyles.createDayMapStyle()),
        BindingFactories.scrollView(
            Bindings.createValueBinding(Attribute.LAYOUT_HEIGHT, FixedDimension.ofDp(0.0)),
            Bindings.createValueBinding(Attribute.LAYOUT_WEIGHT, 1.0F),
            BindingFactories.paddingBinding(
                padding,
                padding,
                padding,
                padding),
            BindingFactories.linearLayout(
                Bindings.createValueBinding(Attribute.ORIENTATION, LinearLayout.VERTICAL),
                Bindings.createValueBinding(
                    Attribute.LIST_ADAPTER,
                    itemBinder(0)))),
        BindingFactories.frameLayout(
            Bindings.createValueBinding(Attribute.LAYOUT_HEIGHT, LayoutParams.WRAP_CONTENT),
            Bindings.createValueBinding(Attribute.MIN_HEIGHT, FixedDimension.ofDp(30.0)),
            Bindings.createValueBinding(Attribute.LAYOUT_WEIGHT, 0.0F),
            Bindings.createValueBinding(Attribute.LAYOUT_MARGIN_END, FixedDimension.ofDp(16.0)),
            Bindings.createValueBinding(Attribute.LAYOUT_MARGIN_BOTTOM, FixedDimension.ofDp(20.0)),
            ButtonLayout.create(
                VmFunctions.constant(ResourceRef.getString(ResourceIds.CLOSE_ICON)),
                BindingFactories.clickListener(ContentAccessor.INSTANCE),
                Bindings.createValueBinding(
                    Attribute.LAYOUT_GRAVITY, Gravity.END | Gravity.CENTER_VERTICAL),
                Bindings.createValueBinding(Attribute.TEXT_COLOR, ColorPairs.iconPair()))));
  }

  /**
   * Adds one row per entry of getDetails, and each row is laid out by a new TitleLayoutFactory.
   */
  private static void bindItem(DetailSection model, Builder builder) {
    builder.addItems(new TitleLayoutFactory(), model.getDetails());
  }

  /**
   * Ignores position and context, and the cast requires a DetailSection model.
   */
  @Override
  protected final void bind(int position, ViewModel2 model, Context context, Builder builder) {
    bindItem((DetailSection) model, builder);
  }
}
