/*
 * Singleton ValueFunction whose apply casts the view model to di.StepDetail and returns its
 * getLabel value. isConstant reports false because the result depends on the view model passed in.
 * Any other view model type throws ClassCastException.
 */
package com.google.android.libraries.navigation.internal.streetview;

import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.binding2.ValueFunction;

final class NullableValue implements ValueFunction {
    public static final ValueFunction INSTANCE = new NullableValue();
    private NullableValue() { }
    
    @Override public final Object apply(ViewModel2 viewModel) {
        return ((com.google.android.libraries.navigation.internal.di.StepDetail) viewModel).getLabel();
    }
    
    @Override public final boolean isConstant() {
        return false;
    }
}
