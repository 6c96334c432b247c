/*
 * Builds list bindings that each pair a padding with a text color style. The cached variants pair
 * secondary padding with the secondary text color style, and the uncached variants pair primary
 * padding with the plain text color style. So the fetch and sync methods of the same cache kind
 * return the same pair.
 */
package com.google.android.libraries.navigation.internal.factories3;

import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.drawables.Padding;
import com.google.android.libraries.navigation.internal.property.ListBinding;
import com.google.android.libraries.navigation.internal.bb.ColorStyles;

/** Factories for {@link ListBinding}s combining a padding with a color style. */
public final class RequestFactories {

    public static <T extends ViewModel2> ListBinding<T> createCachedFetch() {
        return ListBinding.of(Padding.secondaryPadding(), ColorStyles.secondaryTextColorStyle());
    }

    public static <T extends ViewModel2> ListBinding<T> createUncachedFetch() {
        return ListBinding.of(Padding.primaryPadding(), ColorStyles.textColorStyle());
    }

    public static <T extends ViewModel2> ListBinding<T> createCachedSync() {
        return ListBinding.of(Padding.secondaryPadding(), ColorStyles.secondaryTextColorStyle());
    }

    public static <T extends ViewModel2> ListBinding<T> createUncachedSync() {
        return ListBinding.of(Padding.primaryPadding(), ColorStyles.textColorStyle());
    }
}
