/*
 * A volatile box for one Long timestamp; it is null until written.
 */
package com.google.android.libraries.navigation.internal.startup;

final class TimestampHolder {

    public volatile Long value;
}
