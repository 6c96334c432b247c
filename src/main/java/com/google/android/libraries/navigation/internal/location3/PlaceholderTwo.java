package com.google.android.libraries.navigation.internal.location3;

/** Placeholder class. */
public class PlaceholderTwo {
}
