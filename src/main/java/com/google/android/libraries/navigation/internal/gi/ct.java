/*
 * Wraps one int, read through a(), compared with questTiles.l.
 */
package com.google.android.libraries.navigation.internal.gi;

public abstract class ct {

  abstract int a();
}
