/*
 * Factory contract for inflating layouts, creating a view of a given class with an optional theme,
 * deriving a themed Context, and attaching a view to a parent.
 */
package com.google.android.libraries.navigation.internal.binding2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface cf {
    View a(int layoutId, ViewGroup parent, boolean attachToParent);

    <T extends View> T a(Class<T> viewClass, int layoutId, int viewId, Integer theme, ViewGroup parent, boolean attachToParent);

    Context a(Integer theme, ViewGroup parent);

    void a(ViewGroup parent, View view, boolean attachToParent);
}
