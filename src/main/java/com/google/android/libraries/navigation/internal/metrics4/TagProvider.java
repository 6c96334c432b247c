/*
 * Supplies a single string tag; DEFAULT always returns null.
 */
package com.google.android.libraries.navigation.internal.metrics4;

public interface TagProvider {
    TagProvider DEFAULT = NullTagProvider.INSTANCE;

    String getTag();
}
