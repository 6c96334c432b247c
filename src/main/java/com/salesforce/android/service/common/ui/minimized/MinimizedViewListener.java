package com.salesforce.android.service.common.ui.minimized;

import android.content.Context;
import android.view.ViewGroup;

import com.salesforce.android.service.common.utilities.geometry.Point;

/**
 * MinimizedListener allows you to react to state changes for the {@link MinimizedView}.
 */
public interface MinimizedViewListener {
    /**
     * The view would like to be dismissed.
     */
    void onDismiss();

    /**
     * The ViewGroup that can be used to render the contents of the overlay the user
     * will interact with.
     *
     * @param frameLayout The view group you can put your view into
     * @param context The context to interact with
     */
    void onAttach(ViewGroup frameLayout, Context context);

    /**
     * The updated position of the minimized view.
     *
     * @param position The new position the view moved to.
     */
    void onPositionChanged(Point position);

    /**
     * Minimizing has started, so the services primary ui should be hidden.
     */
    void onHide();

    /**
     * The {@link com.salesforce.android.service.common.ui.minimized.Minimizer} wants
     * the conversation to be visible again, so we should transition to the services primary ui.
     *
     * @param context The Context used to start the activity to transition to the service primary UI
     */
    void onShow(Context context);
}
