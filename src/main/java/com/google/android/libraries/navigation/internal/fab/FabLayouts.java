/*
 * Assembles the binding tree for a floating action button and supplies the per-property readers
 * that the tree uses. Each reader casts the value returned by a model function to FabState and
 * returns one of its fields. The small Source classes in this package wrap a model function and
 * call one of these readers, so every bound attribute is recomputed from the current FabState.
 * createFabSpec is the public entry point and forwards to buildFabLayout. Two alpha listeners,
 * created once in the static initializer, are handed out by getFadeAnimator according to whether
 * the state is dimmed.
 */
package com.google.android.libraries.navigation.internal.fab;

import android.view.View;
import android.widget.ImageView;

import com.google.android.apps.gmm.base.layouts.R;
import com.google.android.libraries.navigation.internal.binding2.AnchorRef;
import com.google.android.libraries.navigation.internal.binding2.Attribute;
import com.google.android.libraries.navigation.internal.binding2.BindingFactories;
import com.google.android.libraries.navigation.internal.binding2.Bindings;
import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewBinder2;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.binding2.ViewStateListener;
import com.google.android.libraries.navigation.internal.clicks.ClickHandlers;
import com.google.android.libraries.navigation.internal.diagnostics2.LoggingParams;
import com.google.android.libraries.navigation.internal.drawables2.Dimension;
import com.google.android.libraries.navigation.internal.drawables2.FixedDimension;
import com.google.android.libraries.navigation.internal.drawables2.MarkerSpec;
import com.google.android.libraries.navigation.internal.drawables2.ResponsiveDimension;
import com.google.android.libraries.navigation.internal.fabstate.FabState;
import com.google.android.libraries.navigation.internal.property.Binding;
import com.google.android.libraries.navigation.internal.property.ViewBinding;
import com.google.android.libraries.navigation.internal.viewfactory.ViewProperty;

/**
 * Builds the binding layout of a floating action button.
 */
public final class FabLayouts {

  /**
   * Anchor references attached to the outer container and to the fab_icon container. Each is a
   * single static instance, so every layout built here refers to the same two anchors.
   */
  private static final AnchorRef hiddenStyle = new AnchorRef();
  private static final AnchorRef fabStyle = new AnchorRef();

  /**
   * Built once in the static initializer and returned by getFadeAnimator. The fade-in listener
   * dims the view to half opacity; the fade-out listener restores full opacity.
   */
  private static final ViewStateListener fadeInAnimator;
  private static final ViewStateListener fadeOutAnimator;

  static {
    // Assigned here so that the final fields hold single instances, which are reused for every
    // view.
    fadeInAnimator = createAlphaAnimator(true);
    fadeOutAnimator = createAlphaAnimator(false);
    createSlideAnimator(true);
    createSlideAnimator(false);
  }

  /**
   * Builds the layout, animated when withAnimator is true, with a content description, and applies
   * endMargin and bottomMargin to the icon container.
   */
  public static <T extends ViewModel2> ViewBinding<T> createFabSpec(
          ValueFunction<T, FabState> model,
          boolean withPadding,
          boolean withAnimator,
          ViewBinding<T> secondaryLeft,
          ViewBinding<T> secondaryRight,
          ValueFunction<T, Dimension> endMargin,
          ValueFunction<T, Dimension> bottomMargin) {

    // Always asks for the content description branch, so IMPORTANT_FOR_ACCESSIBILITY is never set
    // through this entry point. A null secondaryLeft or secondaryRight is accepted and becomes
    // Binding.NONE.
    return buildFabLayout(
            model,
            /* animated= */ withAnimator,
            withPadding,
            /* withDescription= */ true,
            secondaryLeft,
            secondaryRight,
            endMargin,
            bottomMargin
    );
  }

  @SuppressWarnings("MemberName")
  private static ViewStateListener createSlideAnimator(boolean show) {
    return new VisibilityAnimation(show);
  }

  @SuppressWarnings("MemberName")
  private static ViewStateListener createAlphaAnimator(boolean fadeIn) {
    return new AlphaAnimation2(fadeIn);
  }

  @SuppressWarnings({"MethodName", "ModelClass", "MemberName"})
  static <T extends ViewModel2> MarkerSpec resolveSize(ValueFunction model, T vm) {
    // Prefers the icon size and falls back to the general size only when the icon size is null.
    // The model is applied once for the check and again for the returned value. For example, a
    // state with a null icon size and size S yields S. A null or non-FabState model result fails
    // at the cast or the call.
    if (((FabState) model.apply(vm)).getIconSize() == null) {
      return ((FabState) model.apply(vm)).getSize();
    } else {
      return ((FabState) model.apply(vm)).getIconSize();
    }
  }

  @SuppressWarnings({"MethodName", "ModelClass", "MemberName"})
  static <T extends ViewModel2> MarkerSpec resolveSizeFallback(ValueFunction model, T vm) {
    // Same choice as resolveSize. FallbackSizeSource uses this for the foreground image width and
    // ResolvedSizeSource uses resolveSize for its height, so both dimensions follow the same rule.
    if (((FabState) model.apply(vm)).getIconSize() == null) {
      return ((FabState) model.apply(vm)).getSize();
    } else {
      return ((FabState) model.apply(vm)).getIconSize();
    }
  }

  @SuppressWarnings({"MethodName", "MemberName", "ModelClass"})
  static <T extends ViewModel2> Number getNumber(
      ValueFunction model,
      T vm) {
    // Feeds NumberSource, which binds the alpha of the foreground container.
    return ((FabState) model.apply(vm))
        .getAlpha();
  }

  @SuppressWarnings("ModelClass")
  static <T extends ViewModel2> Object getTag(
      ValueFunction model,
      T vm) {
    // Returns the state's background, which TagSource binds to BACKGROUND of the background
    // container.
    return ((FabState) model.apply(vm))
        .getBackground();
  }

  @SuppressWarnings({"ModelClass", "MemberName"})
  static <T extends ViewModel2> Object getContent(ValueFunction model, T vm) {
    // Bound by ContentSource as SRC of the background image.
    return ((FabState) model.apply(vm)).getImage();
  }

  @SuppressWarnings({"ModelClass", "MemberName"})
  static <T extends ViewModel2> Object getIcon(
      ValueFunction model,
      T vm) {
    // Returns the general size, not the icon size; IconSource binds it as the LAYOUT_HEIGHT of the
    // fab_icon container.
    return ((FabState) model.apply(vm)).getSize();
  }

  @SuppressWarnings({"MemberName", "ModelClass"})
  static <T extends ViewModel2> Object getTitle(
      ValueFunction model,
      T vm) {
    // Also returns the general size; TitleSource binds it as the LAYOUT_WIDTH of the fab_icon
    // container, so that container's width and height come from the same value.
    return ((FabState) model.apply(vm))
        .getSize();
  }

  @SuppressWarnings({"MethodName", "MemberName", "ModelClass"})
  static <T extends ViewModel2> LoggingParams getAccessibilityInfo(
      ValueFunction model, T vm) {
    // Supplies AccessibilitySource, which binds the result to the UE3_PARAMS property of the
    // clickable container.
    return ((FabState) model.apply(vm))
            .getLoggingParams();
  }

  @SuppressWarnings({"MethodName", "MemberName", "ModelClass"})
  static <T extends ViewModel2> Boolean isEnabledFlag(ValueFunction model, T vm) {
    // Returns the long-clickable flag, which EnabledSource binds to LONG_CLICKABLE.
    return ((FabState) model.apply(vm)).isLongClickable();
  }

  @SuppressWarnings({"MemberName", "ModelClass"})
  static <T extends ViewModel2> ViewModel2.Empty getTouchAction(
      ValueFunction model,
      T vm) {
    return ((FabState) model.apply(vm)).getTouchAction();
  }

  @SuppressWarnings({"MethodName", "MemberName", "ModelClass"})
  static <T extends ViewModel2> Boolean getSelectedFlag(ValueFunction model, T vm) {
    return ((FabState) model.apply(vm)).isSelected();
  }

  @SuppressWarnings({"MethodName", "MemberName", "ModelClass"})
  static <T extends ViewModel2> Boolean isVisibleFlag(ValueFunction model, T vm) {
    return ((FabState) model.apply(vm)).isVisible();
  }

  @SuppressWarnings({"MemberName", "ModelClass"})
  static <T extends ViewModel2> Object getPayload(
      ValueFunction model, T vm) {
    return ((FabState) model.apply(vm)).getPayload();
  }

  @SuppressWarnings({"MemberName", "ModelClass"})
  static <T extends ViewModel2> Integer getMaxLines(ValueFunction model, T vm) {
    return ((FabState) model.apply(vm))
        .getMaxLines();
  }

  @SuppressWarnings({"MemberName", "ModelClass"})
  static <T extends ViewModel2> Integer getMinLines(
      ValueFunction model,
      T vm) {
    // Returns the state's gravity, the same value that getMinLinesAlt returns.
    return ((FabState) model.apply(vm)).getGravity();
  }

  @SuppressWarnings({"MemberName", "ModelClass"})
  static <T extends ViewModel2> Object getDescription(
      ValueFunction model,
      T vm) {
    return ((FabState) model.apply(vm))
        .getDescription();
  }

  @SuppressWarnings({"MemberName", "ModelClass"})
  static <T extends ViewModel2> ViewStateListener getTransition(
      ValueFunction model,
      T vm) {
    // Read by TransitionSource, which is bound only when the layout is animated, as the outer
    // container's ON_PRE_DRAW_APPLY_CALLBACK.
    return ((FabState) model.apply(vm)).getTransition();
  }

  @SuppressWarnings({"MemberName", "ModelClass"})
  static <T extends ViewModel2> Integer getMinLinesAlt(ValueFunction model, T vm) {
    // Read through GravitySource to set the outer container's LAYOUT_GRAVITY.
    return ((FabState) model.apply(vm)).getGravity();
  }

  /**
   * withDescription chooses between binding a content description and setting
   * IMPORTANT_FOR_ACCESSIBILITY to 2 on the clickable container. When animated is set, the
   * transition callback is added to the outer container; otherwise Binding.NONE takes that slot. A
   * null secondary binding is likewise replaced by Binding.NONE.
   */
  @SuppressWarnings("ModelClass")
  private static <T extends ViewModel2> ViewBinding<T> buildFabLayout(
      ValueFunction<T, FabState> model,
      boolean animated,
      boolean withPadding,
      boolean withDescription,
      ViewBinding<T> secondaryLeft,
      ViewBinding<T> secondaryRight,
      ValueFunction<T, Dimension> endMargin,
      ValueFunction<T, Dimension> bottomMargin
     ) {

    // The outer container wraps its content, takes its gravity from the state and does not clip
    // children. Inside it, a clickable container at least 48dp square holds secondaryLeft, the
    // fab_icon container and secondaryRight as siblings. The fab_icon container is sized from the
    // state's general size and carries endMargin and bottomMargin. It stacks two layers: a
    // background layer with the state's image and background, and a foreground layer whose alpha
    // comes from the state. The foreground image is sized by the icon size and fades through
    // getFadeAnimator. A click calls onClick on the FabState produced for the clicked model.
    return BindingFactories.container(
            Bindings.bind(Attribute.LAYOUT_WIDTH, -2),
            Bindings.bind(Attribute.LAYOUT_HEIGHT, -2),
            Bindings.bind(Attribute.LAYOUT_GRAVITY,
                    new GravitySource(model)),
            Bindings.bind(Attribute.CLIP_CHILDREN, false),
            BindingFactories.anchor(hiddenStyle),
            animated
                    ? Bindings.bind(Attribute.ON_PRE_DRAW_APPLY_CALLBACK,
                            new TransitionSource(model))
                    : Binding.NONE,
            Bindings.bind(Attribute.TRANSLATION_Y,
                    new ForwardingTaskOne(model)),
        BindingFactories.container(
                    Bindings.bind(Attribute.MIN_WIDTH,
                            FixedDimension.ofDp(48.0)),
                    Bindings.bind(Attribute.MIN_HEIGHT,
                            FixedDimension.ofDp(48.0)),
                    Bindings.bind(Attribute.LAYOUT_WIDTH, -2),
                    Bindings.bind(Attribute.LAYOUT_HEIGHT, -2),
                    Bindings.bind(Attribute.LAYOUT_GRAVITY,
                            new ForwardingTaskTwo(model)),
                    Bindings.bind(Attribute.CLIP_CHILDREN, false),
                            Bindings.bind(Attribute.ID, new ForwardingTaskFive(model)),
                            withDescription
                            ? Bindings.bind(Attribute.CONTENT_DESCRIPTION,
                                    new ForwardingTaskFour(model))
                            // IMPORTANT_FOR_ACCESSIBILITY_NO
                            : Bindings.bind(Attribute.IMPORTANT_FOR_ACCESSIBILITY, 2),
                             Bindings.bind(Attribute.ENABLED,
                            new ForwardingTaskSix(model)),
                    Bindings.bind(Attribute.ON_CLICK,
                            ClickHandlers.clickListener((clickModel, view) -> model.apply(clickModel).onClick())),
                    Bindings.bind(Attribute.CLICKABLE,
                            new ForwardingTaskEight(model)),

                    Bindings.bind(Attribute.ON_LONG_CLICK,
                            BindingFactories.longClickListener(
                                    new ForwardingTaskSeven(model))),

                    Bindings.bind(Attribute.LONG_CLICKABLE,
                            new EnabledSource(model)),

                    Bindings.bind(ViewProperty.UE3_PARAMS, new AccessibilitySource(model)),
                            secondaryLeft != null ? secondaryLeft : Binding.NONE,
                            BindingFactories.container(

                      Bindings.bind(Attribute.ID, R.id.fab_icon),
                    BindingFactories.anchor(fabStyle),

            Bindings.bind(Attribute.CLIP_CHILDREN,  false),
            Bindings.bind(Attribute.LAYOUT_WIDTH,
                    new TitleSource(model)),
            Bindings.bind(Attribute.LAYOUT_HEIGHT,
                    new IconSource(model)),
            Bindings.bind(Attribute.LAYOUT_GRAVITY, 8388613),
            Bindings.bind(Attribute.LAYOUT_MARGIN_END, endMargin),
            Bindings.bind(Attribute.LAYOUT_MARGIN_BOTTOM, bottomMargin),
            BindingFactories.container(

                    BindingFactories.image(
                            Bindings.bind(Attribute.SRC,
                                    new ContentSource(model))),
                    Bindings.bind(Attribute.BACKGROUND,
                            new TagSource(model))),

            BindingFactories.container(
                    Bindings.bind(Attribute.ALPHA,
                            new NumberSource(model)),

                    BindingFactories.image(
                            Bindings.bind(Attribute.LAYOUT_WIDTH,
                                    new FallbackSizeSource(model)),
                            Bindings.bind(Attribute.LAYOUT_HEIGHT,
                                    new ResolvedSizeSource(model)),
                            Bindings.bind(Attribute.LAYOUT_GRAVITY, 17),
                            Bindings.bind(Attribute.ON_PRE_DRAW_APPLY_CALLBACK,
                                    new AnimatorSource(model)),
                            Bindings.bind(Attribute.SRC,
                                    new ScaleSource(model)),
                            Bindings.bind(Attribute.SCALE_TYPE,
                                    new ForwardingTaskThree(model))))),

            secondaryRight != null ? secondaryRight : Binding.NONE));
}

  @SuppressWarnings({"MemberName", "ModelClass"})
  static <T extends ViewModel2> Object getSubtitle(ValueFunction model, T vm) {
    // Returns the state's icon; ScaleSource binds it as SRC of the foreground image.
    return ((FabState) model.apply(vm)
        ).getIcon();
  }

  @SuppressWarnings({"MemberName", "ModelClass"})
  static <T extends ViewModel2> ViewStateListener getFadeAnimator(ValueFunction model, T vm) {
    // A dimmed state selects the listener that waits 2000 ms and then fades to 0.5 alpha over 167
    // ms. Otherwise the listener returns to alpha 1 over 250 ms with no delay. The same two static
    // instances are returned on every call.
    if (((FabState) model.apply(vm)).isDimmed()) {
      return fadeInAnimator;
    } else {
      return fadeOutAnimator;
    }
  }

  public static Dimension createDefaultPadding() {
    // Pairs an 8dp and a 16dp fixed dimension through ResponsiveDimension.ofLightDark.
    return ResponsiveDimension.ofLightDark(
            FixedDimension.ofDp(8.0),
            FixedDimension.ofDp(16.0));
  }

  /**
   * Creates an animator that shows or hides a view.
   *
   * @param isVisible        We are animating in if true, or out if false.
   */
  @SuppressWarnings("MemberName")
  public static ViewStateListener createAnimator(boolean isVisible) {
    // Showing passes alpha 1, scale 1 and 250 ms to VisibilityAnimator; hiding passes alpha 0,
    // scale 0.5 and 167 ms.
    float alpha = isVisible ? 1f : 0f;
    float scale = isVisible ? 1f : 0.5f;
    int duration = isVisible ? 250 : 167;
    return new VisibilityAnimator(isVisible, alpha, scale, duration);
  }

  /**
   * Returns whether a {@link ViewBinder2} binding is attached to the view.
   */
  @SuppressWarnings("MemberName")
  static boolean hasParentLayout(View view) {
    return ViewBinder2.getBinding(view) != null;
  }

  @SuppressWarnings({"ModelClass", "MemberName"})
  static <T extends ViewModel2> ImageView.ScaleType getScaleType(
      ValueFunction model, T vm) {
    // FIT_CENTER when the state is scaled to fit, otherwise CENTER, which does not scale the
    // image.
    if (((FabState) model.apply(vm))
            .isScaledToFit()) {
      return ImageView.ScaleType.FIT_CENTER;
    } else {
      return ImageView.ScaleType.CENTER;
    }
  }
}
