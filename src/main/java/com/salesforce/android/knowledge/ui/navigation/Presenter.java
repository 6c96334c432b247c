package com.salesforce.android.knowledge.ui.navigation;

/**
 * Lifecycle contract for a presenter of view type T: created once, attached and detached for each
 * view instance, then destroyed.
 */
public interface Presenter<T> {
    /**
     * Called when the presenter is created.
     */
    void onCreate();

    /**
     * Used to associate the presenter to a view, this will be called every time the view state is
     * restored.
     *
     * @param view to attach to the Presenter
     */
    void attachView(T view);

    /**
     * Used to indicate that the view is no longer in use. Typically by being removed from the view
     * heirarchy.
     *
     * @param view to detach from the presenter
     */
    void detachView(T view);

    /**
     * Used to indicate that presenter is no longer in use.
     */
    void onDestroy();
}
