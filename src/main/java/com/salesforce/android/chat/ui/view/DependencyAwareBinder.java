/*
 * A ViewBinder that can also receive an ImageResolver and returns a binder, so calls can be
 * chained.
 */
package com.salesforce.android.chat.ui.view;

import com.salesforce.android.chat.ui.common.image.ImageResolver;
import com.salesforce.android.chat.ui.common.presenter.Presenter;

public interface DependencyAwareBinder<V extends ViewLifecycle, P extends Presenter> extends ViewBinder<V, P> {
    DependencyAwareBinder<V, P> attachUiConfig(ImageResolver uiConfig);
}
