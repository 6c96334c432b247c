package com.salesforce.android.chat.ui.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * ViewBinderFactory.createView returns the view in this lifecycle.
 */
public interface ViewLifecycle {

    /**
     * Use this method to create your view and attach any appropriate UI responders to your
     * view.
     */
    void createView(LayoutInflater inflater, ViewGroup viewContainer);

    void onRestoreState(Bundle savedInstanceState);

    /**
     * Whatever is written here is what onRestoreState should read back later.
     */
    void onSaveState(Bundle outState);

    /**
     * Handles the physical back press event.
     *
     * @return true if you want to consume the back press event, otherwise false if you do not.
     */
    boolean handleBackPress();

    void destroyView();

}
