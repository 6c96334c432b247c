/*
 * Abstract base class that implements p, the type that i_2 returns for TileOverlayOptions.
 */
package com.google.android.libraries.navigation.internal.sr;

public abstract class s implements p {
}
