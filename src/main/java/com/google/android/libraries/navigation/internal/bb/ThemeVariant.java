/*
 * A two-way pair that ChoiceFactory.resolve picks from: enabled when the condition or flag is
 * true, otherwise disabled.
 */
package com.google.android.libraries.navigation.internal.bb;

public interface ThemeVariant<T> {
  T getEnabledVariant();
  T getDisabledVariant();
}
