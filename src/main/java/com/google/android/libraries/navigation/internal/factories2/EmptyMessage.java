package com.google.android.libraries.navigation.internal.factories2;

/** Empty object created by {@link ObjectFactory}. */
public final class EmptyMessage {}
