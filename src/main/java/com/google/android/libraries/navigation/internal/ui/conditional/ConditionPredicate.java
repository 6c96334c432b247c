/*
 * Turns a boolean condition into a margin function: apply hands the view model to
 * StyleBuilders.marginFor, and isConstant reports false whatever the wrapped condition reports.
 */
package com.google.android.libraries.navigation.internal.ui.conditional;

import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;

final class ConditionPredicate implements ValueFunction {
    private final ValueFunction condition;

    ConditionPredicate(ValueFunction condition) {
        this.condition = condition;
    }

    @Override
    public final Object apply(
            ViewModel2 args) {
        return StyleBuilders.marginFor(condition, args);
    }

    @Override
    public final boolean isConstant() {
        return false;
    }
}
