/*
 * Pairs a ViewBinder with the model it binds and an animate flag. The of factory returns the
 * SimpleBinderItem implementation.
 */
package com.google.android.libraries.navigation.internal.binding2;

public abstract class BinderItem<T extends ViewModel2> {
    public abstract ViewBinder<T> getBinder();

    public abstract T getViewModel();

    public abstract boolean shouldAnimate();

    public static <T extends ViewModel2> BinderItem<T> of(ViewBinder<T> viewBinder, T target, boolean z) {
        return new SimpleBinderItem<>(viewBinder, target, z);
    }
}
