/*
 * Declares an empty final class that holds no fields or methods.
 */
package com.google.android.libraries.navigation.internal.base;

public final class EmptyBase {}
