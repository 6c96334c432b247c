/*
 * ExpandableBinder subclass whose createBinding returns the ExpandableSection binding that
 * ExpandableBinder.create builds with its flag argument set to true.
 */
package com.google.android.libraries.navigation.internal.headerlayout;

import com.google.android.libraries.navigation.internal.property.ViewBinding;
import com.google.android.libraries.navigation.internal.di.ExpandableSection;
import com.google.android.libraries.navigation.internal.streetview.ExpandableBinder;

public final class FlagsProvider extends ExpandableBinder {
    @Override
    public final ViewBinding<ExpandableSection> createBinding() {
        return ExpandableBinder.create(true);
    }
}
