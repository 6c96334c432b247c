package com.salesforce.android.chat.ui.view;

import com.salesforce.android.chat.ui.common.presenter.Presenter;
import com.salesforce.android.chat.ui.util.Keyed;

/**
 * A ViewBinder type can be used to attach a view to some {@link Presenter} data.
 *
 * @param <V> The type of view to create
 * @param <P> The type of  {@link Presenter} to bind to the view.
 */
public interface ViewBinder<V extends ViewLifecycle, P extends Presenter> extends Keyed {

    /**
     * Attaches a {@link Presenter} to the viewModel.
     *
     * @param presenter The {@link Presenter} used to configure data model for the view.
     * @return The binder.
     */
    ViewBinder<V, P> bindPresenter(P presenter);

    /**
     * @return The view the binder is working on.
     */
    V getView();
}
