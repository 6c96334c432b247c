/*
 * Factory that wraps an i_2 callback in a k_2 for the data source.
 */
package com.google.android.libraries.navigation.internal.fm;

final class h_2 {

    public static k_2 a(i_2 callback) {
        return new k_2(callback);
    }
}
