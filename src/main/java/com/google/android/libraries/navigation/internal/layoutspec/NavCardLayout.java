/*
 * Builds the incident card's view tree declaratively: createLayoutSpec returns a ViewBinding that
 * PlaceCardLayout.buildButtonRow assembles from a leading icon, a vertical content column and a
 * trailing cancel button. The class has no fields, so it holds no state of its own. Most
 * model-driven attributes read the model through the shared INSTANCE of an accessor class, whose
 * apply calls one IncidentCardModel getter. Sizes, orientation, gravity and colors are set with
 * createValueBinding. shouldHide is the only logic defined here; it combines two model flags for
 * the caption view and is reached through ShouldHideAccessor.
 */
package com.google.android.libraries.navigation.internal.layoutspec;

import static com.google.android.libraries.navigation.internal.binding2.Bindings.createPredicateBinding;
import static com.google.android.libraries.navigation.internal.binding2.Bindings.createValueBinding;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.libraries.navigation.internal.binding2.Attribute;
import com.google.android.libraries.navigation.internal.binding2.BindingFactories;
import com.google.android.libraries.navigation.internal.binding2.Bindings;
import com.google.android.libraries.navigation.internal.binding2.ViewBinder;
import com.google.android.libraries.navigation.internal.binding2.VmFunctions;
import com.google.android.libraries.navigation.internal.commonres.DrawableResources;
import com.google.android.libraries.navigation.internal.incidentcard.IncidentCardModel;
import com.google.android.libraries.navigation.internal.drawables2.DimensionGroup;
import com.google.android.libraries.navigation.internal.drawables2.FixedDimension;
import com.google.android.libraries.navigation.internal.resvalues.ResourceValues;
import com.google.android.libraries.navigation.internal.styles.CommonStyles;
import com.google.android.libraries.navigation.internal.drawables.MapStyles;
import com.google.android.libraries.navigation.internal.ue3logging.Ue3Bindings;
import com.google.android.libraries.navigation.internal.veids.VisualElementIds;
import com.google.android.libraries.navigation.internal.velogging.VisualElementBindings;
import com.google.android.libraries.navigation.internal.property.ViewBinding;
import com.google.android.libraries.navigation.internal.wazeres.WazeStringResources;

/** Layout of the incident card: icon, content column and cancel button. */
final class NavCardLayout extends ViewBinder<IncidentCardModel> {

  /**
   * Overrides ViewBinder to supply the spec for IncidentCardModel. Child order in each vertical
   * LinearLayout is the top-to-bottom order on screen, so moving a binding moves its view. Inside
   * the content column, a centered 24dp progress bar is made gone by
   * PlaceCardLayout.nonDefaultStateCondition and the inner text column by defaultStateCondition,
   * so which of the two shows depends on those shared conditions. The inner column stacks the
   * title (18sp), the description (at most 3 lines, ellipsized at the end), the link, the caption
   * and the footer. Each text view takes its text from its own accessor.
   */
  @Override
  protected final ViewBinding<IncidentCardModel> createLayoutSpec() {
    // The same dimension is used for all four sides of the cancel button padding.
    FixedDimension cancelPadding = FixedDimension.ofDp(16);
    // The cancel button's width and height are each sumOf 24dp and 32dp, which is 56dp.
    // cancelPadding puts 16dp on every side, so 16 + 16 = 32dp of padding leaves a 24dp area for
    // the tinted cancel icon, the same size as the leading icon. Changing the padding without
    // changing the 32dp term would shrink or stretch that area. The button's visibility comes from
    // BaseAccessor and its click handler from CancelActionAccessor through clickListener. The link
    // view is clickable, is tagged with visual element trafficIncidentMoreInfoLink and routes
    // clicks through LinkClickAccessor. The caption view adds createUe3Params built from
    // CaptionLoggingParamsAccessor and a constant visual element id.
    return PlaceCardLayout.buildButtonRow(
        BindingFactories.imageView(
            createValueBinding(Attribute.LAYOUT_WIDTH, FixedDimension.ofDp(24)),
            createValueBinding(Attribute.LAYOUT_HEIGHT, FixedDimension.ofDp(24)),
            createValueBinding(Attribute.LAYOUT_MARGIN, FixedDimension.ofDp(16)),
            createPredicateBinding(Attribute.SRC, IconAccessor.INSTANCE)),
        BindingFactories.linearLayout(
            createValueBinding(Attribute.LAYOUT_WIDTH, ViewGroup.LayoutParams.MATCH_PARENT),
            createValueBinding(Attribute.LAYOUT_HEIGHT, ViewGroup.LayoutParams.WRAP_CONTENT),
            createValueBinding(Attribute.ORIENTATION, LinearLayout.VERTICAL),
            createValueBinding(Attribute.PADDING_TOP, FixedDimension.ofDp(16)),
            BindingFactories.progressBar(
                BindingFactories.goneWhen(PlaceCardLayout.nonDefaultStateCondition),
                createValueBinding(Attribute.LAYOUT_WIDTH, FixedDimension.ofDp(24)),
                createValueBinding(Attribute.LAYOUT_HEIGHT, FixedDimension.ofDp(24)),
                createValueBinding(
                    Attribute.LAYOUT_GRAVITY, android.view.Gravity.CENTER)),
            BindingFactories.linearLayout(
                BindingFactories.goneWhen(PlaceCardLayout.defaultStateCondition),
                createValueBinding(Attribute.ORIENTATION, LinearLayout.VERTICAL),
                createValueBinding(Attribute.LAYOUT_WIDTH, ViewGroup.LayoutParams.MATCH_PARENT),
                createValueBinding(Attribute.LAYOUT_HEIGHT, ViewGroup.LayoutParams.WRAP_CONTENT),
                BindingFactories.textView(
                    createValueBinding(Attribute.LAYOUT_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT),
                    CommonStyles.onePixelPadding(),
                    createValueBinding(Attribute.TEXT_SIZE, FixedDimension.ofSp(18)),
                    createValueBinding(
                        Attribute.TEXT_COLOR,
                        MapStyles.createNavigationMapStyle()),
                    createPredicateBinding(Attribute.TEXT, TitleAccessor.INSTANCE)),
                BindingFactories.textView(
                    createValueBinding(Attribute.LAYOUT_WIDTH, ViewGroup.LayoutParams.MATCH_PARENT),
                    createValueBinding(
                        Attribute.TEXT_ALIGNMENT, View.TEXT_ALIGNMENT_VIEW_START),
                    BindingFactories.goneIfTrue(
                        Bindings.asBooleanPredicate(DescriptionAccessor.INSTANCE)),
                    createValueBinding(Attribute.MAX_LINES, 3),
                    createValueBinding(Attribute.ELLIPSIZE, TextUtils.TruncateAt.END),
                    createValueBinding(Attribute.INCLUDE_FONT_PADDING, false),
                    PlaceCardLayout.subtitleStyle,
                    createValueBinding(
                        Attribute.TEXT_COLOR,
                        MapStyles.createNavigationMapStyle()),
                    createPredicateBinding(Attribute.TEXT, DescriptionTextAccessor.INSTANCE)),
                BindingFactories.textView(
                    createValueBinding(Attribute.LAYOUT_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT),
                    BindingFactories.goneIfTrue(
                        Bindings.asBooleanPredicate(LinkAccessor.INSTANCE)),
                    VisualElementBindings.visualElement(
                        VisualElementIds.trafficIncidentMoreInfoLink),
                    createValueBinding(Attribute.CLICKABLE, true),
                    createPredicateBinding(
                        Attribute.ON_CLICK,
                        BindingFactories.clickListener(LinkClickAccessor.INSTANCE)),
                    PlaceCardLayout.subtitleStyle,
                    createValueBinding(
                        Attribute.TEXT_COLOR,
                        MapStyles.createSatelliteMapStyle()),
                    createPredicateBinding(Attribute.TEXT, LinkTextAccessor.INSTANCE)),
                BindingFactories.textView(
                    createValueBinding(Attribute.LAYOUT_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT),
                    PlaceCardLayout.subtitleStyle,
                    createValueBinding(
                        Attribute.TEXT_COLOR,
                        MapStyles.createTransitMapStyle()),
                    createPredicateBinding(Attribute.TEXT, CaptionTextAccessor.INSTANCE),
                    Ue3Bindings.createUe3Params(
                        CaptionLoggingParamsAccessor.INSTANCE,
                        VmFunctions.constant(VisualElementIds.trafficIncidentPhoneLinkCaption)),
                    BindingFactories.goneIfTrue(ShouldHideAccessor.INSTANCE)),
                BindingFactories.textView(
                    createValueBinding(Attribute.LAYOUT_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT),
                    PlaceCardLayout.subtitleStyle,
                    createValueBinding(
                        Attribute.TEXT_COLOR,
                        MapStyles.createTransitMapStyle()),
                    createPredicateBinding(Attribute.TEXT, FooterTextAccessor.INSTANCE),
                    BindingFactories.visibleIfTrue(GenericAccessor.INSTANCE)))),
        BindingFactories.imageView(
            BindingFactories.visibleIfTrue(BaseAccessor.INSTANCE),
            createValueBinding(
                Attribute.LAYOUT_WIDTH,
                DimensionGroup.sumOf(FixedDimension.ofDp(24), FixedDimension.ofDp(32))),
            createValueBinding(
                Attribute.LAYOUT_HEIGHT,
                DimensionGroup.sumOf(FixedDimension.ofDp(24), FixedDimension.ofDp(32))),
            BindingFactories.padding(cancelPadding, cancelPadding, cancelPadding, cancelPadding),
            createValueBinding(
                Attribute.CONTENT_DESCRIPTION,
                ResourceValues.getString(WazeStringResources.trafficIncidentCancelButton)),
            createValueBinding(
                Attribute.BACKGROUND, CommonStyles.getSelectableItemBackgroundBorderlessDrawable()),
            createPredicateBinding(
                Attribute.ON_CLICK, BindingFactories.clickListener(CancelActionAccessor.INSTANCE)),
            createValueBinding(
                Attribute.SRC,
                ResourceValues.tintDrawableById(
                    DrawableResources.cancelIcon,
                    MapStyles.createTransitMapStyle()))));
  }

  /**
   * Returns true when the caption view should be gone, that is, when isCaptionHidden is true or
   * hasCaption is false. For example, hasCaption true with isCaptionHidden false gives false, so
   * the caption shows. hasCaption false gives true whatever the other flag is. The ||
   * short-circuits, so hasCaption is not called when isCaptionHidden is already true. The method
   * is static and package-private, so ShouldHideAccessor calls it without a NavCardLayout
   * instance. The result is a boxed Boolean, which that accessor's apply returns as its Object.
   */
  static final Boolean shouldHide(IncidentCardModel model) {
    // A null model throws NullPointerException here, since ShouldHideAccessor passes its cast
    // input straight through.
    return model.isCaptionHidden() || !model.hasCaption();
  }
}
