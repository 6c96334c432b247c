/*
 * Carries no state; instances act as anchor handles that findView resolves to views.
 */
package com.google.android.libraries.navigation.internal.binding2;

public final class AnchorRef {
}
