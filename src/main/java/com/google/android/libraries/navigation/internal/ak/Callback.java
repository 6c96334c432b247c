package com.google.android.libraries.navigation.internal.ak;

// Marker interface.
public interface Callback {
}
