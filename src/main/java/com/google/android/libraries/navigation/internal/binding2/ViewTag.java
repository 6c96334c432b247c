/*
 * Carries no state or behavior; only the type parameter T is declared.
 */
package com.google.android.libraries.navigation.internal.binding2;

public final class ViewTag<T> {
}
