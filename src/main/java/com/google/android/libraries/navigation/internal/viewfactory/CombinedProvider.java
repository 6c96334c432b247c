/*
 * Adapts a parent VE function and a leaf VE function into one value function whose result, for a
 * given model, is the UE3 params that ParamsFactory.resolve builds from both.
 */
package com.google.android.libraries.navigation.internal.viewfactory;

import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.codes.SerializableNumbered;
import com.google.android.libraries.navigation.internal.diagnostics2.VisualElement;

final class CombinedProvider<T extends ViewModel2>
    implements ValueFunction<T, Object> {

  private final ValueFunction<T, VisualElement> parentVe;
  private final ValueFunction<T, SerializableNumbered> leafVe;

  CombinedProvider(
      ValueFunction<T, VisualElement> parentVe,
      ValueFunction<T, SerializableNumbered> leafVe) {
    this.parentVe = parentVe;
    this.leafVe = leafVe;
  }

  @Override
  public Object apply(T model) {
    return ParamsFactory.resolve(parentVe, leafVe, model);
  }

  /**
   * Always false, since the result depends on the model passed to apply.
   */
  @Override
  public boolean isConstant() {
    return false;
  }
}
