/*
 * Declares an empty final class with no fields or methods.
 */
package com.google.android.libraries.navigation.internal.settings4;

public final class Placeholder2 {
}
