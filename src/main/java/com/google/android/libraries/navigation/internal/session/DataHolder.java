/*
 * Holds one mutable NoRouteKey that stays null until a caller assigns it.
 */
package com.google.android.libraries.navigation.internal.session;

import com.google.android.libraries.navigation.internal.routes.NoRouteKey;

public class DataHolder {
    public NoRouteKey data;
}
