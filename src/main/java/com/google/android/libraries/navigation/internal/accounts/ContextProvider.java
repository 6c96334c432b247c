package com.google.android.libraries.navigation.internal.accounts;

/**
 * Registered once through {@link AccountId#setContextProvider}.
 */
public interface ContextProvider {

}
