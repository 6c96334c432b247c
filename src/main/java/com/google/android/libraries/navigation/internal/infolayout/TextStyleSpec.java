/*
 * Builds the view layout for a Badge: a FrameLayout wrapping one TextView. The TextView takes its
 * text from the badge through TextExtractor, and every other setting it gets is fixed. Those
 * settings are the shared text color style, default padding, 18 sp text and a 6 dp top margin.
 */
package com.google.android.libraries.navigation.internal.infolayout;

import android.text.TextUtils;

import com.google.android.libraries.navigation.internal.badges.Badge;
import com.google.android.libraries.navigation.internal.binding2.Attribute;
import com.google.android.libraries.navigation.internal.binding2.BindingFactories;
import com.google.android.libraries.navigation.internal.binding2.Bindings;
import com.google.android.libraries.navigation.internal.binding2.ViewBinder;
import com.google.android.libraries.navigation.internal.bb.ColorStyles;
import com.google.android.libraries.navigation.internal.drawables.Padding;
import com.google.android.libraries.navigation.internal.drawables2.FixedDimension;
import com.google.android.libraries.navigation.internal.property.Binding;
import com.google.android.libraries.navigation.internal.property.ViewBinding;

final class TextStyleSpec extends ViewBinder<Badge> {
   @Override
   protected final ViewBinding<Badge> createLayoutSpec() {
      // Text is bound through createPredicateBinding with TextExtractor.INSTANCE, while each
      // createValueBinding entry supplies a fixed value. MAX_LINES 2 together with ELLIPSIZE END
      // means a TextView cuts longer text after the second line and ends it with an ellipsis.
      Binding[] children = new Binding[]{BindingFactories.textView(new Binding[]{ColorStyles.textColorStyle(), Padding.defaultPadding(), Bindings.createValueBinding(Attribute.TEXT_SIZE, FixedDimension.ofSp(18.0D)), Bindings.createValueBinding(Attribute.MAX_LINES, 2), Bindings.createValueBinding(Attribute.LAYOUT_MARGIN_TOP, FixedDimension.ofDp(6.0D)), Bindings.createValueBinding(Attribute.ELLIPSIZE, TextUtils.TruncateAt.END), Bindings.createValueBinding(Attribute.INCLUDE_FONT_PADDING, false), Bindings.createPredicateBinding(Attribute.TEXT, TextExtractor.INSTANCE), Bindings.createValueBinding(Attribute.TEXT_ALIGNMENT, 5)})};
      return BindingFactories.frameLayout(children);
   }
}
