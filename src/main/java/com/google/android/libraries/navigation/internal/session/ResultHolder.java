/*
 * Wraps one NavigationEvent in the final field result, assigned unchanged at construction.
 */
package com.google.android.libraries.navigation.internal.session;

import com.google.android.libraries.navigation.internal.navigationevent.NavigationEvent;

public class ResultHolder {
    public final NavigationEvent result;

    public ResultHolder(NavigationEvent result) {
        this.result = result;
    }
}
