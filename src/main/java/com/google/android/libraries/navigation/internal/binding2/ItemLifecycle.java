/*
 * Callbacks for a bound item. EMPTY_ARRAY is the shared zero-length array that ViewBinderSet.EMPTY
 * uses.
 */
package com.google.android.libraries.navigation.internal.binding2;

public interface ItemLifecycle<V extends ViewModel2> {
    public static final ItemLifecycle<?>[] EMPTY_ARRAY = new ItemLifecycle[0];

    boolean isActive();

    void onBind(BindingFilter item, V viewModel, boolean z);

    void onCreate();

    void onSelect(BindingFilter item, boolean z);
}
