/*
 * Takes a Runnable through its single method a, for implementers to run.
 */
package com.google.android.libraries.navigation.internal.fj;

public interface ay { void a(Runnable runnable); }
