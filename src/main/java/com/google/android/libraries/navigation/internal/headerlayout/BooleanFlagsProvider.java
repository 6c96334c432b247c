/*
 * RouteStepBinder subclass whose createBinding returns the RouteStep binding that
 * RouteStepBinder.create builds with its flag argument set to true.
 */
package com.google.android.libraries.navigation.internal.headerlayout;

import com.google.android.libraries.navigation.internal.property.ViewBinding;
import com.google.android.libraries.navigation.internal.di.RouteStep;
import com.google.android.libraries.navigation.internal.streetview.RouteStepBinder;

public final class BooleanFlagsProvider extends RouteStepBinder {
    @Override
    public final ViewBinding<RouteStep> createBinding() {
        return RouteStepBinder.create(true);
    }
}
