/*
 * Listener type with no methods, kept in PromptRegistry's listener list.
 */
package com.google.android.libraries.navigation.internal.prompt2;

public interface PromptListener {
}
