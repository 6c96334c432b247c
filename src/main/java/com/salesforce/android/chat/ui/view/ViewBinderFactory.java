/*
 * Builds views for presenters from a table of view binders keyed by integer. The Builder collects
 * the binders and an ImageResolver. build() falls back to the four minimized-view builders when no
 * binders were set, and the constructor then indexes the binders by each one's getKey() value.
 * createView throws when the table yields no binder for the key. Otherwise it binds the presenter,
 * hands the ImageResolver to any DependencyAwareBinder and returns the binder's view.
 */
package com.salesforce.android.chat.ui.view;

import com.salesforce.android.chat.ui.common.image.ImageResolver;
import com.salesforce.android.chat.ui.minimized.MinimizedConnectingView;
import com.salesforce.android.chat.ui.minimized.MinimizedInSessionView;
import com.salesforce.android.chat.ui.minimized.MinimizedPostSessionView;
import com.salesforce.android.chat.ui.minimized.MinimizedQueuedView;
import com.salesforce.android.chat.ui.common.presenter.Presenter;
import com.salesforce.android.chat.ui.util.KeyedLookup;
import com.salesforce.android.service.common.utilities.validation.Arguments;

import androidx.collection.SparseArrayCompat;

public class ViewBinderFactory {

    private SparseArrayCompat<ViewBinder> binders;
    private final ImageResolver uiConfig;

    public ViewLifecycle createView(int key, Presenter presenter) {
        ViewBinder binder = binders.e(key);

        // The exception message names the presenter's class, not the key.
        if (binder == null) {
            throw new IllegalStateException("Unknown ViewBinder Type for Presenter: " + presenter.getClass().getSimpleName());
        }

        binder.bindPresenter(presenter);

        // uiConfig is null if setUiConfig was never called, and it is passed on unchanged.
        if (binder instanceof DependencyAwareBinder) {
            ((DependencyAwareBinder) binder).attachUiConfig(uiConfig);
        }

        return binder.getView();
    }

    private ViewBinderFactory(Builder builder) {
        this.uiConfig = builder.uiConfig;
        // Where two binders share a key, the one later in the array wins.
        this.binders = KeyedLookup.indexByKey(builder.binders, ViewBinder.class);
    }

    public static class Builder {
        private ViewBinder<? extends ViewLifecycle, ? extends Presenter>[] binders;
        private ImageResolver uiConfig;

        public Builder setUiConfig(ImageResolver uiConfig) {
            this.uiConfig = uiConfig;
            return this;
        }

        @SafeVarargs
        /* package */ final Builder setBinders(ViewBinder<? extends ViewLifecycle, ? extends Presenter>... binders) {
            this.binders = binders;

            return this;
        }

        public ViewBinderFactory build() {
            // Only null triggers the defaults; an explicitly passed empty array builds a factory
            // with no binders.
            if (binders == null) {
                setBinders(new MinimizedConnectingView.Builder(),
                        new MinimizedQueuedView.Builder(),
                        new MinimizedInSessionView.Builder(),
                        new MinimizedPostSessionView.Builder());
            }
            Arguments.checkNotNull(binders);

            return new ViewBinderFactory(this);
        }
    }

}
