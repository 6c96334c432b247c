/*
 * Function from a model and a Context to a result, such as the Builder that BinderCreator returns.
 */
package com.google.android.libraries.navigation.internal.binding2;

import android.content.Context;

public interface ViewBinderFunction<V extends ViewModel2, X> {
    X apply(V v, Context context);
}
