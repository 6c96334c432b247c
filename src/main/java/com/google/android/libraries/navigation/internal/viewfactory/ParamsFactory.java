/*
 * Builds bindings for the UE3_PARAMS_WITH_CLIENT_LEAF_VE view property. createUe3Params wraps the
 * two VE functions in a CombinedProvider and passes it to Bindings.createPredicateBinding. When
 * that provider is applied to a model, it calls back into resolve, which evaluates both functions
 * on that same model and hands the two results to Ue3Params.create.
 */
package com.google.android.libraries.navigation.internal.viewfactory;

import com.google.android.libraries.navigation.internal.binding2.Bindings;
import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.codes.SerializableNumbered;
import com.google.android.libraries.navigation.internal.diagnostics2.VisualElement;
import com.google.android.libraries.navigation.internal.property.Presenter;
import com.google.android.libraries.navigation.internal.ue3.Ue3Params;

/** A factory for UE3 params bindings. */
public final class ParamsFactory {

  /**
   * Creates a {@link ViewProperty#UE3_PARAMS_WITH_CLIENT_LEAF_VE} binding from a parent VE and a
   * client leaf VE.
   */
  @Deprecated
  public static <T extends ViewModel2> Presenter<T> createUe3Params(
      ValueFunction<T, VisualElement> parentVe,
      ValueFunction<T, SerializableNumbered> leafVe) {
    return Bindings.createPredicateBinding(
      ViewProperty.UE3_PARAMS_WITH_CLIENT_LEAF_VE,
      new CombinedProvider<>(parentVe, leafVe));
  }

  /**
   * Package-private so CombinedProvider can call it; each call applies each function once, the
   * parent before the leaf, following Java's left-to-right argument order.
   */
  static final <T extends ViewModel2> Object resolve(
      ValueFunction<T, VisualElement> parentVe,
      ValueFunction<T, SerializableNumbered> leafVe, T model) {
    return Ue3Params.create(
        parentVe.apply(model),
        leafVe.apply(model));
  }
}
