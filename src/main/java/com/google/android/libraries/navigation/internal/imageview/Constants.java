/*
 * Declares the public final class Constants, which has no members.
 */
package com.google.android.libraries.navigation.internal.imageview;

public final class Constants {

}
