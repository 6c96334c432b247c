/*
 * Adapts FabLayouts.getMinLines into a ValueFunction: each apply passes the wrapped delegate and
 * the incoming view model to that helper and returns its result unchanged.
 */
package com.google.android.libraries.navigation.internal.fab;

import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;

final class ForwardingTaskTwo implements ValueFunction {
    private final ValueFunction delegate;
    ForwardingTaskTwo(ValueFunction delegate) {
        this.delegate = delegate;
    }

    @Override // com.google.android.libraries.navigation.internal.binding2.ValueFunction
    public final Object apply(ViewModel2 input) {
        return FabLayouts.getMinLines(this.delegate, input);
    }

    @Override // com.google.android.libraries.navigation.internal.binding2.ValueFunction
    public final boolean isConstant() {
        // Non-constant every time; the delegate's own isConstant is never consulted.
        return false;
    }
}
