/*
 * Default TagProvider that reports no tag: getTag always returns null, and a single shared
 * instance is used.
 */
package com.google.android.libraries.navigation.internal.metrics4;

final class NullTagProvider implements TagProvider {
    public static final TagProvider INSTANCE = new NullTagProvider();

    @Override
    public final String getTag() {
        return null;
    }

    private NullTagProvider() {
    }
}
