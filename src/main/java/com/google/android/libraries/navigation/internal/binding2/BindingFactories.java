package com.google.android.libraries.navigation.internal.binding2;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import com.google.android.libraries.navigation.internal.property.Binding;
import com.google.android.libraries.navigation.internal.property.ChildBinding;
import com.google.android.libraries.navigation.internal.property.ClassViewBinding;
import com.google.android.libraries.navigation.internal.bindingspecs.IndexedBinding;
import com.google.android.libraries.navigation.internal.property.ListBinding;
import com.google.android.libraries.navigation.internal.property.ModelBinding;
import com.google.android.libraries.navigation.internal.property.Presenter;
import com.google.android.libraries.navigation.internal.property.ResourceBinding;
import com.google.android.libraries.navigation.internal.property.ValueProperty;
import com.google.android.libraries.navigation.internal.bindingspecs.ViewBindingSpec;
import com.google.android.libraries.navigation.internal.drawables2.Dimension;
import com.google.android.libraries.navigation.internal.drawables2.EmptyChecks;
import com.google.android.libraries.navigation.internal.drawables2.MarkerSpec;

/**
 * This class contains a collection of factory methods that can be used to create
 * bindings for common, platform-provided {@link View} types.
 */
public final class BindingFactories {
  /**
   * Each application yields a new click listener bound to the model current at that time.
   */
  public static <T extends ViewModel2> ValueFunction<T, View.OnClickListener> clickListener(
      ValueFunction<T, ViewModel2.Empty> function) {
    return new ClickListenerFunction<T>(function);
  }

  /**
   * Like clickListener, but the listener also reports the long click as consumed.
   */
  public static <T extends ViewModel2> ValueFunction<T, View.OnLongClickListener> longClickListener(
      ValueFunction<T, ViewModel2.Empty> function) {
    return new LongClickListenerFunction<T>(function);
  }

  /** Returns a visibility binding that is GONE when {@code function} is true, else VISIBLE. */
  public static <T extends ViewModel2> Presenter<T> goneIfTrue(ValueFunction<T, Boolean> function) {
    // true gives View.GONE and false gives View.VISIBLE.
    ValueFunction<T, Integer> result = new GoneIfTrueFunction<>(function);
    return Bindings.createPredicateBinding(Attribute.VISIBILITY, result);
  }

  /** Returns a visibility binding that is VISIBLE when {@code function} is true, else GONE. */
  public static <T extends ViewModel2> Presenter<T> visibleIfTrue(ValueFunction<T, Boolean> function) {
    // The inverse of goneIfTrue: true gives View.VISIBLE and false gives View.GONE.
    ValueFunction<T, Integer> result = new GoneIfFalseFunction<>(function);
    return Bindings.createPredicateBinding(Attribute.VISIBILITY, result);
  }

  /** Returns a visibility binding that is INVISIBLE when {@code function} is true, else VISIBLE. */
  public static <T extends ViewModel2> Presenter<T> invisibleIfTrue(
      ValueFunction<T, Boolean> function) {
    // INVISIBLE keeps the view's layout space, unlike GONE.
    ValueFunction<T, Integer> result = new InvisibleIfTrueFunction<>(function);
    return Bindings.createPredicateBinding(Attribute.VISIBILITY, result);
  }

  /** Returns a visibility binding that is VISIBLE when {@code function} is true, else INVISIBLE. */
  public static <T extends ViewModel2> Presenter<T> invisibleIfFalse(
      ValueFunction<T, Boolean> function) {
    // true gives View.VISIBLE and false gives View.INVISIBLE.
    ValueFunction<T, Integer> result = new InvisibleIfFalseFunction<>(function);
    return Bindings.createPredicateBinding(Attribute.VISIBILITY, result);
  }

  /** Constructs a layout binding based on a ValueFunction expression. */
  public static <T extends ViewModel2> ListBinding<T> layoutSize(
      ValueFunction<T, ? extends MarkerSpec> function) {
    // One function drives both width and height, so both dimensions get the same spec.
    return ListBinding.of(
        Bindings.createPredicateBinding(Attribute.LAYOUT_WIDTH, function),
        Bindings.createPredicateBinding(Attribute.LAYOUT_HEIGHT, function));
  }

  /**
   * Returns a {@link ViewBindingSpec} for a {@link TextView} with the given {@link Binding} entries.
   */
  @SafeVarargs
  public static <T extends ViewModel2> ViewBindingSpec<T> textView(Binding<T>... entries) {
    return new ClassViewBinding<T>(TextView.class, entries);
  }

  /** Returns a {@link ViewBindingSpec} for a {@link View} with the given {@link Binding} entries. */
  @SafeVarargs
  public static <T extends ViewModel2> ViewBindingSpec<T> viewOf(Binding<T>... entries) {
    return new ClassViewBinding<T>(View.class, entries);
  }

  /**
   * Runs the function only for its side effect. The Empty result is discarded.
   */
  static <X extends ViewModel2> void runClick(ValueFunction<X, ViewModel2.Empty> function, X model) {
    function.apply(model);
  }

  /**
   * Returns an {@link IndexedBinding} for the given index.
   */
  public static <T extends ViewModel2> IndexedBinding<T> indexedBinding(int index) {
    return new IndexedBinding<T>(index);
  }

  /**
   * Returns a visibility binding that is GONE when {@code value} returns true, else VISIBLE.
   *
   * @param value Function that returns {@code true} when the widget should be hidden.
   */
  public static <T extends ViewModel2> Presenter<T> goneWhen(ViewBinderFunction<T, Boolean> value) {
    // Evaluated through ContextFunction, so it only works while a context is held. true gives
    // GONE.
    ValueFunction<T, Integer> result =
        VmFunctions.function((T model, Context context) -> value.apply(model, context) ? View.GONE : View.VISIBLE);
    return Bindings.createPredicateBinding(Attribute.VISIBILITY, result);
  }

  /**
   * Returns a visibility binding that is VISIBLE when {@code value} returns true, else GONE.
   *
   * @param value Function that returns {@code true} when the widget should be shown.
   */
  public static <T extends ViewModel2> Presenter<T> visibleWhen(ViewBinderFunction<T, Boolean> value) {
    // true gives View.VISIBLE and false gives View.GONE.
    ValueFunction<T, Integer> result =
        VmFunctions.function((T model, Context context) -> value.apply(model, context) ? View.VISIBLE : View.GONE);
    return Bindings.createPredicateBinding(Attribute.VISIBILITY, result);
  }

  /** Runs the long click action and reports the event as handled. */
  static <X extends ViewModel2> boolean runLongClick(
      ValueFunction<X, ViewModel2.Empty> function, X model) {
    function.apply(model);
    // Always true, whatever the action did. Android then treats the long click as consumed, so no
    // click follows it.
    return true;
  }

  static <X extends ViewModel2> View.OnClickListener clickListenerFor(
      ValueFunction<X, ViewModel2.Empty> function, X model) {
    return new ClickAction<>(function, model);
  }

  /**
   * Returns a {@link ListBinding} that binds the given dynamically computed widget size to a view's
   * width and height attributes.
   */
  public static <T extends ViewModel2> ListBinding<T> layoutSizeFn(
      ViewBinderFunction<T, Integer> widget) {
    // Width and height both take the single integer computed by widget.
    return ListBinding.of(
        Bindings.createPropertyBinding(Attribute.LAYOUT_WIDTH, widget),
        Bindings.createPropertyBinding(Attribute.LAYOUT_HEIGHT, widget));
  }

  /**
   * Returns a {@link ViewBindingSpec} for a {@link ProgressBar} with the given {@link Binding}
   * entries.
   */
  @SafeVarargs
  public static <T extends ViewModel2> ViewBindingSpec<T> progressBar(Binding<T>... entries) {
    return new ClassViewBinding<T>(ProgressBar.class, entries);
  }

  /**
   * Returns a {@link ViewBindingSpec} for a {@link RelativeLayout} with the given {@link Binding}
   * entries.
   */
  @SafeVarargs
  public static <T extends ViewModel2> ViewBindingSpec<T> relativeLayout(Binding<T>... entries) {
    return new ClassViewBinding<T>(RelativeLayout.class, entries);
  }

  /**
   * Returns a {@link ViewBindingSpec} for a {@link ScrollView} with the given {@link Binding}
   * entries.
   */
  @SafeVarargs
  public static <T extends ViewModel2> ViewBindingSpec<T> scrollView(Binding<T>... entries) {
    return new ClassViewBinding<T>(ScrollView.class, entries);
  }

  static <X extends ViewModel2> Integer invisibleIfTrueValue(
      ValueFunction<X, Boolean> function, X model) {
    // A null Boolean from the function throws NullPointerException on unboxing. The same applies
    // to the sibling helpers.
    return function.apply(model) ? View.INVISIBLE : View.VISIBLE;
  }

  static <X extends ViewModel2> Integer goneIfFalseValue(
      ValueFunction<X, Boolean> function, X model) {
    return function.apply(model) ? View.VISIBLE : View.GONE;
  }

  static <X extends ViewModel2> Integer goneIfTrueValue(ValueFunction<X, Boolean> function, X model) {
    return function.apply(model) ? View.GONE : View.VISIBLE;
  }

  /**
   * Returns a {@link ViewBindingSpec} for a {@link Space} with the given {@link Binding} entries.
   */
  @SafeVarargs
  public static <T extends ViewModel2> ViewBindingSpec<T> spacer(Binding<T>... entries) {
    return new ClassViewBinding<T>(Space.class, entries);
  }

  /**
   * Returns a {@link ChildBinding} for a single child model resolved by {@code resolveModel}, with
   * an added visibility binding derived from {@code resolveModel}.
   */
  @SafeVarargs
  public static <P extends ViewModel2, C extends ViewModel2> ChildBinding<P, C> childListBinding(
      ViewBinder<C> childModel, ValueFunction<P, C> resolveModel, Binding<P>... entries) {
    // The child is resolved through resolveModel on each evaluation.
    ChildBinding<P, C> binding =
        new ChildBinding<P, C>(
            childModel,
            new LayoutSizeFunction<P, C>(resolveModel),
            entries);
    // Adds a visibility link that makes the view GONE whenever the predicate derived from
    // resolveModel is true.
    Presenter<P> presenter = goneIfTrue(Bindings.asBooleanPredicate(resolveModel));
    return (ChildBinding<P, C>) binding.withLink(presenter);
  }

  static <X extends ViewModel2> View.OnLongClickListener longClickAction(
      ValueFunction<X, ViewModel2.Empty> function, X model) {
    return new LongClickAction<>(function, model);
  }

  /**
   * Constructs a constant {@link Binding} that will set the visibility of the containing view based
   * on the given flag.
   */
  public static <T extends ViewModel2> Presenter<T> visibilityFromFlag(boolean flag) {
    // Never INVISIBLE: false gives GONE, which removes the view from layout.
    Integer value = flag ? View.VISIBLE : View.GONE;
    // The value is fixed here, so rebinding does not change it.
    return Bindings.createValueBinding(Attribute.VISIBILITY, value);
  }

  /**
   * Returns a {@link ViewBindingSpec} for a {@link LinearLayout} with the given {@link Binding}
   * entries.
   */
  @SafeVarargs
  public static <T extends ViewModel2> ViewBindingSpec<T> linearLayout(Binding<T>... entries) {
    return new ClassViewBinding<T>(LinearLayout.class, entries);
  }

  /**
   * Returns a {@link ViewBindingSpec} for an {@link ImageView} with the given {@link Binding}
   * entries.
   */
  @SafeVarargs
  public static <T extends ViewModel2> ViewBindingSpec<T> imageView(Binding<T>... entries) {
    return new ClassViewBinding<T>(ImageView.class, entries);
  }

  static <X extends ViewModel2> Integer invisibleIfFalseValue(
      ValueFunction<X, Boolean> function, X model) {
    return function.apply(model) ? View.VISIBLE : View.INVISIBLE;
  }

  /** Returns a {@link ModelBinding} that retains the given {@link AnchorRef}. */
  public static <T extends ViewModel2> ModelBinding<T> stateBinding(AnchorRef state) {
    return new ModelBinding<T>(state);
  }

  static <X extends ViewModel2> ViewModel2 resolveBoundModel(
      ValueFunction<X, ? extends ViewModel2> function, X model2) {
    // Returns whatever model the function gives, including null.
    return function.apply(model2);
  }

  /**
   * Returns a {@link ViewBindingSpec} for the given {@code index}, which renders the specified
   * {@link Binding} entries.
   */
  @SafeVarargs
  public static <T extends ViewModel2> ViewBindingSpec<T> indexedChildren(
      int index, Binding<T>... entries) {
    return new ResourceBinding<T>(index, entries);
  }

  /**
   * Returns a new {@link Presenter} that applies the specified {@link LayoutRule} values to
   * the view as relative layout rules.
   */
  public static <T extends ViewModel2> Presenter<T> relativeLayoutRules(
      LayoutRule... rules) {
    // The rules are converted once here, and the same value is applied on every bind.
    return new ValueProperty<>(
        Attribute.RELATIVE_LAYOUT_RULES, RelativeLayoutRules.fromRules(rules), false);
  }

  /** Constructs a layout binding with a specific height/width value. */
  public static <T extends ViewModel2> ListBinding<T> sizeBinding(MarkerSpec size) {
    // The same MarkerSpec is used for width and height.
    return ListBinding.of(
        Bindings.createValueBinding(Attribute.LAYOUT_WIDTH, size),
        Bindings.createValueBinding(Attribute.LAYOUT_HEIGHT, size));
  }

  /**
   * Constructs a padding binding from the left, top, right and bottom values.
   *
   * @return A padding value Presenter to be used with a Binder.
   */
  public static <T extends ViewModel2> Presenter<T> paddingBinding(
      Dimension left, Dimension top, Dimension right, Dimension bottom) {
    // The order is left, top, right, bottom.
    Dimension[] padding = new Dimension[] {left, top, right, bottom};
    // One empty side is enough to make noEmpty false. All four must be non-empty for true.
    boolean noEmpty = EmptyChecks.isNotEmpty(left)
        && EmptyChecks.isNotEmpty(top)
        && EmptyChecks.isNotEmpty(right)
        && EmptyChecks.isNotEmpty(bottom);
    return new ValueProperty<>(Attribute.PADDING, padding, noEmpty);
  }

  /**
   * Returns a {@link ChildBinding} for the child model resolved by {@code resolveModel}, bound with
   * the given {@code childModel} binder.
   */
  @SafeVarargs
  public static <P extends ViewModel2, C extends ViewModel2> ChildBinding<P, C> listBinding(
      ViewBinder<C> childModel, ValueFunction<P, C> resolveModel, Binding<P>... entries) {
    // Unlike childListBinding, no visibility binding is added.
    return new ChildBinding<P, C>(
        childModel, new ModelFunction<P, C>(resolveModel), entries);
  }

  /**
   * Returns a {@link ViewBindingSpec} for a {@link FrameLayout} with the given {@link Binding}
   * entries.
   */
  @SafeVarargs
  public static <T extends ViewModel2> ViewBindingSpec<T> frameLayout(
      Binding<T>... entries) {
    return new ClassViewBinding<>(FrameLayout.class, entries);
  }

  static <X extends ViewModel2> ViewModel2 resolveModel(
      ValueFunction<X, ? extends ViewModel2> function, X model) {
    // The caller casts the result to the child type.
    return function.apply(model);
  }
}
